/*
 * Runs the /gacha command through the server's dispatcher and checks what the targets get. It
 * covers items added to each target's inventory, overflow dropped as an item entity, chat feedback
 * and error messages, a sound, and the slot machine screen opened on the client with the merged
 * rewards. Each test starts from the new server, player and client that InGame builds.
 */
package peldetra.gachaaddiction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

import peldetra.gachaaddiction.client.gui.screen.SlotMachineGachaScreen;

class CommandTest extends InGame {
    /**
     * Adds up the stack sizes of every slot in the container that m_150109_ returns whose item is
     * the one registered under id, so stacks spread over several slots are summed.
     */
    static int count(Player player, String id) {
        int count = 0;
        for (int i = 0; i < player.m_150109_().getContainerSize(); i++) {
            var stack = player.m_150109_().getItem(i);
            if (stack.m_41720_() == item(id)) count += stack.m_41613_();
        }
        return count;
    }

    @Test
    void gachaGivesEveryTargetTheRollsAndShowsThemOnTheClient() {
        var other = new ServerPlayer(server, "Alex");
        // Two players exist, Dev from InGame and Alex, so @a targets both and the command returns
        // 2; each target gets 2 rolls.
        assertEquals(2, command("/gacha @a gachaaddiction:slot_machine gachatest:diamonds 2"));
        assertEquals(List.of("Gave 2 player(s) 2 roll(s) of gachatest:diamonds"), client.chat);
        // 6 diamonds per player is 2 rolls of 3 each; the container tests also show x3 for a
        // single roll of this table.
        assertEquals(6, count(player, "minecraft:diamond"));
        assertEquals(6, count(other, "minecraft:diamond"));
        assertEquals(4, server.overworld.sounds.stream().filter(SoundEvents.f_12019_::equals).count());
        assertInstanceOf(SlotMachineGachaScreen.class, client.f_91080_);
        // the reels show the table's entries: an emerald the table never rolls
        assertTrue(draw().stream().anyMatch(d -> d.text().equals("minecraft:emerald")));
        // The two rolls of 3 diamonds are merged into one revealed entry of 6.
        assertEquals(List.of("minecraft:diamond x6"), revealed());
    }

    @Test
    void failuresSayWhyAndGiveNothing() {
        command("/gacha @s gachaaddiction:nope gachatest:diamonds 1");
        command("/gacha @s gachaaddiction:slot_machine gachatest:nope 1");
        command("/gacha @s gachaaddiction:slot_machine gachatest:diamonds 0");
        // 10000 is the upper bound of the count argument, so 10001 fails before the command body
        // runs.
        command("/gacha @s gachaaddiction:slot_machine gachatest:diamonds 10001");
        // With permission level 0 the gacha node's requirement fails, so the dispatcher finds no
        // node and reports the command as unknown.
        player.permissionLevel = 0;
        command("/gacha @s gachaaddiction:slot_machine gachatest:diamonds 1");
        assertEquals(List.of("Unknown gacha type: gachaaddiction:nope", "Unknown loot table: gachatest:nope",
                "Integer must not be less than 1, found 0", "Integer must not be more than 10000, found 10001", "Unknown or incomplete command"), client.chat);
        assertEquals(0, count(player, "minecraft:diamond"));
        // None of the failures opens a screen.
        assertNull(client.f_91080_);
    }

    @Test
    void whatDoesNotFitIsDroppedForThePlayer() {
        // Fills 36 slots: slot 0 with 62 diamonds, which leaves room for 2, and the rest with full
        // stacks of bone. A roll of 3 diamonds then fits 2 and leaves 1 over.
        for (int i = 0; i < 36; i++) player.m_150109_().setItem(i, stack(i == 0 ? "minecraft:diamond" : "minecraft:bone", i == 0 ? 62 : 64));
        command("/gacha @s gachaaddiction:slot_machine gachatest:diamonds 1");
        assertEquals(64, count(player, "minecraft:diamond"));
        var drop = (ItemEntity) server.overworld.entities.get(0);
        // The leftover diamond is dropped as a single entity aimed at the player, with a pickup
        // delay of 0.
        assertEquals(List.of("1 minecraft:diamond", player.m_20148_(), 0), List.of(drop.item.toString(), drop.target, drop.pickupDelay));
        assertEquals(1, server.overworld.entities.size());
    }

    @Test
    void emptyTypeOpensTheClientsDefaultType() {
        // The empty type still opens the slot machine screen, which is the client's default type.
        command("/gacha @s gachaaddiction:empty gachatest:diamonds 1");
        assertInstanceOf(SlotMachineGachaScreen.class, client.f_91080_);
    }
}
