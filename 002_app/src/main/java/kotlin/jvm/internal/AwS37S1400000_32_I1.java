/*
 * Bundles four zero-argument actions selected by $t, with l1 to l4 and s0 holding captured values
 * whose types depend on the constructor used. Tag 0 starts a single phone-number verification
 * page, registering a callback under a fresh key that is passed inside the route argument. If the
 * page fails to open, tag 0 undoes that registration and reports a null result. Tags 1 and 2 open
 * a security-code hint and record tracking events; they differ only in the close handler's tag and
 * the value passed to tracking. Tag 3 re-shows a batch delete for the conversations in a list of
 * responses and logs a retry action.
 */
package kotlin.jvm.internal;

import app.ui.HostActivity;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.CollectionUtils;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.Logger5;
import app.ui.JsonParser2;
import app.ui.ChatSession;
import app.ui.ImEventTracker;
import app.ui.EventLogger28;
import app.ui.TrackerFactory3;
import app.ui.PaymentData3;
import app.ui.CardRequestInfo;
import app.ui.CvvHintRouter;
import app.ui.DeleteTracker;
import app.ui.PhoneFlowState;
import app.ui.NavCallback;
import app.ui.PhoneCallbackEntry;
import app.ui.BatchActionInfo;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.bytedance.im.core.proto.SetConversationSettingInfoResponseBody;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.component.phone.PhoneNumberFragment;
import com.ss.android.ugc.aweme.component.phone.PhoneRouteArg;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS37S1400000_32_I1 extends LambdaBase implements Function0 {
    public final int $t;
    /**
     * The first constructor stores the flow state, activity, callback and parameter map in order,
     * and the EditText one stores input field, element, payment data and request info. The
     * Activity one stores s0 second and then list, session and batch info.
     */
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;
    public String s0;

    public AwS37S1400000_32_I1(PhoneFlowState phoneFlowState, HostActivity hostActivity, NavCallback navCallback, Map map, String str, int i) {
        super(0);
        this.$t = i;
        this.l1 = phoneFlowState;
        this.l2 = hostActivity;
        this.l3 = navCallback;
        this.l4 = map;
        this.s0 = str;
    }

    public AwS37S1400000_32_I1(Activity activity, String str, List list, ChatSession chatSession, BatchActionInfo batchActionInfo, int i) {
        super(0);
        this.$t = i;
        this.l1 = activity;
        this.s0 = str;
        this.l2 = list;
        this.l3 = chatSession;
        this.l4 = batchActionInfo;
    }

    public AwS37S1400000_32_I1(EditText editText, Element element, PaymentData3 paymentData3, CardRequestInfo cardRequestInfo, String str, int i) {
        super(0);
        this.$t = i;
        this.l1 = editText;
        this.l2 = element;
        this.l3 = paymentData3;
        this.l4 = cardRequestInfo;
        this.s0 = str;
    }

    public static final Object invoke$0(AwS37S1400000_32_I1 self) {
        PhoneFlowState phoneFlowState = (PhoneFlowState) self.l1;
        HostActivity hostActivity = (HostActivity) self.l2;
        EventLogger28 callback = (EventLogger28) self.l3;
        Map params = (Map) self.l4;
        String source = self.s0;
        PhoneRouteArg arg = phoneFlowState.routeArg;
        // only one switch to another phone number may be in progress at a time
        if (arg != null && !phoneFlowState.inFlight.get() && phoneFlowState.started.compareAndSet(false, true)) {
            // A random UUID makes each attempt's key unique, so an older attempt's callback entry
            // is never overwritten.
            String key = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(phoneFlowState.flowPrefix).append("_use_another_mobile_").append(UUID.randomUUID()));
            phoneFlowState.pendingKey = key;
            PhoneCallbackEntry entry = new PhoneCallbackEntry(phoneFlowState, callback);
            // The callback is registered before the page opens, and the key travels in the new
            // route argument so the page can find this entry.
            PhoneNumberFragment.CALLBACKS.put(key, entry);
            String json = JsonParser2.toJson(params);
            // A null JSON result from the parameter map and a null source both become empty
            // strings before going into the copied argument.
            String extra = json == null ? "" : json;
            HashMap<String, String> extraParams = phoneFlowState.extraParams;
            String sourceOrEmpty = source == null ? "" : source;
            // The copy keeps the original fields except the fixed scene string, the JSON extra,
            // two true flags, the extra params, the source and the callback key.
            PhoneRouteArg newArg = arg.copy(arg.scene, arg.title, arg.noAnimation, arg.regionCountryCode, arg.agreement,
                    "bnpl_activate_otp", extra, arg.mode, arg.desc, arg.continueText, arg.footer, true, true, extraParams,
                    arg.customerServiceUrl, sourceOrEmpty, arg.coolingOffNotice, arg.otvCode, arg.mobileRegion, key,
                    arg.exitPopoutTitle, arg.exitPopoutDesc, arg.exitPopoutBtnMain, arg.exitPopoutBtnSub,
                    arg.exitPopoutImageUrl, arg.exitPopoutImageDarkUrl, arg.hitMarketing);
            Object result;
            try {
                SmartRoute route = SmartRouter.buildRoute(hostActivity, "//bnpl/onboarding/tel");
                route.withNavArg(newArg);
                route.open();
                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            // The result holds Unit on success or a ResultFailure wrapping the thrown error, and
            // only the failure gives a non-null throwable here.
            Throwable error = Result2.exceptionOrNull_impl(result);
            if (error != null) {
                Logger5.logError(error);
                // opening the page failed: undo the registration and report an empty result
                if (phoneFlowState.inFlight.compareAndSet(false, true)) {
                    phoneFlowState.started.set(false);
                    String pendingKey = phoneFlowState.pendingKey;
                    if (pendingKey != null) {
                        PhoneNumberFragment.CALLBACKS.remove(pendingKey);
                    }
                    phoneFlowState.pendingKey = null;
                    phoneFlowState.pendingValue = null;
                    callback.onResult(null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS37S1400000_32_I1 self) {
        Context context = ((EditText) self.l1).getContext();
        String infoUrl = ((Element) self.l2).infoUrl;
        PaymentData3 paymentData3 = (PaymentData3) self.l3;
        // Tag 1 builds its close handler with tag 1 and passes null as the first tracking
        // override. Tag 2 uses tag 2 and passes s0.
        AwS158S1100000_32_I1 onClose = new AwS158S1100000_32_I1((CardRequestInfo) self.l4, self.s0, 1);
        CvvHintRouter.showHint(context, infoUrl, paymentData3, onClose);
        // The step report is sent before the tracking event, and tag 2 sends the same report in
        // the same order.
        CardRequestInfo.reportStep$default((CardRequestInfo) self.l4, "info", null, "cvv", 2);
        CardRequestInfo cardRequestInfo = (CardRequestInfo) self.l4;
        TrackerFactory3.forContext(cardRequestInfo.context).logEvent(cardRequestInfo.eventKey, "find_my_security_code", CardRequestInfo.withOverrides$default(cardRequestInfo, null, null, null, false, 14));
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS37S1400000_32_I1 self) {
        Context context = ((EditText) self.l1).getContext();
        String infoUrl = ((Element) self.l2).infoUrl;
        PaymentData3 paymentData3 = (PaymentData3) self.l3;
        AwS158S1100000_32_I1 onClose = new AwS158S1100000_32_I1((CardRequestInfo) self.l4, self.s0, 2);
        CvvHintRouter.showHint(context, infoUrl, paymentData3, onClose);
        CardRequestInfo.reportStep$default((CardRequestInfo) self.l4, "info", null, "cvv", 2);
        CardRequestInfo cardRequestInfo = (CardRequestInfo) self.l4;
        String str = self.s0;
        // Tracking gets an empty string rather than null when s0 is missing.
        String str2 = str == null ? "" : str;
        TrackerFactory3.forContext(cardRequestInfo.context).logEvent(cardRequestInfo.eventKey, "find_my_security_code", CardRequestInfo.withOverrides$default(cardRequestInfo, str2, null, null, false, 14));
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS37S1400000_32_I1 self) {
        DeleteTracker deleteTracker = DeleteTracker.INSTANCE;
        Activity activity = (Activity) self.l1;
        String str = self.s0;
        List responses = (List) self.l2;
        // Collects the conversation id of each response body in list order; an empty list leads to
        // an empty id list being shown.
        ArrayList<String> conversationIds = new ArrayList<>(CollectionUtils.capacityOf(responses, 10));
        for (SetConversationSettingInfoResponseBody body : (List<SetConversationSettingInfoResponseBody>) responses) {
            conversationIds.add(body.setting_info.conversation_id);
        }
        // The fixed true and null arguments are the only ones not taken from captured fields.
        deleteTracker.showBatchDelete(activity, str, conversationIds, (ChatSession) self.l3, (BatchActionInfo) self.l4, true, null);
        ImEventTracker imEventTracker = ImEventTracker.instance;
        String enterFrom = self.s0;
        String batchActionTypeMobValue = ((BatchActionInfo) self.l4).getBatchActionTypeMobValue();
        String chatType = DeleteTracker.chatTypeOf((ChatSession) self.l3);
        // The logged count is the number of responses in l2, matching the number of ids collected
        // above.
        imEventTracker.sendMultiselectAction(((List) self.l2).size(), enterFrom, "toast_retry", batchActionTypeMobValue, chatType);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // An unknown tag returns null without running any action.
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            default:
                return null;
        }
    }
}
