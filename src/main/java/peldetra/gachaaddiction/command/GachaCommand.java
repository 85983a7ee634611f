/*
 * Builds a command that rolls a loot table a given number of times and hands the same rolled
 * stacks to each targeted player. The argument chain runs targets, type, lootTable, count, and
 * only the count node executes, so all four arguments are required. execute checks the type and
 * the table, rolls once for everyone, then inserts or drops each stack for each player. It then
 * sends each player a packet with the type, the table id, the display entries and the full roll
 * list.
 */
package peldetra.gachaaddiction.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.network.PacketDistributor;

import peldetra.gachaaddiction.GachaAddiction;
import peldetra.gachaaddiction.api.GachaType;
import peldetra.gachaaddiction.api.ItemStackEntry;
import peldetra.gachaaddiction.init.GachaTypes;
import peldetra.gachaaddiction.network.OpenGachaScreenPacket;

public final class GachaCommand {
    /**
     * Prefix for translation keys; the suffixes invalid_type, invalid_loot_table and success are
     * appended below.
     */
    private static final String KEY = "commands.gachaaddiction.gacha.";

    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        // Brigadier limits count to 1 through 10000 before execute runs, so the roll loop never
        // sees zero or a negative count.
        var count = Commands.m_82129_("count", IntegerArgumentType.integer(1, 10000)).executes(c ->
                execute(c.getSource(), EntityArgument.m_91477_(c, "targets"), ResourceLocationArgument.m_107011_(c, "type"), ResourceLocationArgument.m_107011_(c, "lootTable"), IntegerArgumentType.getInteger(c, "count")));
        var table = Commands.m_82129_("lootTable", ResourceLocationArgument.m_106984_()).then(count);
        // Suggestions list only non-empty types, but execute accepts any id that GachaTypes.get
        // resolves, empty types included.
        var type = Commands.m_82129_("type", ResourceLocationArgument.m_106984_()).suggests((c, b) -> {
            for (GachaType entry : GachaTypes.getList()) {
                if (!entry.isEmpty()) b.suggest(entry.getId().toString());
            }
            return b.buildFuture();
        }).then(table);
        // The requires predicate gates the whole tree, so no argument is parsed for a source that
        // fails it.
        return Commands.m_82127_("gacha").requires(source -> source.m_6761_(1)).then(Commands.m_82129_("targets", EntityArgument.m_91470_()).then(type));
    }

    /**
     * Returns 0 on an unknown type or table, otherwise the requested count rather than the number
     * of stacks produced.
     */
    private static int execute(CommandSourceStack source, Collection<ServerPlayer> players, ResourceLocation typeId, ResourceLocation tableId, int count) {
        var type = GachaTypes.get(typeId);
        if (type == null) {
            source.m_81352_(Component.m_237110_(KEY + "invalid_type", typeId));
            return 0;
        }

        var level = source.m_81372_();
        var table = level.m_7654_().m_278653_().m_278676_(tableId);
        // an unknown id resolves to the empty table
        if (table == LootTable.f_79105_) {
            source.m_81352_(Component.m_237110_(KEY + "invalid_loot_table", tableId));
            return 0;
        }

        // The display entries come from the table itself and do not depend on what was rolled.
        var display = ItemStackEntry.extract(table);
        var result = new ArrayList<ItemStack>();
        var param = new LootParams.Builder(level).m_287235_(LootContextParamSets.f_81410_);
        // Rolling happens once for all players: with count 3 and a table that yields 2 stacks per
        // roll, result holds 6 stacks and every target receives all 6.
        for (int i = 0; i < count; i++) result.addAll(table.m_287195_(param));
        for (var player : players) {
            for (var original : result) {
                var item = original.m_41777_();
                // The branch below depends on both the insertion result and the state of item
                // afterwards; any other outcome, a partial insert included, goes to the drop path.
                boolean added = player.m_150109_().m_36054_(item);
                if (added && item.m_41619_()) {
                    // everything fit: spawn a fake drop for the pickup animation and play the pickup sound
                    var drop = player.m_36176_(original, false);
                    if (drop != null) drop.m_32065_();
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2F, (player.m_217043_().m_188501_() - player.m_217043_().m_188501_()) * 0.7F + 1.0F);
                    player.f_36096_.m_38946_();
                } else {
                    // drop the remainder at the player, reserved for them
                    var drop = player.m_36176_(item, false);
                    if (drop != null) {
                        drop.m_32061_();
                        drop.m_266426_(player.m_20148_());
                    }
                }
            }
            // Each player's packet is sent only after all of their stacks are handled; an empty
            // type is sent as Optional.empty(), and the table id list always has exactly one
            // entry.
            GachaAddiction.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new OpenGachaScreenPacket(type.isEmpty() ? Optional.empty() : Optional.of(type), List.of(tableId), display, result));
        }
        // players.size() counts targets, so two targets with count 5 report 2 and 5 alongside the
        // table id.
        source.m_288197_(() -> Component.m_237110_(KEY + "success", players.size(), count, tableId), true);
        return count;
    }

    private GachaCommand() {
    }
}
