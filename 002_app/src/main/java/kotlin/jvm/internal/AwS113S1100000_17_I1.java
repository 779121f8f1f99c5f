/*
 * A Function1 holding one object slot l1 and one string s0, with ten tagged bodies for live
 * broadcast screens. They route take-page actions, set up a dynamic go-live strategy, show
 * setting-page guide bubbles, copy binding params with a new leading value, set up and handle a
 * confirm dialog that opens a URI, and apply guest stickers. Tags 5 and 7 are created inside the
 * class by tags 6 and 8, so one lambda hands its l1 and s0 on to the next. Each body casts l1 to
 * the type set by a particular constructor, so the tag must match the constructor used.
 */
package kotlin.jvm.internal;

import X.AppSettings2;
import X.BindingParams;
import X.BoardGuideClickListener;
import X.BottomContainerProvider;
import X.BubbleBuilder;
import X.BubbleTask;
import X.ComposerManager;
import X.DialogBuilder4;
import X.DialogHolder3;
import X.DialogShowUtil;
import X.DynamicStrategy2;
import X.FragmentManagerKey;
import X.GuestStickerHelper;
import X.GuideType;
import X.HostActivity;
import X.LambdaBase;
import X.LanguageSetter;
import X.LetterParamsFactory;
import X.LiveModeUtils;
import X.Logger13;
import X.ParamsBuilder3;
import X.ResourceUtils;
import X.ServiceLocator7;
import X.SparkLoadListener;
import X.SparkPageCallback;
import X.StickerApplier;
import X.SubscriptionGuideClickListener;
import X.TakePageActionHandler;
import X.TooltipManager;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.liveinteract.api.GuestManagePanelStickerChangeEvent;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingWidget;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS113S1100000_17_I1 extends LambdaBase implements Function1 {
    /**
     * Selects the invoke$N body; any value outside 0–9 makes invoke return null.
     */
    public final int $t;
    /**
     * Holds the object that the active tag's body casts and uses.
     */
    public Object l1;
    /**
     * A string passed into the body: an action code, a log tag, a URI, a language value or a
     * sticker source, depending on the tag.
     */
    public String s0;

    /**
     * Used by tags 5 and 6; tag 6 makes a tag 5 lambda with the same activity and string.
     */
    public AwS113S1100000_17_I1(HostActivity hostActivity, String str, int i) {
        super(1);
        this.$t = i;
        this.l1 = hostActivity;
        this.s0 = str;
    }

    /**
     * Used by tag 8, which passes the composer to GuestStickerHelper.applyEffect.
     */
    public AwS113S1100000_17_I1(ComposerManager composerManager, String str, int i) {
        super(1);
        this.$t = i;
        this.l1 = composerManager;
        this.s0 = str;
    }

    /**
     * Used by tag 0, which routes the action string and sends s0 as the "code" param on the URL
     * path.
     */
    public AwS113S1100000_17_I1(TakePageActionHandler actionHandler, String str, int i) {
        super(1);
        this.$t = i;
        this.l1 = actionHandler;
        this.s0 = str;
    }

    /**
     * Used by tag 4, which copies the setter's params with s0 as the first value.
     */
    public AwS113S1100000_17_I1(LanguageSetter languageSetter, String str, int i) {
        super(1);
        this.$t = i;
        this.l1 = languageSetter;
        this.s0 = str;
    }

    /**
     * Used by tags 2 and 3, which show guide bubbles over the widget's content view.
     */
    public AwS113S1100000_17_I1(PreviewSettingWidget previewSettingWidget, String str, int i) {
        super(1);
        this.$t = i;
        this.l1 = previewSettingWidget;
        this.s0 = str;
    }

    /**
     * Used by tag 7, which tag 8 creates after the effect is known to be non-null.
     */
    public AwS113S1100000_17_I1(LiveEffect liveEffect, String str, int i) {
        super(1);
        this.$t = i;
        this.l1 = liveEffect;
        this.s0 = str;
    }

    /**
     * Used by tag 9, which pairs s0 with the callback in a SparkLoadListener.
     */
    public AwS113S1100000_17_I1(String str, SparkPageCallback pageCallback, int i) {
        super(1);
        this.$t = i;
        this.s0 = str;
        this.l1 = pageCallback;
    }

    /**
     * Used by tag 1, which always invokes the Function0 last.
     */
    public AwS113S1100000_17_I1(String str, Function0 function0, int i) {
        super(1);
        this.$t = i;
        this.s0 = str;
        this.l1 = function0;
    }

    /**
     * obj is the action string; a null or empty string, or a handler with no context, returns
     * without routing or reporting.
     */
    public static final Object invoke$0(AwS113S1100000_17_I1 lambda, Object obj) {
        String str = (String) obj;
        if (!TextUtils.isEmpty(str)) {
            TakePageActionHandler actionHandler = (TakePageActionHandler) lambda.l1;
            Context context = actionHandler.context;
            if (context != null) {
                String str2 = lambda.s0;
                String reportedAction;
                // Three routes: the entrance action reports what openEntrance returns; the letter
                // cover shows the invite letter dialog only when the data channel and a
                // FragmentManager exist, and reports null; any other string is opened as a URL and
                // reported as itself.
                if (Intrinsics.areEqual(str, "native_click_entrance")) {
                    reportedAction = actionHandler.router.openEntrance(actionHandler.context, actionHandler.enterFrom, "live_take_page", "", AFwS138S0000000_17_I1.get$arr$(3));
                } else if (Intrinsics.areEqual(str, "native_letter_cover")) {
                    DataChannel dataChannel = actionHandler.dataChannel;
                    reportedAction = null;
                    if (dataChannel != null) {
                        FragmentManager fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerKey.class);
                        if (fragmentManager != null) {
                            ServiceLocator7.getService(ISubscribeService.class).prepareInviteLetter();
                            DialogShowUtil.show(LetterParamsFactory.create(1, actionHandler.enterFrom, null), fragmentManager, "SubscribeInviteLetterFragment");
                        }
                    }
                } else {
                    // The action string is the base, with "code" set to s0 before it is built and
                    // opened.
                    ParamsBuilder3 paramsBuilder3 = new ParamsBuilder3(str);
                    paramsBuilder3.addParam("code", str2);
                    actionHandler.router.openUrl(context, paramsBuilder3.build(), actionHandler.enterFrom, "live_take_page", "", "page");
                    reportedAction = str;
                }
                // Reached on all three routes, even when the letter dialog was not shown; the
                // success flag is false only when the action equals "error", which takes the URL
                // route.
                actionHandler.reportAction(actionHandler.enterFrom, reportedAction, !Intrinsics.areEqual("error", str));
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS113S1100000_17_I1 lambda, Object obj) {
        Long l = (Long) obj;
        // Runs only for a non-null value while the strategy is not yet initialized; otherwise
        // control goes straight to the callback.
        if (l != null && !DynamicStrategy2.isInitialized()) {
            Logger13.info("test_abc_dynamic", " - " + lambda.s0 + " - it.anchorGoLiveDays: " + l);
            AppSettings2.anchorGoLiveDays.setValue(l);
            AppSettings2.goLiveStrategy.setValue(DynamicStrategy2.currentStrategy);
            // -1 stands for "now" in seconds
            Long startSeconds = l.longValue() == -1L ? Long.valueOf(System.currentTimeMillis() / 1000) : l;
            Logger13.info("test_abc_dynamic", " - " + lambda.s0 + " - LiveBroadcastPreviewFragment init observeSticky");
            DynamicStrategy2.init(startSeconds, new AwS71S1000000_17_I1(lambda.s0, 1));
        }
        ((Function0) lambda.l1).invoke();
        return Unit.INSTANCE;
    }

    /**
     * obj is ignored; the board guide bubble shows only with a data channel, a supported live mode
     * and the board guide flag set.
     */
    public static final Object invoke$2(AwS113S1100000_17_I1 lambda, Object obj) {
        DataChannel dataChannel2 = ((PreviewSettingWidget) lambda.l1).dataChannel;
        if (dataChannel2 != null) {
            LiveMode liveMode = (LiveMode) dataChannel2.get(LiveModeChannel.class);
            if (liveMode != null && LiveModeUtils.isSupportedMode(liveMode) && BottomContainerProvider.boardGuideEnabled) {
                TooltipManager tooltipManager = TooltipManager.INSTANCE;
                BubbleBuilder bubbleBuilder = new BubbleBuilder(((PreviewSettingWidget) lambda.l1).contentView);
                bubbleBuilder.text = ResourceUtils.getString(2131854436);
                bubbleBuilder.clickListener = new BoardGuideClickListener(lambda.s0);
                // The bubble is registered with TooltipManager under its own guide type, along
                // with the widget's data channel.
                tooltipManager.show(new BubbleTask(bubbleBuilder), GuideType.REVISION_BOARD_IN_SETTING, ((PreviewSettingWidget) lambda.l1).dataChannel);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Works the same way as invoke$2, but uses the subscription flag, string, click listener and
     * guide type.
     */
    public static final Object invoke$3(AwS113S1100000_17_I1 lambda, Object obj) {
        DataChannel dataChannel3 = ((PreviewSettingWidget) lambda.l1).dataChannel;
        if (dataChannel3 != null) {
            LiveMode liveMode2 = (LiveMode) dataChannel3.get(LiveModeChannel.class);
            if (liveMode2 != null && LiveModeUtils.isSupportedMode(liveMode2) && BottomContainerProvider.subscriptionGuideEnabled) {
                TooltipManager tooltipManager = TooltipManager.INSTANCE;
                BubbleBuilder bubbleBuilder2 = new BubbleBuilder(((PreviewSettingWidget) lambda.l1).contentView);
                bubbleBuilder2.text = ResourceUtils.getString(2131854439);
                bubbleBuilder2.clickListener = new SubscriptionGuideClickListener(lambda.s0);
                tooltipManager.show(new BubbleTask(bubbleBuilder2), GuideType.REVISION_SUBSCRIPTION_IN_SETTING, ((PreviewSettingWidget) lambda.l1).dataChannel);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS113S1100000_17_I1 lambda, Object obj) {
        LanguageSetter languageSetter = (LanguageSetter) lambda.l1;
        String str3 = lambda.s0;
        // obj is ignored; the result is a copy of the setter's current params with s0 as the first
        // value and the other arguments passed to copy as given.
        return BindingParams.copy(languageSetter.getParams(), str3, null, false, null, null, false, null, false, false, null, false, false, 16777214);
    }

    /**
     * The dialog is marked dismissed before the URI parsed from s0 is opened with the host
     * activity.
     */
    public static final Object invoke$5(AwS113S1100000_17_I1 lambda, Object obj) {
        ((DialogHolder3) obj).dismissed = true;
        ServiceManager.get().getService(ILiveOuterService.class).getRouter().openUri((HostActivity) lambda.l1, UriProtector.parse(lambda.s0));
        return Unit.INSTANCE;
    }

    /**
     * The negative button gets a shared lambda, and the positive button gets a tag 5 lambda with
     * the same activity and URI string.
     */
    public static final Object invoke$6(AwS113S1100000_17_I1 lambda, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        dialogBuilder4.setNegativeButton(2131853804, AFwS180S0000000_17_I1.get$arr$(140));
        dialogBuilder4.setPositiveButton(2131860766, new AwS113S1100000_17_I1((HostActivity) lambda.l1, lambda.s0, 5));
        return Unit.INSTANCE;
    }

    /**
     * The change event is posted before the sticker is applied; the sticker is applied even when
     * the shared data channel is null, and that null is passed on.
     */
    public static final Object invoke$7(AwS113S1100000_17_I1 lambda, Object obj) {
        DataChannel dataChannel4 = GuestStickerHelper.dataChannel;
        if (dataChannel4 != null) {
            dataChannel4.put(GuestManagePanelStickerChangeEvent.class, (LiveEffect) lambda.l1);
        }
        StickerApplier.INSTANCE.apply((LiveEffect) lambda.l1, GuestStickerHelper.dataChannel, 0, false, lambda.s0);
        return Unit.INSTANCE;
    }

    /**
     * A null effect does nothing; otherwise the effect is applied through the composer, with a tag
     * 7 lambda carrying the effect and s0 as the callback.
     */
    public static final Object invoke$8(AwS113S1100000_17_I1 lambda, Object obj) {
        LiveEffect liveEffect2 = (LiveEffect) obj;
        ComposerManager composerManager = (ComposerManager) lambda.l1;
        String str4 = lambda.s0;
        if (liveEffect2 != null) {
            GuestStickerHelper.applyEffect(liveEffect2, composerManager, new AwS113S1100000_17_I1(liveEffect2, str4, 7));
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers a listener on the given SparkContext that pairs s0 with the page callback.
     */
    public static final Object invoke$9(AwS113S1100000_17_I1 lambda, Object obj) {
        ((SparkContext) obj).registerListener(new SparkLoadListener(lambda.s0, (SparkPageCallback) lambda.l1));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Routes to the body chosen by the constructor's tag.
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            case 9:
                return invoke$9(this, obj);
            default:
                return null;
        }
    }
}
