package net.minecraft.world.entity.player;

/** Stand-in of Minecraft's Inventory: only the selected hotbar slot, as there are no items here. */
public class Inventory {
    private int selectedSlot;

    public int getSelectedSlot() { return selectedSlot; }

    public void setSelectedSlot(int slot) { selectedSlot = slot; }
}
