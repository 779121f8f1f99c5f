/*
 * Declares a global data channel carrying BcToggleState values, built with the base constructor
 * flag set to true.
 */
package com.bytedance.android.live.slot.model;

import app.ui.BcToggleState;

import com.bytedance.ies.sdk.datachannel.GlobalChannel;

public final class ECBcToggleChannel extends GlobalChannel<BcToggleState> {
    public ECBcToggleChannel() {
        super(true);
    }
}
