// Stand-in (stubs/) of Minecraft 1.20.1: a button running its action when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button button); }
    private final OnPress onPress;

    private Button(Builder b) { super(b.x, b.y, b.width, b.height, b.message); onPress = b.onPress; }
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }
    /**
     * Runs the action directly, with no click sound and no check that the button is active or
     * visible, unlike Minecraft.
     */
    public void onClick() { onPress.onPress(this); }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
        public Builder m_252987_(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
        public Button m_253136_() { return new Button(this); }
    }
}
