/*
 * Holds two int popup settings, timing and level. Because they are primitives, they have no null
 * state, and the no-arg constructor sets both to 0.
 */
package com.ss.android.ugc.aweme.slash.component;

import X._02u2;

public final class SlashPopupConfig {
    @_02u2("popup_timing")
    public final int popupTiming;
    @_02u2("popup_level")
    public final int popupLevel;

    public SlashPopupConfig() {
        this(0, 0);
    }

    public SlashPopupConfig(int popupTiming, int popupLevel) {
        this.popupTiming = popupTiming;
        this.popupLevel = popupLevel;
    }
}
