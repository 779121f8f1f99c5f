/*
 * Turns a chosen layout into a change-layout request on the current link session, tagged with the
 * display id this listener was built for. The outcome goes to a LayoutChangeResultCallback bound
 * to the settings dialog and the chosen layout.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.MultiLiveSettingDialog;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import webcast.data.multilive_biz.BizChangeLayoutParams;

public final class LayoutSelectListener implements LayoutCheckCallback {
    public final int displayId;
    public final MultiLiveSettingDialog dialog;

    @Override // app.ui.LayoutCheckCallback
    public final void onLayoutChanged(Layout layout) {
        // A null layout, or no current session, sends no request, and the result callback is never
        // created.
        if (layout != null) {
            int id = this.displayId;
            MultiLiveSettingDialog multiLiveSettingDialog = this.dialog;
            LinkSession session = ServiceLocator18.getLinkService().getCurrentSession();
            if (session != null) {
                // The request's count comes from the layout's maximum count and its id from
                // layoutId.
                int maxCount = DslLayoutKt.getMaxCount(layout);
                String str = layout.layoutId;
                BizChangeLayoutParams bizChangeLayoutParams = new BizChangeLayoutParams();
                bizChangeLayoutParams.displayId = id;
                session.changeLayout(new ChangeLayoutRequest(maxCount, str, bizChangeLayoutParams), new LayoutChangeResultCallback(multiLiveSettingDialog, layout));
            }
        }
    }

    public LayoutSelectListener(int displayId, MultiLiveSettingDialog dialog) {
        this.displayId = displayId;
        this.dialog = dialog;
    }
}
