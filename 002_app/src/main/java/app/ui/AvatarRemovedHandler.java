/*
 * Reacts to a removed avatar id, passed in as a Number, by comparing it with the avatar held by
 * the shared multi-guest data holder. On a match it logs the id, calls ToastUtils.show with a
 * resource constant, and posts an empty selection on the widget's data channel. It returns Unit in
 * every case.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestSelectAvatarEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.AvatarGuestWidget;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarRemovedHandler extends _02pH implements Function1 {
    public final AvatarGuestWidget widget;

    public AvatarRemovedHandler(AvatarGuestWidget avatarGuestWidget) {
        super(1);
        this.widget = avatarGuestWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        MultiGuestDataHolder holder = MultiGuestHolderProvider.getHolder();
        // With no holder or no current avatar nothing happens, and Unit is still returned.
        if (holder != null) {
            Avatar avatar = holder.currentAvatar;
            // Example: a removed id of 42 with currentAvatar.avatarId 42 clears the selection,
            // while id 7 leaves it as it is.
            if (avatar != null && longValue == avatar.avatarId) {
                LiveLogger.log("AvatarGuestWidget",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("remove current avatar show id:").append(longValue)));
                ToastUtils.show(2131854625);
                // The posted AvatarSelectEvent carries a null avatar and selected false, so the
                // selection it reports is empty.
                this.widget.dataChannel.post(MultiGuestSelectAvatarEvent.class, new AvatarSelectEvent(null, false));
            }
        }
        return Unit.INSTANCE;
    }
}
