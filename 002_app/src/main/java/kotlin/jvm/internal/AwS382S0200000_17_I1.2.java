/*
 * Groups static callback bodies for broadcast preview screens. Each body casts its two captured
 * objects from l0 and l1 and the callback argument, then updates views, widget state or settings
 * and returns Unit.INSTANCE. Several bodies fetch services from DataChannelGlobal or
 * ServiceLocator7 and read per-screen data from a DataChannel, so those must be populated before
 * the callback fires. The background, banner and viewer-wishes handlers report an analytics event
 * before acting, so the event is sent even when a later check stops the action. Every cast assumes
 * the body is paired with the types it expects; a mismatch throws ClassCastException.
 */
package kotlin.jvm.internal;

import app.ConstraintLayoutParams;
import app.RecyclerAdapter;
import app.ViewUtils;
import app.StringBuilderUtils;
import app.LambdaBase;
import app.ui.DpConverter;
import app.ui.ServiceLocator7;
import app.StyledTextView;
import app.DimenUtils;
import app.ui.Logger13;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.BannerSettings2;
import app.ui.ViewUtils4;
import app.ui.FragmentManagerKey;
import app.ui.LiveModeUtils;
import app.RedDotType;
import app.ui.DataChannelProvider;
import app.ui.AssetDownloader;
import app.ui.LiveStreamEngine;
import app.ui.BaseLiveEngine;
import app.ui.ModeItem;
import app.ui.ModeRecyclerView;
import app.ui.BackgroundEffectState;
import app.ui.LiveCoreProvider2;
import app.ui.ToggleState2;
import app.ui.LiveGoalManager;
import app.ui.LiveDialogHost;
import app.ui.LivePopupPreviewState;
import app.ui.ToastUtils;
import app.ui.EventTracker25;
import app.ui.ClickEvent7;
import app.ui.ClickEventReporter;
import app.ui.PageSource4;
import app.ui.EnterFrom3;
import app.ui.LiveCoreService;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.gift.GiftService;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.broadcast.interaction.widget.debug.MockImageVideoWidget;
import com.bytedance.android.livesdk.broadcast.preview.PreviewPhoneCameraWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveModeWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.livepro.GamePreviewLiveProNotifyWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.livepro.PreviewLiveProNotifyWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.playbook.PreviewInteractSheet;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewUniformStyleABSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectBackgroundCoexistSetting;
import com.bytedance.android.livesdk.message.proto.LiveProInfo;
import com.bytedance.android.livesdk.model.message.PunishEventInfo;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Function1 holding two captured values (l0, l1); each static invoke body
 * handles one callback of the broadcast preview screens.
 */
public class AwS382S0200000_17_I1 extends LambdaBase implements Function1 {
    /**
     * First captured value. Its runtime type depends on which invoke body reads it, e.g. a
     * LiveDialogHost in invoke$26 or a ModeItem in invoke$29.
     */
    public Object l0;
    /**
     * Second captured value, cast per body just like l0, e.g. the LiveProInfo whose banner the
     * banner click handlers open.
     */
    public Object l1;

