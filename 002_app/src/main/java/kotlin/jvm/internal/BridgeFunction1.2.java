/*
 * Static adapter functions that turn a one-argument callback into an action on a stored receiver
 * object, `target`. Each function casts `target`, and usually the argument, to the types it needs,
 * then registers listeners, forwards events, shows or hides widgets, or works out whether a
 * live-room gift tray should use its small form. The caller must set `target` to the type a
 * function expects before that function runs, or the cast throws ClassCastException. All functions
 * here return Unit.INSTANCE except the two ad getters, which return a value read from the
 * receiver.
 */
package kotlin.jvm.internal;
import app.StringBuilderUtils;
import app.LambdaBase;
import app.ResourceUtils;
import app.ui.Logger11;
import app.ui.Logger13;
import app.ui.ViewUtils4;
import app.ui.ViewHider2;
import app.ui.AnchorLayoutParams;
import app.ui.GameManager;
import app.ui.RankContainerView;
import app.ui.GiftTrayMode;
import app.ui.GiftPanelChangeData;
import app.ui.AppLogger3;
import app.ui.VisibilityState3;
import app.ui.DispatchEvent2;
import app.ui.GiftPanelChangeFactory;
import app.ui.DialogHolder3;
import app.ui.HostGuestListData;
import app.ui.HostGuestItem;
import app.ui.ScaleMode;
import app.ui.TtlhConstants;
import app.ui.PlaybackListener5;
import app.ui.UploadEventListener;
import app.ui.UploadProgressListener;
import app.ui.CoverArtEvent;
import app.ui.PlayerConfig5;
import app.ui.PlayerController15;
import app.ui.PlaybackSessionListener;
import app.ui.PlayerHolder8;
import app.ui.PlayerWidget;
import app.ui.StateChangeListener2;
import app.ui.ErrorListener5;
import app.ui.FrameListener4;
import app.ui.SparkRegistry;
import app.ui.PlaybackListener6;
import app.ui.SparkEvent;
import app.ui.GiftQueueProvider;
import app.ui.DismissListener9;
import app.ui.ToggleController2;
import app.ui.ToggleCallback2;
import app.ui.AdInfoHolder2;
import app.ui.SyncFlagHolder;
import app.ui.EventDispatcherC;
import app.ui.EventDispatcherD;
import app.ui.EventDispatcherF;
import app.ui.SparkHandler;
import app.ui.SparkHandlerWrapper;
import app.ui.SparkRequestHandler;
import com.bytedance.android.live.liveinteract.api.CoHostAndMultiGuestSceneGiftPanelChangeChannel;
import com.bytedance.android.live.liveinteract.api.HostGuestListChangeEvent;
import com.bytedance.android.livesdk.billboard.broadcast.LiveBroadcastPreviewBillboardWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastCountDownWidget;
import com.bytedance.android.livesdk.broadcast.notification.BgVideoBroadcastService;
import com.bytedance.android.livesdk.broadcast.notification.BgVideoBroadcastService2;
import com.bytedance.android.livesdk.dataChannel.GiftSmallTray;
import com.bytedance.android.livesdk.gift.base.platform.business.tray.LiveGiftTrayWidgetV2;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView;
import com.ss.android.vesdk.VEDisplaySettings;
import com.ss.bduploader.BDVideoUploader;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A Function1 whose behaviour depends on which static function is paired with the receiver held in
 * `target`.
 */
public class BridgeFunction1 extends LambdaBase implements Function1 {
    /**
     * Receiver for every static function below. Each function casts it to a different type, so one
     * instance must only be used with functions that expect its type. Only the callback-style
     * functions and dismissDialogOld check it for null.
     */
    public Object target;

