// Stand-in for Create Big Cannons' client: the big cannon projectile renderer.
package rbasamoyai.createbigcannons.munitions.big_cannon;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class BigCannonProjectileRenderer extends EntityRenderer<AbstractBigCannonProjectile> {
    public BigCannonProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