    /**
     * Fills a SparkContext with the parameters for a punishment popup page. Anchor and room ids
     * come from the dialog host's data channel, and the punish id, type and perception code come
     * from the popup message. Every missing value becomes a fixed fallback string, so each key is
     * always put.
     */
    public static final Object invoke$26(AwS382S0200000_17_I1 baseDelegate, Object statusCallback) {
        SparkContext context = (SparkContext) statusCallback;
        LiveDialogHost dialogHost = (LiveDialogHost) baseDelegate.l0;
        LivePopupPreviewState popupState = (LivePopupPreviewState) baseDelegate.l1;
        Room room = ViewUtils4.getRoom(dialogHost.dataChannel);
        User owner;
        String anchorId;
        // Falls back to "0" when the room or its owner is missing. owner.getId() is a primitive
        // long, so an owner with id 5 yields "5".
        if (room == null || (owner = room.getOwner()) == null
                || (anchorId = Long.valueOf(owner.getId()).toString()) == null) {
            anchorId = "0";
        }
        context.putParam("anchor_id", anchorId);
        context.putParam("enter_from", "popup");
        context.putParam("scene", "2");
        // Unlike anchor_id, room_id has no fallback here; whatever getRoomId returns is turned
        // into text.
        context.putParam("room_id", String.valueOf(ViewUtils4.getRoomId(dialogHost.dataChannel)));
        // publicEventInfo is read afresh for each key and may be null each time.
        // popupState.message itself is dereferenced without a check, so it must be set.
        PunishEventInfo publicEventInfo = popupState.message.publicEventInfo;
        // Default for perception_code, kept empty when the info or its code is absent.
        String perceptionCode = "";
        String punishId;
        if (publicEventInfo == null || (punishId = publicEventInfo.punishId) == null) {
            punishId = "";
        }
        context.putParam("punish_id", punishId);
        PunishEventInfo publicEventInfo1 = popupState.message.publicEventInfo;
        Integer punishTypeId;
        String punishTypeText;
        // An Integer id of 3 becomes "3". A null info or null id leaves punish_type_id as an empty
        // string.
        if (publicEventInfo1 == null
                || (punishTypeId = publicEventInfo1.punishTypeId) == null
                || (punishTypeText = punishTypeId.toString()) == null) {
            punishTypeText = "";
        }
        context.putParam("punish_type_id", punishTypeText);
        PunishEventInfo publicEventInfo2 = popupState.message.publicEventInfo;
        if (publicEventInfo2 != null) {
            String punishPerceptionCode = publicEventInfo2.punishPerceptionCode;
            if (punishPerceptionCode != null) {
                perceptionCode = punishPerceptionCode;
            }
        }
        context.putParam("perception_code", perceptionCode);
        return Unit.INSTANCE;
    }

