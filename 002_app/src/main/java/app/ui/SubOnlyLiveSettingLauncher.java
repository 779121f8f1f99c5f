/*
 * Opens the sub-only live setting dialog through the FragmentManager stored in a DataChannel,
 * notifying visibility listeners first.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.chatroom.api.LiveSubOnlyConfig;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyLiveSettingLauncher {
    public static void showSubOnlyLiveSettingDialog(DataChannel dataChannel, String source, LiveSubOnlyConfig liveSubOnlyConfig, String extra, boolean primaryFlag, boolean secondaryFlag) {
        // With no FragmentManager in the channel, the method does nothing: no listeners fire and
        // no dialog is made.
        FragmentManager fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerKey.class);
        if (fragmentManager != null) {
            // Every static visibility listener receives TRUE before the dialog exists, so the
            // listeners run ahead of show.
            for (Function1<Boolean, Unit> listener : SubOnlyLiveSettingDialogNew.visibilityListeners) {
                listener.invoke(Boolean.TRUE);
            }
            // All five fields are set before show, so the dialog holds them when the transaction
            // is committed.
            SubOnlyLiveSettingDialogNew subOnlyLiveSettingDialogNew = new SubOnlyLiveSettingDialogNew();
            subOnlyLiveSettingDialogNew.source = source;
            subOnlyLiveSettingDialogNew.subOnlyConfig = liveSubOnlyConfig;
            subOnlyLiveSettingDialogNew.extra = extra;
            subOnlyLiveSettingDialogNew.primaryFlag = primaryFlag;
            subOnlyLiveSettingDialogNew.secondaryFlag = secondaryFlag;
            subOnlyLiveSettingDialogNew.show(fragmentManager, "SubOnlyLiveSettingDialogNew");
        }
    }
}
