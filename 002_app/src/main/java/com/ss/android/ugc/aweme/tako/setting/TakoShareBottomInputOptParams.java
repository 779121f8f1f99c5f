/*
 * Holds two immutable hide flags, hide_submode_bar and hide_input_container, and the no-argument
 * constructor sets both to true.
 */
package com.ss.android.ugc.aweme.tako.setting;

import X._02u2;

public final class TakoShareBottomInputOptParams {

    @_02u2("hide_submode_bar")
    public final boolean hideSubmodeBar;

    @_02u2("hide_input_container")
    public final boolean hideInputContainer;

    public TakoShareBottomInputOptParams() {
        this(true, true);
    }

    public TakoShareBottomInputOptParams(boolean hideSubmodeBar, boolean hideInputContainer) {
        this.hideSubmodeBar = hideSubmodeBar;
        this.hideInputContainer = hideInputContainer;
    }
}
