/*
 * Receives IM messages for a guest share-revenue view model and applies share-revenue setting
 * updates. Only UpdateShareRevenueNoticeMessage is handled, and only while shareRevenueEnabled is
 * set. Values come from the struct content when present and otherwise from the older content, then
 * they are logged and passed to updateShareRevenueSetting with source "im".
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.MultiGuestGuestShareRevenueViewModel;
import com.bytedance.android.livesdk.model.message.UpdateShareRevenueContent;
import com.bytedance.android.livesdk.model.message.UpdateShareRevenueNoticeMessage;
import com.bytedance.android.livesdk.model.message.UpdateShareRevenueStructContent;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class ShareRevenueMessageListener implements OnIMMessageListener {
    
    public final MultiGuestGuestShareRevenueViewModel viewModel;
    
    public ShareRevenueMessageListener(MultiGuestGuestShareRevenueViewModel vm) {
        this.viewModel = vm;
    }
    
    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public String messageListenerBizTag() {
        return "share-revenue-message-channel";
    }

    @Override
    public void onMessage(IMessage msg) {
        if (msg == null) return;
        
        if (msg instanceof UpdateShareRevenueNoticeMessage) {
            if (!viewModel.shareRevenueEnabled) return;
            
            UpdateShareRevenueNoticeMessage notice = (UpdateShareRevenueNoticeMessage) msg;
            UpdateShareRevenueStructContent newData = notice.updateShareRevenueStructContent;
            
            int value = 0;
            Integer ratio = null;
            long version = 0;
            
            // The struct content wins when both are present, and only it carries a ratio, so the
            // fallback path leaves ratio null.
            if (newData != null) {
                value = (int) newData.shareRevenueValue;
                ratio = (int) newData.shareRevenueRatio;
                version = newData.version;
            } else {
                // With neither content present, the update still runs with value 0, version 0 and
                // ratio null.
                UpdateShareRevenueContent oldData = notice.updateShanreRevenueContent;
                if (oldData != null) {
                    value = (int) oldData.value;
                    version = oldData.version;
                }
            }
            
            // Logs the three values about to be applied; fallback content with value 30 and
            // version 7 logs 30, null and 7.
            AnimationLogger.log("MultiGuestGuestShareRevenueViewModel#onReceiveShareRevenueSettingIm :" + value
                    + ", revenueShareRatioForApply:" + ratio
                    + ", settingVersion: " + version);
            
            viewModel.updateShareRevenueSetting("im", version, value, ratio);
        }
    }
}
