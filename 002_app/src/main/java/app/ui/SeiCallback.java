/*
 * Kotlin one-arg function called with a BattleData. It publishes the controller's link-mic
 * controller to LinkMicHolder, updates the controller's link state from the data, then either
 * forwards the data or registers an SEI handler, depending on that state.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMultiGuestShareBgOptSetting;
import com.bytedance.android.livesdk.sei.VoiceChatSeiAppData;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeiCallback extends _02pH implements Function1 {
    public SeiCallback(WidgetState controller) {
        super(1);
        this.controller = controller;
    }

    public final WidgetState controller;

    @Override
    public Object invoke(Object p1) {
        BattleData battleData = (BattleData) p1;
        LinkMicHolder.linkController = controller.linkMicController;
        // With the share-background option on, the state is computed only while it is still -1, so
        // later calls keep it; with the option off, every call recomputes it.
        if (LinkMicMultiGuestShareBgOptSetting.INSTANCE.isEnable()) {
            if (controller.linkState == -1) {
                controller.linkState = LinkStateUtils.getLinkState(battleData);
            }
        } else {
            controller.linkState = LinkStateUtils.getLinkState(battleData);
        }
        // Any state but 16 goes to onSeiUpdate; state 16 registers a SeiEventHandler for
        // VoiceChatSeiAppData instead, and does nothing when there is no link-mic controller.
        if (controller.linkState != 16) {
            controller.onSeiUpdate(battleData);
        } else if (controller.linkMicController != null) {
            LinkMicController linkMicController = controller.linkMicController;
            linkMicController.registerComponent(battleData, VoiceChatSeiAppData.class, new SeiEventHandler(controller, battleData));
        }
        return Unit.INSTANCE;
    }
}
