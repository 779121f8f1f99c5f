/*
 * Collects one-argument callback bodies that share a single carrier class. Each static body reads
 * its two captured values from capturedFirst and capturedSecond, casts them to the types it
 * expects, and takes its input as arg. The bodies handle a preview banner click (counting it,
 * building the link and passing it to the action handler), preview setting labels for location and
 * stream resolution, and a sticker dialog callback. Others cover red dot and audience-control
 * state, a try-mode guidance bubble, draw-and-guess round end pages, wallpaper event matching,
 * background colouring, and the highlight and seek bar menus. Every body returns Unit.INSTANCE
 * except isMatchingWallpaperEvent, which returns a Boolean. State passes between bodies only
 * through captured objects and static holders such as FrequencyCache.store and HighlightRegistry.
 */
package kotlin.jvm.internal;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ValueHolder;
import app.ui.ListUtils3;
import app.ui.Dispatchers2;
import app.ui.CoroutineLauncher;
import app.ui.ServiceLocator7;
import app.ui.StyledTextView;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.Preference;
import app.ui.ViewUtils4;
import app.ui.TooltipManager;
import app.ui.ChannelKeyHolder;
import app.ui.ChannelHolder;
import app.ui.RedDotType2;
import app.ui.ButtonHolder;
import app.ui.GuideType;
import app.ui.BubbleBuilder;
import app.ui.BubbleTask;
import app.ui.CoroutineHelper;
import app.ui.DialogBuilder4;
import app.ui.InteractionFeatureHost;
import app.ui.HashtagDialogPage;
import app.ui.InteractSettings;
import app.ui.TooltipDismissListener2;
import app.ui.SurfaceType;
import app.ui.HighlightItem2;
import app.ui.HighlightLoader;
import app.ui.FrequencyCache;
import app.ui.RedDotState;
import app.ui.WallpaperEventBase;
import app.ui.WallpaperEvent;
import app.ui.LiveRoomTracker;
import app.ui.GuideType2;
import app.ui.BubbleBuilder2;
import app.ui.GameAudienceTracker;
import app.ui.AudienceControlKey;
import app.ui.BubbleManager;
import app.ui.DrawLogger;
import app.ui.RoundEndCallback1;
import app.ui.RoundEndCallback2;
import app.ui.RoundEndCallback3;
import app.ui.RoundEndCallback4;
import app.ui.RoundEndCallback5;
import app.ui.RoundEndCallback6;
import app.ui.RoundNumberKey;
import app.ui.HighlightRegistry;
import app.ui.StickerCallback;
import app.ui.StreamResolutionHolder;
import app.ui.ColorProvider;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.broadcast.PreScheduleStreamChannel;
import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewBannerWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.chatroom.ui.LiveStickerDonationDialog;
import com.bytedance.android.livesdk.dataChannel.HashtagDialogPageChannel;
import com.bytedance.android.livesdk.game.gamelist.DataChannelAbility;
import com.bytedance.android.livesdk.game.gamelist.GameTopicListAssem;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEnableQualitySelectProbeDecoupleSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.OptimizeClickPreviewBannerSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceConfigSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceSetting;
import com.bytedance.android.livesdk.model.GameTag;
import com.bytedance.android.livesdkapi.host.IHostEcommerce;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel;
import com.ss.android.ugc.aweme.ogc.news.managetopics.cell.SeekBarCell;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.api.creator.PreScheduleStream;
import webcast.api.creator.StreamResolution;
import webcast.data.TopRightBannerContainerComponent;

// Lambda bodies; each one reads its captured values back from the two untyped fields.
public class AwS382S0200000_17_I1 extends LambdaBase implements Function1 {
    /**
     * First captured value, whose type depends on the body reading it: the banner component in
     * onBannerClick, the label in updateLocationEntry, the settings initializer in the resolution
     * bodies. A cast to a type the value does not have throws ClassCastException.
     */
    public Object capturedFirst;
    /**
     * Second captured value, read the same way; it is the PreviewBannerWidget in onBannerClick and
     * the DrawGuessToolbarWidget in onDrawingCaptured.
     */
    public Object capturedSecond;

