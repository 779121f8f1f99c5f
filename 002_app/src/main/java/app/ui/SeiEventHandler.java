/*
 * Handles SEI events for one WidgetState and the BattleData it was built with. onVersionChange
 * stamps lastSeiTime, drops the renderer when the app data and DSL scene signal voice chat, stores
 * the new app data and can reset state on version 2. onMeta updates link state and shared data,
 * finds a renderer for the SEI scene, attaches it to the layout, starts display timing and reports
 * voice chat. onFrame parses each frame for the current renderer and, once more than five seconds
 * have passed since lastSeiTime, can reset the link state and ends display timing.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMultiGuestShareBgOptSetting;
import com.bytedance.android.livesdk.sei.LinkMicSei;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.android.livesdk.sei.SeiDsl;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

import kotlin.Pair;

public final class SeiEventHandler {

    public SeiEventHandler(WidgetState controller, BattleData battleData) {
        this.controller = controller;
        this.battleData = battleData;
    }

    public final WidgetState controller;
    public final BattleData battleData;

    /**
     * True for every version except 16.
     */
    public static final boolean isNotLinkMicVersion(LinkListener linkVersionChange) {
        return linkVersionChange.version() != 16;
    }

    public final void onFrame(BattleData linkFrame) {
        LinkMicSei sei = null;
        try {
            String str;
            if (linkFrame != null) {
                str = linkFrame.payload;
            } else {
                str = null;
            }
            // Gson returns null for a null payload, and any parse exception leaves sei null; the
            // renderer then still receives null.
            sei = (LinkMicSei) JsonHelper.gson.fromJson(str, LinkMicSei.class);
        } catch (Exception ignored) {}
        LinkMicRenderer renderer = controller.renderer;
        if (renderer != null) {
            renderer.onLinkMicSei(sei);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // With lastSeiTime 10000, a frame at 15001 gives 5001 > 5000 and takes this branch, one at
        // 15000 does not; later frames repeat it until lastSeiTime moves.
        if (currentTimeMillis - controller.lastSeiTime > 5000L) {
            // Outside state 4 the link state is reset only when the app data marks voice chat V2;
            // in state 4 it is always reset.
            if (controller.currentState() != 4) {
                Boolean isChatLink;
                SeiAppData appData = controller.appData;
                if (appData != null) {
                    isChatLink = appData.isVoiceChatV2();
                } else {
                    isChatLink = null;
                }
                // A null app data or null flag counts as false.
                if (Boolean.valueOf(isChatLink != null ? isChatLink.booleanValue() : false)) {
                    controller.resetLinkState();
                }
            } else {
                controller.resetLinkState();
            }
            // Ends the display measurement started in onMeta; nothing is recorded if none is open.
            LinkMicTimings.recordDisplayEnd();
            {
                LinkActionCallback actionCallback = controller.actionCallback;
                if (actionCallback != null) {
                    actionCallback.onReset();
                }
            }
        }
    }

    public final void onMeta(LinkListener p0) {

        // With the option on, the link state is recomputed from this handler's BattleData, and a
        // nonzero feed id is published with that data under ChannelKey.
        if (LinkMicMultiGuestShareBgOptSetting.INSTANCE.isEnable()) {
            controller.linkState = LinkStateUtils.getLinkState(battleData);
            FeedParams feedParams = controller.feedParams;
            Long l;
            if (feedParams != null) {
                l = feedParams.id;
            } else {
                l = null;
            }
            if (l != null && l.longValue() != 0L && battleData != null) {
                DataChannelGlobal.INSTANCE.put(ChannelKey.class, new Pair<>(l, battleData));
            }
        }
        Map<String, Map<String, String>> extra = p0.getExtraInfo();
        // Extra info is cached by user id only when the listener supplies it.
        if (extra != null) {
            UserStateCache.put(p0.getUserId(), extra);
        }
        SeiDsl dsl = p0.getSeiDsl();
        // Scene 0 is used when the listener has no SEI DSL.
        LinkMicRenderer renderer = controller.findRenderer(dsl != null ? dsl.scene : 0, controller.adapter);
        String str;
        Boolean isChatLink;
        if (renderer != null) {
            renderer.onSeiMeta(p0);
            FrameLayout layout = controller.layout;
            // Without a layout the renderer still gets the meta but is not attached.
            if (layout != null) {
                renderer.attachLayout(layout, controller.layoutSize);
            }
        }
        long l = LinkMicTimings.displayStartMs;
        // Only starts the clock if none is running, so repeated meta events keep the first start.
        if (l <= 0) {
            LinkMicTimings.displayStartMs = System.currentTimeMillis();
        }
        {
            LinkActionCallback actionCallback = controller.actionCallback;
            if (actionCallback != null) {
                actionCallback.onStart();
            }
        }
        SeiAppData appData = controller.appData;
        if (appData != null) {
            isChatLink = appData.isVoiceChatV1();
        } else {
            isChatLink = null;
        }
        // Voice chat V1 is reported for the listener's user with the tag live_voice.
        if (Boolean.valueOf(isChatLink != null ? isChatLink.booleanValue() : false)) {
            LinkMicController linkMicController = controller.linkMicController;
            FeedParams bundle = controller.feedParams;
            str = p0.getUserId();
            VoiceReporter.report(linkMicController, bundle, str, "live_voice");
        }
    }

    public final void onVersionChange(LinkListener listener) {
        Boolean isVoiceChatV1;
        // Stamped first, so onFrame measures its five-second window from this call.
        controller.lastSeiTime = System.currentTimeMillis();
        SeiAppData appData = controller.appData;
        if (appData != null) {
            isVoiceChatV1 = appData.isVoiceChatV1();
        } else {
            isVoiceChatV1 = null;
        }
        Boolean valueOf = Boolean.valueOf(isVoiceChatV1 != null ? isVoiceChatV1.booleanValue() : false);
        SeiDsl dsl;
        // V1 counts only when the app data says V1 and the DSL scene is 2; V2 likewise needs scene
        // 4 below.
        if (valueOf.booleanValue()) {
            dsl = listener.getSeiDsl();
            if (dsl != null && dsl.scene == 2) {
                isVoiceChatV1 = Boolean.TRUE;
            } else {
                isVoiceChatV1 = Boolean.FALSE;
            }
        } else {
            isVoiceChatV1 = Boolean.FALSE;
        }
        SeiAppData seiappdata = controller.appData;
        Boolean valueOf2;
        if (seiappdata != null) {
            valueOf2 = seiappdata.isVoiceChatV2();
        } else {
            valueOf2 = null;
        }
        Boolean valueOf3 = Boolean.valueOf(valueOf2 != null ? valueOf2.booleanValue() : false);
        if (valueOf3.booleanValue()) {
            dsl = listener.getSeiDsl();
            if (dsl != null && dsl.scene == 4) {
                valueOf2 = Boolean.TRUE;
            } else {
                valueOf2 = Boolean.FALSE;
            }
        } else {
            valueOf2 = Boolean.FALSE;
        }
        // A match on either version releases the current renderer and clears the reference.
        Boolean isVoiceChatV2 = Boolean.valueOf(isVoiceChatV1.booleanValue() | valueOf2.booleanValue());
        if (isVoiceChatV2.booleanValue()) {
            LinkMicRenderer renderer = controller.renderer;
            if (renderer != null) {
                renderer.release();
            }
            controller.renderer = null;
        }
        // Both checks above read the previous app data; it is replaced only here, possibly with
        // null.
        controller.appData = listener.getAppData();
        // Version 2 in state 4 resets the link state; with the option on, -1 also makes
        // SeiCallback recompute the state on its next call.
        if (listener.version() == 2) {
            if (controller.currentState() == 4) {
                controller.resetLinkState();
                if (LinkMicMultiGuestShareBgOptSetting.INSTANCE.isEnable()) {
                    controller.linkState = -1;
                }
            }
        }
    }

}
