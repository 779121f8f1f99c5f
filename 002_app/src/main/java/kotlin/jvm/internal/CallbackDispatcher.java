/*
 * Routes fourteen unrelated one-argument callbacks through a single Function1 type: payment and
 * contact-us dialogs, purchase results, product loading, poll cards, gift banner text and goal
 * progress. Each constructor copies four captured values into slot0 to slot3 and fixes a kind.
 * invoke then hands the argument to the static handler for that kind, which casts the slots back
 * to the types it expects. A kind paired with a constructor whose slot order does not match fails
 * with ClassCastException only when invoke runs. Beyond the slots, the only state touched is
 * persisted settings (lastPollId, hasShownExtendHint) and a caller-shared IntRef counter.
 */
package kotlin.jvm.internal;

import app.ui.AppSettings4;
import app.ui.AnalyticsReporter7;
import app.ui.AwemeBinder;
import app.ui.CancellableContinuation2;
import app.ui.CancellableContinuation3;
import app.Continuation;
import app.ui.ContactUsContext;
import app.ui.ContactUsTracker;
import app.ui.DialogBuilder4;
import app.ui.DialogUtils;
import app.ui.Disposable3;
import app.ui.Emitter2;
import app.ui.Emitter3;
import app.ui.ErrorCode2;
import app.ui.ErrorDetail2;
import app.ui.ErrorInfo5;
import app.EventBus7;
import app.ui.EventBuilder11;
import app.ui.EventReporter28;
import app.ui.EventTracker33;
import app.ui.ExpandableTextHolder;
import app.ui.GiftGoalManager;
import app.ui.GiftItem2;
import app.ui.GiftService2;
import app.ui.GoalProgress;
import app.ui.GoalProgressEntry;
import app.ui.GoalProgressEvent;
import app.ui.IapProduct;
import app.IntRef;
import app.LambdaBase;
import app.ui.LiveGoalSwitch;
import app.ui.LiveSettings4;
import app.ui.Logger13;
import app.MapUtils;
import app.MapUtils2;
import app.ui.NavigatorFactory;
import app.ui.NotificationSettingsItem;
import app.ui.OrderAction2;
import app.ui.OrderInfo2;
import app.ui.PayErrorReporter;
import app.ui.PayParams;
import app.ui.PaymentContext;
import app.ui.PaymentEvent;
import app.ui.PaymentEventTracker2;
import app.ui.PaymentNavigator;
import app.ui.PaymentResult4;
import app.ui.PaymentStatus;
import app.ui.PersistentValue;
import app.ui.PollState2;
import app.ui.ProductContext;
import app.ui.ProductItem6;
import app.ui.ProductLoader;
import app.ui.ProductParams;
import app.ui.ProductRequest2;
import app.ui.PurchaseEvent;
import app.ui.PurchaseStatus;
import app.Result2;
import app.ResourceUtils;
import app.StringBuilderUtils;
import app.ui.UserUtils;
import app.ViewUtils;
import app.ui.ViewUtils4;

import Y.ActionConsumer5;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.ShowCustomPollToolBarAlert;
import com.bytedance.android.livesdk.guide.model.LocalCurrencyGiftInfo;
import com.bytedance.android.livesdk.interaction.custompoll.CustomPollCardWidget;
import com.bytedance.android.livesdk.model.message.PollMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.aweme.commercialize.ba.impl.service.BAAnchorServiceImpl;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * One-argument callback whose behaviour is selected by {@code kind}; the slots hold the captured values.
 */
public class CallbackDispatcher extends LambdaBase implements Function1 {
    /**
     * Selects the handler in invoke. Values 0 to 13 each map to exactly one handler; any other
     * value makes invoke return null instead of Unit.INSTANCE.
     */
    public final int kind;
    /**
     * The four slots are untyped captured values whose meaning depends on kind. Handlers cast them
     * on every call, so a slot's type must match what the chosen handler reads.
     */
    public Object slot0;
    public Object slot1;
    public Object slot2;
    public Object slot3;

    /**
     * Fills the slots in the order pollCheck (kind 5) casts them: the shared counter, the card
     * widget, the poll state, then the room.
     */
    public CallbackDispatcher(IntRef intRef, CustomPollCardWidget customPollCardWidget, PollState2 pollState2, Room room, int i) {
        // Arity 1 matches Function1, so callers invoke this with a single argument.
        super(1);
        this.kind = i;
        this.slot0 = intRef;
        this.slot1 = customPollCardWidget;
        this.slot2 = pollState2;
        this.slot3 = room;
    }

