/*
 * Holds state for unlocking vault gifts during recharge: a pending flag, a selected index and
 * text, a string stream derived from a channel, and gift info keyed by gift id. applyVaultGiftInfo
 * reads that map to fill a params builder.
 */
package com.bytedance.android.live.wallet.viewmodel.recharge.component.banner;

import app.ui.ChannelFactory3;
import app.ui.EventChannel2;
import helpers.EventStream;
import app.ui.FlowKt2;
import app.ui.ParamsBuilder3;
import app.ui.VaultGiftUrlFiller;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import alrelin.api.wallet.tiktok.QueryOrderResult;

public final class VaultRechargeUnlockGiftViewModel extends ViewModel {
    public boolean unlockPending;
    public Integer selectedIndex;
    public static final int INITIAL_INDEX = 0;
    public String text;
    public final EventChannel2 eventChannel = ChannelFactory3.create(-2, null, 6);
    public final EventStream<String> eventFlow = FlowKt2.asStream(eventChannel);
    public final HashMap<String, QueryOrderResult.VaultGiftInfo> vaultGiftInfoMap = new HashMap<>();

    /**
     * Returns without touching the builder when the id is null or has no entry in the map.
     */
    public final void applyVaultGiftInfo(String giftId, ParamsBuilder3 builder) {
        if (giftId == null) {
            return;
        }
        QueryOrderResult.VaultGiftInfo giftInfo = vaultGiftInfoMap.get(giftId);
        if (giftInfo == null) {
            return;
        }
        VaultGiftUrlFiller.fill(builder, giftInfo);
    }
}
