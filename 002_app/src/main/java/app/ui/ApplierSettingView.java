/*
 * View contract for reporting an error or pushing updated applier sort settings for one list
 * position.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

public interface ApplierSettingView extends PresenterView {
    void showError(Throwable th);

    void updateApplierSort(MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings, int position);
}