    /**
     * Closes the uploader held in `target`. Any Exception thrown by close is swallowed, so the
     * caller always gets Unit even when closing fails.
     */
    public static final Object closeUploader(BridgeFunction1 bridge, Object arg) {
        try {
            ((BDVideoUploader) bridge.target).close();
        } catch (Exception e) {
            // failures while closing are ignored
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument is the context being configured. A new SparkRequestHandler is built on each
     * call, and the handler in `target` is wrapped before it is installed.
     */
    public static final Object registerSparkRequestHandlerB(BridgeFunction1 bridge, Object arg) {
        SparkContext ctx = (SparkContext) arg;
        ctx.setRequestHandler(new SparkRequestHandler());
        ctx.setHandlerWrapper(new SparkHandlerWrapper((SparkHandler) bridge.target));
        return Unit.INSTANCE;
    }

    /**
     * Here the argument is the registry and `target` is the listener, the reverse of most
     * functions in this class.
     */
    public static final Object registerUploadProgressListenerLegacy(BridgeFunction1 bridge, Object arg) {
        ((PlaybackListener6) arg).registerProgressListener((UploadProgressListener) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * Same argument-as-registry pattern, registering `target` as the upload event listener.
     */
    public static final Object registerUploadEventListenerLegacy(BridgeFunction1 bridge, Object arg) {
        ((PlaybackListener6) arg).registerEventListener((UploadEventListener) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * Registers the SparkEvent held in `target` with the registry passed as the argument.
     */
    public static final Object registerSparkEventLegacy(BridgeFunction1 bridge, Object arg) {
        ((PlaybackListener6) arg).registerSparkEvent((SparkEvent) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * Registers the state-change listener held in `target` with the registry passed as the
     * argument.
     */
    public static final Object registerStateChangeListenerLegacy(BridgeFunction1 bridge, Object arg) {
        ((PlaybackListener6) arg).registerStateChangeListener((StateChangeListener2) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * A true argument hides the billboard and false shows it. A null argument fails when it is
     * unboxed.
     */
    public static final Object updateBillboardVisibilityLegacy(BridgeFunction1 bridge, Object arg) {
        if ((Boolean) arg) {
            ((LiveBroadcastPreviewBillboardWidget) bridge.target).hide();
        } else {
            ((LiveBroadcastPreviewBillboardWidget) bridge.target).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers the playback listener held in `target` with the registry passed as the argument.
     */
    public static final Object registerPlaybackListenerLegacy(BridgeFunction1 bridge, Object arg) {
        ((PlaybackListener6) arg).registerPlaybackListener((PlaybackListener5) bridge.target);
        return Unit.INSTANCE;
    }

    public static final Object setGiftQueueStateLegacy(BridgeFunction1 bridge, Object arg) {
        VisibilityState3 newState = (VisibilityState3) arg;
        GiftQueueProvider queue = (GiftQueueProvider) bridge.target;
        // The new state is stored before refresh so that refresh reads it.
        queue.visibilityState = newState;
        queue.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument and only asks the queue to refresh.
     */
    public static final Object refreshGiftQueue(BridgeFunction1 bridge, Object arg) {
        GiftQueueProvider queue = (GiftQueueProvider) bridge.target;
        queue.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Decides whether the gift tray uses its small form after a panel-change event. Full screen
     * always forces false. Otherwise the result is true when the event asks for either small-tray
     * mode, or when a host guest exists with at least one linked guest. Example: mode NORMAL, host
     * guest present, 2 linked guests, not full screen gives true; the same case in full screen
     * gives false.
     */
    public static final Object handleGiftPanelChangeOld(BridgeFunction1 bridge, Object arg) {
        GiftPanelChangeData panelChange = (GiftPanelChangeData) arg;
        AppLogger3.log("live_host_change", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("receive giftPanelChangeData ").append(panelChange)));
        // The event's optType is compared against each small-tray mode value, so any other value
        // leaves both flags false.
        boolean publicScreenOn = panelChange.optType == GiftTrayMode.SMALL_TRAY_ON_PUBLIC_SCREEN.getValue();
        boolean choseOn = panelChange.optType == GiftTrayMode.SMALL_TRAY_ON_WINDOW.getValue();
        int queueSize = GameManager.getLinkedGuests().size();
        boolean hasHostGuest = GameManager.hasHostGuest();
        boolean fullScreen = LiveGiftTrayWidgetV2.isFullScreen();
        boolean v = true;
        if (fullScreen) {
            v = false;
        } else if (!choseOn && !publicScreenOn && !(hasHostGuest && queueSize > 0)) {
            v = false;
        }
        ((LiveGiftTrayWidgetV2) bridge.target).dataChannel.put(GiftSmallTray.class, v);
        LiveGiftTrayWidgetV2 tray = (LiveGiftTrayWidgetV2) bridge.target;
        GiftQueueProvider queue = tray.giftQueue;
        if (queue != null) {
            // The display time comes from the incoming event. The lambda captures publicScreenOn,
            // the event and the tray for the queue to run later.
            queue.update(v, panelChange.displayTime, tray.trayContainer, new BooleanTwoObjectLambda(publicScreenOn, panelChange, tray, 4));
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a host/guest list change. The list is posted to the data channel first, then the
     * small-tray flag is recomputed from guest counts.
     */
    public static final Object handleHostGuestListChangeOld(BridgeFunction1 bridge, Object arg) {
        List<HostGuestItem> items = ((HostGuestListData) arg).items;
        ((LiveGiftTrayWidgetV2) bridge.target).dataChannel.post(HostGuestListChangeEvent.class, items);
        int queueSize = GameManager.getLinkedGuests().size();
        int listSize = GameManager.getAllGuests().size();
        boolean isLink = ResourceUtils.isLinkMode();
        // An empty list always gives false. Outside link mode the result needs at least one linked
        // guest. In link mode it needs all guests minus linked guests above zero. Example: link
        // mode, 3 guests, 3 linked gives 3 - 3 = 0, so false.
        boolean hasGuests = !items.isEmpty() && ((queueSize > 0 && !isLink) || (listSize - queueSize > 0 && isLink));
        boolean fullScreen = LiveGiftTrayWidgetV2.isFullScreen();
        boolean v = true;
        if (!hasGuests || fullScreen) {
            v = false;
        }
        ((LiveGiftTrayWidgetV2) bridge.target).dataChannel.put(GiftSmallTray.class, v);
        // The small flag maps to SMALL_TRAY_ON_WINDOW; otherwise NORMAL_TRAY is used.
        int trayMode = (v ? GiftTrayMode.SMALL_TRAY_ON_WINDOW : GiftTrayMode.NORMAL_TRAY).getValue();
        GiftPanelChangeData prevData = (GiftPanelChangeData) ((LiveGiftTrayWidgetV2) bridge.target).dataChannel.get(CoHostAndMultiGuestSceneGiftPanelChangeChannel.class);
        // The queue is updated only when earlier panel data exists and its mode or display time
        // differs from the new mode with 300. With no earlier data, no queue update happens here.
        if (prevData != null && (prevData.optType != trayMode || prevData.displayTime != 300)) {
            LiveGiftTrayWidgetV2 tray = (LiveGiftTrayWidgetV2) bridge.target;
            GiftQueueProvider queue = tray.giftQueue;
            if (queue != null) {
                queue.update(v, 300, tray.trayContainer, new SingleObjectLambda(tray, 247));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts only to types 0 and 1, and only when the linked value differs from the one stored on
     * the tray. Intrinsics.areEqual also handles a null stored value.
     */
    public static final Object handleLinkCrossStateChangeOld(BridgeFunction1 bridge, Object arg) {
        AnchorLayoutParams info = (AnchorLayoutParams) arg;
        if (info.type == 0 || info.type == 1) {
            boolean changed = false;
            if (!Intrinsics.areEqual(((LiveGiftTrayWidgetV2) bridge.target).linkState, info.linked)) {
                ((LiveGiftTrayWidgetV2) bridge.target).linkState = info.linked;
                GiftPanelChangeData prevData = (GiftPanelChangeData) ((LiveGiftTrayWidgetV2) bridge.target).dataChannel.get(CoHostAndMultiGuestSceneGiftPanelChangeChannel.class);
                // With no earlier panel data, both requested-mode flags are false, so only guest
                // presence can enable the small tray.
                boolean publicScreenOn = prevData == null ? false : prevData.optType == GiftTrayMode.SMALL_TRAY_ON_PUBLIC_SCREEN.getValue();
                boolean choseOn = prevData == null ? false : prevData.optType == GiftTrayMode.SMALL_TRAY_ON_WINDOW.getValue();
                int queueSize = GameManager.getLinkedGuests().size();
                int listSize = GameManager.getAllGuests().size();
                boolean hasHostGuest = GameManager.hasHostGuest();
                // Being linked while GameManager reports a restriction forces the normal tray,
                // ahead of every other check.
                if (info.linked && GameManager.isRestricted()) {
                    changed = true;
                }
                boolean isLink = ResourceUtils.isLinkMode();
                // Unlike the list-change handler, this needs a host guest instead of a non-empty
                // list; the link-mode count rule is the same.
                boolean hasGuests = hasHostGuest && ((queueSize > 0 && !isLink) || (listSize - queueSize > 0 && isLink));
                boolean canControl = true;
                if (changed) {
                    canControl = false;
                } else if (!choseOn && !publicScreenOn && !hasGuests) {
                    canControl = false;
                }
                ((LiveGiftTrayWidgetV2) bridge.target).dataChannel.put(GiftSmallTray.class, canControl);
                // Example: not restricted, no requested mode, host guest present, not link mode
                // with 1 linked guest gives canControl true and SMALL_TRAY_ON_WINDOW.
                int target = !canControl ? GiftTrayMode.NORMAL_TRAY.getValue() : GiftTrayMode.SMALL_TRAY_ON_WINDOW.getValue();
                // With guests, the fresh data uses a fixed 300 display time; otherwise the factory
                // builds it from the target mode alone.
                GiftPanelChangeData freshData = hasGuests ? new GiftPanelChangeData(target, 300) : GiftPanelChangeFactory.create(target);
                // The earlier display time wins when earlier data exists. freshData only supplies
                // the time when there is no earlier data.
                int displayTime = prevData != null ? prevData.displayTime : freshData.displayTime;
                LiveGiftTrayWidgetV2 tray = (LiveGiftTrayWidgetV2) bridge.target;
                GiftQueueProvider queue = tray.giftQueue;
                if (queue != null) {
                    queue.update(canControl, displayTime, tray.trayContainer, new ObjectBooleanLambda(tray, publicScreenOn, 2));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Moves the rank container according to the anchor layout. The offset is recomputed on every
     * call, and a null container is skipped on both branches.
     */
    public static final Object updateRankContainerPositionOld(BridgeFunction1 bridge, Object arg) {
        AnchorLayoutParams info = (AnchorLayoutParams) arg;
        if (info.isVisible()) {
            RankContainerView view = ((LiveGiftTrayWidgetV2) bridge.target).rankContainer;
            if (view != null) {
                // The offset sits 42 dp above the anchor's top. Example: top 500 px with
                // dpToPx(42) returning 84 gives 416.
                ViewUtils4.applyOffset(info.top - ViewHider2.dpToPx(42), view);
            }
        } else {
            LiveGiftTrayWidgetV2 tray = (LiveGiftTrayWidgetV2) bridge.target;
            RankContainerView view = tray.rankContainer;
            if (view != null) {
                // When the anchor is hidden, the tray's stored default offset is restored.
                ViewUtils4.applyOffset(tray.defaultRankOffset, view);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the argument straight to the callback in `target`. A null callback makes this a
     * no-op.
     */
    public static final Object invokeCallbackOne(BridgeFunction1 bridge, Object arg) {
        Function1 cb = (Function1) bridge.target;
        if (cb != null) {
            cb.invoke(arg);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding as invokeCallbackOne: the argument goes to the callback in `target` when it
     * is non-null.
     */
    public static final Object invokeCallbackTwo(BridgeFunction1 bridge, Object arg) {
        Function1 cb = (Function1) bridge.target;
        if (cb != null) {
            cb.invoke(arg);
        }
        return Unit.INSTANCE;
    }

    public static final Object updateCoverArtOld(BridgeFunction1 bridge, Object arg) {
        CoverArtEvent evt = (CoverArtEvent) arg;
        ((PlayerConfig5) bridge.target).coverArt = evt.coverArt;
        return Unit.INSTANCE;
    }

    /**
     * The argument must be a String; it becomes the countdown text.
     */
    public static final Object showCountDown(BridgeFunction1 bridge, Object arg) {
        String message = (String) arg;
        ((BroadcastCountDownWidget) bridge.target).setCountDownText(message);
        return Unit.INSTANCE;
    }

    /**
     * Both flag writes run while holding the holder's monitor. True writes true to onFlag; false
     * writes false to offFlag, and neither branch touches the other flag.
     */
    public static final Object setSyncFlagOld(BridgeFunction1 bridge, Object arg) {
        boolean newValue = (Boolean) arg;
        SyncFlagHolder holder = (SyncFlagHolder) bridge.target;
        synchronized (holder) {
            if (newValue) {
                holder.onFlag.set(true);
            } else {
                holder.offFlag.set(false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * True starts the controller. False runs the attached callback, or sets pending when no
     * callback is attached.
     */
    public static final Object toggleControllerOld(BridgeFunction1 bridge, Object arg) {
        if ((Boolean) arg) {
            ((ToggleController2) bridge.target).start();
        } else {
            ToggleController2 orig = (ToggleController2) bridge.target;
            ToggleCallback2 callback = orig.callback;
            if (callback != null) {
                callback.onToggle();
            } else {
                orig.pending = true;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same branches as toggleControllerOld: start on true, otherwise callback or pending flag.
     */
    public static final Object toggleControllerAlt(BridgeFunction1 bridge, Object arg) {
        if ((Boolean) arg) {
            ((ToggleController2) bridge.target).start();
        } else {
            ToggleController2 orig = (ToggleController2) bridge.target;
            ToggleCallback2 callback = orig.callback;
            if (callback != null) {
                callback.onToggle();
            } else {
                orig.pending = true;
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object dismissDialogOld(BridgeFunction1 bridge, Object arg) {
        ((DialogHolder3) arg).dismissed = true;
        DismissListener9 listener = (DismissListener9) bridge.target;
        if (listener != null) {
            listener.onDismiss();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the event unchanged to the dispatcher type named here; the two functions below
     * differ only in that type.
     */
    public static final Object dispatchEventFOld(BridgeFunction1 bridge, Object arg) {
        DispatchEvent2 event = (DispatchEvent2) arg;
        ((EventDispatcherF) bridge.target).dispatch(event);
        return Unit.INSTANCE;
    }

    public static final Object dispatchEventCOld(BridgeFunction1 bridge, Object arg) {
        DispatchEvent2 event = (DispatchEvent2) arg;
        ((EventDispatcherC) bridge.target).dispatch(event);
        return Unit.INSTANCE;
    }

    public static final Object dispatchEventDOld(BridgeFunction1 bridge, Object arg) {
        DispatchEvent2 event = (DispatchEvent2) arg;
        ((EventDispatcherD) bridge.target).dispatch(event);
        return Unit.INSTANCE;
    }

    /**
     * Logs the scale mode's name, then applies the same mode to the display-settings builder
     * passed as the argument.
     */
    public static final Object setFitModeOld(BridgeFunction1 bridge, Object arg) {
        VEDisplaySettings.Builder builder = (VEDisplaySettings.Builder) arg;
        Logger11.log(TtlhConstants.category, "TTLHReuseCamera", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("set fit mode: ").append(((ScaleMode) bridge.target).name())));
        builder.setFitMode((ScaleMode) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * The flag is always stored. Only false also clears the blurred avatar and hides the black
     * background; true does nothing further here.
     */
    public static final Object updateBlackBackground(BridgeFunction1 bridge, Object arg) {
        boolean black = (Boolean) arg;
        TTLiveBroadcastView host = (TTLiveBroadcastView) bridge.target;
        host.forceBlackBg = black;
        if (!black) {
            host.clearBlurredAvatar();
            ((TTLiveBroadcastView) bridge.target).hideBlackBackground();
        }
        return Unit.INSTANCE;
    }

    public static final Object updateMultiGuestFullScreenOld(BridgeFunction1 bridge, Object arg) {
        boolean fullScreen = (Boolean) arg;
        Logger13.log("TTLiveBroadcastView", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("MultiGuestFullScreenEvent it=").append(fullScreen)));
        TTLiveBroadcastView host = (TTLiveBroadcastView) bridge.target;
        // The field is written before updateLayout so the layout pass reads the new full-screen
        // value.
        host.multiGuestFullScreen = fullScreen;
        host.updateLayout();
        return Unit.INSTANCE;
    }

    public static final Object setBgVideoFlagOld(BridgeFunction1 bridge, Object arg) {
        // The flag is a static field, so it is shared by every instance of the service. It is set
        // before refresh so the refresh sees it.
        BgVideoBroadcastService.backgroundVideoEnabled = (Boolean) arg;
        ((BgVideoBroadcastService) bridge.target).refresh();
        return Unit.INSTANCE;
    }

    public static final Object setBgVideoBroadcastFlagOld(BridgeFunction1 bridge, Object arg) {
        // Same pattern for the second service class: its static flag is written before that
        // instance refreshes.
        BgVideoBroadcastService2.backgroundVideoEnabled = (Boolean) arg;
        ((BgVideoBroadcastService2) bridge.target).refresh();
        return Unit.INSTANCE;
    }

    /**
     * Returns a boxed Long instead of Unit. It falls back to 0L when the aweme, its raw ad, or the
     * creative id is null.
     */
    public static final Object getAdCreativeIdOld(BridgeFunction1 bridge, Object arg) {
        Aweme awe = ((AdInfoHolder2) bridge.target).aweme;
        if (awe != null) {
            CommonAdData rawAd = awe.getAwemeRawAd();
            if (rawAd != null) {
                Long value = rawAd.getCreativeId();
                return value != null ? value : 0L;
            }
        }
        return 0L;
    }

    public static final Object getAdInfoOld(BridgeFunction1 bridge, Object arg) {
        // Returns the stored ad info as is, which may be null.
        return ((AdInfoHolder2) bridge.target).adInfo;
    }

    /**
     * The event is dropped when either the holder or its controller is missing.
     */
    public static final Object sendSparkEventOld(BridgeFunction1 bridge, Object arg) {
        SparkEvent event = (SparkEvent) arg;
        PlayerHolder8 holder = ((PlayerWidget) bridge.target).holder;
        if (holder != null) {
            PlayerController15 controller = holder.controller;
            if (controller != null) {
                controller.onSparkEvent(event);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The registry is the argument; `target` is added as a session listener.
     */
    public static final Object addSparkRegistryListenerOld(BridgeFunction1 bridge, Object arg) {
        ((SparkRegistry) arg).addSessionListener((PlaybackSessionListener) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * Registers the progress listener in `target` with the registry in the argument, like the
     * earlier legacy variant.
     */
    public static final Object attachUploadProgressListenerOld(BridgeFunction1 bridge, Object arg) {
        ((PlaybackListener6) arg).registerProgressListener((UploadProgressListener) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * Registers the upload event listener in `target` with the registry in the argument.
     */
    public static final Object attachUploadEventListenerOld(BridgeFunction1 bridge, Object arg) {
        ((PlaybackListener6) arg).registerEventListener((UploadEventListener) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * Adds the frame listener in `target` to the registry passed as the argument.
     */
    public static final Object addFrameListenerOld(BridgeFunction1 bridge, Object arg) {
        ((SparkRegistry) arg).addFrameListener((FrameListener4) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * Registers the SparkEvent in `target` with the registry in the argument.
     */
    public static final Object attachSparkEventOld(BridgeFunction1 bridge, Object arg) {
        ((PlaybackListener6) arg).registerSparkEvent((SparkEvent) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * Adds the error listener in `target` to the registry passed as the argument.
     */
    public static final Object addErrorListenerOld(BridgeFunction1 bridge, Object arg) {
        ((SparkRegistry) arg).addErrorListener((ErrorListener5) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * Registers the state-change listener in `target` with the registry in the argument.
     */
    public static final Object attachStateChangeListenerOld(BridgeFunction1 bridge, Object arg) {
        ((PlaybackListener6) arg).registerStateChangeListener((StateChangeListener2) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * Registers the playback listener in `target` with the registry in the argument.
     */
    public static final Object attachPlaybackListenerOld(BridgeFunction1 bridge, Object arg) {
        ((PlaybackListener6) arg).registerPlaybackListener((PlaybackListener5) bridge.target);
        return Unit.INSTANCE;
    }

    /**
     * The argument is ignored. `target` is a no-argument callback, and a null callback makes this
     * a no-op.
     */
    public static final Object runFirstCallbackOld(BridgeFunction1 bridge, Object arg) {
        Function0 cb = (Function0) bridge.target;
        if (cb != null) {
            cb.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the no-argument callback in `target` if present and ignores the argument.
     */
    public static final Object runSecondCallbackOld(BridgeFunction1 bridge, Object arg) {
        Function0 cb = (Function0) bridge.target;
        if (cb != null) {
            cb.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the no-argument callback in `target` if present and ignores the argument.
     */
    public static final Object runThirdCallbackOld(BridgeFunction1 bridge, Object arg) {
        Function0 cb = (Function0) bridge.target;
        if (cb != null) {
            cb.invoke();
        }
        return Unit.INSTANCE;
    }

}