    /**
     * Slot order matches onRetryPublish (kind 7): the counter is read when the handler runs, the
     * service and context start publishing, and the Function0 runs last.
     */
    public CallbackDispatcher(IntRef intRef, BAAnchorServiceImpl bAAnchorServiceImpl, Context context, Function0 function0, int i) {
        super(1);
        this.kind = i;
        this.slot0 = intRef;
        this.slot1 = bAAnchorServiceImpl;
        this.slot2 = context;
        this.slot3 = function0;
    }

    /**
     * Slot order matches loadProduct (kind 4): the product context supplies the id and currency,
     * and the request is copied with the two IapProduct values.
     */
    public CallbackDispatcher(ProductContext productContext, ProductRequest2 productRequest2, IapProduct iapProduct, IapProduct iapProduct2, int i) {
        super(1);
        this.kind = i;
        this.slot0 = productContext;
        this.slot1 = productRequest2;
        this.slot2 = iapProduct;
        this.slot3 = iapProduct2;
    }

    /**
     * Used with onChangePaymentMethod (kind 11), which reads slot1 as the Context, slot2 as the
     * settings item, and invokes slot3 as a Function1 with TRUE after navigating.
     */
    public CallbackDispatcher(PaymentNavigator paymentNavigator, Context context, NotificationSettingsItem notificationSettingsItem, PoiActionButtonFunction poiActionButtonFunction, int i) {
        super(1);
        this.kind = i;
        this.slot0 = paymentNavigator;
        this.slot1 = context;
        this.slot2 = notificationSettingsItem;
        this.slot3 = poiActionButtonFunction;
    }

    /**
     * Used with onChangePaymentMethodAfterError (kind 13), which reads slot1 and slot2 for
     * navigation and resumes slot3 as a continuation when it is still active.
     */
    public CallbackDispatcher(PayErrorReporter payErrorReporter, Context context, NotificationSettingsItem notificationSettingsItem, CancellableContinuation3 cancellableContinuation3, int i) {
        super(1);
        this.kind = i;
        this.slot0 = payErrorReporter;
        this.slot1 = context;
        this.slot2 = notificationSettingsItem;
        this.slot3 = cancellableContinuation3;
    }

    /**
     * Slot order matches fillProductParams (kind 10): slot1 is the product, slot2 is an optional
     * view for position parameters, and slot3 receives the filled map.
     */
    public CallbackDispatcher(EventReporter28 eventReporter28, ProductItem6 productItem6, View view, Function1 function1, int i) {
        super(1);
        this.kind = i;
        this.slot0 = eventReporter28;
        this.slot1 = productItem6;
        this.slot2 = view;
        this.slot3 = function1;
    }

    /**
     * buildPaymentDialog creates this form with kind 3, so onContactUs reads the PayParams, the
     * target Uri, the contact context and the base analytics map in this order.
     */
    public CallbackDispatcher(PayParams payParams, Uri uri, ContactUsContext contactUsContext, Map map, int i) {
        super(1);
        this.kind = i;
        this.slot0 = payParams;
        this.slot1 = uri;
        this.slot2 = contactUsContext;
        this.slot3 = map;
    }

    /**
     * The arguments are stored out of parameter order. The Long goes to slot0, the listener to
     * slot1, the fragment to slot2 and the callback to slot3, matching onGoalProgressChange's
     * casts to Long, Function2, LifecycleOwner and Function0.
     */
    public CallbackDispatcher(Fragment fragment, Long l, DetailCallbackA detailCallbackA, PlaylistClickListener playlistClickListener, int i) {
        super(1);
        this.kind = i;
        this.slot0 = l;
        this.slot1 = playlistClickListener;
        this.slot2 = fragment;
        this.slot3 = detailCallbackA;
    }

    /**
     * Slot order matches bindExpandableText (kind 8): optional currency gift info, the gift item
     * for its count, the text holder, then a callback invoked with TRUE.
     */
    public CallbackDispatcher(LocalCurrencyGiftInfo localCurrencyGiftInfo, GiftItem2 giftItem2, ExpandableTextHolder expandableTextHolder, DispatchLambda8 dispatchLambda8, int i) {
        super(1);
        this.kind = i;
        this.slot0 = localCurrencyGiftInfo;
        this.slot1 = giftItem2;
        this.slot2 = expandableTextHolder;
        this.slot3 = dispatchLambda8;
    }

