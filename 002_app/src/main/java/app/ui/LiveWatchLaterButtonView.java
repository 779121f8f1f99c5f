/*
 * Live watch-later button that shows a count badge and logs show and click events. On click it
 * either jumps straight into the latest watch-later room from the cached skylight feed or opens
 * the watch-later history route. Event-bus and data-channel subscriptions live from attach to
 * detach, held in a fresh disposable bag on each attach. A guide bubble runnable writes its popup
 * back into guideBubble, which detaching cancels and dismisses.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.feed.api.ILiveFeedApiService;
import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.router.SmartRouter;

import app.clickguard.ClickGuardWrapper;

import java.util.Iterator;
import java.util.List;

import app.click.TrackedClickListener;

import online.lihon.tiktok.R;

import webcast.api.feed.WatchLaterInfo;

public final class LiveWatchLaterButtonView extends ConstraintLayout {
    /**
     * Badge lookup is deferred until first use, so findViewById runs after the constructor has
     * inflated the layout.
     */
    public final LazyValue numberBadgeLazy;
    public final GuideBubbleRunnable guideBubbleRunnable;
    public PopupDialog guideBubble;
    /**
     * Created on each attach, then disposed and nulled on detach; null while detached.
     */
    public DisposableBag disposables;
    /**
     * Makes the show event in setWatchLaterCount fire once per view.
     */
    public boolean watchLaterShown;

    public LiveWatchLaterButtonView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    private final TextView getNumberBadge() { return (TextView) numberBadgeLazy.getValue(); }
    /**
     * Returns the badge's text, or "0" when the badge is missing or its text is null or empty.
     */
    private final String getWatchLaterNum() { TextView numberBadge = getNumberBadge(); if (numberBadge != null) { CharSequence text = numberBadge.getText(); if (text != null) { String s = text.toString(); if (s != null && s.length() != 0 && s != null) { return s; } } } return "0"; }
    public final void dismissGuideBubble() { HandlerHook.viewRemoveCallbacks(this, guideBubbleRunnable); PopupDialog bubble = guideBubble; if (bubble != null && bubble.isShowing()) { PopupDialog bubble1 = guideBubble; if (bubble1 != null) { bubble1.dismiss(); } } guideBubble = null; }

    /**
     * Logs the click, then enters a room directly only if the feed service, the cached room-page
     * response, a type 22 item, its watch-later info and its latest room are all present; any
     * missing link falls through to the history route.
     */
    public final void openWatchLater() {
        EventBuilder3 event = EventFactory.create("livesdk_toplive_watch_later_button_click");
        event.param("live_merge", "enter_from_merge");
        event.param(getWatchLaterNum(), "watch_later_num");
        event.send();
        ILiveFeedApiService service = ServiceLocator7.getService(ILiveFeedApiService.class);
        if (service != null) {
            service.notifyFeedChanged();
            BaseListResponse response = CommonSkylightDataManager.INSTANCE.getResponse(PageType3.ROOM, Boolean.FALSE);
            if (response != null) {
                List data = response.data;
                if (data != null) {
                    Iterator iterator = data.iterator();
                    Object o;
                    // Scans for the first FeedItem with type 22, leaving o null when none matches;
                    // each element is cast to FeedItem.
                    do {
                        if (!iterator.hasNext()) { o = null; break; }
                        o = iterator.next();
                    } while (((FeedItem) o).type != 22);
                    FeedItem item = (FeedItem) o;
                    if (item != null) {
                        WatchLaterInfo watchLaterInfo = item.watchLaterInfo;
                        if (watchLaterInfo != null) {
                            Room latestRoom = watchLaterInfo.latestRoom;
                            if (latestRoom != null) {
                                ILiveFeedApiService service1 = ServiceLocator7.getService(ILiveFeedApiService.class);
                                // If this second service lookup fails, the method still returns
                                // without opening the history route.
                                if (service1 != null) { service1.initFeed(); RoomJumper.INSTANCE.enterRoom(getContext(), latestRoom, false, -1L); }
                                return;
                            }
                        }
                    }
                }
            }
        }
        SmartRouter.buildRoute(getContext(), "//live/watch_later_history").open();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new bag on each attach, since detach disposes and discards the previous one.
        DisposableBag q = new DisposableBag();
        this.disposables = q;
        q.add(EventBus7.get().ofType(LiveRoomEvent2.class).subscribe(new FeedLiveSubscriber<>(this)));
        DisposableBag q1 = this.disposables;
        if (q1 != null) { q1.add(EventBus7.get().ofType(RoomStateEvent.class).subscribe(new WatchLaterSubscriber<>(this))); }
        // Registered with this view as owner so removeObservers(this) on detach drops it.
        DataChannelGlobal.INSTANCE.observe(TopLiveSkylightVisibilityChannel.class, this, new SkylightVisibilitySubscriber(this));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DisposableBag q = this.disposables;
        // Disposing ends both event-bus subscriptions added on attach.
        if (q != null) { q.dispose(); }
        this.disposables = null;
        DataChannelGlobal.INSTANCE.removeObservers(this);
        dismissGuideBubble();
    }

    public final void updateNumberBadge(int count) {
        // Example: 5 sets the text to "5" and shows the badge; 0 or a negative count only hides
        // it.
        if (count > 0) { TextView numberBadge = getNumberBadge(); if (numberBadge != null) { numberBadge.setText(String.valueOf(count)); } ViewVisibility2.show(getNumberBadge()); } else { ViewVisibility2.hide(getNumberBadge()); }
    }

    public final void setWatchLaterCount(int count) {
        updateNumberBadge(count);
        // The flag is set only once the view is shown, so calls made while hidden still update the
        // badge and leave the event for a later call.
        if (watchLaterShown || !isShown()) return;
        watchLaterShown = true;
        EventBuilder3 event = EventFactory.create("livesdk_toplive_watch_later_button_show");
        event.param("live_merge", "enter_from_merge");
        event.param(getWatchLaterNum(), "watch_later_num");
        event.send();
    }

    public LiveWatchLaterButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lazy and the runnable are built before inflation; the click listener gets the same
        // optional guard and tracking wrappers as the event-space button.
        this.numberBadgeLazy = LazyFactory.lazy(new NumberBadgeLookup(this));
        this.guideBubbleRunnable = new GuideBubbleRunnable(context, this);
        ViewUtils.inflate(ViewUtils.getInflater(context), R.layout.dox, this, true);
        View.OnClickListener listener = new WatchLaterClickListener(this);
        View.OnClickListener listener1 = FeatureFlags8.clickGuardEnabled ? new ClickGuardWrapper(listener) : listener;
        TrackedClickListener clickListener = new TrackedClickListener(listener1);
        if (AppContextHolder6.INSTANCE.isOffline()) { ViewInjector.INSTANCE.injectViewListener(this); }
        setOnClickListener(clickListener);
    }
}
