// Stand-in (stubs/) of Minecraft 1.20.1: a container's screen: its title and slot stacks, nine a row.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ContainerScreen extends Screen implements MenuAccess<AbstractContainerMenu> {
    private final AbstractContainerMenu menu;

    public ContainerScreen(AbstractContainerMenu menu, Component title) { super(title); this.menu = menu; }
    public AbstractContainerMenu m_6262_() { return menu; }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        for (int i = 0; i < menu.slots.size(); i++) {
            var stack = menu.slots.get(i).getItem();
            // Positions come from the slot index alone, not from each slot's own coordinates as in
            // the game.
            int x = f_96543_ / 2 - 81 + i % 9 * 18, y = 20 + i / 9 * 18;
            graphics.m_280480_(stack, x, y);
            graphics.m_280370_(f_96547_, stack, x, y);
        }
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
