/*
 * One Function1 whose kind picks one of three callbacks around a prompt to bind a phone number or
 * email. Kind 1 fills in a dialog, kind 2 runs when that dialog's primary button is pressed, and
 * kind 0 adds tracking parameters to a LaneParams. Kind 1 passes its Activity, ActionTask2 and
 * three strings unchanged to a new kind 2 instance, which logs a confirm event and then starts
 * binding through the bind service. The constructor used must match the kind, because each method
 * casts firstValue and secondValue to the types that only one constructor stores.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.AccountService;
import app.ui.EventTracker2;
import app.ui.EventParams4;
import app.ui.DialogBuilder4;
import app.ui.DialogHolder3;
import app.ui.ActionTask2;
import app.BindResultCallback;
import app.PhoneBindSource;
import app.EmailBindSource;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.services.BaseBindService;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BindPromptLambda extends LambdaBase implements Function1 {
    /**
     * Fixed at construction; invoke dispatches on it and returns null for any value other than 0,
     * 1 or 2.
     */
    public final int kind;
    public String firstText;
    public String secondText;
    public String thirdText;
    /**
     * Holds the extra parameters Map for kind 0, or the Activity for kinds 1 and 2; secondValue
     * likewise holds an optional second Map or the ActionTask2.
     */
    public Object firstValue;
    public Object secondValue;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return fillLaneParams(this, obj);
            case 1:
                return configureDialog(this, obj);
            case 2:
                return startBind(this, obj);
            default:
                return null;
        }
    }

    /**
     * Used for kind 0, where the three strings become the popup name, the action type and the
     * optional popup target.
     */
    public BindPromptLambda(String str, String str2, String str3, Map map, Map map2, int kind) {
        super(1);
        this.kind = kind;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.firstValue = map;
        this.secondValue = map2;
    }

    /**
     * Used for kinds 1 and 2, which read firstValue as an Activity and secondValue as an
     * ActionTask2.
     */
    public BindPromptLambda(Activity activity, ActionTask2 actionTask2, String str, String str2, String str3, int kind) {
        super(1);
        this.kind = kind;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.firstValue = activity;
        this.secondValue = actionTask2;
    }

    public static final Object startBind(BindPromptLambda bindPromptLambda, Object obj) {
        DialogHolder3 dialogHolder3 = (DialogHolder3) obj;
        // The holder is disabled before the bind flow starts, and BindResultCallback receives the
        // same holder, activity and task.
        dialogHolder3.enabled = false;
        EventParams4 eventParams4 = new EventParams4();
        eventParams4.put("enter_from", bindPromptLambda.firstText);
        eventParams4.put("enter_method", bindPromptLambda.secondText);
        eventParams4.put("platform", bindPromptLambda.thirdText);
        EventTracker2.onEvent("bind_notify_confirm", eventParams4.params);
        Bundle bundle = new Bundle();
        // The bundle carries a source value for both the phone path and the email path.
        bundle.putInt("phone_number_source", PhoneBindSource.DYA_BIND_PHONE_NUMBER_SOURCE_TYPE_LOGOUT_ALERT.getValue());
        bundle.putInt("email_source", EmailBindSource.DYA_BIND_EMAIL_SOURCE_TYPE_LOGOUT_ALERT.getValue());
        BaseBindService bindService = AccountService.getBindService();
        Activity activity = (Activity) bindPromptLambda.firstValue;
        // firstText and secondText serve both as event fields above and as bind arguments here.
        bindService.bindMobileOrEmailAndSetPwd(activity, bindPromptLambda.firstText, bindPromptLambda.secondText, bundle, new BindResultCallback(activity, dialogHolder3, (ActionTask2) bindPromptLambda.secondValue));
        return Unit.INSTANCE;
    }

    public static final Object configureDialog(BindPromptLambda bindPromptLambda, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        dialogBuilder4.enabled = true;
        String str = bindPromptLambda.firstText;
        String str2 = bindPromptLambda.secondText;
        String str3 = bindPromptLambda.thirdText;
        // The primary button gets a kind 2 instance that copies this one's activity, task and
        // strings, so its click runs startBind with the same values.
        dialogBuilder4.addPrimaryButton(2131837821, new BindPromptLambda((Activity) bindPromptLambda.firstValue, (ActionTask2) bindPromptLambda.secondValue, str, str2, str3, 2));
        dialogBuilder4.addSecondaryButton(2131837822, new ActivityTaskLambda((Activity) bindPromptLambda.firstValue, (ActionTask2) bindPromptLambda.secondValue, 91));
        return Unit.INSTANCE;
    }

    public static final Object fillLaneParams(BindPromptLambda bindPromptLambda, Object obj) {
        LaneParams laneParams = (LaneParams) obj;
        // The fixed keys are added first, and the caller's maps are added after them.
        laneParams.plusAssign("popup_name", bindPromptLambda.firstText);
        laneParams.plusAssign("page_name", "shipping_address");
        laneParams.plusAssign("action_type", bindPromptLambda.secondText);
        String str = bindPromptLambda.thirdText;
        // popup_for is left out entirely when thirdText is null.
        if (str != null) {
            laneParams.plusAssign("popup_for", str);
        }
        // firstValue must be non-null here, while secondValue below may be null and is then
        // skipped.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) bindPromptLambda.firstValue).entrySet()) {
            laneParams.plusAssign((String) entry.getKey(), entry.getValue());
        }
        Map map = (Map) bindPromptLambda.secondValue;
        if (map != null) {
            laneParams.putAll(map);
        }
        return Unit.INSTANCE;
    }
}
