/*
 * Four zero-argument callbacks are selected by $t. One handles a helper's state by notifying a
 * callback, showing a toast and closing a dialog. Two run a captured Function1 on a captured
 * argument and log any throwable along with the captured message. One registers a callback in a
 * template cache under a key. The slots change meaning by constructor: l1 holds the helper,
 * callback or cache, l2 the callback or argument, and s0 the message or key.
 */
package kotlin.jvm.internal;

import app.ui.AppLogger3;
import app.ui.DialogUtils;
import app.ui.EffectApplyCallback;
import app.ui.LambdaBase;
import app.ui.NetworkChecker5;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ServiceLocator5;
import app.ui.StringBuilderUtils;
import app.ui.TemplateResourceCache;
import app.ui.ToastHelper10;
import app.ui.HostActivity;
import app.ui.WorkerScheduler;

import android.app.Dialog;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.gamora.editorpro.capabilities.text.tts.logic.EditorProTTSHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS115S1200000_21_I1 extends LambdaBase implements Function0 {
    // selects which of the merged lambda bodies invoke() runs
    public final int $t;
    /**
     * Holds the helper, the callback to run, or the cache, depending on the constructor.
     */
    public Object l1;
    /**
     * Holds the follow-up callback, the argument for the l1 callback, or the callback to register.
     */
    public Object l2;
    public String s0;

    public AwS115S1200000_21_I1(WorkerScheduler scheduler, Function1 callback, Object argument, String message, int kind) {
        super(0);
        this.$t = kind;
        this.l1 = callback;
        this.l2 = argument;
        this.s0 = message;
    }

    public AwS115S1200000_21_I1(TemplateResourceCache cache, String key, EffectApplyCallback callback, int kind) {
        super(0);
        this.$t = kind;
        this.l1 = cache;
        this.s0 = key;
        this.l2 = callback;
    }

    public AwS115S1200000_21_I1(EditorProTTSHelper helper, Function1 callback, String message, int kind) {
        super(0);
        this.$t = kind;
        this.l1 = helper;
        this.l2 = callback;
        this.s0 = message;
    }

    public static Object invoke$0(AwS115S1200000_21_I1 self) {
        EditorProTTSHelper helper = (EditorProTTSHelper) self.l1;
        // Nothing runs when the helper's build flag is already true.
        if (!helper.buildFlag) {
            ((Function1) self.l2).invoke(Boolean.FALSE);
            // With no network, a fixed message resource is shown. With a network, the captured
            // message is used when it is non-empty, otherwise another resource.
            if (!NetworkChecker5.isAvailable(ServiceLocator5.appContext)) {
                HostActivity host = helper.avatarView;
                if (host != null) {
                    CreativeToastBuilder builder = new CreativeToastBuilder();
                    builder.messageRes(2131830266);
                    // The toast is shown only when the helper has a host activity. Without one,
                    // this branch does nothing visible.
                    ToastHelper10.show(host, 6001, builder);
                }
            } else {
                CreativeToastBuilder builder = new CreativeToastBuilder();
                String message = self.s0;
                if (message != null && !TextUtils.isEmpty(message)) {
                    builder.message(self.s0);
                } else {
                    builder.messageRes(2131851816);
                }

                HostActivity host = helper.avatarView;
                if (host != null) {
                    ToastHelper10.show(host, 1041, builder);
                }
            }

            // The dialog is closed on both network branches, after the callback and the toast.
            Dialog dialog = helper.changeAvatarApi;
            if (dialog != null) {
                dialog.dismiss();
                DialogUtils.dismiss(dialog);
            }
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS115S1200000_21_I1 self) {
        Function1 callback = (Function1) self.l1;
        Object argument = self.l2;
        Object result;

        // Any throwable from the callback, errors included, is caught and wrapped, so it never
        // reaches the caller of invoke(). It is only logged below.
        try {
            callback.invoke(argument);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }

        String message = self.s0;
        // The success value Unit yields no exception, so the log line is written only when the
        // callback threw.
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            AppLogger3.logError("GiftMessageScheduling", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("main callback failed: ").append(message)), error);
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS115S1200000_21_I1 self) {
        Function1 callback = (Function1) self.l1;
        Object argument = self.l2;
        Object result;

        // Runs the same steps as body 1, so kinds 1 and 2 behave identically.
        try {
            callback.invoke(argument);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }

        String message = self.s0;
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            AppLogger3.logError("GiftMessageScheduling", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("main callback failed: ").append(message)), error);
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS115S1200000_21_I1 self) {
        ((TemplateResourceCache) self.l1).register(self.s0, (EffectApplyCallback) self.l2);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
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
