/*
 * Holds many unrelated one-argument callback bodies as static methods, each taking the lambda
 * instance and the call's argument and casting the shared target field to the type that case
 * expects. The methods share no state except target; none keeps anything between calls, and
 * onFollowStateChanged and setShareUrl only write into the target they are handed. Results are
 * Unit for side-effect cases, Boolean or Integer for matching predicates, a new
 * FriendsV3EventState for the copy cases, or a value read from the target. The cases cover avatar
 * sizing, feedback survey buttons, event-state copies, router matching and dumping, template model
 * getters, loading indicators, tracking params and dialog setup. showStyledDialog creates a new
 * DispatchingLambda8 over its fragment to serve as a button callback.
 */
package kotlin.jvm.internal;

import app.ui.ActionListener6;
import app.ui.AdEvent3;
import app.ui.AdEventType;
import app.AdLogger;
import app.ui.AiAgentBannerView;
import app.ui.ArrayHolder;
import app.ui.AvatarFrameMode;
import app.ui.AwemeHolder;
import app.ui.BannerHolder5;
import app.ui.BlockUserEvent;
import app.BooleanRef;
import app.ui.BoxedValue;
import app.ui.CellState;
import app.ui.ClickDebouncer;
import app.DefaultStyleModel;
import app.ui.DialogBuilder4;
import app.ui.DiggEvent;
import app.ui.DiggEvent2;
import app.DislikeEvent;
import app.ui.DraftRecord;
import app.EventBus4;
import app.ui.EventTracker19;
import app.ui.FeatureToggle2;
import app.FeedbackModel;
import app.ui.FollowEvent2;
import app.ui.FollowState2;
import app.FollowViewHolder;
import app.ui.FriendsV3EventState;
import app.ui.ImageEditFragment;
import app.IntentResult;
import app.ui.ItemCountProvider;
import app.ui.JsBroadcastEvent;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.ui.LiveDataBinder;
import app.ui.LogConfig2;
import app.ui.Logger14;
import app.ui.Logger30;
import app.ModeHolder;
import app.ModeHolderWrapper;
import app.ModeKey;
import app.NoFeedbackAdType;
import app.ui.ParamBuilder2;
import app.ParamKeys3;
import app.PresenterEvent;
import app.ui.QuestionEvent;
import app.ui.SlotHolder2;
import app.StringBuilderUtils;
import app.SuccessResult;
import app.TemplateModel;
import app.ToastBuilder;
import app.ui.VideoEvent;
import app.ViewUtils;
import app.YesFeedbackAdType;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.monitor.page.ActivityRouter;
import com.bytedance.router.monitor.page.FragmentOp;
import com.bytedance.router.monitor.page.FragmentRouter;
import com.bytedance.router.monitor.page.PageRouterHandler;
import com.bytedance.router.monitor.page.RouterInfo;
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem.GroupDetailAvatarWithStoryAssem;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelLoadingAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEuCommonStyleModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.CreditCardInstallmentFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV3VH;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription.SkuProductTextCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription.SkuProductVideoCell;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.StandardFeedBottomBannerTemplate;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.BackgroundVideoStickerPresenter;
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.DiyPropVideoStickerHandler;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import tt_c2pa_sdk.proto.FuncReturnX0b7c3c1d607dee34;

// Function1 whose static helpers each hold the body of one case, applied to the captured target.
public class DispatchingLambda8 extends LambdaBase implements Function1 {
    /**
     * Captured object that every helper casts to its own expected type; if the instance was built
     * with a target of another type, the cast throws ClassCastException when it is invoked.
     */
    public Object target;

    /**
     * Fills the passed ArrayHolder with fixed sizes (96 dp size, 80 dp border, border hidden) and
     * makes it visible, with the group-detail assem as its owner.
     */
    public static final Object configureAvatarArray(DispatchingLambda8 self, Object v) {
        ArrayHolder ah = (ArrayHolder) v;
        ah.sizeDp = 96;
        ah.borderDp = 80;
        ah.showBorder = false;
        UIAssem assem = (GroupDetailAvatarWithStoryAssem) self.target;
        assem.getOwnLifecycleOwner();
        ah.owner = assem;
        ah.visible = true;
        return Unit.INSTANCE;
    }

