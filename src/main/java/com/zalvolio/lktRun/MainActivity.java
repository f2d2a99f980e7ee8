/*
 * Holds trans, the static helper that maps profile text to a tile label; the activity adds nothing
 * to Activity.
 */
package com.zalvolio.lktRun;

import android.app.Activity;

public class MainActivity extends Activity {
    /**
     * Turns the profile text into its label, the same labels as InstantTileService's tiles. The
     * first keyword found in the order Battery, Balanced, Performance, Turbo wins; text with none
     * of them comes back as it is.
     */
    public static String trans(String s) {
        // contains is case-sensitive, so "battery" falls through and comes back unchanged.
        if (s.contains("Battery")) {
            return "\u7701\u7535";
        } else if (s.contains("Balanced")) {
            return "\u5747\u8861";
        } else if (s.contains("Performance")) {
            return "\u6e38\u620f";
        } else if (s.contains("Turbo")) {
            return "\u6781\u9650";
        }
        return s;
    }
}
