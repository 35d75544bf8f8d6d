// Stand-in for Create Big Cannons: a shell that asks its fuze on each tick, impact and expiry, and detonates when it says so.
package rbasamoyai.createbigcannons.munitions.big_cannon;

import net.minecraft.core.Position;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.fuzes.FuzeItem;

/**
 * A shell holding a copy of its fuze, which it asks on the server each tick, on impact (block
 * check first, then projectile check) and at expiry. A yes calls detonate, and a detonating impact
 * also removes the shell.
 */
public abstract class FuzedBigCannonProjectile extends AbstractBigCannonProjectile {
    private ItemStack fuze = ItemStack.EMPTY;

    protected FuzedBigCannonProjectile(EntityType<? extends FuzedBigCannonProjectile> type, Level level) {
        super(type, level);
    }

    public void setFuze(ItemStack fuze) {
        this.fuze = fuze.copy();
    }

    public ItemStack getFuze() {
        return fuze;
    }

    @Override
    public void tick() {
        super.tick();
        if (!isRemoved() && !level().isClientSide() && fuze.getItem() instanceof FuzeItem item && item.onProjectileTick(fuze, this)) {
            detonate(position());
            discard();
        }
    }

    @Override
    protected boolean onImpact(HitResult hitResult, ImpactResult impactResult, ProjectileContext context) {
        boolean remove = super.onImpact(hitResult, impactResult, context);
        if (level().isClientSide() || !(fuze.getItem() instanceof FuzeItem item)) return remove;
        boolean detonates = hitResult instanceof BlockHitResult block
                && item.onBlockImpact(fuze, level(), block.getBlockPos(), level().getBlockState(block.getBlockPos()), hitResult, impactResult, hitResult.getLocation());
        if (!detonates) detonates = item.onProjectileImpact(fuze, this, hitResult, impactResult, false);
        if (detonates) detonate(position());
        return remove || detonates;
    }

    @Override
    protected void expire() {
        if (!level().isClientSide() && fuze.getItem() instanceof FuzeItem item && item.onProjectileExpiry(fuze, this)) detonate(position());
        super.expire();
    }

    protected abstract void detonate(Position position);
}
