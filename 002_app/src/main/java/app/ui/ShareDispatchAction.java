/*
 * Holds a deferred share action. When invoked, it resets the share model's format to the default
 * and sends the share through one of two ShareHelper3 routes, chosen by the target type. All
 * inputs are captured at construction, and the callback receives the boolean outcome from
 * whichever route runs.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.AsyncAVService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareDispatchAction extends BaseLambda implements Function0 {
    public final ShareModel2 shareModel;
    public final ShareTargetInfo shareTarget;
    public final ShareHelper3 shareHelper;
    public final Activity activity;
    public final String text;
    public final ResultCallback<Boolean> callback;
    public final AsyncAVService service;

    public ShareDispatchAction(ShareModel2 shareModel, ShareTargetInfo shareTarget, ShareHelper3 shareHelper, Activity activity, String text, ResultCallback<? super Boolean> callback, AsyncAVService service) {
        super(0);
        this.shareModel = shareModel;
        this.shareTarget = shareTarget;
        this.shareHelper = shareHelper;
        this.activity = activity;
        this.text = text;
        this.callback = (ResultCallback<Boolean>) callback;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        ShareModel2 model = this.shareModel;
        // This mutates the captured model itself, so the caller's ShareModel2 instance also shows
        // DEFAULT afterwards.
        model.mShareFormat = ShareFormat.DEFAULT;

        ShareTargetInfo target = this.shareTarget;
        // Type 1 shares directly. Every other type goes through the AsyncAVService variant, which
        // also receives the service.
        if (target.type == 1) {
            ShareHelper3 helper = this.shareHelper;
            Activity activity = this.activity;
            String text = this.text;
            ResultCallback<Boolean> cont = this.callback;
            helper.getClass();
            ShareHelper3.share(activity, model, target, text, cont);
        } else {
            ShareHelper3 helper = this.shareHelper;
            Activity activity = this.activity;
            AsyncAVService service = this.service;
            String text = this.text;
            ResultCallback<Boolean> cont = this.callback;
            helper.getClass();
            ShareHelper3.shareWithService(activity, service, model, target, text, cont);
        }
        return Unit.INSTANCE;
    }
}