    /**
     * Toggles the mock image/video overlay. true shows the styled view and attaches the widget to
     * the live core; false hides the view and detaches the widget. The argument is unboxed, so a
     * null Boolean throws.
     */
    public static final Object invoke$27(AwS382S0200000_17_I1 baseDelegate, Object statusCallback) {
        if ((Boolean) statusCallback) {
            MockImageVideoWidget widget = (MockImageVideoWidget) baseDelegate.l0;
            StyledTextView styledView = (StyledTextView) baseDelegate.l1;
            ViewUtils4.showView(styledView);
            // The live core is looked up through the global channel on every call. When no
            // provider or core is registered, only the view's visibility changes.
            LiveCoreProvider2 liveCoreProvider =
                    (LiveCoreProvider2) DataChannelGlobal.INSTANCE.get(LiveCoreService.class);
            if (liveCoreProvider != null) {
                LiveStreamEngine liveCore = liveCoreProvider.getLiveCore();
                if (liveCore != null) {
                    liveCore.attachWidget(widget);
                }
            }
        } else {
            ViewUtils4.hideView((StyledTextView) baseDelegate.l1);
            LiveCoreProvider2 liveCoreProvider =
                    (LiveCoreProvider2) DataChannelGlobal.INSTANCE.get(LiveCoreService.class);
            if (liveCoreProvider != null) {
                BaseLiveEngine liveCore = liveCoreProvider.getLiveCore();
                if (liveCore != null) {
                    // Detaching passes the same captured widget that the true branch attaches.
                    liveCore.detachWidget((MockImageVideoWidget) baseDelegate.l0);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Resizes the styled view when the live mode changes. LIVE_STUDIO gets a 70dp width, a 2dp end
     * margin and a gravity change; SCREEN_RECORD gets 56dp and no end margin. Any other mode, or a
     * camera widget without a view, leaves the layout untouched.
     */
    public static Object invoke$28(AwS382S0200000_17_I1 baseDelegate, Object statusCallback) {
        LiveMode mode = LiveMode.LIVE_STUDIO;
        ViewGroup.MarginLayoutParams params = null;
        // The argument is compared by reference against the LiveMode constants, so only those
        // exact instances select a branch.
        if (statusCallback == mode) {
            if (((PreviewPhoneCameraWidget) baseDelegate.l0).getView() != null) {
                StyledTextView styledView = (StyledTextView) baseDelegate.l1;
                ViewGroup.LayoutParams layoutParams;
                if (styledView != null) {
                    layoutParams = styledView.getLayoutParams();
                } else {
                    layoutParams = null;
                }
                // Only ConstraintLayoutParams are edited. When the view has any other params type,
                // params stays null and is still passed to applyLayoutParams.
                if (layoutParams instanceof ConstraintLayoutParams) {
                    params = (ViewGroup.MarginLayoutParams) layoutParams;
                    if (params != null) {
                        // Sizes go through dpToPx and are rounded to whole pixels before being
                        // set.
                        params.width = DimenUtils.round(DpConverter.dpToPx(70));
                        params.setMarginEnd(DimenUtils.round(DpConverter.dpToPx(2)));
                    }
                }
                if (styledView != null) {
                    // Gravity is set only in the studio branch; the screen-record branch keeps
                    // whatever gravity the view already had.
                    styledView.setGravity(17);
                    ViewUtils.applyLayoutParams(styledView, params);
                }
            }
        } else if (statusCallback == LiveMode.SCREEN_RECORD) {
            if (((PreviewPhoneCameraWidget) baseDelegate.l0).getView() != null) {
                StyledTextView styledView = (StyledTextView) baseDelegate.l1;
                ViewGroup.LayoutParams layoutParams;
                if (styledView != null) {
                    layoutParams = styledView.getLayoutParams();
                } else {
                    layoutParams = null;
                }
                if (layoutParams instanceof ConstraintLayoutParams) {
                    params = (ViewGroup.MarginLayoutParams) layoutParams;
                    if (params != null) {
                        params.width = DimenUtils.round(DpConverter.dpToPx(56));
                        // A 0dp end margin replaces the 2dp margin that the studio branch may have
                        // set earlier.
                        params.setMarginEnd(DimenUtils.round(DpConverter.dpToPx(0)));
                    }
                }
                if (styledView != null) {
                    ViewUtils.applyLayoutParams(styledView, params);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the voice-chat red-dot flag on the captured mode item, logs the flag with the item's
     * index, and asks the mode list's adapter to redraw that row.
     */
    public static final Object invoke$29(AwS382S0200000_17_I1 baseDelegate, Object statusCallback) {
        boolean booleanValue = (Boolean) statusCallback;
        ModeItem modeItem = (ModeItem) baseDelegate.l0;
        modeItem.showRedDot = booleanValue;
        // indexOf returns -1 when the item is not in modeItems. In that case the flag is still
        // stored and logged, but no redraw is requested.
        int indexOf = ((PreviewLiveModeWidget) baseDelegate.l1).modeItems.indexOf(modeItem);
        Logger13.log(
                "voice_chat",
                StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append("updateVoiceChatRedDot's value:")
                        .append(booleanValue)
                        .append(" index:")
                        .append(indexOf)));
        if (indexOf >= 0) {
            ModeRecyclerView modeRecyclerView = ((PreviewLiveModeWidget) baseDelegate.l1).getModeRecyclerView();
            if (modeRecyclerView != null) {
                RecyclerAdapter adapter = modeRecyclerView.recyclerView.getAdapter();
                if (adapter != null) {
                    // The adapter position is offset by one from the modeItems index, e.g. index 2
                    // is redrawn at position 3.
                    adapter.notifyItemChanged(indexOf + 1);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles the background-effect toggle. The click event is reported first. OFF only clears
     * backgroundEnabled; any other state opens the background effect dialog unless a goal effect
     * blocks it.
     */
    public static final Object invoke$3(AwS382S0200000_17_I1 baseDelegate, Object statusCallback) {
        EventBuilder3 eventBuilder3 =
                EventFactory.create("livesdk_live_take_background_click");
        eventBuilder3.withDataChannel(((BackgroundEffectState) baseDelegate.l0).dataChannel);
        eventBuilder3.report();
        // Compared by reference against ToggleState2.OFF, so every other value, including null,
        // takes the enabling path.
        if (statusCallback == ToggleState2.OFF) {
            ((BackgroundEffectState) baseDelegate.l0).backgroundEnabled = false;
        } else {
            // With the coexist setting on, an active goal effect stops the flow: a toast is shown
            // and the method returns before the red dot, the dispatch or the dialog are touched.
            if (LiveEffectBackgroundCoexistSetting.INSTANCE.enable()) {
                AssetDownloader.instance().getLiveGoalEffectHelper();
                if (LiveGoalManager.isGoalEffectActive()) {
                    ToastUtils.show(2131843709);
                    return Unit.INSTANCE;
                }
            }
            BackgroundEffectState backgroundState = (BackgroundEffectState) baseDelegate.l0;
            DataChannel channel = backgroundState.dataChannel;
            // Without a data channel, or without a FragmentManager in that channel, nothing
            // further happens and the red dot stays set.
            if (channel != null) {
                View anchorView = (View) baseDelegate.l1;
                FragmentManager manager =
                        (FragmentManager) channel.get(FragmentManagerKey.class);
                if (manager != null) {
                    // The red dot is cleared only once a FragmentManager is available to show the
                    // dialog.
                    RedDotExtensionKt.clearRedDot(RedDotType.LIVE_BROADCAST_ENHANCE_BACKGROUND);
                    IUserManageService service =
                            ServiceLocator7.getService(IUserManageService.class);
                    anchorView.getContext();
                    // The user-manage service is dispatched with the state's target, the channel
                    // and the fixed value 7 before the dialog is built.
                    service.dispatch(
                            backgroundState.userManageTarget,
                            channel,
                            7,
                            false,
                            null);
                    IEffectService service1 = ServiceLocator7.getService(IEffectService.class);
                    // The dialog is built for the "solo" scene with the solo log manager and the
                    // state's dialog param, then shown under the tag LiveBgDialogFragment.
                    service1.getLiveBgDialogFragment(
                                    anchorView.getContext(),
                                    channel,
                                    "solo",
                                    service1.getSoloBgEffectLogManager(),
                                    backgroundState.backgroundDialogParam,
                                    null,
                                    null,
                                    null,
                                    Boolean.FALSE)
                            .show(manager, "LiveBgDialogFragment");
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a click on the game preview banner. It reports one of two click events depending on
     * lastState and opens the banner's schema if one exists. It then records which banner kind was
     * clicked, and runs afterBannerClick when the uniform-style setting is on.
     */
    public static final Object invoke$30(AwS382S0200000_17_I1 baseDelegate, Object statusCallback) {
        GamePreviewLiveProNotifyWidget widget =
                (GamePreviewLiveProNotifyWidget) baseDelegate.l0;
        int state = widget.lastState;
        Integer integer = 1;
        String defaultMode = "screen_share";
        // lastState 1 takes the path that also sets liveProBannerClicked below. Every other value
        // is reported as banner_click with banner_type custom_dynamic.
        if (state == 1) {
            EventBuilder3 eventBuilder3 =
                    EventFactory.create("livesdk_livepro_banner_click");
            eventBuilder3.withDataChannel(widget.dataChannel);
            eventBuilder3.put("live_take_page", "banner_page");
            LiveMode mode = (LiveMode) widget.dataChannel.get(LiveModeChannel.class);
            // When the channel holds no mode, the live type falls back to "screen_share"; the
            // non-game widget falls back to "video_live" instead.
            eventBuilder3.setLiveType(mode != null
                            ? LiveModeUtils.toLiveType(mode)
                            : defaultMode);
            // put takes the value first and the key second, so this sets is_anchor to 1.
            eventBuilder3.put(integer, "is_anchor");
            // The two branches use different key spellings: banner_content_starlingkey here and
            // banner_content_starling_key below.
            eventBuilder3.put(widget.pendingUrl, "banner_content_starlingkey");
            eventBuilder3.report();
        } else {
            EventBuilder3 eventBuilder3 =
                    EventFactory.create("banner_click");
            eventBuilder3.withDataChannel(widget.dataChannel);
            eventBuilder3.put("custom_dynamic", "banner_type");
            eventBuilder3.put("live_take_page", "banner_page");
            eventBuilder3.put(widget.pendingUrl, "banner_content_starling_key");
            LiveMode mode = (LiveMode) widget.dataChannel.get(LiveModeChannel.class);
            eventBuilder3.setLiveType(mode != null
                            ? LiveModeUtils.toLiveType(mode)
                            : defaultMode);
            eventBuilder3.put(integer, "is_anchor");
            eventBuilder3.report();
        }
        // The schema opens only when the captured LiveProInfo has a banner with a non-null schema.
        // The event above is reported even when neither exists.
        ImageModel banner = ((LiveProInfo) baseDelegate.l1).banner;
        if (banner != null) {
            String schema = banner.schema;
            if (schema != null) {
                ServiceLocator7.getService(IHybridContainerService.class)
                        .openSchema(
                                ((GamePreviewLiveProNotifyWidget) baseDelegate.l0).context,
                                schema,
                                null);
            }
        }
        // The clicked flag follows the same lastState split as the event, marking either the pro
        // banner or the custom banner as clicked.
        if (((GamePreviewLiveProNotifyWidget) baseDelegate.l0).lastState == 1) {
            BannerSettings2.liveProBannerClicked.setValue(Boolean.TRUE);
        } else {
            BannerSettings2.customBannerClicked.setValue(Boolean.TRUE);
        }
        // Only the game variant calls afterBannerClick, and only while the uniform preview style
        // setting is enabled.
        if (AnchorPreviewUniformStyleABSetting.INSTANCE.enable()) {
            ((GamePreviewLiveProNotifyWidget) baseDelegate.l0).afterBannerClick();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the same banner click flow as the game variant for PreviewLiveProNotifyWidget. It falls
     * back to "video_live" as the live type and has no afterBannerClick step.
     */
    public static final Object invoke$31(AwS382S0200000_17_I1 baseDelegate, Object statusCallback) {
        PreviewLiveProNotifyWidget widget = (PreviewLiveProNotifyWidget) baseDelegate.l0;
        int state = widget.lastState;
        Integer integer = 1;
        String defaultMode = "video_live";
        if (state == 1) {
            EventBuilder3 eventBuilder3 =
                    EventFactory.create("livesdk_livepro_banner_click");
            eventBuilder3.withDataChannel(widget.dataChannel);
            eventBuilder3.put("live_take_page", "banner_page");
            LiveMode mode = (LiveMode) widget.dataChannel.get(LiveModeChannel.class);
            eventBuilder3.setLiveType(mode != null
                            ? LiveModeUtils.toLiveType(mode)
                            : defaultMode);
            eventBuilder3.put(integer, "is_anchor");
            eventBuilder3.put(widget.pendingUrl, "banner_content_starlingkey");
            eventBuilder3.report();
        } else {
            EventBuilder3 eventBuilder3 =
                    EventFactory.create("banner_click");
            eventBuilder3.withDataChannel(widget.dataChannel);
            eventBuilder3.put("custom_dynamic", "banner_type");
            eventBuilder3.put("live_take_page", "banner_page");
            eventBuilder3.put(widget.pendingUrl, "banner_content_starling_key");
            LiveMode mode = (LiveMode) widget.dataChannel.get(LiveModeChannel.class);
            eventBuilder3.setLiveType(mode != null
                            ? LiveModeUtils.toLiveType(mode)
                            : defaultMode);
            eventBuilder3.put(integer, "is_anchor");
            eventBuilder3.report();
        }
        ImageModel banner = ((LiveProInfo) baseDelegate.l1).banner;
        if (banner != null) {
            String schema = banner.schema;
            if (schema != null) {
                ServiceLocator7.getService(IHybridContainerService.class)
                        .openSchema(((PreviewLiveProNotifyWidget) baseDelegate.l0).context, schema, null);
            }
        }
        if (((PreviewLiveProNotifyWidget) baseDelegate.l0).lastState == 1) {
            BannerSettings2.liveProBannerClicked.setValue(Boolean.TRUE);
        } else {
            BannerSettings2.customBannerClicked.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies room-create info to the interact sheet. The wishes icon flag is true only when the
     * info carries icon data with displayViewerWishesIcon set. The viewer wishes entry is then set
     * up if the sheet allows it.
     */
    public static final Object invoke$32(AwS382S0200000_17_I1 baseDelegate, Object statusCallback) {
        RoomCreateInfo info = (RoomCreateInfo) statusCallback;
        PreviewInteractSheet sheet = (PreviewInteractSheet) baseDelegate.l0;
        RoomCreateInfo.ViewerWishesIconInfo viewerWishesIconInfo = info.viewerWishesIconInfo;
        boolean visible;
        if (viewerWishesIconInfo != null) {
            boolean displayViewerWishesIcon = viewerWishesIconInfo.displayViewerWishesIcon;
            visible = true;
            if (!displayViewerWishesIcon) {
                visible = false;
            }
        } else {
            visible = false;
        }
        // This handler and invoke$33 each set one sheet flag and then re-check
        // shouldShowViewerWishes, so whichever result arrives last can trigger setupViewerWishes.
        sheet.displayWishesIcon = visible;
        if (sheet.shouldShowViewerWishes()) {
            ((PreviewInteractSheet) baseDelegate.l0).setupViewerWishes((View) baseDelegate.l1);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets canShowWishes from an Integer status. Only the value 1 enables it; null or any other
     * number, e.g. 0 or 2, disables it. Setup then follows the same check as invoke$32.
     */
    public static final Object invoke$33(AwS382S0200000_17_I1 baseDelegate, Object statusCallback) {
        Integer integer = (Integer) statusCallback;
        PreviewInteractSheet sheet = (PreviewInteractSheet) baseDelegate.l0;
        boolean visible;
        if (integer != null) {
            int intValue = integer;
            visible = true;
            if (intValue != 1) {
                visible = false;
            }
        } else {
            visible = false;
        }
        sheet.canShowWishes = visible;
        if (((PreviewInteractSheet) baseDelegate.l0).shouldShowViewerWishes()) {
            ((PreviewInteractSheet) baseDelegate.l0).setupViewerWishes((View) baseDelegate.l1);
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a tap on the viewer wishes entry. If the guide view in l0 is visible, it marks the
     * guide as shown, clears its red dot and tracks a guide click. It then always tracks a plain
     * click, opens the viewer wishes settings page and closes the sheet.
     */
    public static final Object invoke$34(AwS382S0200000_17_I1 baseDelegate, Object statusCallback) {
        if (ViewUtils4.isVisible((View) baseDelegate.l0)) {
            BannerSettings2.viewerWishesGuideShown.updateValue(Boolean.TRUE);
            RedDotExtensionKt.clearRedDot(RedDotType.LIVE_VIEWER_WISHES_BROADCAST_GUIDE);
            // Built with the same positional arguments as the event below; only the tracker method
            // that receives it differs.
            ClickEvent7 clickEvent =
                    new ClickEvent7("click", null, "go_live_page", null,
                            null, null, null, 0L, 0L, null, null, null, null,
                            null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null,
                            false, null, false, null, null, null, null, null,
                            0, null, 0L, null, -6, 4194303);
            // fill adds data from the sheet's data channel to the event before it is tracked.
            ClickEventReporter.fill(clickEvent, DataChannelProvider.getDataChannel((PreviewInteractSheet) baseDelegate.l1), true);
            EventTracker25.trackGuideClick(clickEvent);
        }
        ClickEvent7 clickEvent =
                new ClickEvent7("click", null, "go_live_page", null,
                        null, null, null, 0L, 0L, null, null, null, null,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null,
                        false, null, false, null, null, null, null, null,
                        0, null, 0L, null, -6, 4194303);
        ClickEventReporter.fill(clickEvent, DataChannelProvider.getDataChannel((PreviewInteractSheet) baseDelegate.l1), true);
        EventTracker25.trackClick(clickEvent);
        // The sheet's loader is passed to the settings page before it is set to null below;
        // swapping these steps would pass null instead.
        GiftService.INSTANCE.showViewerWishesSettingPage(
                DataChannelProvider.getDataChannel((PreviewInteractSheet) baseDelegate.l1),
                new EnterFrom3(false, PageSource4.GO_LIVE, null, null,
                        null, null, null, null, null, 4092),
                false,
                ((PreviewInteractSheet) baseDelegate.l1).viewerWishesLoader);
        PreviewInteractSheet sheet = (PreviewInteractSheet) baseDelegate.l1;
        sheet.viewerWishesLoader = null;
        // The sheet closes with the fixed argument 1 only after the settings page has been
        // requested.
        sheet.close(1);
        return Unit.INSTANCE;
    }
}