    /**
     * Maps the new frame mode to a size flag: ON and OFF both give small = true, and any other
     * constant leaves it false. A null mode throws NullPointerException from the enum switch
     * before the assem is touched.
     */
    public static final Object onAvatarModeChanged(DispatchingLambda8 self, Object v) {
        boolean small = false;
        switch ((AvatarFrameMode) v) {
            case ON:
            case OFF:
                small = true;
                break;
            default:
                break;
        }
        ((GroupDetailAvatarWithStoryAssem) self.target).updateAvatarSize(small);
        return Unit.INSTANCE;
    }

    /**
     * Stores the incoming CellState on the assem without checking it, so null is stored as given.
     */
    public static final Object setStoryState(DispatchingLambda8 self, Object v) {
        ((GroupDetailAvatarWithStoryAssem) self.target).storyCallback = (CellState) v;
        return Unit.INSTANCE;
    }

    /**
     * Handles the "yes" survey answer: logs the click, sends an ad event, refreshes the item
     * count, shows a toast and, for video items only, posts a not-interested event.
     */
    public static final Object onYesFeedback(DispatchingLambda8 self, Object v) {
        Object item;
        Aweme aweme;
        String yesToast;
        YesFeedbackAdType yesEvent;
        FeedbackModel model = (FeedbackModel) self.target;
        // The item is read before any logging so that the dislike event at the end can use it;
        // items that are not Aweme give null and skip that event.
        item = model.itemHolder.item;
        if (item instanceof Aweme) {
            aweme = (Aweme) item;
        } else {
            aweme = null;
        }
        model.logClick("yes");
        AdLogger adLogger = model.getAdLogger();
        String surveyType = model.getSurveyType();
        Long id = model.feedItem.getID();
        // The survey type reaches the ad params only when it is non-null and b0.LJJJJIZL returns
        // false for it; otherwise null is logged in its place.
        if (surveyType == null || b0.LJJJJIZL(surveyType)) {
            surveyType = null;
        }
        yesEvent = YesFeedbackAdType.INSTANCE;
        adLogger.logAd((AdEventType) yesEvent, new AdParamsLambda(surveyType, id, 2));
        ItemCountProvider.INSTANCE.update();
        // The toast text falls back to the fixed English sentence when the key gives no value.
        yesToast = model.getStringOrDefault("feedback_yes_toast", "We've received your feedback.");
        ViewGroup viewGroup = model.containerView;
        // With no container view the toast is skipped, but logging and the event post still
        // happen.
        if (viewGroup != null) {
            ToastBuilder toastBuilder = new ToastBuilder(viewGroup);
            toastBuilder.setText(yesToast);
            toastBuilder.show();
        }
        if (aweme != null) {
            EventBus4.post(new DislikeEvent("homepage_hot", "FUNCTION_FROM_NOT_INTERESTED", "not_interested", aweme));
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes the captured FuncReturn object into the given OutputStream; any IOException comes
     * from encode itself.
     */
    public static final Object encodeToStream(DispatchingLambda8 self, Object v) {
        ((FuncReturnX0b7c3c1d607dee34) self.target).encode((OutputStream) v);
        return Unit.INSTANCE;
    }

    /**
     * Same body as encodeToStream, kept as a separate case.
     */
    public static final Object encodeToStreamCopy(DispatchingLambda8 self, Object v) {
        ((FuncReturnX0b7c3c1d607dee34) self.target).encode((OutputStream) v);
        return Unit.INSTANCE;
    }

    public static Object setVisibilityByFlag(DispatchingLambda8 self, Object v) {
        // 0 and 4 match View.VISIBLE and View.INVISIBLE, so hiding keeps the view's layout space
        // rather than removing it as GONE would.
        if (((Boolean) v).booleanValue()) {
            ViewUtils.setVisibility(0, ((ImageEditFragment) self.target).mView);
        } else {
            ViewUtils.setVisibility(4, ((ImageEditFragment) self.target).mView);
        }
        return Unit.INSTANCE;
    }

    /**
     * Enables or disables the unfollow button and dims it to half opacity when disabled, so the
     * look follows the clickable state.
     */
    public static Object setEnabledAndAlpha(DispatchingLambda8 self, Object v) {
        View unfollowBtn;
        boolean enabled;
        FollowViewHolder follow = (FollowViewHolder) self.target;
        enabled = ((Boolean) v).booleanValue();
        // Reading the lazy property creates the view on first access; the later read returns the
        // same instance, so both calls act on one button.
        unfollowBtn = (View) follow.unfollowButtonLazy.getValue();
        unfollowBtn.setEnabled(enabled);
        ViewUtils.setAlpha((View) follow.unfollowButtonLazy.getValue(), enabled ? 1.0F : 0.5F);
        return Unit.INSTANCE;
    }

    /**
     * Changes only the follow button's opacity (1.0 or 0.5); unlike setEnabledAndAlpha it leaves
     * the enabled state alone.
     */
    public static Object setAlphaByFlag(DispatchingLambda8 self, Object v) {
        ViewUtils.setAlpha((View) ((FollowViewHolder) self.target).followButtonLazy.getValue(), ((Boolean) v).booleanValue() ? 1.0F : 0.5F);
        return Unit.INSTANCE;
    }

    /**
     * Adds the captured map entry's key as the value parameter and a fixed count of 1, so each
     * entry counts once no matter what value it maps to.
     */
    public static final Object applyMapEntryParam(DispatchingLambda8 self, Object v) {
        ParamBuilder2 builder = (ParamBuilder2) v;
        ParamKeys3.INSTANCE.getClass();
        builder.withParam(ParamKeys3.KEY_VALUE, ((Map.Entry) self.target).getKey());
        builder.withParam(ParamKeys3.KEY_COUNT, 1L);
        return Unit.INSTANCE;
    }

    /**
     * Handles the "no" survey answer: logs the click and ad event like onYesFeedback but with the
     * other event type and params tag, then writes the thank-you text into the bottom banner
     * instead of showing a toast.
     */
    public static final Object onNoFeedback(DispatchingLambda8 self, Object v) {
        String stringOrDefault;
        BannerHolder5 slot;
        String str;
        FeedbackModel model = (FeedbackModel) self.target;
        str = "no";
        model.logClick(str);
        AdLogger adLogger = model.getAdLogger();
        String surveyType = model.getSurveyType();
        str = null;
        Long id = model.feedItem.getID();
        // Same survey-type rule as the yes path: a null value, or one for which b0.LJJJJIZL
        // returns true, is sent as null.
        if (surveyType != null && !b0.LJJJJIZL(surveyType)) {
            str = surveyType;
        }
        adLogger.logAd((AdEventType) NoFeedbackAdType.INSTANCE, new AdParamsLambda(str, id, 1));
        ItemCountProvider.INSTANCE.update();
        stringOrDefault = model.getStringOrDefault("feedback_no_toast", "Thank you for your feedback.");
        slot = model.bannerHolder;
        // The banner is updated only when the holder, its slot and its template are all non-null;
        // if any is missing, the text is dropped silently after logging.
        if (slot != null) {
            BannerConfigLambda cfg = new BannerConfigLambda(stringOrDefault, 2);
            SlotHolder2 holder = slot.slot;
            if (holder != null) {
                StandardFeedBottomBannerTemplate tmpl = slot.template;
                if (tmpl != null) {
                    // The config lambda writes the text into the template first, and patch then
                    // pushes the changed template into the slot; swapping the two calls would
                    // patch the old text.
                    cfg.invoke(tmpl);
                    tmpl.patch(holder);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Each copy case returns a new state that takes the captured event in one field and passes
     * null for all others, paired with a per-case trailing int that copy receives; the incoming
     * state itself is not changed.
     */
    public static final Object copyWithDiggEvent(DispatchingLambda8 self, Object v) {
        return FriendsV3EventState.copy((FriendsV3EventState) v, null, null, (DiggEvent) self.target, null, null, null, null, null, null, null, 1019);
    }

    public static final Object copyWithDiggEvent2(DispatchingLambda8 self, Object v) {
        return FriendsV3EventState.copy((FriendsV3EventState) v, (DiggEvent2) self.target, null, null, null, null, null, null, null, null, null, 1022);
    }

    public static final Object copyWithVideoEvent2(DispatchingLambda8 self, Object v) {
        // Wraps the video event in SuccessResult before storing it, as most copy cases do;
        // copyWithDiggEvent and copyWithDiggEvent2 store their event unwrapped.
        return FriendsV3EventState.copy((FriendsV3EventState) v, null, new SuccessResult<>((VideoEvent) self.target), null, null, null, null, null, null, null, null, 1021);
    }

    public static final Object copyWithBlockEvent(DispatchingLambda8 self, Object v) {
        return FriendsV3EventState.copy((FriendsV3EventState) v, null, null, null, null, null, null, new SuccessResult<>((BlockUserEvent) self.target), null, null, null, 959);
    }

    public static final Object copyWithAwemeHolder(DispatchingLambda8 self, Object v) {
        return FriendsV3EventState.copy((FriendsV3EventState) v, null, null, null, null, null, new SuccessResult<>((AwemeHolder) self.target), null, null, null, null, 991);
    }

    /**
     * Fills a different field from copyWithVideoEvent2 with its own trailing int, so the two cases
     * must not be swapped.
     */
    public static final Object copyWithVideoEvent(DispatchingLambda8 self, Object v) {
        VideoEvent event = (VideoEvent) self.target;
        return FriendsV3EventState.copy((FriendsV3EventState) v, null, null, null, new SuccessResult<>(event), null, null, null, null, null, null, 1015);
    }

    public static final Object copyWithJsBroadcast(DispatchingLambda8 self, Object v) {
        return FriendsV3EventState.copy((FriendsV3EventState) v, null, null, null, null, new SuccessResult<>((JsBroadcastEvent) self.target), null, null, null, null, null, 1007);
    }

    public static final Object copyWithPresenter(DispatchingLambda8 self, Object v) {
        return FriendsV3EventState.copy((FriendsV3EventState) v, null, null, null, null, null, null, null, new SuccessResult<>((PresenterEvent) self.target), null, null, 895);
    }

    public static final Object copyWithModeHolder(DispatchingLambda8 self, Object v) {
        ModeHolder holder = (ModeHolder) self.target;
        return FriendsV3EventState.copy((FriendsV3EventState) v, null, null, null, null, null, null, null, null, new SuccessResult<>(holder), null, 767);
    }

    /**
     * Click handler for a capsule's text: drops fast repeat clicks, logs the text, adds it to the
     * banner's click params and forwards a QuestionEvent to the listener.
     */
    public static final Object onCapsuleTextClick(DispatchingLambda8 perf, Object v) {
        Map<String, String> params;
        ActionListener6 listener;
        String text = (String) v;
        AiAgentBannerView view = (AiAgentBannerView) perf.target;
        // A debounced click returns right away, so nothing is logged and the listener is not
        // called.
        if (ClickDebouncer.isFastClick(view)) {
            return Unit.INSTANCE;
        }
        // With the log config enabled, the message is written at level 3 only when Logger30 allows
        // it or the banner tag is turned on; with it disabled, Logger14 always writes it.
        if (LogConfig2.isEnabled()) {
            boolean isTarget = LogConfig2.isTagEnabled("ai_agent_banner");
            if (Logger30.isLoggable() || isTarget) {
                Logger30.log(3, "ai_agent_banner", StringBuilderUtils.release(StringBuilderUtils.obtain().append("onCapsuleClick: click on text, text -> ").append(text)), isTarget);
            }
        } else {
            Logger14.log("ai_agent_banner", StringBuilderUtils.release(StringBuilderUtils.obtain().append("onCapsuleClick: click on text, text -> ").append(text)));
        }
        // The text goes into the click params under the text key, so the QuestionEvent carries the
        // text both directly and inside the params.
        params = view.getBasicClickParams();
        params.put(AdEvent3.TEXT_KEY, text);
        listener = view.clickListener;
        // Without a listener the click is logged but goes nowhere.
        if (listener != null) {
            listener.onCapsuleClick(new QuestionEvent(text, params));
        }
        return Unit.INSTANCE;
    }

    /**
     * Predicate matching a fragment operation to this router by id; Intrinsics.areEqual is
     * null-safe, so two null ids count as a match.
     */
    public static Object matchFragmentRouter(DispatchingLambda8 self, Object v) {
        return Intrinsics.areEqual(((FragmentOp) v).fragmentId, ((FragmentRouter) self.target).id);
    }

    /**
     * Same null-safe check, comparing trace ids of router info and activity router.
     */
    public static Object matchActivityRouter(DispatchingLambda8 self, Object v) {
        return Intrinsics.areEqual(((RouterInfo) v).traceId, ((ActivityRouter) self.target).traceId);
    }

    /**
     * Appends a framed dump of the handler's five lists in a fixed order (activity routers,
     * activity ops, fragment routers, fragment ops, router infos) between start and end markers.
     */
    public static Object dumpPageRouterHandler(DispatchingLambda8 self, Object v) {
        StringBuilder mystr = (StringBuilder) v;
        mystr.append("\n| IPageRouterHandler Start: >>>>>>>>>>>>> ");
        // Each section is built in a StringBuilder from StringBuilderUtils.obtain and turned into
        // text by release before it is appended to the caller's builder.
        mystr.append(StringBuilderUtils.release(StringBuilderUtils.obtain().append("\n\t > activityRouters: ").append(((PageRouterHandler) self.target).listToStr(((PageRouterHandler) self.target).activityRouters))));
        PageRouterHandler handler = (PageRouterHandler) self.target;
        mystr.append(StringBuilderUtils.release(StringBuilderUtils.obtain().append("\n\t > activityOps: ").append(handler.listToStr(handler.activityOps))));
        PageRouterHandler handler2 = (PageRouterHandler) self.target;
        mystr.append(StringBuilderUtils.release(StringBuilderUtils.obtain().append("\n\t > fragmentRouters: ").append(handler2.listToStr(handler2.fragmentRouters))));
        PageRouterHandler handler3 = (PageRouterHandler) self.target;
        mystr.append(StringBuilderUtils.release(StringBuilderUtils.obtain().append("\n\t > fragmentOps: ").append(handler3.listToStr(handler3.fragmentOps))));
        PageRouterHandler handler4 = (PageRouterHandler) self.target;
        mystr.append(StringBuilderUtils.release(StringBuilderUtils.obtain().append("\n\t > routerInfos: ").append(handler4.listToStr(handler4.routerInfos))));
        mystr.append("\n| IPageRouterHandler End..: >>>>>>>>>>>>> ");
        return Unit.INSTANCE;
    }

    /**
     * Pairs the incoming value with the captured draft record through BoxedValue.of; the next two
     * cases have the same body.
     */
    public static Object bindDraftFirst(DispatchingLambda8 self, Object v) {
        return BoxedValue.of(v, (DraftRecord) self.target);
    }

    public static Object bindDraftSecond(DispatchingLambda8 self, Object v) {
        return BoxedValue.of(v, (DraftRecord) self.target);
    }

    public static Object bindDraftThird(DispatchingLambda8 self, Object v) {
        return BoxedValue.of(v, (DraftRecord) self.target);
    }

    /**
     * The template getters ignore the argument and read a field of the captured model each time
     * they are invoked, so they see its current values.
     */
    public static final Object getModelId(DispatchingLambda8 self, Object v) {
        return ((TemplateModel) self.target).templateInfo.getID();
    }

    public static final Object getModelType(DispatchingLambda8 self, Object v) {
        return ((TemplateModel) self.target).templateInfo.type;
    }

    public static final Object getTemplateIdFromModel(DispatchingLambda8 self, Object v) {
        return ((TemplateModel) self.target).anoleHolder.getAnoleModel().templateID;
    }

    public static final Object getGeckoChannelsString(DispatchingLambda8 self, Object v) {
        return String.valueOf(((TemplateModel) self.target).templateInfo.getGeckoChannels());
    }

    public static final Object matchGeckoChannel(DispatchingLambda8 self, Object v) {
        String cellChannel;
        TemplateModel model = (TemplateModel) self.target;
        cellChannel = model.channel;
        List<String> geckoChannels = model.templateInfo.getGeckoChannels();
        // Compares the cell channel with the first gecko channel, or with null when the list is
        // null, and returns 1 or 0 as an Integer instead of a Boolean.
        return FeatureToggle2.matches(cellChannel, geckoChannels != null ? ListProtector.get(geckoChannels, 0) : null) ? 1 : 0;
    }

    public static final Object getPrerenderStrategy(DispatchingLambda8 self, Object v) {
        return ((TemplateModel) self.target).templateInfo.prerenderFailedStrategy;
    }

    /**
     * Queues the loading runnable to run after 50 ms on the component's handler.
     */
    public static final Object postDelayedLoading(DispatchingLambda8 self, Object v) {
        BundlePanelLoadingAssem component = (BundlePanelLoadingAssem) self.target;
        ViewUtils.postDelayed(50L, component.handler, component.loadingRunnable);
        return Unit.INSTANCE;
    }

    public static final Object startLoadingAnimation(DispatchingLambda8 self, Object v) {
        BundlePanelLoadingAssem component = (BundlePanelLoadingAssem) self.target;
        // Removes any loading runnable still queued by postDelayedLoading before the loading view
        // is shown here, so the delayed one cannot run afterwards.
        component.handler.removeCallbacks(component.loadingRunnable);
        ViewUtils.setVisibility(0, component.getLoadingView());
        // The loading status is given as live data created with true and a loading lambda over the
        // same component.
        component.getLoadingView().setStatus(LiveDataBinder.createLiveData(true, new LoadingLambda(component, 2239)));
        return Unit.INSTANCE;
    }

    /**
     * The argument is an index given as a Number, so any boxed numeric type works; intValue
     * truncates wider values before the size-option lookup.
     */
    public static final Object indexedItemForText(DispatchingLambda8 self, Object v) {
        return ListUtils3.getOrNull(((Number) v).intValue(), ((SkuProductTextCell) self.target).getViewModel().sizeOptions);
    }

    public static final Object indexedItemForVideo(DispatchingLambda8 self, Object v) {
        return ListUtils3.getOrNull(((Number) v).intValue(), ((SkuProductVideoCell) self.target).getViewModel().sizeOptions);
    }

    /**
     * Parses the intent with the presenter's parser and returns it as the second field of an
     * IntentResult whose first field is null.
     */
    public static final Object parseIntentResult(DispatchingLambda8 self, Object v) {
        Intent intent = (Intent) v;
        return new IntentResult(null, ((BackgroundVideoStickerPresenter) self.target).intentParser.parse(intent));
    }

    /**
     * Same as parseIntentResult, but uses the DIY prop handler's parser.
     */
    public static final Object parseIntentResultDiy(DispatchingLambda8 self, Object v) {
        Intent intent = (Intent) v;
        return new IntentResult(null, ((DiyPropVideoStickerHandler) self.target).intentParser.parse(intent));
    }

    /**
     * Tags the lane params with the shop_badge module name, then adds the view holder's badge
     * params group.
     */
    public static final Object setShopBadge(DispatchingLambda8 self, Object v) {
        LaneParams lp = (LaneParams) v;
        lp.plusAssign("module_name", "shop_badge");
        lp.withParamsGroup(((USSESSellerModuleV3VH) self.target).buildBadgeParams());
        return Unit.INSTANCE;
    }

    /**
     * Identical to setShopBadge except that the module name is shop_badge_metrics, so the two
     * events can be told apart.
     */
    public static final Object setShopBadgeMetrics(DispatchingLambda8 self, Object v) {
        LaneParams lp = (LaneParams) v;
        lp.plusAssign("module_name", "shop_badge_metrics");
        lp.withParamsGroup(((USSESSellerModuleV3VH) self.target).buildBadgeParams());
        return Unit.INSTANCE;
    }

    /**
     * Sends the leave event before dismissing; dismissAllowingStateLoss also works after the
     * fragment's state has been saved.
     */
    public static final Object onLeaveClicked(DispatchingLambda8 self, Object v) {
        EventTracker19.INSTANCE.getClass();
        EventTracker19.trackEvent("leave");
        ((CreditCardInstallmentFragment) self.target).dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    /**
     * Chooses the dialog action style from settings: a null setting falls back to the default
     * model, and its flag decides whether the first button is added as primary or secondary.
     */
    public static final Object showStyledDialog(DispatchingLambda8 self, Object v) {
        PipoEuCommonStyleModel safeCast;
        DialogBuilder4 builder = (DialogBuilder4) v;
        PipoEuCommonStyleModel defaultModel = DefaultStyleModel.DEFAULT;
        safeCast = (PipoEuCommonStyleModel) SettingsManager.getInstance().getValue("pipo_eu_common_style", PipoEuCommonStyleModel.class, defaultModel);
        if ((safeCast != null ? safeCast : defaultModel).tuxDialogActionStyleDefault) {
            builder.setPrimaryButton(2131833447, LambdaDispatcher6.getStringRes(136));
        } else {
            builder.setSecondaryButton(2131833447, LambdaDispatcher6.getStringRes(137));
        }
        // The second button's callback is a new DispatchingLambda8 over the same fragment, so
        // pressing it runs another case of this class.
        builder.setPrimaryButton(2131833449, new DispatchingLambda8((CreditCardInstallmentFragment) self.target, 60));
        return Unit.INSTANCE;
    }

    /**
     * Sets the share URL only when both the string and the package are non-null; otherwise nothing
     * changes.
     */
    public static final Object setShareUrl(DispatchingLambda8 self, Object v) {
        String str = (String) v;
        if (str != null) {
            BaseSharePackage pkg = (BaseSharePackage) self.target;
            if (pkg != null) {
                pkg.url = str;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Checks whether the wrapper's mode key is the captured key by reference identity (==), not by
     * equals.
     */
    public static final Object matchModeKey(DispatchingLambda8 self, Object v) {
        return ((ModeHolderWrapper) v).modeKey == (ModeKey) self.target;
    }

    /**
     * Sets the shared flag when the follow state is single or dual follow; no case clears it, so
     * once set it stays true for later events.
     */
    public static final Object onFollowStateChanged(DispatchingLambda8 self, Object v) {
        FollowEvent2 event = (FollowEvent2) v;
        FollowState2 followState = event.followState;
        if (followState == FollowState2.FOLLOW_SINGLE || followState == FollowState2.FOLLOW_DUAL) {
            ((BooleanRef) self.target).element = true;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same identity check as matchModeKey.
     */
    public static final Object matchModeKey2(DispatchingLambda8 self, Object v) {
        return ((ModeHolderWrapper) v).modeKey == (ModeKey) self.target;
    }
}