    /**
     * Slot order matches buildConfirmDialog (kind 9): two item labels followed by the two actions,
     * in the same order.
     */
    public CallbackDispatcher(CharSequence charSequence, CharSequence charSequence2, Function0 function0, Function0 function02, int i) {
        super(1);
        this.kind = i;
        this.slot0 = charSequence;
        this.slot1 = charSequence2;
        this.slot2 = function0;
        this.slot3 = function02;
    }

    /**
     * Read by onPaymentResult (kind 6): slot0 is the base event map, slot1 the order, slot2 the
     * payment context, and slot3 is used as the emitter that receives the purchase event.
     */
    public CallbackDispatcher(Map map, OrderInfo2 orderInfo2, PaymentContext paymentContext, AwemeBinder awemeBinder, int i) {
        super(1);
        this.kind = i;
        this.slot0 = map;
        this.slot1 = orderInfo2;
        this.slot2 = paymentContext;
        this.slot3 = awemeBinder;
    }

    /**
     * Shared by onTryAgain and onCancel (kinds 0 and 1). A null map skips tracking, slot1 always
     * runs, and the text and number are used only for the tracked event.
     */
    public CallbackDispatcher(Map map, Function0 function0, CharSequence charSequence, Integer num, int i) {
        super(1);
        this.kind = i;
        this.slot0 = map;
        this.slot1 = function0;
        this.slot2 = charSequence;
        this.slot3 = num;
    }

    /**
     * Shows the poll card and schedules its hideTask. The delay is 10000 ms when the widget's data
     * channel is not displayable and 5000 ms otherwise. For example, if isDisplayable returns
     * false, the card hides 10 seconds after show.
     */
    public static final void showPollCard(PollState2 pollState2, CustomPollCardWidget customPollCardWidget) {
        // An ended poll, or one whose startTime is still 0, is not shown and schedules no hide.
        if (pollState2.ended || pollState2.startTime == 0) {
            return;
        }
        customPollCardWidget.bind(pollState2);
        customPollCardWidget.show();
        if (!ViewUtils4.isDisplayable(customPollCardWidget.dataChannel)) {
            ViewUtils.postDelayed(10 * 1000, customPollCardWidget.handler, customPollCardWidget.hideTask);
        } else {
            ViewUtils.postDelayed(5 * 1000, customPollCardWidget.handler, customPollCardWidget.hideTask);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return onTryAgain(this, obj);
            case 1:
                return onCancel(this, obj);
            case 2:
                return buildPaymentDialog(this, obj);
            case 3:
                return onContactUs(this, obj);
            case 4:
                return loadProduct(this, obj);
            case 5:
                return pollCheck(this, obj);
            case 6:
                return onPaymentResult(this, obj);
            case 7:
                return onRetryPublish(this, obj);
            case 8:
                return bindExpandableText(this, obj);
            case 9:
                return buildConfirmDialog(this, obj);
            case 10:
                return fillProductParams(this, obj);
            case 11:
                return onChangePaymentMethod(this, obj);
            case 12:
                return onGoalProgressChange(this, obj);
            case 13:
                return onChangePaymentMethodAfterError(this, obj);
            default:
                return null;
        }
    }

