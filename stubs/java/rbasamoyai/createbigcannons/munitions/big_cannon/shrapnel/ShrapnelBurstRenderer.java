// Stand-in for Create Big Cannons' client: the shrapnel burst renderer.
package rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class ShrapnelBurstRenderer extends EntityRenderer<ShrapnelBurst> {
    public ShrapnelBurstRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
