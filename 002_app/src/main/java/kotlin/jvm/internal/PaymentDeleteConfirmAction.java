/*
 * Holds three single-argument callbacks that share seven untyped slots and are chosen by tag. Tag
 * 0 configures a dialog builder: its confirm button gets a fresh tag 1 instance carrying the same
 * captured values, and a second button is added. Tag 1 runs an optional confirm hook, reports the
 * multiselect delete and, if a message store is registered, asks it to delete the selected
 * messages. Tag 2 takes a payment result and either reports cancellation, reports a failure, or
 * passes rebuilt bind parameters with converted elements to the success callback.
 */
package kotlin.jvm.internal;

import app.ui.BindCallback2;
import app.ui.BindErrorReporterHolder;
import app.ui.BindRequestParams;
import app.ui.BindStatusNotifier;
import app.ui.CollectionUtils;
import app.ui.ConversationPageKey;
import app.ui.DeleteRequest2;
import app.ui.DeleteTracker;
import app.ui.DialogBuilder4;
import app.ui.ImEventTracker;
import app.ui.ImMessageStore;
import app.ui.LambdaBase;
import app.ui.PaymentData3;
import app.ui.PaymentElementRaw;
import app.ui.PaymentResult3;
import app.ui.ServiceLocator15;
import app.ui.StringResolver2;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POPayElement;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class PaymentDeleteConfirmAction extends LambdaBase implements Function1 {

    /* Selects which callback invoke runs; the meaning of the other fields depends on the constructor used. */
    public final int tag;
    public Object owner;
    public Object subject;
    public String scene;
    public Object params;
    public Object extra;
    public Object onDone;
    public Object target;

    /**
     * This constructor serves tag 2. The slots hold, in order, the error reporter holder, context,
     * scene, request params, bind callback, error handler and success handler.
     */
    public PaymentDeleteConfirmAction(BindErrorReporterHolder holder, Context context, String scene, BindRequestParams requestParams, BindCallback2 callback, Function1 onError, Function1 onSuccess, int i) {
        super(1);
        this.tag = i;
        this.owner = holder;
        this.subject = context;
        this.scene = scene;
        this.params = requestParams;
        this.extra = callback;
        this.onDone = onError;
        this.target = onSuccess;
    }

    /**
     * This constructor serves tags 0 and 1. owner is the optional confirm hook, subject the
     * selected messages, params the page key, extra the message list used for tracking, onDone the
     * finish hook and target the activity.
     */
    public PaymentDeleteConfirmAction(Function0 onConfirm, String scene, List selected, ConversationPageKey pageKey, List messages, Function0 onFinish, Activity activity, int i) {
        super(1);
        this.tag = i;
        this.owner = onConfirm;
        this.scene = scene;
        this.subject = selected;
        this.params = pageKey;
        this.extra = messages;
        this.onDone = onFinish;
        this.target = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.tag) {
            case 0:
                return configureDialog$lambda$0(this, p1);
            case 1:
                return onDeleteConfirmed$lambda$0(this, p1);
            case 2:
                return onPaymentResult$handlePaymentResult(this, p1);
            default:
                return null;
        }
    }

    public static final Object configureDialog$lambda$0(PaymentDeleteConfirmAction context, Object obj) {
        DialogBuilder4 dialogBuilder = (DialogBuilder4) obj;
        // The confirm handler copies each slot unchanged into a tag 1 instance. Tag 0 must
        // therefore be built with the second constructor's layout, or these casts throw
        // ClassCastException.
        dialogBuilder.setConfirmButton(2131830731, new PaymentDeleteConfirmAction((Function0) context.owner, context.scene, (List) context.subject, (ConversationPageKey) context.params, (List) context.extra, (Function0) context.onDone, (Activity) context.target, 1));
        // The second button is given no handler.
        dialogBuilder.addButton(1, StringResolver2.getString(2131830730), null);
        return Unit.INSTANCE;
    }

    public static final Object onDeleteConfirmed$lambda$0(PaymentDeleteConfirmAction context, Object obj) {
        Function0 function0 = (Function0) context.owner;
        // The confirm hook may be null. When present, it runs before any tracking or deletion.
        if (function0 != null) {
            function0.invoke();
        }
        // The reported count is the size of the selected list, so subject and params must be
        // non-null here.
        ImEventTracker.sendMultiselectDeleteConfirm(ImEventTracker.instance, context.scene, ((List) context.subject).size(), ((ConversationPageKey) context.params).tabType.getMobValue());
        DeleteTracker.trackDelete(DeleteTracker.INSTANCE, context.scene, (ConversationPageKey) context.params, (List) context.extra, "delete_confirm");
        // If no message store is registered, deletion is skipped, but both tracking events above
        // have already been sent.
        ImMessageStore aBean = ServiceLocator15.get(ImMessageStore.KEY);
        if (aBean != null) {
            List selected = (List) context.subject;
            // The same selected list goes both into the completion request, together with the
            // finish hook and activity, and into the delete call as the messages to remove, with
            // false as the third argument.
            aBean.deleteMessages(new DeleteRequest2((Function0) context.onDone, selected, (Activity) context.target), selected, false);
        }
        return Unit.INSTANCE;
    }

    public static final Object onPaymentResult$handlePaymentResult(PaymentDeleteConfirmAction action, Object obj) {
        PaymentResult3 paymentResult = (PaymentResult3) obj;
        BindErrorReporterHolder bindErrorReporterHolder = (BindErrorReporterHolder) action.owner;
        Context context = (Context) action.subject;
        String str = action.scene;
        BindRequestParams bindRequestParams = (BindRequestParams) action.params;
        BindCallback2 bindCallback2 = (BindCallback2) action.extra;
        Function1 function1 = (Function1) action.onDone;
        Function1 function12 = (Function1) action.target;
        bindErrorReporterHolder.getClass();
        ArrayList<POPayElement> arrayList = null;
        // For a cancelled result, status "2" is reported with the result's error code and
        // "cancel", and the bind callback gets code 2 with no data. The element list is never
        // read.
        if (paymentResult.cancelled) {
            BindStatusNotifier notifier = BindErrorReporterHolder.NOTIFIER;
            String errorCode = paymentResult.errorCode;
            notifier.getClass();
            BindStatusNotifier.report(str, "2", errorCode, "cancel");
            bindCallback2.onResult(2, null);
        } else {
            // Each raw element becomes a POPayElement with its key, value, label and boxed
            // required flag, in the same order. When the result has no element list, arrayList
            // stays null.
            List<PaymentElementRaw> list = paymentResult.elements;
            if (list != null) {
                arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
                for (PaymentElementRaw paymentElementRaw : list) {
                    arrayList.add(new POPayElement(paymentElementRaw.key, paymentElementRaw.value, paymentElementRaw.label, Boolean.valueOf(paymentElementRaw.required)));
                }
            }
            String str2 = paymentResult.errorCode;
            // Failure is chosen when the error code is non-empty or no elements were converted.
            // For example, an empty code with zero elements still fails, and a null code is
            // replaced by a fixed fallback code.
            if (str2 != null && str2.length() != 0 || arrayList == null || arrayList.isEmpty()) {
                String errorCode = paymentResult.errorCode;
                BindErrorReporterHolder.onBindFailed(context, str, bindCallback2, function1, errorCode == null ? "VENMO_ERROR_INVALID_PARAM" : errorCode);
            } else {
                // On success, every field of the incoming params is copied into a new
                // BindRequestParams, with only the element list replaced by the converted one, and
                // the result goes to the success callback.
                PaymentData3 paymentData = bindRequestParams.paymentData;
                JSONObject extraJson = bindRequestParams.extraJson;
                PaymentOption option = bindRequestParams.option;
                String methodId = bindRequestParams.methodId;
                String methodType = bindRequestParams.methodType;
                String channel = bindRequestParams.channel;
                String source = bindRequestParams.source;
                String traceInfo = bindRequestParams.traceInfo;
                function12.invoke(new BindRequestParams(paymentData, extraJson, option, methodId, methodType, channel, arrayList, source, traceInfo));
            }
        }
        return Unit.INSTANCE;
    }
}
