/*
 * Listener for the animation that opens or closes the skylight container. On start it sets the
 * global ViewPagerScrollInterceptionGlobalEvent channel to TRUE and posts a TopLiveClearEvent that
 * describes the move. On end it sets the container's final translation, updates the cover and
 * records the open state on the SkylightContainer. It then sets the channel back to FALSE, so the
 * flag is raised from start to end.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.bytedance.android.feed.api.TopLiveClearModelChannel;
import com.bytedance.android.livesdk.dataChannel.ViewPagerScrollInterceptionGlobalEvent;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    public final DataListener enterSource;
    public final boolean keepPosition;
    public final boolean resetOffset;
    public final SkylightContainer controller;
    public final EnterMethod6 animSource;
    public final ViewGroup container;
    public final boolean expand;

    public ExpandAnimatorListener(boolean resetOffset, SkylightContainer controller, boolean expand, boolean keepPosition, ViewGroup container, EnterMethod6 animSource, DataListener enterSource) {

        this.resetOffset = resetOffset;
        this.controller = controller;
        this.expand = expand;
        this.keepPosition = keepPosition;
        this.container = container;
        this.animSource = animSource;
        this.enterSource = enterSource;


    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Expanding ends at the full skylight height and collapsing ends at 0; with a skylight
        // height of 300, an expand leaves the container at translationY 300.
        float offset;
        if (this.expand) {
            offset = this.controller.getSkylightHeight();
        } else {
            offset = 0.0f;
        }

        ViewUtils.setGroupTranslationY(offset, this.container);

        this.controller.updateCoverTranslation();
        // setOpen receives the same offset that was just applied, together with false and
        // resetOffset, so the recorded state matches the container's final position.
        this.controller.setOpen(this.expand, offset, this.animSource, this.enterSource, false, this.resetOffset);
        DataChannelGlobal.INSTANCE.putValue(ViewPagerScrollInterceptionGlobalEvent.class, Boolean.FALSE);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        long roomId;

        DataChannelGlobal.INSTANCE.putValue(ViewPagerScrollInterceptionGlobalEvent.class, Boolean.TRUE);

        // roomId is -3 when resetOffset is set. Otherwise it is the id of the tab context's room,
        // or 0 when there is no tab context or no room.
        if (this.resetOffset) {
            roomId = -3;
        } else {
            EntranceHolder entranceHolder = this.controller.tabContext;
            if (entranceHolder != null) {
                EntranceData entranceData = (EntranceData) entranceHolder;

                if (entranceData.getRoom() != null) {
                    roomId = entranceData.getRoom().mRoomsData.roomId;
                } else {
                    roomId = 0;
                }
            } else {
                roomId = 0;
            }
        }


        // The event also reports whether the controller currently has an outline group.
        boolean outline = this.controller.outlineGroup != null;
        DataChannelGlobal.INSTANCE.postEvent(TopLiveClearModelChannel.class, new TopLiveClearEvent(this.expand, this.keepPosition, roomId, outline));
    }
}
