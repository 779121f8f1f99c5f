/*
 * Layout switch listener for a voice-chat watch presenter. It reports itself enabled, ignores
 * every window, user, config and SEI callback, and acts only on destroy. On destroy it announces
 * that the layout finished and unregisters itself from the link mic controller's render callbacks.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.dataChannel.VoiceChatLayoutFinishEvent;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

public final class VoiceChatLayoutListener implements LayoutSwitchListener {
    public final VoiceChatWatchPresenter host;

    public VoiceChatLayoutListener(VoiceChatWatchPresenter presenter) {
        this.host = presenter;
    }

    @Override
    public boolean isEnabled() {
        // Always true, so the listener is never skipped for being disabled.
        return true;
    }

    @Override
    public void onWindowsChanged(int currentCount, List list) {
    }

    @Override
    public void onLayoutBound(LayoutStateHolder stateHolder, int forcedChangeReason) {
    }

    @Override
    public void onInvitedUsersChanged(List invitedUsers, boolean expectMerge) {
    }

    @Override
    public void onLayoutConfigChanged(LayoutWindow layoutWindow, LinkState2 linkState, LinkState2 linkState2, ResultHolder6 result) {
    }

    @Override
    public void onInteractStateChanged() {
    }

    @Override
    public void onLayoutReset() {
    }

    @Override
    public void onDestroy(LayoutStateHolder stateHolder) {
        // The finish event goes to the presenter's data channel, read at destroy time; without a
        // channel no event is posted.
        DataChannel dataChannel = this.host.dataChannel;
        if (dataChannel != null) {
            dataChannel.postEvent(VoiceChatLayoutFinishEvent.class);
        }
        // Unregistering is skipped when there is no link session or controller, so a destroy
        // without either is harmless; the event above is still posted.
        LinkSession linkSession = ServiceLocator.getInstance().getLinkSession();
        if (linkSession != null) {
            LinkMicController linkMicController = linkSession.getLinkMicController();
            if (linkMicController != null) {
                linkMicController.removeRenderCallback(this);
            }
        }
    }

    @Override
    public void onUserStateChanged(LinkUserInfo linkUserInfo, int state) {
    }

    @Override
    public void onUserRemoved(LinkUserInfo linkUserInfo) {
    }

    @Override
    public void onUserLinked(LinkUser linkUser) {
    }

    @Override
    public void onOnlineMicInfoChanged(Map map) {
    }

    @Override
    public void onSeiData(SeiAppData seiAppData) {
    }
}
