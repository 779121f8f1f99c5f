/*
 * Holds a single enable_opt flag, which the no-argument constructor sets to true.
 */
package com.ss.android.ugc.aweme.tako.setting;

import X._02u2;

public final class TakoKeyboardOptParams {

    @_02u2("enable_opt")
    public final boolean enableOpt;

    public TakoKeyboardOptParams() {
        this(true);
    }

    public TakoKeyboardOptParams(boolean enableOpt) {
        this.enableOpt = enableOpt;
    }
}
