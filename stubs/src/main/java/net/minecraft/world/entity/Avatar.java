package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/** Stand-in of Minecraft's Avatar (a player-like living entity): health, hurt animation, scale, inventory. */
public abstract class Avatar extends Entity {
    public int hurtTime;
    private float health = 20;
    private final Inventory inventory = new Inventory();

    protected Avatar(Level level) { super(level); }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }
    public float getScale() { return 1; }
    public Inventory getInventory() { return inventory; }

    /** No items here, so there is no use to stop. */
    public void stopUsingItem() { }
}
