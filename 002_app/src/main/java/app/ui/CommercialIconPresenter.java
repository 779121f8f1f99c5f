/*
 * Drives a commercial content icon in a live settings panel. bind resets the container view, sends
 * a show event and attaches a click listener built with this presenter. onClick opens the
 * commercial content toggle sheet through the fragment manager taken from the stored data channel.
 * That channel is stored only by reportIconShow, so a click that comes before any bind or item
 * click passes a null manager. Many of the toolbar and listener callbacks do nothing.
 */
package app.ui;

import app.listeners.ChannelClickListener;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.adminsetting.IAdminSettingService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CommercialIconPresenter implements LiveToolbarCallbacks, IconPresenter {

    /**
     * Holds the value the navigator returned for the last sheet opening, which ClickThrottle
     * checks. It is -1 before any click.
     */
    public long lastClickTime = -1;
    /**
     * Holds the channel saved by the last reportIconShow call, which onClick reads. It is null
     * until reportIconShow runs.
     */
    public DataChannel channel;

    /**
     * Stores the channel first so later clicks can reach its fragment manager. It then sends the
     * show event with the room owner id, or with null when there is no channel or no room.
     */
    public final void reportIconShow(DataChannel channel) {
        this.channel = channel;
        var eventBuilder = EventFactory.create("livesdk_live_anchor_commercial_icon_show");
        DataChannel dataChannel = this.channel;
        Long ownerUserId = null;
        Room room = dataChannel != null ? (Room) dataChannel.get(RoomChannel.class) : null;
        if (room != null) {
            ownerUserId = room.getOwnerUserId();
        }
        eventBuilder.put(ownerUserId, "anchor_id");
        eventBuilder.setPage("live_take_detail");
        eventBuilder.send();
    }

    @Override
    public final long getDurationMs() {
        return 500L;
    }

    @Override
    public final boolean canShow() {
        return false;
    }

    @Override
    public final void bindChannel(DataChannel channel) {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void setMuted(boolean muted) {
    }

    @Override
    public final boolean onViewTouched(View view) {
        return false;
    }

    @Override
    public final boolean isAnimating() {
        return true;
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void updateData(DataChannel dataChannel) {
    }

    @Override
    public final void onClick(View view) {
        // Returns early when ClickThrottle rejects the stored timestamp, so the sheet does not
        // open again right away.
        if (ClickThrottle.instance.isThrottled(lastClickTime)) {
            return;
        }
        DataChannel channel = this.channel;
        FragmentManager manager = null;
        if (channel != null) {
            manager = (FragmentManager) channel.get(FragmentManagerKey.class);
        }
        // The navigator's return value becomes the next throttle timestamp. A null manager is
        // passed to the navigator as it is.
        lastClickTime = FragmentNavigator2.navigate(manager, ServiceLocator7.getService(IAdminSettingService.class).getCommercialContentToggleSheetClass(), "live_commercial_content_toggle", null, null);
    }

    @Override
    public final void onItemAction(ButtonHolder itemView, DataChannel dataChannel) {
    }

    @Override
    public final void onItemClicked(ButtonHolder itemView, DataChannel dataChannel) {
        // An item click sends the show event again and also replaces the stored channel.
        reportIconShow(dataChannel);
    }

    @Override
    public final void bind(DataChannel channel, LifecycleOwner owner, SettingsItemVhViews views) {
        // A null container skips both the reset and the click wiring, but the show event is still
        // sent.
        View container = views.container;
        if (container != null) {
            ViewUtils4.resetView(container);
        }
        reportIconShow(channel);
        View container2 = views.container;
        if (container2 != null) {
            ViewUtils.bindClickListener(new ChannelClickListener(channel, this, 2), container2);
        }
    }
}
