/*
 * Packs twenty-three unrelated zero-argument callbacks into one Function0. Each constructor
 * records a branchId and three captured objects, and invoke() switches on branchId to a static
 * runBranchN that casts capture0 to capture2 back to the types that branch needs. Because the
 * captures are held as Object, the constructor chosen and the branchId passed must match the
 * branch's casts; a mismatch shows up only when invoke() runs, as a ClassCastException. The
 * branches cover view swaps, navigation, payments, bridge replies, tracking events and view-model
 * creation. All branches but 10 and 11 return Unit.INSTANCE, and an unknown branchId yields null.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.HostActivity;
import app.ui.StringBuilderUtils;
import app.ui.MapUtils;
import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ServiceLocator7;
import app.ui.StyledTextView;
import app.ui.ResourceUtils;
import app.ui.ViewUtils2;
import app.ui.SettingsHolder3;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.ModelFactory;
import app.ui.ViewUtils4;
import app.ui.ColorUtils3;
import app.ui.ImageLoader3;
import app.ui.ImageRequestBuilder4;
import app.ui.EventBus7;
import app.ui.BillingInfo;
import app.ui.ParamsBuilder3;
import app.ui.CreativeToolHolder;
import app.ui.TooltipManager;
import app.ui.ClickThrottle;
import app.ui.ListenerSet;
import app.ui.EventReporter9;
import app.ui.DataChannelProvider;
import app.ui.GuideType;
import app.ui.GiftSendTracker;
import app.ui.LogEventSender;
import app.ui.ContextRef;
import app.ui.FansClubStyle;
import app.ui.JoinDialogState;
import app.ui.JoinDialogMode;
import app.ui.TaskPageRequest;
import app.ui.FansClubInfo;
import app.ui.UserNameFormatter2;
import app.ui.RoomContext;
import app.ui.MessageHolder;
import app.ui.FeatureFlags47;
import app.ui.GiftData;
import app.ui.BubbleBuilder;
import app.ui.BubbleTask;
import app.ui.CurrentUserProvider3;
import app.ui.CapsuleContext;
import app.ui.VisibilityState3;
import app.ui.BannerLayout;
import app.ui.BannerView;
import app.ui.GiftPreviewView;
import app.ui.ActionButton3;
import app.ui.ExchangeCallback;
import app.ui.BridgeCallbacks;
import app.ui.FadeTarget;
import app.ui.PaymentRequest;
import app.ui.UserRoleUtils;
import app.ui.ToastUtils;
import app.ui.TimeWindow;
import app.ui.GiftLimitChecker;
import app.ui.BannerRequest;
import app.ui.PollEventType;
import app.ui.ResponseTracker;
import app.ui.DefaultXResponse;
import app.ui.ExchangeInfo;
import app.ui.ExchangeScenarioCache;
import app.ui.ExchangeDialogParams;
import app.ui.IncomeExchangeParams;
import app.ui.TextMeasureUtils2;
import app.ui.LoadingFlag;
import app.ui.ResubscribeContext;
import app.ui.RetryResult;
import app.ui.PaymentCallback;
import app.ui.PaymentContext;
import app.ui.ActivityHolder;
import app.ui.PaymentResult4;
import app.ui.JoinDialogTracker;
import app.ui.RichTextRenderer;
import app.ui.TextSpec;
import app.ui.ResponseHolder;
import app.ui.RichText2;
import app.ui.ProxyArgs;
import app.ui.SuperFanMode;
import app.ui.LocationParamModel;
import app.ui.XBaseHandlerImpl;
import app.ui.ExpandableTextView;
import app.ui.IdHolder;
import app.ui.ColorPresenter;
import app.ui.ColorHolder;
import app.ui.LabelViewHolder;
import app.ui.CompanionTracker;
import app.ui.SubviewViewHolder;
import app.ui.NegativeTagsViewHolder;
import app.ui.RoomRouter;
import app.ui.DataChannelEvent;
import app.ui.FragmentNavigator2;

import lambdas.TargetClickListener;
import lambdas.TargetFlagClickListener;
import lambdas.CallbackRunnable;
import lambdas.TargetRunnable;
import lambdas.TripleTargetRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.live.setting.LiveMinusOneScreenTagsEventOptSetting;
import com.bytedance.android.live.wallet.viewmodel.exchange.LiveIncomeExchangeAndAutoSendDialogVM;
import com.bytedance.android.live.wallet.viewmodel.exchange.UGExchangeDialogVM;
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus;
import com.bytedance.android.livesdk.interaction.poll.selectpoll.SelectPollViewModel;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftPanelBanner;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.superfans.goal.SuperFansGoalJoinDialog;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.JoinDialogProxyViewModel;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.TreasureBoxDialog;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.TreasureBoxViewModel;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanJoinFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoRecordUIAssem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import online.lihon.tiktok.R;

import session.AnchorIdProvider;

import alrelin.api.fans.GetNonFansUserDataResponse;

import webcast.data.SuperFanPrivilege;
import webcast.data.SuperFanPrivilegeInfo;

/**
 * The public capture fields let each static runBranch method read its inputs through the self
 * argument; no branch reassigns a capture, though many change fields of the captured objects.
 */
public class AwS244S0300000_22_I1 extends LambdaBase implements Function0 {

    /**
     * Fixed at construction and read only by invoke(); the switch handles the values 0 to 22.
     */
    public final int branchId;
    /**
     * First captured object; its type depends on the constructor, for example a
     * TreasureBoxViewModel for branch 1 or a Function1 for branch 0.
     */
    public Object capture0;
    /**
     * Second captured object; branches cast it without checking, so it must match the type the
     * branch expects.
     */
    public Object capture1;
    /**
     * Third captured object; branch 2 unboxes it as a Long id, so a null there makes the try block
     * fail and the bridge call is answered with an error.
     */
    public Object capture2;

