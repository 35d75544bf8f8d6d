// Stand-in for Create Big Cannons' client: the grapeshot burst renderer.
package rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class GrapeshotBurstRenderer extends EntityRenderer<GrapeshotBurst> {
    public GrapeshotBurstRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
