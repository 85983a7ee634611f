/*
 * Builds a scrollable client screen that edits the gacha and slot-machine settings. The
 * constructor fills a list of rows, and each row binds one config value to a setter that takes a
 * string. m_7856_ lays out controls only for rows inside the visible band. Every toggle, apply or
 * reset calls the setter, then ConfigRegistration.save, then rebuildValues, which re-reads the
 * live values into new rows and lays everything out again. m_88315_ walks the same y positions to
 * place section headings, labels and hover tooltips, so its spacing numbers must stay equal to the
 * ones in m_7856_.
 */
package peldetra.gachaaddiction.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import peldetra.gachaaddiction.ConfigRegistration;
import peldetra.gachaaddiction.GachaAddictionConfig;
import peldetra.gachaaddiction.config.ConfigValue;

public final class GachaConfigScreen extends Screen {
    private final Screen parent;
    /**
     * value is a string snapshot of the config taken when the row was built, and both the controls
     * and the text are drawn from it. setter parses a string back into the config. bool chooses a
     * toggle button over a text box.
     */
    private record Row(String section, String label, String key, String description, String value,
            Consumer<String> setter, boolean bool) {}

    private static String optionKey(Row r) { return "config.gachaaddiction.option." + r.key; }
    private static String tooltipKey(Row r) { return "config.gachaaddiction.tooltip." + r.key; }

    /**
     * The order of the replacements matters. For example, "Slot Machine / Deceleration Zone"
     * becomes "slot machine / deceleration zone", then "slot machine.deceleration zone", then
     * "slot_machine.deceleration_zone". Swapping spaces first would stop " / " from matching.
     */
    private static String sectionKey(String section) {
        return "config.gachaaddiction.section." + section.toLowerCase(Locale.ROOT).replace(" / ", ".").replace(' ', '_');
    }

