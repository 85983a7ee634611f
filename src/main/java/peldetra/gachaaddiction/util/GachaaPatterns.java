/*
 * Holds compiled regular expressions for namespaced tags (which start with #), namespaced ids, and
 * rarity numbers, with or without a leading comparison operator.
 */
package peldetra.gachaaddiction.util;

import java.util.regex.Pattern;

public final class GachaaPatterns {

   public static final Pattern TAG_PATTERN = Pattern.compile("^#[a-z0-9_.-]+:[a-z0-9_.-]+$");
   public static final Pattern ID_PATTERN = Pattern.compile("^[a-z0-9_.-]+:[a-z0-9_.-]+$");
   /**
    * Group 1 is the optional operator and group 2 the signed integer; ">=3" gives ">=" and "3",
    * while "-2" gives no operator and "-2".
    */
   public static final Pattern OPERATOR_RARITY_PATTERN = Pattern.compile("^(>=|<=|>|<)?(-?\\d+)$");
   public static final Pattern RARITY_PATTERN = Pattern.compile("^-?\\d+$");

   private GachaaPatterns() {
   }
}
