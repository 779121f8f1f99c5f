/*
 * Builds a lookup from ButtonStyle ordinals to small case numbers, so that a switch over
 * ButtonStyle can branch on a plain int.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle;

/**
 * Switch mapping table for ButtonStyle ordinals.
 */
public final class ButtonStyleSwitchMapA {
    /**
     * Indexed by ordinal: for example, the entry at GHOST.ordinal() holds 3.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$repository$dto$ButtonStyle;

    static {
        // Sized to the full constant count, so any ordinal not listed below keeps 0 and falls to
        // the switch's default branch.
        int[] map = new int[ButtonStyle.values().length];
        try {
            // Each assignment has its own catch, so a constant missing at runtime skips only its
            // own entry.
            map[ButtonStyle.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ButtonStyle.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ButtonStyle.GHOST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ButtonStyle.TOKO_STYLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$repository$dto$ButtonStyle = map;
    }
}