    /**
     * scroll is a pixel offset kept within 0 to maxScroll, and maxScroll is recomputed on every
     * layout pass.
     */
    private final List<Row> rows = new ArrayList<>(); private int scroll; private int maxScroll; private Button done;
    public GachaConfigScreen(Screen parent) {
        // Rows appear in the order they are added. A section starts wherever the section differs
        // from the previous row, so each section's rows must stay together, or its heading and 15
        // px gap would repeat.
        super(Component.m_237113_("GachaAddiction Configuration")); this.parent=parent; var c=GachaAddictionConfig.CLIENT; var s=c.slotMachineConfig;
        addBool("Gachaa Screen", "Merge items", "merge_item", c.mergeItem, c.mergeItem::set);
        addBool("Gachaa Screen", "Sort rewards by rarity", "rarity_sorting", c.raritySorting, c.raritySorting::set);
        addBool("Gachaa Screen", "Reward sound effects", "reward_sound_effects", c.rewardSoundEffects, c.rewardSoundEffects::set);
        addBool("Gachaa Screen", "Optimize reward sound effects", "reward_sound_effects_optimize", c.rewardSoundEffectsOptimize, c.rewardSoundEffectsOptimize::set);
        addBool("Slot Machine / Sound", "Pass sound effects", "pass_sound_effects", s.passSoundEffects, s.passSoundEffects::set);
        addBool("Slot Machine / Sound", "Optimize pass sound effects", "pass_sound_effects_optimize", s.passSoundEffectsOptimize, s.passSoundEffectsOptimize::set);
        addDouble("Slot Machine / Item", "Items per second", "items_per_second", s.itemsPerSecond, s.itemsPerSecond::set);
        addDouble("Slot Machine / Item", "Item spacing", "item_spacing", s.itemSpacing, s.itemSpacing::set);
        addInt("Slot Machine / Item", "Visible item count", "visible_count", s.itemVisibleCount, s.itemVisibleCount::set);
        addInt("Slot Machine / Item", "Slot size", "slot_size", s.itemSlotSize, s.itemSlotSize::set);
        addDouble("Slot Machine / Item", "Minimum alpha", "min_alpha", s.itemMinAlpha, s.itemMinAlpha::set);
        addDouble("Slot Machine / Item", "Maximum alpha", "max_alpha", s.itemMaxAlpha, s.itemMaxAlpha::set);
        addDouble("Slot Machine / Deceleration Zone", "Deceleration zone", "decel_zone", s.decelZone, s.decelZone::set);
        addDouble("Slot Machine / Deceleration Zone", "Minimum speed", "min_speed", s.decelZoneMinSpeed, s.decelZoneMinSpeed::set);
        addDouble("Slot Machine / Deceleration Zone", "Variance minimum", "decel_zone_variance_min", s.decelZoneVarianceMin, s.decelZoneVarianceMin::set);
        addDouble("Slot Machine / Deceleration Zone", "Variance maximum", "decel_zone_variance_max", s.decelZoneVarianceMax, s.decelZoneVarianceMax::set);
        addDouble("Slot Machine / Speed", "Speed variance minimum", "speed_variance_min", s.speedVarianceMin, s.speedVarianceMin::set);
        addDouble("Slot Machine / Speed", "Speed variance maximum", "speed_variance_max", s.speedVarianceMax, s.speedVarianceMax::set);
        addDouble("Slot Machine / Speed", "Minimum-speed variance minimum", "min_speed_variance_min", s.minSpeedVarianceMin, s.minSpeedVarianceMin::set);
        addDouble("Slot Machine / Speed", "Minimum-speed variance maximum", "min_speed_variance_max", s.minSpeedVarianceMax, s.minSpeedVarianceMax::set);
        addDouble("Slot Machine / Exit", "Exit animation speed", "exit_speed", s.exitSpeed, s.exitSpeed::set);
        addDouble("Slot Machine / Exit", "Exit maximum scale", "exit_max_scale", s.exitMaxScale, s.exitMaxScale::set);
    }
    /**
     * Boolean.parseBoolean turns any text other than "true" (in any case) into false.
     */
    private void addBool(String section, String label, String key, ConfigValue.BooleanValue v, Consumer<Boolean> setter) { rows.add(new Row(section,label,key,"true / false", Boolean.toString(v.get()), x -> setter.accept(Boolean.parseBoolean(x)), true)); }
    /**
     * Any RuntimeException from parsing or from the setter is swallowed. An entry such as "." or
     * "-" passes the box filter but leaves the value unchanged.
     */
    private void addDouble(String section, String label, String key, ConfigValue.DoubleValue v, Consumer<Double> setter) { rows.add(new Row(section,label,key, rangeFor(key), Double.toString(v.get()), x -> { try { setter.accept(Double.parseDouble(x)); } catch (RuntimeException ignored) {} }, false)); }
    /**
     * Integer.parseInt rejects text like "5.0", so a decimal typed into an integer row is ignored.
     */
    private void addInt(String section, String label, String key, ConfigValue.IntValue v, Consumer<Integer> setter) { rows.add(new Row(section,label,key, rangeFor(key), Integer.toString(v.get()), x -> { try { setter.accept(Integer.parseInt(x)); } catch (RuntimeException ignored) {} }, false)); }
    private static String range(ConfigValue<?> v) { return ""; }
    /**
     * These range strings are only shown in tooltips and do not clamp anything. Keys not listed
     * here show an empty range.
     */
    private static String rangeFor(String key) { return switch (key) {
        case "items_per_second" -> "0.1 – 10.0"; case "item_spacing" -> "18.0 – 100.0"; case "visible_count" -> "1 – 20"; case "slot_size" -> "1 – 10";
        case "min_alpha", "max_alpha" -> "0.0 – 1.0"; case "decel_zone" -> "0.0 – 100.0"; case "min_speed" -> "0.0 – 1.0";
        case "decel_zone_variance_min", "decel_zone_variance_max", "speed_variance_min", "speed_variance_max", "min_speed_variance_min", "min_speed_variance_max" -> "0.0 – 10.0";
        case "exit_speed" -> "0.0 – 1.0"; case "exit_max_scale" -> "0.0 – 5.0"; default -> ""; };
    }
    /**
     * Defaults are strings fed through each row's own setter, so they are parsed just like typed
     * input. An unlisted key yields "", which a numeric row ignores and a boolean row reads as
     * false.
     */
    private static String defaultValue(String key) { return switch (key) {
        case "merge_item", "rarity_sorting", "reward_sound_effects", "reward_sound_effects_optimize", "pass_sound_effects" -> "true"; case "pass_sound_effects_optimize" -> "false";
        case "items_per_second" -> "5.0"; case "item_spacing" -> "18.0"; case "visible_count" -> "5"; case "slot_size" -> "5"; case "min_alpha" -> "0.0"; case "max_alpha" -> "1.0"; case "decel_zone" -> "4.0"; case "min_speed" -> "0.05";
        case "decel_zone_variance_min", "speed_variance_min", "min_speed_variance_min" -> "0.5"; case "decel_zone_variance_max", "speed_variance_max", "min_speed_variance_max" -> "1.5";
        case "exit_speed" -> "0.1"; case "exit_max_scale" -> "0.6"; default -> ""; };
    }
    private void reset(Row r) { r.setter.accept(defaultValue(r.key)); }
    /**
     * Every row is reset before a single save and a single rebuild.
     */
    private void resetAll() { for (Row r : rows) reset(r); ConfigRegistration.save(); rebuildValues(); }

