// Stand-in of Mojang's Brigadier (stubs/), written for this project.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public void skipWhitespace() { skip(true); }
    private void skip(boolean space) { while (canRead() && Character.isWhitespace(peek()) == space) cursor++; }

    /**
     * Reads up to whitespace, unlike Brigadier, which stops at any character besides letters,
     * digits and _-.+ .
     */
    public String readUnquotedString() {
        int start = cursor;
        skip(false);
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String token = readUnquotedString();
        try {
            return Integer.parseInt(token);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Invalid integer '" + token + "'");
        }
    }
}
