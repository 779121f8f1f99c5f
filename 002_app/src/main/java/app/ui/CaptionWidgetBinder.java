/*
 * In onLoad, decides whether live captions are shown for the room. Three conditions must all hold:
 * the room's caption info exists and is marked open, the owner's getSecret() returns 0, and the
 * screen is wide enough. When they hold, it loads the caption and caption-panel widgets from
 * IPublicScreenService, watches CaptionStateEvent and passes the inverse of the caption switch
 * setting to the callback. In every other case it marks the caption info closed and passes TRUE.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.dataChannel.CaptionStateEvent;
import com.bytedance.android.livesdkapi.depend.model.live.CaptionInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class CaptionWidgetBinder extends WidgetProvider<Object> {
    public final DataChannel channel;
    public final Fragment fragment;
    public final Room room;
    public final RecyclableWidgetManager widgetManager;
    public final Function1<Boolean, Unit> onCaptionToggle;

    public CaptionWidgetBinder(RecyclableWidgetManager widgetManager, Room room, DataChannel channel, Fragment fragment,
                               PortraitFragmentVisibilityHandler callback) {
        this.widgetManager = widgetManager;
        this.room = room;
        this.channel = channel;
        this.fragment = fragment;
        this.onCaptionToggle = callback;
    }

    @Override
    public final Object onLoad() {
        CaptionInfo captionInfo = room.captionInfo;
        if (captionInfo != null && captionInfo.open && room.getOwner().getSecret() == 0) {
            // With no context the width check is skipped, which also avoids calling getResources.
            // A width of exactly 360 pixels fails the strict test and takes the closed path, while
            // 361 passes.
            if (fragment.getContext() == null
                    || fragment.getResources().getDisplayMetrics().widthPixels > 360) {
                widgetManager.load(R.id.dld,
                        ServiceLocator7.getService(IPublicScreenService.class)
                                .createCaptionWidget(room.captionInfo));
                widgetManager.load(R.id.dk5,
                        ServiceLocator7.getService(IPublicScreenService.class).createCaptionPanelWidget());
                channel.observe(fragment, CaptionStateEvent.class, new InvertedBooleanConsumer(this));
                onCaptionToggle.invoke(!LiveSettings5.CAPTION_SWITCH.getValue().booleanValue());
                return null;
            }
        }
        CaptionInfo captionInfo2 = room.captionInfo;
        if (captionInfo2 != null) {
            // Clearing open makes any later reader of room.captionInfo see captions as closed,
            // matching the TRUE passed to the callback.
            captionInfo2.open = false;
        }
        onCaptionToggle.invoke(Boolean.TRUE);
        return null;
    }
}