    /**
     * maxScroll is the row height total plus the 15 px section gaps minus the visible area. For
     * example, 22 rows at 27 px and 6 gaps is 684, and on a 400 px screen 684 - (400 - 78) = 362.
     */
    @Override protected void m_7856_() { this.m_169413_(); int top=34, rowHeight=27; maxScroll=Math.max(0, rows.size()*rowHeight+15*(int)rows.stream().map(Row::section).distinct().count()-(this.f_96544_-78));
        // controlLeft takes the smaller of width/2+10 and width-352. At width 800 that is min(410,
        // 448) = 410. At width 600 it is min(310, 248) = 248, so the 342 px of boolean controls
        // (260 + 6 + 76) end 10 px inside the right edge.
        int y=top-scroll; String lastSection=""; int controlLeft=Math.min(this.f_96543_/2+10, this.f_96543_-352);
        // The 15 px gap is added before the first row of each section, which matches the gap
        // counted in maxScroll and the one used in m_88315_.
        for (Row r : rows) { if (!r.section.equals(lastSection)) { y += 15; lastSection=r.section; }
            // Rows outside the band from 22 to height-58 get no controls but still advance y, so
            // the rows after them keep their places. At height 400 the band is 22 to 342.
            if (y<22 || y>this.f_96544_-58) { y+=rowHeight; continue; } int rowY=y;
            if (r.bool) {
                // The toggle flips the row's snapshot value, not the live config. It relies on
                // rebuildValues refreshing that snapshot after every change.
                this.m_142416_(Button.m_253074_(Component.m_237110_(optionKey(r), r.label).m_130946_(": ").m_7220_(Component.m_237115_(Boolean.parseBoolean(r.value)?"config.gachaaddiction.on":"config.gachaaddiction.off")), b -> { r.setter.accept(Boolean.toString(!Boolean.parseBoolean(r.value))); ConfigRegistration.save(); rebuildValues(); }).m_252987_(controlLeft, rowY, 260, 20).m_253136_());
                this.m_142416_(Button.m_253074_(Component.m_237115_("config.gachaaddiction.reset"), b -> { reset(r); ConfigRegistration.save(); rebuildValues(); }).m_252987_(controlLeft + 266, rowY, 76, 20).m_253136_());
            } else {
                // Numeric rows place a 140 px box, then apply at +146 and reset at +220.
                var box = new EditBox(this.f_96547_, controlLeft, rowY, 140, 20, Component.m_237110_(optionKey(r), r.label));
                // The filter accepts an optional sign, then digits with at most one dot, and it
                // accepts empty text. Letters and exponents are refused. Each layout pass builds a
                // new box from r.value, so text that was typed but not applied is not carried
                // across a scroll or a change to another row.
                box.m_94144_(r.value); box.m_94153_(s -> s.matches("[-+]?(?:[0-9]*\\.?[0-9]*)?")); this.m_142416_(box);
                // Apply reads the box text at the moment of the press.
                this.m_142416_(Button.m_253074_(Component.m_237115_("config.gachaaddiction.apply"), b -> { r.setter.accept(box.m_94155_()); ConfigRegistration.save(); rebuildValues(); }).m_252987_(controlLeft + 146, rowY, 70, 20).m_253136_());
                this.m_142416_(Button.m_253074_(Component.m_237115_("config.gachaaddiction.reset"), b -> { reset(r); ConfigRegistration.save(); rebuildValues(); }).m_252987_(controlLeft + 220, rowY, 76, 20).m_253136_());
            } y += rowHeight; }
        this.m_142416_(Button.m_253074_(Component.m_237115_("config.gachaaddiction.reset_all"), b -> resetAll()).m_252987_(this.f_96543_/2-220,this.f_96544_-28,200,20).m_253136_());
        this.done=this.m_142416_(Button.m_253074_(Component.m_237115_("config.gachaaddiction.done"), b->this.m_7379_()).m_252987_(this.f_96543_/2+20,this.f_96544_-28,200,20).m_253136_()); }
    /**
     * Row is a record, so refreshed rows are new copies with String.valueOf of the live value. A
     * key that findValue does not know keeps its old snapshot. The whole layout then runs again.
     */
    private void rebuildValues() { for (int i=0;i<rows.size();i++) { Row r=rows.get(i); var v=findValue(r.key); if (v!=null) rows.set(i,new Row(r.section,r.label,r.key,r.description,String.valueOf(v.get()),r.setter,r.bool)); } this.m_7856_(); }
    /**
     * This switch must list the same keys the constructor uses. A row whose key is missing here
     * never refreshes the value it shows.
     */
    private ConfigValue<?> findValue(String key) { var c=GachaAddictionConfig.CLIENT; var s=c.slotMachineConfig; return switch(key){case"merge_item"->c.mergeItem;case"rarity_sorting"->c.raritySorting;case"reward_sound_effects"->c.rewardSoundEffects;case"reward_sound_effects_optimize"->c.rewardSoundEffectsOptimize;case"pass_sound_effects"->s.passSoundEffects;case"pass_sound_effects_optimize"->s.passSoundEffectsOptimize;case"items_per_second"->s.itemsPerSecond;case"item_spacing"->s.itemSpacing;case"visible_count"->s.itemVisibleCount;case"slot_size"->s.itemSlotSize;case"min_alpha"->s.itemMinAlpha;case"max_alpha"->s.itemMaxAlpha;case"decel_zone"->s.decelZone;case"min_speed"->s.decelZoneMinSpeed;case"decel_zone_variance_min"->s.decelZoneVarianceMin;case"decel_zone_variance_max"->s.decelZoneVarianceMax;case"speed_variance_min"->s.speedVarianceMin;case"speed_variance_max"->s.speedVarianceMax;case"min_speed_variance_min"->s.minSpeedVarianceMin;case"min_speed_variance_max"->s.minSpeedVarianceMax;case"exit_speed"->s.exitSpeed;case"exit_max_scale"->s.exitMaxScale;default->null;}; }
    /**
     * Each wheel unit moves the view 18 px, with the cast truncating toward zero and the result
     * clamped to 0 through maxScroll. For example, scroll 10 with delta 1 gives max(0, 10 - 18) =
     * 0.
     */
    @Override public boolean m_6050_(double x,double y,double delta){ scroll=Math.max(0,Math.min(maxScroll,scroll-(int)(delta*18))); this.m_7856_(); return true; }
    /**
     * Headings are drawn 12 px above their section's first row, and only when that row is in the
     * band. Labels and gray keys are drawn only for numeric rows, because boolean buttons carry
     * their own label. The tooltip pass runs after super.m_88315_ and stops at the first row whose
     * 20 px-high strip, from max(0, width/2-300) to width-8, contains the mouse.
     */
    @Override public void m_88315_(GuiGraphics g,int mx,int my,float partial){this.m_280273_(g);g.m_280653_(this.f_96547_,this.f_96539_,this.f_96543_/2,12,0xFFFFFF);int top=34,rowHeight=27;int y=top-scroll;String lastSection="";for(Row r:rows){if(!r.section.equals(lastSection)){y+=15;if(y>=22&&y<=this.f_96544_-58)g.m_280430_(this.f_96547_,Component.m_237115_(sectionKey(r.section)),this.f_96543_/2-300,y-12,0xFFD060);lastSection=r.section;}if(!r.bool&&y>=22&&y<=this.f_96544_-58){g.m_280430_(this.f_96547_,Component.m_237110_(optionKey(r),r.label),this.f_96543_/2-300,y+6,0xFFFFFF);g.m_280488_(this.f_96547_,r.key,this.f_96543_/2-300,y+16,0x888888);}y+=rowHeight;}g.m_280653_(this.f_96547_,Component.m_237115_("config.gachaaddiction.scroll"),this.f_96543_/2,this.f_96544_-42,0xAAAAAA);super.m_88315_(g,mx,my,partial);y=top-scroll;lastSection="";for(Row r:rows){if(!r.section.equals(lastSection)){y+=15;lastSection=r.section;}if(y>=22&&y<=this.f_96544_-58&&mx>=Math.max(0,this.f_96543_/2-300)&&mx<=this.f_96543_-8&&my>=y&&my<=y+20){List<Component>tip=List.of(Component.m_237110_(optionKey(r),r.label),Component.m_237115_(tooltipKey(r)),Component.m_237113_("Key: "+r.key),Component.m_237113_("Allowed: "+r.description));g.m_280245_(this.f_96547_,tip.stream().map(Component::m_7532_).toList(),mx,my);break;}y+=rowHeight;}}
    /**
     * Shows the parent screen again, but only when f_96541_ is not null.
     */
    @Override public void m_7379_(){ if(this.f_96541_!=null)this.f_96541_.m_91152_(this.parent); }
    @Override public boolean m_7043_(){return false;}
}