    /**
     * Layout read by runBranch19: layout in capture0, gift data in capture1, banner view in
     * capture2.
     */
    public AwS244S0300000_22_I1(BannerLayout layout, GiftData data, BannerView view, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = layout;
        capture1 = data;
        capture2 = view;
    }

    /**
     * Layout read by runBranch16: the fade target is used as a View, the record assem supplies the
     * view to post on, and the callback runs after the delay.
     */
    public AwS244S0300000_22_I1(FadeTarget target, TakoRecordUIAssem assem, AwS525S0100000_22_I1 callback, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = target;
        capture1 = assem;
        capture2 = callback;
    }

    /**
     * Layout read by runBranch12: request with gift id, tab id and room, then the banner with the
     * schema URL, then the context used to open the final URI.
     */
    public AwS244S0300000_22_I1(BannerRequest request, GiftPanelBanner banner, Context context, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = request;
        capture1 = banner;
        capture2 = context;
    }

    /**
     * Layout read by runBranch10, which passes all three captures to the view model it builds.
     */
    public AwS244S0300000_22_I1(IncomeExchangeParams params, Context context, ExchangeInfo info, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = params;
        capture1 = context;
        capture2 = info;
    }

    /**
     * Feeds runBranch15, which hands the LoadingFlag object itself to resubscribe.
     */
    public AwS244S0300000_22_I1(ResubscribeContext context, HashMap map, LoadingFlag flag, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = context;
        capture1 = map;
        capture2 = flag;
    }

    /**
     * Feeds runBranch14; unlike the LoadingFlag overload, that branch passes the RetryResult's
     * value field, not the result object.
     */
    public AwS244S0300000_22_I1(ResubscribeContext context, HashMap map, RetryResult result, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = context;
        capture1 = map;
        capture2 = result;
    }

    /**
     * Layout read by runBranch22: payment context holding the billing object, holder with the
     * activity reference and timeout, and the request to pay.
     */
    public AwS244S0300000_22_I1(PaymentContext ctx, ActivityHolder holder, PaymentRequest request, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = ctx;
        capture1 = holder;
        capture2 = request;
    }

    /**
     * Layout read by runBranch3: model with the location parameters, then the bridge completion
     * block and handler that are wrapped into the task-page callback.
     */
    public AwS244S0300000_22_I1(LocationParamModel model, CompletionBlock block, XBaseHandlerImpl handler, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = model;
        capture1 = block;
        capture2 = handler;
    }

    /**
     * Stores the parameters out of order: the lambda goes to capture0 and the view and text to
     * capture1 and capture2, which is the order runBranch0 casts them.
     */
    public AwS244S0300000_22_I1(ExpandableTextView view, CharSequence text, AwS96S0110000_22_I1 lambda, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = lambda;
        capture1 = view;
        capture2 = text;
    }

    /**
     * Layout read by runBranch17: view holder in capture0, presenter in capture1, id holder in
     * capture2.
     */
    public AwS244S0300000_22_I1(ColorHolder holder, ColorPresenter presenter, IdHolder idHolder, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = holder;
        capture1 = presenter;
        capture2 = idHolder;
    }

    /**
     * Layout read by runBranch20; the topic must be non-null there because its tracking fields are
     * read without a check.
     */
    public AwS244S0300000_22_I1(SubviewViewHolder holder, MessageHolder message, PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = holder;
        capture1 = message;
        capture2 = topic;
    }

    /**
     * Same shape as the SubviewViewHolder overload but feeds runBranch21, where a null topic is
     * tolerated and gives action button type 0.
     */
    public AwS244S0300000_22_I1(NegativeTagsViewHolder holder, MessageHolder message, PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = holder;
        capture1 = message;
        capture2 = topic;
    }

    /**
     * Layout read by runBranch11, which pulls the callback out of the params before building the
     * view model.
     */
    public AwS244S0300000_22_I1(Context context, ExchangeDialogParams params, ExchangeInfo info, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = context;
        capture1 = params;
        capture2 = info;
    }

    /**
     * Shared by runBranch5 and runBranch6; both open the room, but branch 5 first checks a setting
     * and may show a toast instead.
     */
    public AwS244S0300000_22_I1(Context context, RoomRouter router, EnterRoomConfig config, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = context;
        capture1 = router;
        capture2 = config;
    }

    /**
     * Stores the dialog in capture0 ahead of the two views, the order runBranch9 casts them:
     * capture1 is hidden and capture2 shown.
     */
    public AwS244S0300000_22_I1(View first, View second, TreasureBoxDialog dialog, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = dialog;
        capture1 = first;
        capture2 = second;
    }

    /**
     * Layout read by runBranch7: fragment manager, fragment class to show, and its argument
     * bundle.
     */
    public AwS244S0300000_22_I1(FragmentManager manager, Class type, Bundle args, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = manager;
        capture1 = type;
        capture2 = args;
    }

    /**
     * Layout read by runBranch13: dialog, holder whose value is the non-fans user data, and the
     * rich text used for the button when the fans entrance is not shown.
     */
    public AwS244S0300000_22_I1(SuperFansGoalJoinDialog dialog, ResponseHolder response, RichText2 text, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = dialog;
        capture1 = response;
        capture2 = text;
    }

    /**
     * Layout read by runBranch18: view model, join mode, and the args whose state is reported.
     */
    public AwS244S0300000_22_I1(JoinDialogProxyViewModel model, SuperFanMode mode, ProxyArgs args, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = model;
        capture1 = mode;
        capture2 = args;
    }

