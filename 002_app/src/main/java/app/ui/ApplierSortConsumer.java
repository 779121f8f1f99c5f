/*
 * Handles the result of an applier setting update. It ignores the value it is given and refreshes
 * the view's sort only when the settings carry the expected sort value. It then always reports the
 * change from the backup settings to the current global panel settings.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

public final class ApplierSortConsumer<T> implements ValueConsumer {
    public final MultiLiveAnchorPanelSettings $backup;
    public final int $position;
    public final int $sortSetting;
    public final MultiLiveAnchorPanelSettings $updateSettings;
    public final MultiLiveAnchorUserInfoPresenter this$0;

    public ApplierSortConsumer(MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings, int sortSetting, MultiLiveAnchorUserInfoPresenter presenter, int position, MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings2) {
        this.$updateSettings = multiLiveAnchorPanelSettings;
        this.$sortSetting = sortSetting;
        this.this$0 = presenter;
        this.$position = position;
        this.$backup = multiLiveAnchorPanelSettings2;
    }

    @Override
    public final void accept(Object settings) {
        TraceLogger.begin("MultiLiveAnchorUserInfoPresenter@6075.updateApplierSetting$1");
        MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings = this.$updateSettings;
        // Example: with $sortSetting 2 and applierSortSetting 1, the view is left alone, but the
        // report below still runs.
        if (multiLiveAnchorPanelSettings.applierSortSetting == this.$sortSetting) {
            this.this$0.mvpView.updateApplierSort(multiLiveAnchorPanelSettings, this.$position);
        }
        // The new side of the report is read from AppContext at this moment, not from
        // $updateSettings, so it reflects whatever the global holds.
        AnchorSettingsReporter.INSTANCE.reportSettingsChange(this.$backup, AppContext.get().anchorPanelSetting, "anchor_manage_panel");
        TraceLogger.end("MultiLiveAnchorUserInfoPresenter@6075.updateApplierSetting$1");
    }
}