    // Handles a click on a preview banner: counts it under its frequency key and opens its link.
    public static final Object onBannerClick(AwS382S0200000_17_I1 self, Object arg) {
        // The banner's frequency key names its click counter. Counts are kept as decimal strings
        // in a map held by FrequencyCache.store.
        String key = ((TopRightBannerContainerComponent) self.capturedFirst).frequencyKey;
        Object counts = FrequencyCache.store.get();
        // With no stored map yet, a new one is started with this key at "1".
        if (counts == null) {
            counts = new HashMap();
            ((Map) counts).put(key, "1");
        } else if (((Map) counts).containsKey(key)) {
            // When the key is present, the stored string is parsed and incremented, so "4" becomes
            // "5". A null stored value counts as 0 and becomes "1".
            String count = (String) ((HashMap) counts).get(key);
            Object result;
            // The parse runs inside try, so a non-numeric stored string does not escape. The
            // failure is wrapped in ResultFailure and checked below.
            try {
                ((Map) counts).put(key, String.valueOf((count != null ? CastIntegerProtector.parseInt(count) : 0) + 1));
                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            // Any failure during the increment resets the counter to "1".
            if (Result2.exceptionOrNull_impl(result) != null) {
                ((Map) counts).put(key, "1");
            }
        } else {
            ((Map) counts).put(key, "1");
        }
        ((Preference) FrequencyCache.store).set(counts);
        PreviewBannerWidget widget = (PreviewBannerWidget) self.capturedSecond;
        TopRightBannerContainerComponent banner = (TopRightBannerContainerComponent) self.capturedFirst;
        // The link is rebuilt from the banner schema. Query parameters go onto a builder, and the
        // parsed Uri is still used for the host check.
        Uri parse = UriProtector.parse(banner.schema);
        Uri.Builder buildUpon = parse.buildUpon();
        OptimizeClickPreviewBannerSetting setting = OptimizeClickPreviewBannerSetting.INSTANCE;
        // Only in the setting's V2 mode, and only when the link's host is one of the widget's
        // hybrid view types, is enable_code_cache=1 added.
        if (setting.isV2()) {
            if (ListUtils3.contains(parse.getHost(), PreviewBannerWidget.hybridViewTypes)) {
                buildUpon.appendQueryParameter("enable_code_cache", "1");
            }
        }
        // Banner types 19, 20, 21, 30 and 31 get channel_content_id from the interact settings in
        // the widget's data channel. A missing params map or key gives an empty string. Other
        // types get no extra parameter.
        switch (banner.type) {
            case 19:
            case 20:
            case 21:
            case 30:
            case 31:
                DataChannel dataChannel = widget.dataChannel;
                String str = null;
                if (dataChannel != null) {
                    ChannelHolder holder = (ChannelHolder) dataChannel.get(ChannelKeyHolder.class);
                    InteractSettings settings = (InteractSettings) (holder != null ? holder.get(InteractSettings.class) : null);
                    if (settings != null) {
                        Map<String, String> params = settings.getParams();
                        if (params != null) {
                            str = (String) ((LinkedHashMap) params).get("channel_content_id");
                            if (str == null) {
                                str = "";
                            }
                        } else {
                            str = "";
                        }
                    }
                }
                buildUpon.appendQueryParameter("channel_content_id", str);
                break;
        }
        // The final string holds every appended parameter. For example, type 19 with a hybrid host
        // under V2 carries both enable_code_cache=1 and channel_content_id.
        String builder = buildUpon.build().toString();
        // A CPU boost is requested only when the setting is enabled, the link is non-empty and the
        // broadcast service is available.
        if (setting.enable() && builder.length() > 0) {
            IBroadcastService service = ServiceLocator7.getService(IBroadcastService.class);
            if (service != null) {
                service.boostCpu();
            }
        }
        // The link is dispatched through the action handler service in the widget's context, after
        // counting and the optional boost.
        ServiceLocator7.getService(IActionHandlerService.class).handle(((PreviewBannerWidget) self.capturedSecond).context, builder);
        // Type 28 banners skip tracking and the e-commerce hook. Every other type is tracked with
        // the widget's trackExtra and is passed to IHostEcommerce when that service exists.
        if (((TopRightBannerContainerComponent) self.capturedFirst).type != 28) {
            PreviewBannerWidget widget2 = (PreviewBannerWidget) self.capturedSecond;
            LiveRoomTracker.track(widget2.dataChannel, widget2.trackExtra);
            IHostEcommerce iHostEcommerce = ServiceLocator7.getService(IHostEcommerce.class);
            if (iHostEcommerce != null) {
                iHostEcommerce.handleBanner((TopRightBannerContainerComponent) self.capturedFirst, false);
            }
        }
        return Unit.INSTANCE;
    }

    // Hides the label when the value is 1, otherwise binds it as the location entry.
    public static final Object updateLocationEntry(AwS382S0200000_17_I1 self, Object arg) {
        // arg must be a Number. Exactly 1 hides the label; any other value, such as 0 or 2, binds
        // it through the initializer.
        if (((Number) arg).intValue() == 1) {
            ViewUtils4.hide((StyledTextView) self.capturedFirst);
        } else {
            ((BasePreviewSettingMainFragmentSheetInitializer) self.capturedSecond).bindLocationEntry((StyledTextView) self.capturedFirst);
        }
        return Unit.INSTANCE;
    }

    // Shows the text of the given resolution, falling back to the recommended one of the pre-scheduled stream.
    public static final Object showRecommendedResolution(AwS382S0200000_17_I1 self, Object arg) {
        Pair pair = (Pair) arg;
        // arg is a nullable Pair whose first element is the resolution. A null pair or a null
        // first element falls back to the pre-scheduled stream's recommended resolution from the
        // data channel.
        Integer resolutionValue = pair != null ? (Integer) pair.getFirst() : null;
        if (resolutionValue == null) {
            DataChannel dataChannel2 = ((BasePreviewSettingMainFragmentSheetInitializer) self.capturedFirst).dataChannel;
            if (dataChannel2 != null) {
                PreScheduleStream preScheduleStream = (PreScheduleStream) dataChannel2.get(PreScheduleStreamChannel.class);
                if (preScheduleStream != null) {
                    resolutionValue = preScheduleStream.recommendStreamResolution;
                }
            }
        }
        // With no value from either source, nothing is shown.
        if (resolutionValue != null) {
            BasePreviewSettingMainFragmentSheetInitializer basePreviewSettingMainFragmentSheetInitializer = (BasePreviewSettingMainFragmentSheetInitializer) self.capturedFirst;
            StyledTextView styledTextView = (StyledTextView) self.capturedSecond;
            int intValue = resolutionValue;
            List resolutions;
            // With the decouple setting on, only StreamResolutionHolder is used. Otherwise a null
            // list from the holder falls back to the pre-scheduled stream's streamResolutionList.
            if (LiveEnableQualitySelectProbeDecoupleSetting.INSTANCE.enable()) {
                resolutions = StreamResolutionHolder.getResolutions();
            } else {
                resolutions = StreamResolutionHolder.getResolutions();
                if (resolutions == null) {
                    DataChannel dataChannel3 = basePreviewSettingMainFragmentSheetInitializer.dataChannel;
                    if (dataChannel3 != null) {
                        PreScheduleStream preScheduleStream2 = (PreScheduleStream) dataChannel3.get(PreScheduleStreamChannel.class);
                        if (preScheduleStream2 != null) {
                            resolutions = preScheduleStream2.streamResolutionList;
                        }
                    }
                }
            }
            StreamResolution streamResolution = null;
            if (resolutions != null) {
                // A linear search takes the first entry whose streamResolution equals the value;
                // for example, 720 picks the first entry with 720. No match leaves the label
                // untouched.
                for (Object next : resolutions) {
                    if (((StreamResolution) next).streamResolution == intValue) {
                        streamResolution = (StreamResolution) next;
                        break;
                    }
                }
            }
            if (streamResolution != null) {
                // On a match, the label is shown and given that entry's resolutionText.
                ViewUtils4.show(styledTextView);
                if (styledTextView != null) {
                    styledTextView.setText(streamResolution.resolutionText);
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Shows the text of the resolution that matches the received value.
    public static final Object showSelectedResolution(AwS382S0200000_17_I1 self, Object arg) {
        Integer value = (Integer) arg;
        // A null value does nothing. Unlike showRecommendedResolution, this body has no fallback
        // to a recommended resolution.
        if (value != null) {
            value.intValue();
            List resolutions2;
            // Same list-source rule as showRecommendedResolution. Here a missing data channel,
            // stream or list ends the body early with Unit.
            if (LiveEnableQualitySelectProbeDecoupleSetting.INSTANCE.enable()) {
                resolutions2 = StreamResolutionHolder.getResolutions();
            } else {
                resolutions2 = StreamResolutionHolder.getResolutions();
                if (resolutions2 == null) {
                    DataChannel dataChannel4 = ((BasePreviewSettingMainFragmentSheetInitializer) self.capturedFirst).dataChannel;
                    if (dataChannel4 == null) {
                        return Unit.INSTANCE;
                    }
                    PreScheduleStream preScheduleStream3 = (PreScheduleStream) dataChannel4.get(PreScheduleStreamChannel.class);
                    if (preScheduleStream3 == null) {
                        return Unit.INSTANCE;
                    }
                    resolutions2 = preScheduleStream3.streamResolutionList;
                }
            }
            if (resolutions2 == null) {
                return Unit.INSTANCE;
            }
            StreamResolution streamResolution2 = null;
            // The first entry with an equal streamResolution wins. No match leaves the label as it
            // was.
            for (Object next2 : resolutions2) {
                if (((StreamResolution) next2).streamResolution == value.intValue()) {
                    streamResolution2 = (StreamResolution) next2;
                    break;
                }
            }
            if (streamResolution2 != null) {
                TextView label = (StyledTextView) self.capturedSecond;
                ViewUtils4.show(label);
                if (label != null) {
                    label.setText(streamResolution2.resolutionText);
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Sets the sticker callback on the Spark context and keeps the context in the holder.
    public static final Object bindStickerCallback(AwS382S0200000_17_I1 self, Object arg) {
        // The context gets a StickerCallback built on the captured LiveStickerDonationDialog
        // before being stored as the holder's element.
        SparkThirdContext context = (SparkThirdContext) arg;
        context.callback = new StickerCallback((LiveStickerDonationDialog) self.capturedSecond);
        ((ValueHolder) self.capturedFirst).element = context;
        return Unit.INSTANCE;
    }

    // Stores the flag and shows or hides the board red dot accordingly.
    public static final Object updateBoardRedDot(AwS382S0200000_17_I1 self, Object arg) {
        // arg must be a non-null Boolean, since unboxing null throws NullPointerException. The
        // same value goes to the RedDotState and to the BOARD red dot in the captured data
        // channel, keeping both in step.
        boolean booleanValue = (Boolean) arg;
        ((RedDotState) self.capturedFirst).redDotVisible = booleanValue;
        RedDotType2.BOARD.setRedDotVisible((DataChannel) self.capturedSecond, booleanValue);
        return Unit.INSTANCE;
    }

    // Clears the audience control flag, closes the hashtag page and logs the choice.
    public static final Object turnOnAudienceControl(AwS382S0200000_17_I1 self, Object arg) {
        // The data channel ability may be null. Each step that uses it is then skipped, while
        // reporting and event logging still run.
        DataChannelAbility dataChannelAbility = ((GameTopicListAssem) self.capturedFirst).dataChannelAbility;
        if (dataChannelAbility != null) {
            dataChannelAbility.put(AudienceControlKey.class, Boolean.FALSE);
        }
        // The game tag's id is reported as a string.
        GameAudienceTracker.report(String.valueOf(((GameTag) self.capturedSecond).id));
        DataChannelAbility dataChannelAbility2 = ((GameTopicListAssem) self.capturedFirst).dataChannelAbility;
        if (dataChannelAbility2 != null) {
            dataChannelAbility2.post(HashtagDialogPageChannel.class, HashtagDialogPage.FINISH);
        }
        EventBuilder3 event = EventFactory.create("livesdk_game_turn_on_audience_control");
        // EventBuilder3.param takes the value first and the key second. The event logs the room's
        // streaming type as live_type and a fixed 0 as select_value.
        event.param(((GameTopicListAssem) self.capturedFirst).getRoomState().streamInfo.logStreamingType, "live_type");
        event.param(0, "select_value");
        event.send();
        return Unit.INSTANCE;
    }

    // Shows the try-mode guidance bubble on the button while it is visible and focused.
    public static final Object showTryModeGuidance(AwS382S0200000_17_I1 self, Object arg) {
        View buttonView = ((ButtonHolder) self.capturedSecond).getView();
        // The bubble appears only when the button view exists, is visible (0 is View.VISIBLE) and
        // its window has focus; otherwise the body does nothing.
        if (buttonView != null && buttonView.getVisibility() == 0 && buttonView.hasWindowFocus()) {
            InteractionFeatureHost host = (InteractionFeatureHost) self.capturedFirst;
            View anchor = ((ButtonHolder) self.capturedSecond).getView();
            // Two bubble paths use the same text resource and the host's guideHost. The V3 normal
            // bubble goes through TooltipManager with a fixed 5000 ms duration. The other path
            // goes through BubbleManager with an arrow, a max width of 116, a click listener and a
            // duration from TryModeGuidanceConfigSetting.
            if (TryModeGuidanceSetting.INSTANCE.isV3NormalBubble()) {
                TooltipManager tooltipManager = TooltipManager.INSTANCE;
                BubbleBuilder bubbleBuilder = new BubbleBuilder(anchor);
                bubbleBuilder.setText(2131857514);
                bubbleBuilder.gravity = 48;
                bubbleBuilder.duration = 5000L;
                bubbleBuilder.autoDismiss = true;
                bubbleBuilder.dismissListener = new TooltipDismissListener2(host, 11);
                // Each path registers under the ANCHOR_TRY_MODE_INTERACT_GUIDE constant of its own
                // guide type enum.
                tooltipManager.show(new BubbleTask(bubbleBuilder), GuideType.ANCHOR_TRY_MODE_INTERACT_GUIDE, host.guideHost);
            } else {
                BubbleBuilder2 bubbleBuilder2 = new BubbleBuilder2(anchor);
                bubbleBuilder2.setText(2131857514);
                bubbleBuilder2.setBackgroundAttr(online.lihon.tiktok.R.attr.bubbleBackground);
                bubbleBuilder2.showArrow = true;
                bubbleBuilder2.maxWidth = 116;
                bubbleBuilder2.clickListener = new AwS520S0100000_17_I1(host, 613);
                bubbleBuilder2.dismissListener = new TooltipDismissListener2(host, 12);
                bubbleBuilder2.gravity = 48;
                bubbleBuilder2.duration = TryModeGuidanceConfigSetting.INSTANCE.guidanceShowDuration();
                bubbleBuilder2.autoDismiss = true;
                BubbleManager.show(bubbleBuilder2.build(), GuideType2.ANCHOR_TRY_MODE_INTERACT_GUIDE, host.guideHost);
            }
        }
        return Unit.INSTANCE;
    }

    // Opens the round-end page for the captured drawing URI, chosen by the round-end type.
    public static final Object onDrawingCaptured(AwS382S0200000_17_I1 self, Object arg) {
        String str2 = (String) arg;
        // The builder comes from StringBuilderUtils.obtain, and release returns the logged string.
        // The log records only whether the uri is null, plus the current round value.
        StringBuilder message = StringBuilderUtils.obtain();
        message.append("DrawGuessCapturedImageDataEvent, check uri: ");
        message.append(str2 == null);
        message.append(", DrawGuessRoundEndTypeData: ");
        message.append((Object) ((DrawGuessToolbarWidget) self.capturedSecond).dataChannel.get(RoundNumberKey.class));
        DrawLogger.log("DrawGuess", StringBuilderUtils.release(message));
        // A null uri only clears colorPanelShown, and no page opens.
        if (str2 == null) {
            ((DrawGuessToolbarWidget) self.capturedSecond).colorPanelShown = false;
        } else {
            // A null round value opens nothing. Value 1 opens the round result page with time_out
            // and 2 with reveal. Values 4, 9 and 10 open the round end page with exit/exit,
            // max_round_limit/time_out and max_round_limit/reveal. Any other value, such as 3,
            // uses other/other, and each case has its own RoundEndCallback.
            Integer num = (Integer) ((DrawGuessToolbarWidget) self.capturedSecond).dataChannel.get(RoundNumberKey.class);
            if (num != null) {
                switch (num.intValue()) {
                    case 1:
                        CoroutineHelper.showRoundResultPage(((DrawGuessToolbarWidget) self.capturedSecond).fragment, 1, "time_out", str2, new RoundEndCallback1((DrawGuessToolbarWidget) self.capturedSecond));
                        break;
                    case 2:
                        CoroutineHelper.showRoundResultPage(((DrawGuessToolbarWidget) self.capturedSecond).fragment, 2, "reveal", str2, new RoundEndCallback2((DrawGuessToolbarWidget) self.capturedSecond));
                        break;
                    case 4:
                        CoroutineHelper.showRoundEndPage(((DrawGuessToolbarWidget) self.capturedSecond).fragment, ((DrawGuessToolbarWidget) self.capturedSecond).dataChannel, str2, "exit", "exit", new RoundEndCallback3((DrawGuessToolbarWidget) self.capturedSecond));
                        break;
                    case 9:
                        CoroutineHelper.showRoundEndPage(((DrawGuessToolbarWidget) self.capturedSecond).fragment, ((DrawGuessToolbarWidget) self.capturedSecond).dataChannel, str2, "max_round_limit", "time_out", new RoundEndCallback5((DrawGuessToolbarWidget) self.capturedSecond));
                        break;
                    case 10:
                        CoroutineHelper.showRoundEndPage(((DrawGuessToolbarWidget) self.capturedSecond).fragment, ((DrawGuessToolbarWidget) self.capturedSecond).dataChannel, str2, "max_round_limit", "reveal", new RoundEndCallback4((DrawGuessToolbarWidget) self.capturedSecond));
                        break;
                    default:
                        CoroutineHelper.showRoundEndPage(((DrawGuessToolbarWidget) self.capturedSecond).fragment, ((DrawGuessToolbarWidget) self.capturedSecond).dataChannel, str2, "other", "other", new RoundEndCallback6((DrawGuessToolbarWidget) self.capturedSecond));
                        break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Checks whether an event is the wallpaper event for this ability and surface.
    public static final Object isMatchingWallpaperEvent(AwS382S0200000_17_I1 self, Object arg) {
        WallpaperEventBase event = (WallpaperEventBase) arg;
        // Only WallpaperEvent instances can match, so other WallpaperEventBase subtypes or null
        // give false. Ability and surface type are compared with ==, so an equal but distinct
        // object does not match.
        WallpaperEvent wallpaperEvent = event instanceof WallpaperEvent ? (WallpaperEvent) event : null;
        return Boolean.valueOf(wallpaperEvent != null && wallpaperEvent.ability == ((IChatWallpaperAbility) self.capturedFirst) && wallpaperEvent.surfaceType == ((SurfaceType) self.capturedSecond));
    }

    // Sets the matching background color on the view and creates a color drawable when needed.
    public static final Object applyBackgroundColor(AwS382S0200000_17_I1 self, Object arg) {
        ColorProvider colorProvider = (ColorProvider) arg;
        Drawable background = ((View) self.capturedFirst).getBackground();
        // An existing ColorDrawable background is reused, so repeated calls only change its color.
        // Any other background, or none, is replaced by a fresh ColorDrawable before the color is
        // set.
        ColorDrawable colorDrawable = background instanceof ColorDrawable ? (ColorDrawable) background : null;
        if (colorDrawable == null) {
            colorDrawable = new ColorDrawable();
            ((View) self.capturedFirst).setBackground(colorDrawable);
        }
        // The color comes from the provider for the captured surface type.
        colorDrawable.setColor(colorProvider.getColor((SurfaceType) self.capturedSecond));
        return Unit.INSTANCE;
    }

    // Adds two items to the highlight menu.
    public static final Object buildHighlightMenu(AwS382S0200000_17_I1 self, Object arg) {
        DialogBuilder4 menu = (DialogBuilder4) arg;
        // Item 0's action is a new instance of this class carrying the fragment, the highlight
        // item and 46. Item 1's action comes from AFwS180S0000000_17_I1.get$arr$(64).
        menu.addItem(0, ((LiveHighLightPageFragment) self.capturedFirst).getString(2131843452), new AwS382S0200000_17_I1((LiveHighLightPageFragment) self.capturedFirst, (HighlightItem2) self.capturedSecond, 46));
        menu.addItem(1, ((LiveHighLightPageFragment) self.capturedFirst).getString(2131843451), AFwS180S0000000_17_I1.get$arr$(64));
        return Unit.INSTANCE;
    }

    // Records the item's id, when it has one, and reloads the highlight list.
    public static final Object markHighlightAndRefresh(AwS382S0200000_17_I1 self, Object arg) {
        boolean enabled = HighlightRegistry.enabled;
        HighlightItem2 item = (HighlightItem2) self.capturedFirst;
        // A null item or an itemId of 0 is not recorded. Otherwise the id joins
        // HighlightRegistry.pendingIds and hasPending is set.
        if (item != null) {
            long itemId = item.itemId;
            if (itemId != 0L) {
                HighlightRegistry.pendingIds.add(itemId);
                HighlightRegistry.hasPending = true;
            }
        }
        LiveHighlightViewModel model = ((LiveHighLightPageFragment) self.capturedSecond).getViewModel();
        // The reload always runs, even when nothing was recorded. It is a HighlightLoader
        // coroutine on the background dispatcher in the view model's scope.
        CoroutineLauncher.launch(model.getAssemVMScope(), Dispatchers2.BACKGROUND, null, new HighlightLoader(model, null), 2);
        return Unit.INSTANCE;
    }

    // Adds one item to the seek bar menu.
    public static final Object buildSeekBarMenu(AwS382S0200000_17_I1 self, Object arg) {
        ((DialogBuilder4) arg).addItem(0, ((SeekBarCell) self.capturedFirst).itemView.getContext().getString(2131846217), new AwS551S0100000_17_I1((Function0) self.capturedSecond, 661));
        // The menu item added above takes its label from the cell's itemView context. Its action
        // wraps the captured Function0 with 661 in AwS551S0100000_17_I1.
        return Unit.INSTANCE;
    }
}