    /**
     * Layout read by runBranch1: view model, context reference for the purchase, and the result
     * object handed to the purchase call.
     */
    public AwS244S0300000_22_I1(TreasureBoxViewModel model, ContextRef ref, PaymentResult4 result, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = model;
        capture1 = ref;
        capture2 = result;
    }

    /**
     * Layout read by runBranch4: fragment, then the view to hide and the view to show.
     */
    public AwS244S0300000_22_I1(SuperFanJoinFragment fragment, View view, View view1, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = fragment;
        capture1 = view;
        capture2 = view1;
    }

    /**
     * Layout read by runBranch8; room and gift may be null there, the poll view model may not.
     */
    public AwS244S0300000_22_I1(Room room, Gift gift, SelectPollViewModel model, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = room;
        capture1 = gift;
        capture2 = model;
    }

    /**
     * Layout read by runBranch2: completion block to answer, tracker, and the id whose listener is
     * dispatched.
     */
    public AwS244S0300000_22_I1(CompletionBlock block, ResponseTracker tracker, Long id, int branchId) {
        super(0);
        this.branchId = branchId;
        capture0 = block;
        capture1 = tracker;
        capture2 = id;
    }

    /**
     * Measures the text against the expandable view and feeds the measurement to the captured
     * Function1; whatever that function returns is discarded.
     */
    public static final Object runBranch0(AwS244S0300000_22_I1 self) {
        ((Function1) self.capture0).invoke(
                TextMeasureUtils2.measure(
                        (ExpandableTextView) self.capture1,
                        (CharSequence) self.capture2));
        return Unit.INSTANCE;
    }

    /**
     * Clears auto-open only when the view model has a data channel and ViewUtils4.isReady accepts
     * it; the null check keeps a missing channel away from isReady. The purchase through the
     * IapService from ServiceLocator7 then always starts, after the flag change, with the context
     * from the reference's get(), the captured result object, a fixed string argument and null.
     */
    public static final Object runBranch1(AwS244S0300000_22_I1 self) {
        final DataChannel dataChannel = ((TreasureBoxViewModel) self.capture0).getDataChannel();
        if (dataChannel != null && ViewUtils4.isReady(dataChannel)) {
            ((TreasureBoxViewModel) self.capture0).setAutoOpen(false);
        }
        ((BillingInfo) ServiceLocator7.getService(IapService.class)).purchase(((ContextRef) self.capture1).contextRef.get(), (PaymentResult4) self.capture2, "80XR2DK73101", null);
        return Unit.INSTANCE;
    }

    /**
     * Dispatches event 1 to the listener registered under the id, then answers the bridge call:
     * success with a DefaultXResponse model, or failure with the exception's message.
     */
    public static final Object runBranch2(AwS244S0300000_22_I1 self) {
        Long id = (Long) self.capture2;

        Object result;
        try {
            ListenerSet throttle = ClickThrottle.listenerSet;
            long time = id.longValue();
            // Listeners are keyed by the long id; a missing entry is not an error, so an unknown
            // id still answers with success.
            DataChannelEvent listener = throttle.listeners.get(time);
            if (listener != null) {
                listener.dispatch(1);
            }
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable error) {
            result = new ResultFailure(error);
            Result2.constructor_impl(result);
        }
        String message;
        if (Result2.isSuccess_impl(result)) {
            // The tracker's getClass call below only throws if that capture is null; the tracker
            // is not used otherwise.
            CompletionBlock block = (CompletionBlock) self.capture0;
            ((ResponseTracker) self.capture1).getClass();
            BridgeCallbacks.success(block, (XBaseResultModel) ModelFactory.create(DefaultXResponse.class, null));
        } else {
            CompletionBlock block = (CompletionBlock) self.capture0;
            Throwable failure = Result2.exceptionOrNull_impl(result);
            // Used when the failure carries no message; for example a NullPointerException without
            // a message is reported as "unknown error".
            String throwable = "unknown error";
            if (failure != null && (message = failure.getMessage()) != null) {
                throwable = message;
            }
            // The failure is reported with code 0, the message, a null extra and 4 as the last
            // argument.
            BridgeCallbacks.fail(block, 0, throwable, null, 4);
        }
        return Unit.INSTANCE;
    }

    /**
     * Records the exchange scenario for the gift entry point, then posts a TaskPageRequest whose
     * callback answers the bridge call.
     */
    public static final Object runBranch3(AwS244S0300000_22_I1 self) {
        String giftEnterFrom = ((LocationParamModel) self.capture0).getGiftEnterFrom();
        String exchangeScenario = ((LocationParamModel) self.capture0).getExchangeScenario();
        // A non-null scenario for which b0.LJJJJIZL returns false becomes a one-entry map under
        // "exchange_scenario"; a null scenario, or one that b0.LJJJJIZL returns true for, gives
        // MapUtils2.empty().
        Map scenarioParams = (exchangeScenario != null && !b0.LJJJJIZL(exchangeScenario)) ? MapUtils.of(new Pair<>("exchange_scenario", exchangeScenario)) : MapUtils2.empty();
        // Without a gift entry point nothing is cached, yet the task-page request is still posted
        // below.
        if (giftEnterFrom != null) {
            // The cache is written before the request is posted; a later put for the same gift
            // entry point replaces the earlier map.
            ExchangeScenarioCache.cache.put(giftEnterFrom, scenarioParams);
        }
        EventBus7 bus = EventBus7.getInstance();

        String enterFrom = ((LocationParamModel) self.capture0).getEnterFrom();
        String payload = ((LocationParamModel) self.capture0).getGiftEnterFrom();
        boolean notRequireOpenTaskPage = ((LocationParamModel) self.capture0).getNotRequireOpenTaskPage();
        CompletionBlock block = (CompletionBlock) self.capture1;
        XBaseHandlerImpl handler = (XBaseHandlerImpl) self.capture2;
        // Wraps the completion block and handler with branch 8 of AwS387S0200000_22_I1, so the
        // answer to the bridge call comes from that callback, not from this method.
        AwS387S0200000_22_I1 callback = new AwS387S0200000_22_I1(block, handler, 8);
        // The gift entry point is read again and sent as the second argument, next to the plain
        // entry point and the task-page flag.
        bus.post(new TaskPageRequest(enterFrom, payload, callback, notRequireOpenTaskPage));
        return Unit.INSTANCE;
    }

