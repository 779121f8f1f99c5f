/*
 * Applies new panel settings after an apply-sing open succeeds. It stores them as the global
 * anchor panel setting, pushes them to the multi-guest data holder if one is registered, signals
 * success to the optional callback, and then reports the change.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KaraokeApplySingConsumer<T> implements ValueConsumer {
    public final Function1<Boolean, Unit> $callback;
    public final MultiLiveAnchorPanelSettings $updateSettings;
    public final MultiLiveAnchorPanelSettings $userApplySettings;

    public KaraokeApplySingConsumer(MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings, ApplySingCallback callback, MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings2) {
        this.$updateSettings = multiLiveAnchorPanelSettings;
        this.$callback = callback;
        this.$userApplySettings = multiLiveAnchorPanelSettings2;
    }

    @Override
    public final void accept(Object settings) {
        TraceLogger.begin("KaraokeAnchorViewModel@ea0.openViewerApplySing$2");
        // The global assignment comes first, so the report below reads these settings back as the
        // new value.
        AppContext.get().anchorPanelSetting = this.$updateSettings;
        // The null check skips the push when no holder comes back for this key.
        MultiGuestDataHolder multiGuestDataHolder = (MultiGuestDataHolder) DataHolderRegistry.DEFAULT.get("MULTI_GUEST_DATA_HOLDER");
        if (multiGuestDataHolder != null) {
            multiGuestDataHolder.LJJI(this.$updateSettings);
        }
        Function1<Boolean, Unit> function1 = this.$callback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        AnchorSettingsReporter.INSTANCE.reportSettingsChange(this.$userApplySettings, AppContext.get().anchorPanelSetting, "karaoke_panel_allow");
        TraceLogger.end("KaraokeAnchorViewModel@ea0.openViewerApplySing$2");
    }
}
