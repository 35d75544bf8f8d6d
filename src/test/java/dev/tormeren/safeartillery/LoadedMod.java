package dev.tormeren.safeartillery;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.function.Executable;

import rbasamoyai.createbigcannons.index.CBCDataComponents;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

/** The mod loaded once through the stand-in loader on the client side, before any test of a class extended with it; and a few world helpers. */
public final class LoadedMod implements BeforeAllCallback {
    public static final Path GAME_DIR;
    public static final StandInLoader MOD;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("safeartillery");
            MOD = StandInLoader.load(Dist.CLIENT, GAME_DIR);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public void beforeAll(ExtensionContext context) {
    }

    public static Path configFile() {
        return GAME_DIR.resolve("config/safeartillery-common.toml");
    }

    /** Runs the body with this config file loaded, then the defaults again. */
    public static void withConfig(String toml, Executable body) throws Throwable {
        Files.writeString(configFile(), toml);
        MOD.loadConfigs();
        try {
            body.execute();
        } finally {
            Files.delete(configFile());
            MOD.loadConfigs();
        }
    }

    public static List<ItemStack> tab() {
        return SafeArtillery.TAB.get().getDisplayItems();
    }

    public static LivingEntity mob(Level level, double x, double y, double z) {
        LivingEntity mob = new LivingEntity(EntityType.ZOMBIE, level);
        mob.setPos(x, y, z);
        level.addFreshEntity(mob);
        return mob;
    }

    /** A stone wall across the line of fire, filling x in [x, x + thickness), y in [0, 3], z in [-2, 2]. */
    public static List<BlockPos> wall(Level level, int x, int thickness) {
        List<BlockPos> blocks = new ArrayList<>();
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(x, 0, -2), new BlockPos(x + thickness - 1, 3, 2))) {
            level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
            blocks.add(pos);
        }
        return blocks;
    }

    public static boolean standing(Level level, List<BlockPos> blocks) {
        return blocks.stream().allMatch(p -> level.getBlockState(p).is(Blocks.STONE));
    }

    /** Places the munition's item with this fuze behind the firing point and makes the placed block its projectile. */
    public static <T extends Entity> T fromBlock(Level level, ItemStack munition, ItemStack fuze) {
        if (!fuze.isEmpty()) munition.set(CBCDataComponents.FUZE, ItemContainerContents.fromItems(List.of(fuze)));
        BlockPos pos = new BlockPos(-5, 1, 0);
        BlockItem item = (BlockItem) munition.getItem();
        item.place(level, pos, munition);
        @SuppressWarnings("unchecked")
        T projectile = (T) ((ProjectileBlock<?>) item.getBlock()).getProjectile(level, pos);
        return projectile;
    }

    /** Fires along +x from (0, 1, 0.5) at the given speed and ticks the level until the projectile is gone or 60 ticks pass. */
    public static <T extends Entity> T fire(Level level, T projectile, double speed) {
        projectile.setPos(0, 1, 0.5);
        projectile.setDeltaMovement(new Vec3(speed, 0, 0));
        level.addFreshEntity(projectile);
        for (int i = 0; i < 60 && !projectile.isRemoved(); i++) level.tick();
        return projectile;
    }

    public static <T extends Entity> List<T> all(Level level, Class<T> type) {
        return level.getEntitiesOfClass(type, AABB.ofSize(Vec3.ZERO, 200, 200, 200), e -> true);
    }
}
