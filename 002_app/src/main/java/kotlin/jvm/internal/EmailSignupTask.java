/*
 * Packs the captured values of two no-argument callbacks into one Function0 whose invoke
 * dispatches on kind. Kind 0 logs a sticker confirm event, applies the sticker and runs a dismiss
 * action. Kind 1 checks an email code and routes the signup flow. The two constructors fill the
 * shared fields first, text, second and third with different types, and each body casts them back
 * to the types its constructor stored, so pairing a constructor with the wrong kind throws
 * ClassCastException.
 */
package kotlin.jvm.internal;

import X.AccountFlowHost;
import X.AccountRequestBuilder;
import X.AndroidUtils;
import X.BindPageSource;
import X.EmailSignupConfig;
import X.EventLogger;
import X.EventParamsBuilder;
import X.LambdaBase;
import X.NextPageType;
import X.SignupPresenter;
import X.StickerApplier;

import Y.SignupFlowCallback;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EmailSignupTask extends LambdaBase implements Function0 {
    /**
     * Chooses the body invoke runs and is fixed at construction.
     */
    public final int kind;
    /**
     * Holds the sticker for kind 0 or the flow host for kind 1; second and third change meaning
     * with the constructor in the same way.
     */
    public Object first;
    public String text;
    public Object second;
    public Object third;

    /**
     * Logs confirm_toast with the sticker id, a fixed scene id and the entry source, then applies
     * the sticker to the stored context, and only then runs the stored callback; an exception from
     * logging or applying would stop the callback from running.
     */
    public static final Object reportStickerConfirm(EmailSignupTask task) {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.append("prop_id", ((NewFaceStickerBean) task.first).id);
        builder.append("scene_id", "1001");
        builder.append("enter_from", task.text);
        EventLogger.log("confirm_toast", builder.params);
        StickerApplier.applySticker((Context) task.second, (NewFaceStickerBean) task.first);
        ((Function0) task.third).invoke();
        return Unit.INSTANCE;
    }

    /**
     * An empty or null code shows an error through the host, using a string from the fragment's
     * resources, and goes no further. Otherwise, with EmailSignupConfig.enabled false the
     * presenter continues signup with true. With it true, a required terms consent sends the code
     * on to the terms page, and if no consent is required an email signup request is built and
     * started.
     */
    public static Object handleEmailCode(EmailSignupTask task) {
        if (TextUtils.isEmpty(task.text)) {
            ((AccountFlowHost) task.first).showError(0, ((Fragment) task.second).getString(2131839086));
        } else {
            if (!EmailSignupConfig.enabled) {
                ((SignupPresenter) task.third).continueSignup(true);
            } else if (ComplianceServiceProvider.getTermsConsentService().isRequired()) {
                AccountFlowHost host = (AccountFlowHost) task.first;
                // Reuses the fragment's arguments so the next page keeps them, or makes a fresh
                // Bundle when there are none; the page type and the code under email_code_key are
                // added before the host opens the page.
                Bundle arguments = ((Fragment) task.second).getArguments();
                if (arguments == null) {
                    arguments = new Bundle();
                }
                String code = task.text;
                arguments.putInt("next_page", NextPageType.TERMS_CONSENT_NEW_EMAIL_USER.getValue());
                AndroidUtils.putStringArg("email_code_key", code, arguments);
                host.openNextPage(arguments);
            } else {
                SignupPresenter presenter = (SignupPresenter) task.third;
                // Sets the email OTP and finish-after-signup flags on the host's extras, or on a
                // fresh Bundle when the host returns null.
                BaseBundle extras = presenter.host.getExtras();
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putBoolean("email_otp_signup", true);
                extras.putBoolean("finish_activity_after_signup_login", true);
                Fragment fragment = presenter.fragment;
                AccountFlowHost host = presenter.host;
                String enterMethod = EmailSignupConfig.getEnterMethod(fragment);
                BindPageSource bindPageSource = BindPageSource.SIGN_UP;
                NextPageType nextPageType = presenter.host.getNextPageType();
                BaseBundle arguments = presenter.fragment.getArguments();
                // verify_method falls back to code both when the fragment has no arguments and
                // when the key is missing or maps to null.
                String verifyMethod = "code";
                if (arguments != null) {
                    String string = arguments.getString("verify_method", "code");
                    if (string != null) {
                        verifyMethod = string;
                    }
                }
                String enterFrom = presenter.host.getMobParams().getEnterFrom();
                String ticket = presenter.ticket;
                // The callback wraps the presenter with selector 152 and is attached before start
                // is called on the built request.
                AccountRequestBuilder.buildEmailSignup(fragment, host, enterMethod, "", bindPageSource, nextPageType, verifyMethod, enterFrom, 16, ticket, null)
                        .setCallback(new SignupFlowCallback(presenter, 152)).start();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0 constructor: stores the sticker, entry source, context and callback in the slots
     * reportStickerConfirm reads.
     */
    public EmailSignupTask(NewFaceStickerBean stickerBean, String enterFrom, Context context, Function0 dismissAction, int kind) {
        super(0);
        this.kind = kind;
        first = stickerBean;
        text = enterFrom;
        second = context;
        third = dismissAction;
    }

    /**
     * Kind 1 constructor: the code goes in text and the host, fragment and presenter go in first,
     * second and third, matching the casts in handleEmailCode.
     */
    public EmailSignupTask(String code, AccountFlowHost host, Fragment fragment, SignupPresenter presenter, int kind) {
        super(0);
        this.kind = kind;
        text = code;
        first = host;
        second = fragment;
        third = presenter;
    }

    // Runs the body selected by kind
    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 returns null rather than Unit.
        switch (kind) {
            case 0:
                return reportStickerConfirm(this);
            case 1:
                return handleEmailCode(this);
            default:
                return null;
        }
    }
}