    /**
     * Finishes the join fragment's animation; all work is skipped once the fragment is no longer
     * added, so its views are not touched after removal.
     */
    public static final Object runBranch4(AwS244S0300000_22_I1 self) {
        if (((SuperFanJoinFragment) self.capture0).isAdded()) {
            SuperFanJoinFragment fragment = (SuperFanJoinFragment) self.capture0;
            fragment.isAnimating = false;
            // The pending callback runs at most once on this path because the field is cleared
            // right after; it is cleared even when it was already null.
            if (fragment.pendingCallback != null) {
                AwS525S0100000_22_I1 callback = fragment.pendingCallback;
                callback.invoke();
            }
            fragment.pendingCallback = null;
            // Swaps visibility, capture1 hidden and capture2 shown, and then reports the join
            // dialog with the fragment's pending state and false.
            ViewUtils4.hide((View) self.capture1);
            ViewUtils4.show((View) self.capture2);
            JoinDialogTracker.report(DataChannelProvider.getDataChannel((SuperFanJoinFragment) self.capture0), ((SuperFanJoinFragment) self.capture0).pendingState, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * When the SettingsHolder3 setting is on, only a toast from a string resource is shown and no
     * room is opened; otherwise this does what runBranch6 does.
     */
    public static final Object runBranch5(AwS244S0300000_22_I1 self) {
        if (SettingsHolder3.get().isEnabled()) {
            ToastUtils.show(ResourceUtils.getString(2131842572));
        } else {
            // The host activity is looked up from the captured context with true as the flag; a
            // null result skips navigation without any message.
            HostActivity activity = CreativeToolHolder.getHostActivity((Context) self.capture0, true);
            if (activity != null) {
                RoomRouter router = (RoomRouter) self.capture1;
                EnterRoomConfig config = (EnterRoomConfig) self.capture2;
                // getClass only throws on a null router; open itself is static and takes the
                // activity and config.
                router.getClass();
                RoomRouter.open(activity, config);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens the room with the captured config in the host activity resolved from the context, with
     * no setting check; nothing happens if no host activity is found.
     */
    public static final Object runBranch6(AwS244S0300000_22_I1 self) {
        HostActivity activity = CreativeToolHolder.getHostActivity((Context) self.capture0, true);
        if (activity != null) {
            RoomRouter router = (RoomRouter) self.capture1;
            EnterRoomConfig config = (EnterRoomConfig) self.capture2;
            router.getClass();
            RoomRouter.open(activity, config);
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the captured fragment class through the fragment manager under the tag
     * "RechargeConsumptionPanel", with null as the fourth argument and the captured bundle last.
     */
    public static final Object runBranch7(AwS244S0300000_22_I1 self) {
        FragmentNavigator2.navigate((FragmentManager) self.capture0, (Class) self.capture1, "RechargeConsumptionPanel", null, (Bundle) self.capture2);
        return Unit.INSTANCE;
    }

    /**
     * Sends a poll gift only when a room is captured; a null room makes this a no-op.
     */
    public static final Object runBranch8(AwS244S0300000_22_I1 self) {
        Room room = (Room) self.capture0;
        if (room != null) {
            IGiftService service = ServiceLocator7.getService(IGiftService.class);
            Gift gift = (Gift) self.capture1;
            // A missing gift is sent with id 0 rather than skipping the call.
            long giftId = gift != null ? gift.id : 0L;
            long defaultType = PollEventType.DEFAULT_TYPE;
            Room room1 = (Room) self.capture0;
            SelectPollViewModel viewModel = (SelectPollViewModel) self.capture2;
            // Poll id and options come from the view model, which is dereferenced without a null
            // check.
            service.sendGiftPoll(giftId, defaultType, room1, viewModel.pollId, viewModel.pollOptions);
        }
        return Unit.INSTANCE;
    }

    /**
     * Swaps the two views only while the treasure box dialog is still added: capture1 is hidden
     * and capture2 shown.
     */
    public static final Object runBranch9(AwS244S0300000_22_I1 self) {
        if (((TreasureBoxDialog) self.capture0).isAdded()) {
            ViewUtils4.hide((View) self.capture1);
            ViewUtils4.show((View) self.capture2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the view model from the three captures, with the params' scene passed again as a
     * separate fourth argument.
     */
    public static final Object runBranch10(AwS244S0300000_22_I1 self) {
        return new LiveIncomeExchangeAndAutoSendDialogVM(
                (IncomeExchangeParams) self.capture0,
                (Context) self.capture1,
                (ExchangeInfo) self.capture2,
                ((IncomeExchangeParams) self.capture0).scene);
    }

    /**
     * The callback is taken from the params and passed beside them, so the params object must be
     * non-null.
     */
    public static final Object runBranch11(AwS244S0300000_22_I1 self) {
        Context context = (Context) self.capture0;
        ExchangeDialogParams params = (ExchangeDialogParams) self.capture1;
        ExchangeInfo info = (ExchangeInfo) self.capture2;
        ExchangeCallback callback = params.callback;
        return new UGExchangeDialogVM(context, callback, info, params);
    }

    /**
     * Handles a gift panel banner click. When GiftLimitChecker.checkLimit returns false it opens
     * the banner's schema URL with the gift target appended and sends a click event; when it
     * returns true nothing happens.
     */
    public static final Object runBranch12(AwS244S0300000_22_I1 self) {
        if (!GiftLimitChecker.checkLimit(((BannerRequest) self.capture0).giftId, true)) {
            // Flag 303 is cleared only if FeatureFlags47 reports it is enabled.
            if (FeatureFlags47.isEnabled()) {
                FeatureFlags47.setFlag(303, false);
            }

            // The gift target is the current user, falling back to the room owner. With neither,
            // the sec uid and user id below stay empty strings and the nick name comes from
            // formatting null.
            User owner = CurrentUserProvider3.getCurrentUser();
            if (owner == null) {
                Room room = ((BannerRequest) self.capture0).room;
                owner = (room != null) ? room.getOwner() : null;
            }
            String secUid = "";
            String userId = "";
            if (owner != null) {
                String secResult = owner.getSecUid();
                secUid = (secResult != null) ? secResult : "";
                String idStr = Long.valueOf(owner.getId()).toString();
                if (idStr != null) {
                    userId = idStr;
                }
            }

            String nickName = UserNameFormatter2.format(owner);
            // The schema URL passes through ParamsBuilder3 before parsing, then tab_id,
            // gift_to_sec_user_id, gift_to_user_id and gift_to_user_nick_name are appended in that
            // order.
            Uri parsedUri = UriProtector.parse(
                    new ParamsBuilder3(((GiftPanelBanner) self.capture1).schemaUrl).build());
            Uri uriWithTab = ViewUtils4.appendQueryParam(
                    parsedUri, "tab_id", String.valueOf(((BannerRequest) self.capture0).tabId));
            Uri uriWithSecUid = ViewUtils4.appendQueryParam(uriWithTab, "gift_to_sec_user_id", secUid);
            Uri uriWithUserId = ViewUtils4.appendQueryParam(uriWithSecUid, "gift_to_user_id", userId);
            Uri uriWithNick = ViewUtils4.appendQueryParam(uriWithUserId, "gift_to_user_nick_name", nickName);

            String enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uriWithNick, "enter_from");
            boolean shouldAppendEnterFrom = true;
            // enter_from is appended only when the URI lacks a non-empty value; for example a
            // schema already holding enter_from=x keeps x, while one without it, or with it empty,
            // gets gift_panel_banner.
            if (enterFrom != null && enterFrom.length() != 0) {
                shouldAppendEnterFrom = false;
            }

            Uri finalUri = uriWithNick;
            if (shouldAppendEnterFrom) {
                finalUri = ViewUtils4.appendQueryParam(uriWithNick, "enter_from", "gift_panel_banner");
            }

            IActionHandlerService actionHandler = ServiceLocator7.getService(IActionHandlerService.class);
            // The final URI is opened by the action handler service with the context from
            // capture2, before the click event is sent.
            actionHandler.handle((Context) self.capture2, finalUri);

            long giftId = ((BannerRequest) self.capture0).giftId;
            // Tab id 16 is reported as the backpack panel with 1; any other tab gives 0.
            int isBackpack = ((BannerRequest) self.capture0).tabId == 16 ? 1 : 0;
            FansClubInfo fansData = ServiceLocator7.getService(IFansClubService.class).getFansClubData();
            Long fansLevel = null;
            if (fansData != null) {
                // The fans club level is widened to a long and stays null when there is no fans
                // club data; the same value is reported as both fans_level and fans_club_level.
                fansLevel = fansData.level | 0L;
            }

            GiftSendTracker tracker = GiftSendTracker.instance;
            String fansStatus = LogEventSender.getFansStatus();
            EventBuilder3 bannerEvent = EventFactory.create("livesdk_gift_detail_page_entrance_click");
            bannerEvent.prepare();
            // put takes the value first and the key name second.
            bannerEvent.put(giftId, "gift_id");
            bannerEvent.put(UserRoleUtils.getUserId(), "user_id");
            bannerEvent.put(UserRoleUtils.isAnchor() ? "anchor" : "user", "user_type");
            bannerEvent.put(fansLevel, "fans_level");
            bannerEvent.put(fansLevel, "fans_club_level");
            long currentTs = System.currentTimeMillis();
            AnchorIdProvider entryCache = AnchorIdProvider.instance;
            entryCache.getClass();
            // Time since AnchorIdProvider's start time; a negative difference, as when the start
            // time lies after now, is clamped to 0 before it is reported.
            long duration = currentTs - AnchorIdProvider.getStartTime();
            if (duration < 0) {
                duration = 0L;
            }
            bannerEvent.put(duration, "duration_after_watch");
            bannerEvent.put(fansStatus, "fans_status");
            bannerEvent.put(isBackpack, "is_backpack_panel");
            // Sent once every field is set; prepare was called right after the event was created.
            bannerEvent.send();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the super fans goal join dialog from its data: privilege slots, title and action
     * button, after which pendingRefresh is set before refresh() is called, so the refresh sees
     * the flag. Nothing runs once the dialog is no longer added.
     */
    public static final Object runBranch13(AwS244S0300000_22_I1 self) {
        SuperFansGoalJoinDialog dialog = (SuperFansGoalJoinDialog) self.capture0;
        dialog.getClass();
        if (dialog.isAdded()) {
            View root = ((SuperFansGoalJoinDialog) self.capture0).getView();
            // The holder's value is cast to the non-fans user data; a null value or a missing
            // privilege info leaves the privilege slots untouched.
            GetNonFansUserDataResponse.Data data = (GetNonFansUserDataResponse.Data) ((ResponseHolder) self.capture1).value;
            List<SuperFanPrivilegeInfo> privilegeDetails = null;

            if (data != null) {
                SuperFanPrivilege superFanPrivilegeInfo = data.superFanPrivilegeInfo;
                if (superFanPrivilegeInfo != null) {
                    privilegeDetails = superFanPrivilegeInfo.privilegeDetails;
                }
            }

            if (privilegeDetails != null) {
                // Four fixed slots, each a pair of icon view and title view looked up by id from
                // the dialog's root; with no root view every pair holds two nulls.
                Pair[] slots = new Pair[4];
                View iconSlot0 = null;
                View textSlot0 = null;
                if (root != null) {
                    iconSlot0 = root.findViewById(R.id.a7b);
                    textSlot0 = root.findViewById(R.id.a7c);
                }
                slots[0] = new Pair(iconSlot0, textSlot0);
                View iconSlot1 = null;
                View textSlot1 = null;
                if (root != null) {
                    iconSlot1 = root.findViewById(R.id.bv9);
                    textSlot1 = root.findViewById(R.id.bv_);
                }
                slots[1] = new Pair(iconSlot1, textSlot1);
                View iconSlot2 = null;
                View textSlot2 = null;
                if (root != null) {
                    iconSlot2 = root.findViewById(R.id.wwq);
                    textSlot2 = root.findViewById(R.id.wwr);
                }
                slots[2] = new Pair(iconSlot2, textSlot2);
                View iconSlot3 = null;
                View textSlot3 = null;
                if (root != null) {
                    iconSlot3 = root.findViewById(R.id.nay);
                    textSlot3 = root.findViewById(R.id.naz);
                }
                slots[3] = new Pair(iconSlot3, textSlot3);
                List slotList = ListUtils.listOf(slots);

                int index = 0;
                List iterable = slotList;
                for (Object item : iterable) {
                    int i = index + 1;
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                    }
                    Pair slot = (Pair) item;
                    // Slots are filled by position while privileges remain: two privileges fill
                    // slots 0 and 1 and leave 2 and 3 as they were, and six privileges show only
                    // the first four.
                    if (index < privilegeDetails.size()) {
                        SuperFanPrivilegeInfo privilege = ListProtector.get(privilegeDetails, index);
                        ImageRequestBuilder4 request = ImageLoader3.getInstance().load(privilege.icon);
                        // Each icon is loaded circle-cropped into the slot's first view; the title
                        // is set only when the second view exists.
                        request.circleCrop = Boolean.TRUE;
                        request.into((View) slot.getFirst());
                        TextView label = (TextView) slot.getSecond();
                        if (label != null) {
                            label.setText(privilege.title);
                        }
                    }
                    index = i;
                }
            }

            SuperFansGoalJoinDialog dialog1 = (SuperFansGoalJoinDialog) self.capture0;
            RichText2 richText = (RichText2) self.capture2;

            StyledTextView titleView = dialog1.titleView;
            if (titleView != null) {
                Context context = dialog1.getContext();
                String goalText = ResourceUtils.getString(2131858799);
                // Wraps the goal text in square brackets, so a goal text G becomes "[G]", which is
                // then substituted into the title string resource.
                String templateResult = StringBuilderUtils.toString(
                        StringBuilderUtils.builder()
                                .append('[')
                                .append(goalText)
                                .append(']')
                );
                String fullText = ResourceUtils.getString(2131858798, templateResult);

                // The title is rendered with 0x3e, a color resolved from a theme attribute in the
                // dialog's context, and a callback built from the dialog with 0x206.
                RichTextRenderer.render(titleView, fullText, 0x3e,
                        ColorUtils3.getColor(R.attr.f35, context),
                        new AwS525S0100000_22_I1(dialog1, 0x206));
            }

            IFansClubService fansService = ServiceLocator7.getService(IFansClubService.class);
            // Both paths tint the action button with the same fixed color; they differ in the
            // button text, the click listener and the value reported.
            if (fansService.isFansEntranceShown()) {
                View actionBtn = dialog1.actionButton;
                if (actionBtn != null) {
                    int btnColor = ColorProtector.parseColor("#B47827");
                    actionBtn.setBackgroundTintList(ColorStateList.valueOf(btnColor));
                }
                ActionButton3 actionBtn2 = dialog1.actionButton;
                if (actionBtn2 != null) {
                    String btnText = ResourceUtils.getString(2131858801);
                    actionBtn2.setText(btnText);
                }
                ActionButton3 actionBtn3 = dialog1.actionButton;
                if (actionBtn3 != null) {
                    TargetClickListener listener = new TargetClickListener(dialog1, 0xA5);
                    ViewUtils.bindClick(actionBtn3, listener);
                }
                // Reported with null here, while the other path reports whether the rich text
                // differs from its alternative.
                EventReporter9.report(dialog1.reportView, dialog1.reportTarget, null);
            } else {
                TextSpec textSpec = richText.spec;
                String text = textSpec != null ? textSpec.getText() : null;
                TextSpec altSpec = richText.spec;
                String altText = altSpec != null ? altSpec.getAltText() : null;
                // True when the spec's text and alternative text differ; Intrinsics.areEqual is
                // null-safe, so a missing spec gives two nulls and false. The rich text capture
                // itself must be non-null on this path.
                boolean hasRichText = !Intrinsics.areEqual(text, altText);

                View actionBtn = dialog1.actionButton;
                if (actionBtn != null) {
                    int btnColor = ColorProtector.parseColor("#B47827");
                    actionBtn.setBackgroundTintList(ColorStateList.valueOf(btnColor));
                }
                ActionButton3 actionBtn2 = dialog1.actionButton;
                if (actionBtn2 != null) {
                    Context context = dialog1.getContext();
                    // The button text is rendered from the captured rich text in the dialog's
                    // context instead of from a string resource.
                    CharSequence renderedText = RichTextRenderer.renderText(context, richText);
                    actionBtn2.setText(renderedText);
                }
                ActionButton3 actionBtn3 = dialog1.actionButton;
                if (actionBtn3 != null) {
                    // The click listener is built with hasRichText and 1, the same flag that is
                    // reported below.
                    TargetFlagClickListener listener = new TargetFlagClickListener(dialog1, hasRichText, 1);
                    ViewUtils.bindClick(actionBtn3, listener);
                }
                EventReporter9.report(dialog1.reportView, dialog1.reportTarget, Boolean.valueOf(hasRichText));
            }
            ((SuperFansGoalJoinDialog) self.capture0).pendingRefresh = true;
            ((SuperFansGoalJoinDialog) self.capture0).refresh();
        }
        return Unit.INSTANCE;
    }

    public static final Object runBranch14(AwS244S0300000_22_I1 self) {
        ((ResubscribeContext) self.capture0).resubscriber.resubscribe((HashMap) self.capture1, ((RetryResult) self.capture2).value);
        return Unit.INSTANCE;
    }

    public static final Object runBranch15(AwS244S0300000_22_I1 self) {
        LoadingFlag msgToResend = (LoadingFlag) self.capture2;
        ((ResubscribeContext) self.capture0).resubscriber.resubscribe((HashMap) self.capture1, msgToResend);
        return Unit.INSTANCE;
    }

    /**
     * Restores the fade target to full opacity after ViewUtils2.resetState, then after 300 ms runs
     * the captured Function0, wrapped with 79 and posted on the record assem's content view rather
     * than on the fade target.
     */
    public static Object runBranch16(AwS244S0300000_22_I1 self) {
        View content = (FadeTarget) self.capture0;
        ViewUtils2.resetState(content);
        content.setAlpha(1.0f);
        HandlerHook.viewPostDelay(((TakoRecordUIAssem) self.capture1).getContentView(), new CallbackRunnable((Function0) self.capture2, 79), 300L);
        return Unit.INSTANCE;
    }

    public static final Object runBranch17(AwS244S0300000_22_I1 self) {
        // Schedules a delayed runnable on the item view and, right away, a tooltip bubble for the
        // holder's anchor view.
        RecyclerView.ViewHolder viewHolder = (ColorHolder) self.capture0;
        View itemView = viewHolder.itemView;
        // The runnable gets the presenter, id holder and view holder with 5 and fires after 5000
        // ms, longer than the 3000 ms bubble duration set below.
        HandlerHook.viewPostDelay(itemView, new TripleTargetRunnable((ColorPresenter) self.capture1, (IdHolder) self.capture2, viewHolder, 5), 5000L);
        ColorPresenter presenter = (ColorPresenter) self.capture1;
        ColorHolder holder = (ColorHolder) self.capture0;
        TooltipManager tooltipManager = TooltipManager.instance;
        BubbleBuilder builder = new BubbleBuilder(holder.anchorView);
        builder.durationMs = 3000L;
        builder.autoDismiss = true;
        builder.setText(2131859237);
        builder.setBackgroundAttr(R.attr.ey3);
        // Gravity 80 and an arrow are set on the builder; the text and background come from a
        // string resource and a theme attribute.
        builder.gravity = 80;
        builder.showArrow = true;
        // The bubble is queued under GUIDE_VIEWER_WISHES_QUEUE with the presenter's tooltip host
        // rather than shown directly.
        tooltipManager.enqueue(new BubbleTask(builder), GuideType.GUIDE_VIEWER_WISHES_QUEUE, presenter.tooltipHost);
        return Unit.INSTANCE;
    }

    /**
     * The join report runs only when no join is pending and the mode is ONLY_SUPER_FAN or BOTH;
     * the error state is set separately whenever the style is SUPER_FAN, so both, either or
     * neither may happen.
     */
    public static final Object runBranch18(AwS244S0300000_22_I1 self) {
        JoinDialogProxyViewModel viewModel = (JoinDialogProxyViewModel) self.capture0;
        if (viewModel.pendingJoin == null) {
            SuperFanMode mode = (SuperFanMode) self.capture1;
            if (mode == SuperFanMode.ONLY_SUPER_FAN || mode == SuperFanMode.BOTH) {
                DataChannel dataChannel = viewModel.getDataChannel();
                JoinDialogTracker.report(dataChannel, ((ProxyArgs) self.capture2).state, false);
            }
        }
        if (viewModel.style == FansClubStyle.SUPER_FAN) {
            // The error state carries four nulls and 62.
            viewModel.stateLiveData.setValue(new JoinDialogState(JoinDialogMode.ERROR, null, null, null, null, 62));
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the gift banner only while the layout is attached to a window; a detached layout is
     * left untouched.
     */
    public static final Object runBranch19(AwS244S0300000_22_I1 self) {
        if (((BannerLayout) self.capture0).isAttachedToWindow()) {
            GiftPreviewView preview = ((BannerLayout) self.capture0).getGiftGalleryView();
            // Preview data is set only when the layout has a gallery view; the banner is attached,
            // animated and expanded either way, in that order.
            if (preview != null) {
                preview.setData((GiftData) self.capture1);
            }
            ((BannerLayout) self.capture0).attachBanner((BannerView) self.capture2);
            ((BannerLayout) self.capture0).startAnimation();
            ((BannerLayout) self.capture0).setExpanded(true);
            BannerLayout layout = (BannerLayout) self.capture0;
            layout.getClass();
            // A follow-up runnable built with 162 is posted on the layout itself 30 ms later.
            HandlerHook.viewPostDelay(layout, new TargetRunnable(layout, 162), 30L);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports the label as shown with false, the topic's tracking fields and 4; the topic is
     * dereferenced, so it must be non-null.
     */
    public static final Object runBranch20(AwS244S0300000_22_I1 self) {
        SubviewViewHolder holder = (SubviewViewHolder) self.capture0;
        MessageHolder message = (MessageHolder) self.capture1;
        PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic = (PublicAreaMessageCommon.CreatorSuccessInfo.Topic) self.capture2;
        LabelViewHolder.reportLabelShow(holder, message, topic, false, topic.eventTrackingFields, 4);
        return Unit.INSTANCE;
    }

    /**
     * Always reports the higher-priority tag first, then may report a companion tag, and always
     * ends by setting topicPending on the holder.
     */
    public static final Object runBranch21(AwS244S0300000_22_I1 self) {
        ((NegativeTagsViewHolder) self.capture0).reportFeedTagShow((MessageHolder) self.capture1, "ShowHigherPriorityTag");
        NegativeTagsViewHolder holder = (NegativeTagsViewHolder) self.capture0;
        MessageHolder message = (MessageHolder) self.capture1;
        PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic = (PublicAreaMessageCommon.CreatorSuccessInfo.Topic) self.capture2;
        // The action button type defaults to 0 when the captured topic or its action button is
        // missing.
        int actionButtonType = 0;
        if (topic != null) {
            PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton btn = topic.actionButton;
            if (btn != null) {
                actionButtonType = btn.buttonType;
            }
        }
        holder.getClass();
        // Only messages that are a RoomContext with meta type 1 go further; other messages still
        // get the pending flag set at the end.
        RoomContext roomContext = message instanceof RoomContext ? (RoomContext) message : null;
        if (roomContext != null && roomContext.meta.type == 1) {
            // The screen status comes from the current capsule's data channel and stays null when
            // there is no capsule or channel.
            Object screenType = null;
            CapsuleContext capsule = holder.currentContext;
            if (capsule != null) {
                DataChannel dc = capsule.dataChannel;
                if (dc != null) {
                    screenType = dc.get(LiveExtendedScreenStatus.class);
                }
            }
            boolean shouldReport = false;
            // With LiveMinusOneScreenTagsEventOptSetting on, only an explicit SHOW status reports;
            // with it off, anything but HIDE reports. A null status therefore reports only when
            // the setting is off.
            if (LiveMinusOneScreenTagsEventOptSetting.INSTANCE.getValue()) {
                if (screenType == VisibilityState3.SHOW) {
                    shouldReport = true;
                }
            } else if (screenType != VisibilityState3.HIDE) {
                shouldReport = true;
            }
            if (shouldReport) {
                PublicAreaMessageCommon common = roomContext.getCommon();
                // The topic key is read from the message's own common data, not from the captured
                // topic, and falls back to an empty string at any missing step.
                String topicKey = "";
                if (common != null) {
                    PublicAreaMessageCommon.CreatorSuccessInfo info = common.creatorSuccessInfo;
                    if (info != null) {
                        PublicAreaMessageCommon.CreatorSuccessInfo.Topic topicData = info.topic;
                        if (topicData != null) {
                            Text textData = topicData.topicText;
                            if (textData != null && textData.key != null) {
                                topicKey = textData.key;
                            }
                        }
                    }
                }
                // The same key is passed twice, along with the linker session id, the
                // "negative_page_feed" source and the action button type.
                CompanionTracker.reportTag(roomContext, CompanionTracker.getLinkerSessionId(roomContext), topicKey, topicKey, 1, "", "negative_page_feed",
                        actionButtonType, null, 1, 1, 512);
            }
        }
        ((NegativeTagsViewHolder) self.capture0).topicPending = true;
        return Unit.INSTANCE;
    }

    /**
     * Starts a payment with the captured billing object, the activity from the holder's reference
     * and the request.
     */
    public static final Object runBranch22(AwS244S0300000_22_I1 self) {
        BillingInfo billing = ((PaymentContext) self.capture0).billing;
        Activity activity = ((ActivityHolder) self.capture1).activityRef.get();
        PaymentRequest request = (PaymentRequest) self.capture2;
        PaymentContext ctx = (PaymentContext) self.capture0;
        ActivityHolder timeoutHolder = (ActivityHolder) self.capture1;
        ctx.getClass();
        // One start time feeds both the timeout window built from the holder's timeoutMs and the
        // payment callback, so both measure from the same instant.
        long startTime = System.currentTimeMillis();
        TimeWindow window = new TimeWindow(timeoutHolder.timeoutMs, startTime);
        PaymentCallback callback = new PaymentCallback(timeoutHolder, window, startTime, ctx);
        billing.pay(activity, request, callback);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // The branch id chosen at construction selects which captured body runs.
        switch (branchId) {
            case 0:
                return runBranch0(this);
            case 1:
                return runBranch1(this);
            case 2:
                return runBranch2(this);
            case 3:
                return runBranch3(this);
            case 4:
                return runBranch4(this);
            case 5:
                return runBranch5(this);
            case 6:
                return runBranch6(this);
            case 7:
                return runBranch7(this);
            case 8:
                return runBranch8(this);
            case 9:
                return runBranch9(this);
            case 10:
                // Branches 10 and 11 are the only cases whose result is not Unit.INSTANCE; they
                // return the view model they create.
                return runBranch10(this);
            case 11:
                return runBranch11(this);
            case 12:
                return runBranch12(this);
            case 13:
                return runBranch13(this);
            case 14:
                return runBranch14(this);
            case 15:
                return runBranch15(this);
            case 16:
                return runBranch16(this);
            case 17:
                return runBranch17(this);
            case 18:
                return runBranch18(this);
            case 19:
                return runBranch19(this);
            case 20:
                return runBranch20(this);
            case 21:
                return runBranch21(this);
            case 22:
                return runBranch22(this);
            // An unmatched branchId does nothing and returns null rather than throwing.
            default:
                return null;
        }
    }
}