    /**
     * Records a "try_again" click only when the captured map is non-null, then always runs the
     * slot1 action. The event is sent before the action, so it is recorded even if the action
     * closes the dialog.
     */
    public static final Object onTryAgain(CallbackDispatcher callbackDispatcher, Object unused) {
        Map map = (Map) callbackDispatcher.slot0;
        if (map != null) {
            CharSequence charSequence = (CharSequence) callbackDispatcher.slot2;
            Integer num = (Integer) callbackDispatcher.slot3;
            PaymentEventTracker2 paymentEventTracker2 = PaymentEventTracker2.INSTANCE;
            String obj = charSequence.toString();
            paymentEventTracker2.getClass();
            PaymentEventTracker2.trackEvent("click", "try_again", num, obj, map);
        }
        ((Function0) callbackDispatcher.slot1).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same flow as onTryAgain but labelled "cancel". Tracking is skipped for a null map while the
     * slot1 action still runs.
     */
    public static final Object onCancel(CallbackDispatcher callbackDispatcher, Object unused) {
        Map map = (Map) callbackDispatcher.slot0;
        if (map != null) {
            CharSequence charSequence = (CharSequence) callbackDispatcher.slot2;
            Integer num = (Integer) callbackDispatcher.slot3;
            PaymentEventTracker2 paymentEventTracker2 = PaymentEventTracker2.INSTANCE;
            String obj = charSequence.toString();
            paymentEventTracker2.getClass();
            PaymentEventTracker2.trackEvent("click", "cancel", num, obj, map);
        }
        ((Function0) callbackDispatcher.slot1).invoke();
        return Unit.INSTANCE;
    }

    /**
     * The argument is the dialog builder. The positive button gets a new kind-3 dispatcher that
     * reuses all four slots in the same order, so pressing it runs onContactUs. The negative
     * button gets a DispatchLambda5 built from the contact context, params and map.
     */
    public static final Object buildPaymentDialog(CallbackDispatcher callbackDispatcher, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        dialogBuilder4.setPositiveButton(2131840532, new CallbackDispatcher((PayParams) callbackDispatcher.slot0, (Uri) callbackDispatcher.slot1, (ContactUsContext) callbackDispatcher.slot2, (Map) callbackDispatcher.slot3, 3));
        dialogBuilder4.setNegativeButton(2131822189, new DispatchLambda5((ContactUsContext) callbackDispatcher.slot2, (PayParams) callbackDispatcher.slot0, (Map) callbackDispatcher.slot3, 6));
        return Unit.INSTANCE;
    }

    /**
     * Navigates to the captured Uri with an empty extras map. It then records the contact-us click
     * through ContactUsTracker using the PayParams source type, id, track id and params. Finally
     * it reports the captured map merged with click_position set to contact_us.
     */
    public static final Object onContactUs(CallbackDispatcher callbackDispatcher, Object unused) {
        NavigatorFactory.get().navigate(((PayParams) callbackDispatcher.slot0).context, (Uri) callbackDispatcher.slot1, MapUtils2.empty());
        ((ContactUsContext) callbackDispatcher.slot2).getClass();
        PayParams payParams = (PayParams) callbackDispatcher.slot0;
        String str = payParams.sourceId;
        Map<String, String> map = payParams.params;
        int i = payParams.sourceType;
        String str2 = payParams.trackId;
        ContactUsTracker.track(i, str, "contact_us", str2, map);
        AnalyticsReporter7.INSTANCE.report(MapUtils2.plusAll((Map) callbackDispatcher.slot3, MapUtils.mapOf(new Pair("click_position", "contact_us"))));
        return Unit.INSTANCE;
    }

    /**
     * The argument is the ProductLoader. ProductParams carries only the context's product id. The
     * request is copied through copy$default, passing the context currency and the two captured
     * IapProduct values explicitly. The trailing integers in both calls are default-argument masks
     * tied to argument positions, so adding or moving an argument requires updating them together.
     */
    public static final Object loadProduct(CallbackDispatcher callbackDispatcher, Object obj) {
        ProductContext productContext = (ProductContext) callbackDispatcher.slot0;
        return ProductLoader.load((ProductLoader) obj, new ProductParams(productContext.productId), ProductRequest2.copy$default((ProductRequest2) callbackDispatcher.slot1, null, false, false, productContext.currency, null, null, false, false, null, false, null, (IapProduct) callbackDispatcher.slot2, (IapProduct) callbackDispatcher.slot3, null, false, null, null, null, false, false, 1042421), null, null, 12);
    }

    /**
     * Acts at most once per shared counter: the body runs only while element is 0 or less and
     * raises it first, so with a start of 0 the second call returns immediately. In toolbar mode
     * the card or alert appears only when the stored lastPollId differs from the current key.
     * Either way the current key is then persisted.
     */
    public static Object pollCheck(CallbackDispatcher callbackDispatcher, Object unused) {
        Long l;
        IntRef intRef = (IntRef) callbackDispatcher.slot0;
        int i = intRef.element;
        if (i <= 0) {
            // The counter is raised before any UI work, so a call made while the first is still
            // running skips the body.
            intRef.element = i + 1;
            if (CustomPollCardWidget.shouldShowToolbar(((CustomPollCardWidget) callbackDispatcher.slot1).dataChannel)) {
                Object obj = LiveSettings4.lastPollId.get();
                PollMessage pollMessage = ((PollState2) callbackDispatcher.slot2).message;
                if (pollMessage != null) {
                    l = Long.valueOf(pollMessage.pollId);
                } else {
                    User user = UserUtils.currentUser();
                    // Without a poll message, the key falls back to the current user's id, or to 0
                    // when there is no user.
                    l = Long.valueOf((user != null ? user.getId() : 0L) + 0);
                }
                // areEqual treats a missing stored value as unequal to the boxed key. For example,
                // stored 42 with pollId 42 shows nothing, while stored 42 with pollId 43 shows the
                // card or the alert.
                if (!Intrinsics.areEqual(obj, l)) {
                    LiveGoalSwitch liveGoalSwitch = LiveGoalSwitch.INSTANCE;
                    long id = ((Room) callbackDispatcher.slot3).getId();
                    liveGoalSwitch.getClass();
                    // When the goal switch is enabled for this room, the card is shown directly;
                    // otherwise the toolbar alert is posted on the widget's data channel, if it
                    // has one.
                    if (LiveGoalSwitch.isEnabled(id)) {
                        showPollCard((PollState2) callbackDispatcher.slot2, (CustomPollCardWidget) callbackDispatcher.slot1);
                    } else {
                        DataChannel dataChannel = ((CustomPollCardWidget) callbackDispatcher.slot1).dataChannel;
                        if (dataChannel != null) {
                            dataChannel.post(ShowCustomPollToolBarAlert.class);
                        }
                    }
                }
            } else {
                LiveGoalSwitch liveGoalSwitch2 = LiveGoalSwitch.INSTANCE;
                long id2 = ((Room) callbackDispatcher.slot3).getId();
                liveGoalSwitch2.getClass();
                if (LiveGoalSwitch.isEnabled(id2)) {
                    showPollCard((PollState2) callbackDispatcher.slot2, (CustomPollCardWidget) callbackDispatcher.slot1);
                } else if (!((PollState2) callbackDispatcher.slot2).ended) {
                    DataChannel dataChannel2 = ((CustomPollCardWidget) callbackDispatcher.slot1).dataChannel;
                    if (dataChannel2 != null) {
                        dataChannel2.post(ShowCustomPollToolBarAlert.class);
                    }
                }
            }
            // Persisted whether or not anything was shown, so in toolbar mode a later call for the
            // same poll id shows nothing.
            PersistentValue<Long> persistentValue = LiveSettings4.lastPollId;
            PollMessage pollMessage2 = ((PollState2) callbackDispatcher.slot2).message;
            if (pollMessage2 != null) {
                l = Long.valueOf(pollMessage2.pollId);
            } else {
                User user2 = UserUtils.currentUser();
                l = Long.valueOf((user2 != null ? user2.getId() : 0L) + 0);
            }
            persistentValue.set(l);
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument is a PaymentEvent. A PaymentResult4 result is mapped by status: CANCELLED
     * becomes PurchaseStatus.CANCELLED with error detail, SUCCESS becomes SUCCEEDED without
     * detail, and any other status becomes FAILED with detail. Every path sends exactly one event
     * and then completes the slot3 emitter.
     */
    public static final Object onPaymentResult(CallbackDispatcher callbackDispatcher, Object obj) {
        String str = null;
        ErrorDetail2 errorDetail2;
        PurchaseEvent purchaseEvent;
        PaymentEvent paymentEvent = (PaymentEvent) obj;
        Object result = paymentEvent.result;
        if (result instanceof PaymentResult4) {
            PaymentResult4 paymentResult42 = (PaymentResult4) result;
            Map map = (Map) callbackDispatcher.slot0;
            PaymentStatus paymentStatus = paymentResult42.status;
            // payment_state holds the status enum name, or null when the status is missing, and is
            // added to a map derived from the captured one.
            String name = paymentStatus != null ? paymentStatus.name() : null;
            Map plus = MapUtils2.plus(map, new Pair("payment_state", name));
            PaymentStatus paymentStatus2 = paymentResult42.status;
            switch (paymentStatus2) {
                case CANCELLED: {
                    OrderInfo2 orderInfo2 = (OrderInfo2) callbackDispatcher.slot1;
                    String str2 = orderInfo2.orderId;
                    String str3 = orderInfo2.transactionId;
                    ((PaymentContext) callbackDispatcher.slot2).getClass();
                    OrderAction2 orderAction2 = OrderAction2.MP_PAY;
                    PurchaseStatus purchaseStatus = PurchaseStatus.CANCELLED;
                    ErrorInfo5 errorInfo5 = paymentResult42.error;
                    ErrorCode2 errorCode2;
                    // The error code is the numeric value of error.code, and stays null when
                    // either the error or its code is absent.
                    Integer num = (errorInfo5 == null || (errorCode2 = errorInfo5.code) == null) ? null : Integer.valueOf(errorCode2.getValue());
                    ErrorInfo5 errorInfo52 = paymentResult42.error;
                    String message = errorInfo52 != null ? errorInfo52.message : str;
                    // The boolean true marks this detail as a cancellation; the generic failure
                    // branch passes false.
                    errorDetail2 = new ErrorDetail2(num, message, null, true, paymentResult42, 12);
                    purchaseEvent = new PurchaseEvent(str2, str3, "mp_pay", orderAction2, purchaseStatus, plus, errorDetail2);
                    break;
                }
                case SUCCESS: {
                    OrderInfo2 orderInfo22 = (OrderInfo2) callbackDispatcher.slot1;
                    String str4 = orderInfo22.orderId;
                    String str5 = orderInfo22.transactionId;
                    ((PaymentContext) callbackDispatcher.slot2).getClass();
                    OrderAction2 orderAction22 = OrderAction2.MP_PAY;
                    PurchaseStatus purchaseStatus2 = PurchaseStatus.SUCCEEDED;
                    purchaseEvent = new PurchaseEvent(str4, str5, "mp_pay", orderAction22, purchaseStatus2, plus);
                    break;
                }
                default: {
                    OrderInfo2 orderInfo23 = (OrderInfo2) callbackDispatcher.slot1;
                    String str6 = orderInfo23.orderId;
                    String str7 = orderInfo23.transactionId;
                    ((PaymentContext) callbackDispatcher.slot2).getClass();
                    OrderAction2 orderAction23 = OrderAction2.MP_PAY;
                    PurchaseStatus purchaseStatus3 = PurchaseStatus.FAILED;
                    ErrorInfo5 errorInfo53 = paymentResult42.error;
                    ErrorCode2 errorCode;
                    Integer num2 = (errorInfo53 == null || (errorCode = errorInfo53.code) == null) ? null : Integer.valueOf(errorCode.getValue());
                    ErrorInfo5 errorInfo54 = paymentResult42.error;
                    String message2 = errorInfo54 != null ? errorInfo54.message : str;
                    errorDetail2 = new ErrorDetail2(num2, message2, null, false, paymentResult42, 28);
                    purchaseEvent = new PurchaseEvent(str6, str7, "mp_pay", orderAction23, purchaseStatus3, plus, errorDetail2);
                    break;
                }
            }
            ((Emitter3) callbackDispatcher.slot3).onNext(purchaseEvent);
            ((Emitter3) callbackDispatcher.slot3).onComplete();
            return Unit.INSTANCE;
        }
        Emitter2 emitter2 = (Emitter3) callbackDispatcher.slot3;
        OrderInfo2 orderInfo24 = (OrderInfo2) callbackDispatcher.slot1;
        PaymentContext paymentContext = (PaymentContext) callbackDispatcher.slot2;
        Map map2 = (Map) callbackDispatcher.slot0;
        // Any other result type is reported as FAILED with code -1 and a fixed message. This path
        // uses the captured map without the payment_state entry.
        ErrorDetail2 errorDetail22 = new ErrorDetail2(-1, "iap rawResult null", null, false, null, 60);
        String str8 = orderInfo24.orderId;
        String str9 = orderInfo24.transactionId;
        paymentContext.getClass();
        OrderAction2 orderAction24 = OrderAction2.MP_PAY;
        PurchaseStatus purchaseStatus4 = PurchaseStatus.FAILED;
        emitter2.onNext(new PurchaseEvent(str8, str9, "mp_pay", orderAction24, purchaseStatus4, map2, errorDetail22));
        emitter2.onComplete();
        return Unit.INSTANCE;
    }

    /**
     * Logs the retry click with dialog_type taken from the shared counter at click time, so later
     * changes by other holders of the IntRef are reflected. It then starts publishing through the
     * service with the captured context and runs the slot3 callback.
     */
    public static final Object onRetryPublish(CallbackDispatcher callbackDispatcher, Object unused) {
        EventBuilder11 eventBuilder11 = new EventBuilder11();
        int i = ((IntRef) callbackDispatcher.slot0).element;
        ((EventTracker33) eventBuilder11).logEvent("ttelite_ba_video_product_publish_pop_click_try", new Pair[]{new Pair("dialog_type", Integer.valueOf(i))});
        BAAnchorServiceImpl bAAnchorServiceImpl = (BAAnchorServiceImpl) callbackDispatcher.slot1;
        Context context = (Context) callbackDispatcher.slot2;
        bAAnchorServiceImpl.getClass();
        BAAnchorServiceImpl.startPublish(2, context);
        ((Function0) callbackDispatcher.slot3).invoke();
        return Unit.INSTANCE;
    }

    /**
     * The argument is the localized currency string. A non-empty banner template gets {s_num}
     * replaced by the gift count and {s_localCurrency} by the argument. For example, "Send {s_num}
     * for {s_localCurrency}" with count 3 and "$0.99" gives "Send 3 for $0.99". Without a
     * template, a string resource is formatted with the count twice and the currency.
     */
    public static final Object bindExpandableText(CallbackDispatcher callbackDispatcher, Object obj) {
        String str;
        String str2 = (String) obj;
        LocalCurrencyGiftInfo localCurrencyGiftInfo = (LocalCurrencyGiftInfo) callbackDispatcher.slot0;
        String str3 = localCurrencyGiftInfo != null ? localCurrencyGiftInfo.bannerExtendText : null;
        if (ViewUtils4.isNotEmpty(str3)) {
            LocalCurrencyGiftInfo localCurrencyGiftInfo2 = (LocalCurrencyGiftInfo) callbackDispatcher.slot0;
            // Starts as the empty string, so the text is blank if the info or template turns out
            // to be null.
            str = "";
            if (localCurrencyGiftInfo2 != null) {
                String str4 = localCurrencyGiftInfo2.bannerExtendText;
                if (str4 != null) {
                    // Replacement is case-sensitive because ignoreCase is false; a placeholder
                    // spelled differently stays in the text.
                    String replace = StringsKt.replace(str4, "{s_num}", String.valueOf(((GiftItem2) callbackDispatcher.slot1).getCount()), false);
                    if (replace != null) {
                        str = StringsKt.replace(replace, "{s_localCurrency}", str2, false);
                    }
                }
            }
        } else {
            str = ResourceUtils.getString(2131755831, Integer.valueOf(((GiftItem2) callbackDispatcher.slot1).getCount()), Integer.valueOf(((GiftItem2) callbackDispatcher.slot1).getCount()), str2);
        }
        ExpandableTextHolder expandableTextHolder = (ExpandableTextHolder) callbackDispatcher.slot2;
        expandableTextHolder.textView.setText(str);
        ViewUtils4.show(expandableTextHolder.toggleView);
        ViewUtils4.show(expandableTextHolder.textView);
        // The text starts collapsed. Only while hasShownExtendHint is false is it expanded and
        // collapsed again by hideRunnable after 5000 ms. The flag is stored first, so later binds
        // skip the hint.
        expandableTextHolder.textView.setIsExpanded(false);
        expandableTextHolder.textView.setToggleClickListener(new DispatchLambda8(expandableTextHolder, 498));
        PersistentValue<Boolean> persistentValue = AppSettings4.hasShownExtendHint;
        if (!persistentValue.get().booleanValue()) {
            persistentValue.set(Boolean.TRUE);
            expandableTextHolder.textView.setIsExpanded(true);
            HandlerHook.viewPostDelay(expandableTextHolder.textView, expandableTextHolder.hideRunnable, 5000L);
        }
        // The event subscription is created only while the holder has none, so binding again does
        // not stack subscriptions. Adding it to disposables lets the holder release it later.
        if (expandableTextHolder.disposable == null) {
            Disposable3 subscribe = EventBus7.get().ofType(expandableTextHolder.owner, GiftService2.class).subscribe(new ActionConsumer5(expandableTextHolder, 156));
            expandableTextHolder.disposable = subscribe;
            if (subscribe != null) {
                expandableTextHolder.disposables.add(subscribe);
            }
        }
        ((Function1) callbackDispatcher.slot3).invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * The argument is the dialog builder. It is made cancelable, and items 0 and 1 get the slot0
     * and slot1 labels. Each item's action wraps the matching Function0 from slot2 or slot3.
     */
    public static final Object buildConfirmDialog(CallbackDispatcher callbackDispatcher, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        dialogBuilder4.cancelable = true;
        dialogBuilder4.addItem(0, (CharSequence) callbackDispatcher.slot0, new DispatchLambda8((Function0) callbackDispatcher.slot2, 528));
        dialogBuilder4.addItem(1, (CharSequence) callbackDispatcher.slot1, new DispatchLambda8((Function0) callbackDispatcher.slot3, 529));
        return Unit.INSTANCE;
    }

    /**
     * The argument is the event parameter map, filled in place. putParam takes the value first and
     * the key second. The fixed entries are entrance_form=live_products and source_page_type=live,
     * followed by the product id, track id and item order. The same map is then handed to slot3.
     */
    public static final Object fillProductParams(CallbackDispatcher callbackDispatcher, Object obj) {
        Map map = (Map) obj;
        EventReporter28.putParam("live_products", "entrance_form", map);
        EventReporter28.putParam("live", "source_page_type", map);
        ProductItem6 productItem6 = (ProductItem6) callbackDispatcher.slot1;
        EventReporter28.putParam(productItem6.productId, "product_id", map);
        EventReporter28.putParam(productItem6.trackId, "track_id", map);
        EventReporter28.putParam(productItem6.itemOrder, "item_order", map);
        View view = (View) callbackDispatcher.slot2;
        // View position parameters are added only when a view was captured, with the position
        // derived from itemOrder.
        if (view != null) {
            int itemOrder = productItem6.itemOrder;
            EventReporter28.putViewParams(EventReporter28.toPosition(itemOrder), view, map);
        }
        ((Function1) callbackDispatcher.slot3).invoke(map);
        return Unit.INSTANCE;
    }

    /**
     * The argument is the dialog. It is dismissed and reported to DialogUtils before navigating
     * with the change_payment_method source, so the dialog is gone when the next screen opens. The
     * slot3 callback then receives TRUE.
     */
    public static Object onChangePaymentMethod(CallbackDispatcher callbackDispatcher, Object obj) {
        Dialog dialog = (Dialog) obj;
        dialog.dismiss();
        DialogUtils.onDialogDismissed(dialog);
        Context context = (Context) callbackDispatcher.slot1;
        NotificationSettingsItem notificationSettingsItem = (NotificationSettingsItem) callbackDispatcher.slot2;
        PaymentNavigator.navigate(context, notificationSettingsItem, "change_payment_method");
        ((Function1) callbackDispatcher.slot3).invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * The argument is a progress event, which is logged first. With a goal id in slot0 and a
     * progress found by GiftGoalManager, current and target go to slot1. If the id is null or no
     * progress is found, the slot2 owner's observers are removed from the global data channel and
     * slot3 runs.
     */
    public static final Object onGoalProgressChange(CallbackDispatcher callbackDispatcher, Object obj) {
        GoalProgressEvent goalProgressEvent = (GoalProgressEvent) obj;
        Logger13.info("LiveGoalUtils", StringBuilderUtils.release(StringBuilderUtils.obtain().append("listenProgressChange ").append(goalProgressEvent.progress)));
        Long l = (Long) callbackDispatcher.slot0;
        if (l != null) {
            CopyOnWriteArrayList<GoalProgressEntry> entries = GiftGoalManager.entries;
            GoalProgress goalProgress = GiftGoalManager.findProgress(l, goalProgressEvent);
            if (goalProgress != null) {
                ((Function2) callbackDispatcher.slot1).invoke(goalProgress.current, goalProgress.target);
            } else {
                DataChannelGlobal.instance.removeObservers((LifecycleOwner) callbackDispatcher.slot2);
                ((Function0) callbackDispatcher.slot3).invoke();
            }
        } else {
            DataChannelGlobal.instance.removeObservers((LifecycleOwner) callbackDispatcher.slot2);
            ((Function0) callbackDispatcher.slot3).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same order as onChangePaymentMethod but opens the payment method screen through
     * PayErrorReporter. The continuation is resumed with TRUE only while it is still active, so
     * one that was cancelled or already resumed is left untouched.
     */
    public static Object onChangePaymentMethodAfterError(CallbackDispatcher callbackDispatcher, Object obj) {
        Dialog dialog = (Dialog) obj;
        dialog.dismiss();
        DialogUtils.onDialogDismissed(dialog);
        Context context = (Context) callbackDispatcher.slot1;
        NotificationSettingsItem notificationSettingsItem = (NotificationSettingsItem) callbackDispatcher.slot2;
        PayErrorReporter.openPaymentMethod(context, notificationSettingsItem, "change_payment_method");
        if (((CancellableContinuation2) callbackDispatcher.slot3).isActive()) {
            Continuation continuation = (CancellableContinuation2) callbackDispatcher.slot3;
            Boolean value = Boolean.TRUE;
            Result2.constructor_impl(value);
            continuation.resumeWith(value);
        }
        return Unit.INSTANCE;
    }
}
