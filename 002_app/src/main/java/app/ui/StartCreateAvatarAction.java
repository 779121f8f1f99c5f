/*
 * One-argument function that opens the avatar creation fragment from the widget. The argument
 * becomes the new fragment's placeholder, and the fragment is shown on the FragmentManager found
 * in the widget's data channel under the "MultiGuestCreateAvatarFragment" tag. If the data channel
 * or the fragment manager is missing, nothing is shown. Unit is returned in every case.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.AvatarGuestWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartCreateAvatarAction extends LambdaBase implements Function1 {
    public final AvatarGuestWidget widget;
    public StartCreateAvatarAction(AvatarGuestWidget avatarGuestWidget) {
        super(1);
        this.widget = avatarGuestWidget;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here, while null passes through as a
        // null placeholder.
        String str = (String) obj;
        LogHelper.info("AvatarGuestWidget", "start create avatar");
        DataChannel dataChannel = this.widget.dataChannel;
        if (dataChannel != null) {
            FragmentManager fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerKey.class);
            if (fragmentManager != null) {
                MultiGuestCreateAvatarFragment multiGuestCreateAvatarFragment = new MultiGuestCreateAvatarFragment();
                multiGuestCreateAvatarFragment.placeholder = str;
                multiGuestCreateAvatarFragment.show(fragmentManager, "MultiGuestCreateAvatarFragment");
            }
        }
        return Unit.INSTANCE;
    }
}
