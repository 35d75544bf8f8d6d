// Stand-in for Create Big Cannons' client: the autocannon round renderer.
package rbasamoyai.createbigcannons.munitions.autocannon;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class AutocannonProjectileRenderer extends EntityRenderer<AbstractAutocannonProjectile> {
    public AutocannonProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
