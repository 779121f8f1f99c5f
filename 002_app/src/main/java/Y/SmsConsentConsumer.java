/*
 * Logs the outcome of uploading an SMS consent status after a phone login or sign-up. Kind 0
 * handles a server response and kind 1 handles a thrown error. Both build the same event
 * parameters from the account flow scene and the fragment's arguments and log one analytics event,
 * differing only in the status and failure reason. A null response produces no event, only the
 * trace calls.
 */
package Y;

import X.AccountFlowState;
import X.Consumer2;
import X.EventLogger2;
import X.EventParamsBuilder;
import X.LogConfig;
import X.Logger3;
import X.StringBuilderUtils;
import X.TraceLogger;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public class SmsConsentConsumer implements Consumer2 {

    // Selects the handler that accept() runs
    public final int kind;
    /**
     * Cast to AccountFlowState in both handlers; its constant picks the trigger value.
     */
    public Object scene;
    public Object fragment;

    public static final void realAccept(SmsConsentConsumer consumer, Object value) {
        TraceLogger.begin("AccountPassportResultHandler@2671.tryUploadSmsConsentAfterLogin$1$1$1");
        BaseResponse baseResponse = (BaseResponse) value;
        // A null response skips logging entirely.
        if (baseResponse != null) {
            AccountFlowState scene = (AccountFlowState) consumer.scene;
            Fragment fragment = (Fragment) consumer.fragment;
            if (baseResponse.status_code == 0) {
                int logLevel = LogConfig.level;
            } else {
                int logLevel = LogConfig.level;
                // Only a non-zero status writes to the error log.
                Logger3.error("SMS_consent", "doUploadSmsConsentStatus() fail!!!");
            }
            EventParamsBuilder params = new EventParamsBuilder();
            params.put("enter_from", "input_code_page");
            params.put("page_name", "input_code_page");
            String trigger;
            // The two phone SMS scenes map to fixed trigger names; any other scene is logged by
            // its toString(), which for an enum without an override is the constant's name.
            switch (scene) {
                case PHONE_SMS_SIGN_UP:
                    trigger = "sign_up";
                    break;
                case PHONE_SMS_LOGIN:
                    trigger = "log_in";
                    break;
                default:
                    trigger = scene.toString();
                    break;
            }
            params.put("trigger", trigger);
            params.put("show_type", "checkbox");
            params.put("mobile", "1");
            // Missing arguments count as unchecked, the same as a false sms_checkbox_checked flag.
            BaseBundle arguments = fragment.getArguments();
            String actionType = "non_check";
            if (arguments != null) {
                if (arguments.getBoolean("sms_checkbox_checked")) {
                    actionType = "check";
                }
            }
            params.put("action_type", actionType);
            // status is the string "1" for a zero status_code and "0" otherwise; e.g. code 7 logs
            // "0".
            params.put("status", baseResponse.status_code != 0 ? "0" : "1");
            // The response's status_msg is sent even on success.
            params.put("fail_reason", baseResponse.status_msg);
            EventLogger2.logEvent("tiktok_sms_popup_click", params.values);
        }
        TraceLogger.end("AccountPassportResultHandler@2671.tryUploadSmsConsentAfterLogin$1$1$1");
    }

    public static final void onError(SmsConsentConsumer consumer, Object value) {
        TraceLogger.begin("AccountPassportResultHandler@2671.tryUploadSmsConsentAfterLogin$1$1$2");
        Throwable th = (Throwable) value;
        int logLevel = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("doUploadSmsConsentStatus() - error: ").append(th));
        EventParamsBuilder params = new EventParamsBuilder();
        params.put("enter_from", "input_code_page");
        params.put("page_name", "input_code_page");
        AccountFlowState scene = (AccountFlowState) consumer.scene;
        String trigger;
        // Same trigger mapping as the response path.
        switch (scene) {
            case PHONE_SMS_SIGN_UP:
                trigger = "sign_up";
                break;
            case PHONE_SMS_LOGIN:
                trigger = "log_in";
                break;
            default:
                trigger = ((AccountFlowState) consumer.scene).toString();
                break;
        }
        params.put("trigger", trigger);
        params.put("show_type", "checkbox");
        params.put("mobile", "1");
        // As in the response path, missing arguments mean "non_check".
        BaseBundle arguments = ((Fragment) consumer.fragment).getArguments();
        params.put("action_type",
                arguments != null && arguments.getBoolean("sms_checkbox_checked") ? "check" : "non_check");
        // The error path always reports status "0", with the throwable's message as the failure
        // reason.
        params.put("status", "0");
        params.put("fail_reason", th.getMessage());
        EventLogger2.logEvent("tiktok_sms_popup_click", params.values);
        TraceLogger.end("AccountPassportResultHandler@2671.tryUploadSmsConsentAfterLogin$1$1$2");
    }

    public SmsConsentConsumer(AccountFlowState scene, Fragment fragment, int kind) {
        this.kind = kind;
        this.scene = scene;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        // Kinds other than 0 and 1 are ignored.
        switch (kind) {
            case 0:
                realAccept(this, value);
                return;
            case 1:
                onError(this, value);
                return;
            default:
                return;
        }
    }
}
