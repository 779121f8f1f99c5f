/*
 * Holds one integer setting under the key show_bottom_disclaimer_message, which the no-argument
 * constructor sets to 0.
 */
package com.ss.android.ugc.aweme.tako.setting;

import X._02u2;

public final class TakoBottomDisclaimerModel {

    @_02u2("show_bottom_disclaimer_message")
    public final int showBottomDisclaimerMessage;

    public TakoBottomDisclaimerModel() {
        this(0);
    }

    public TakoBottomDisclaimerModel(int showBottomDisclaimerMessage) {
        this.showBottomDisclaimerMessage = showBottomDisclaimerMessage;
    }
}
