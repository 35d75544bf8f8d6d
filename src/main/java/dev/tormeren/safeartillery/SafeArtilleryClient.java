/*
 * Registers, on the client only, a renderer for every safe projectile and burst entity type held
 * in SafeArtillery. The constructor subscribes registerRenderers to the mod event bus. When the
 * renderer registration event fires, each entity type is mapped to a Create Big Cannons renderer
 * factory that fits its projectile family. The fluid blob burst is mapped to a renderer that draws
 * nothing.
 */
package dev.tormeren.safeartillery;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonProjectileRenderer;
import rbasamoyai.createbigcannons.munitions.big_cannon.BigCannonProjectileRenderer;
import rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell.DropMortarShellRenderer;
import rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot.GrapeshotBurstRenderer;
import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelBurstRenderer;

/**
 * Client-side entity renderer registration. The safe ammo reuses the
 * projectile renderers of Create Big Cannons; the fluid blob burst is not
 * rendered.
 */
@Mod(value = "safeartillery", dist = Dist.CLIENT)
public class SafeArtilleryClient {
    /**
     * The loader builds this class only on the client dist. The listener has to be attached here
     * because renderers can only be added while the registration event is being dispatched.
     */
    public SafeArtilleryClient(ModContainer container, IEventBus modEventBus) {
        modEventBus.addListener(this::registerRenderers);
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The holders are resolved with get() inside the event, after entity types exist. Calling
        // get() earlier, such as in the constructor, would hit an unbound holder. All four
        // autocannon rounds share the autocannon renderer.
        event.registerEntityRenderer(SafeArtillery.BASE_AUTOCANNON.get(), AutocannonProjectileRenderer::new);
        event.registerEntityRenderer(SafeArtillery.INERT_AP_AUTOCANNON.get(), AutocannonProjectileRenderer::new);
        event.registerEntityRenderer(SafeArtillery.KNOCKBACK_AUTOCANNON.get(), AutocannonProjectileRenderer::new);
        event.registerEntityRenderer(SafeArtillery.INERT_FLAK_AUTOCANNON.get(), AutocannonProjectileRenderer::new);

        // Big cannon shells share the generic big cannon projectile renderer. The drop mortar
        // shell is the one exception and gets its dedicated renderer.
        event.registerEntityRenderer(SafeArtillery.SAFE_SOLID_SHOT.get(), BigCannonProjectileRenderer::new);
        event.registerEntityRenderer(SafeArtillery.SAFE_AP_SHOT.get(), BigCannonProjectileRenderer::new);
        event.registerEntityRenderer(SafeArtillery.SAFE_HE_SHELL.get(), BigCannonProjectileRenderer::new);
        event.registerEntityRenderer(SafeArtillery.SAFE_AP_SHELL.get(), BigCannonProjectileRenderer::new);
        event.registerEntityRenderer(SafeArtillery.SAFE_SMOKE_SHELL.get(), BigCannonProjectileRenderer::new);
        event.registerEntityRenderer(SafeArtillery.SAFE_MORTAR_STONE.get(), BigCannonProjectileRenderer::new);
        event.registerEntityRenderer(SafeArtillery.SAFE_DROP_MORTAR_SHELL.get(), DropMortarShellRenderer::new);
        event.registerEntityRenderer(SafeArtillery.SAFE_SHRAPNEL_SHELL.get(), BigCannonProjectileRenderer::new);
        event.registerEntityRenderer(SafeArtillery.SAFE_BAG_OF_GRAPESHOT.get(), BigCannonProjectileRenderer::new);

        // Each burst entity reuses the burst renderer of the matching shell type, so fragments
        // look like the originals.
        event.registerEntityRenderer(SafeArtillery.SAFE_SHRAPNEL_BURST.get(), ShrapnelBurstRenderer::new);
        event.registerEntityRenderer(SafeArtillery.SAFE_GRAPESHOT_BURST.get(), GrapeshotBurstRenderer::new);

        event.registerEntityRenderer(SafeArtillery.SAFE_FLUID_SHELL.get(), BigCannonProjectileRenderer::new);
        // NoopRenderer draws nothing, so the blob burst still has a renderer entry without being
        // visible.
        event.registerEntityRenderer(SafeArtillery.SAFE_FLUID_BLOB_BURST.get(), NoopRenderer::new);
    }
}
