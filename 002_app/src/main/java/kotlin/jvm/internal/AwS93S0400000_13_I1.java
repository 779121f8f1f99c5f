/*
 * Holds four untyped captures and runs one of six single-argument callbacks, chosen by
 * dispatchIndex, for a retry dialog and a draft-editing flow. Indices 1 and 4 configure the
 * DialogBuilder4 passed in and hand the same captures to new instances with index 0 or 3, so one
 * instance builds the callbacks that run later. Indices 0 and 2 post a ThreeCaptureRunnable to a
 * view after 200 ms. Index 3 applies a JSON log to a draft and resumes a continuation with it.
 * Index 5 finishes a pending operation at most once. Each index expects the captures of one
 * constructor and a matching argument type, or a cast fails.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.ViewUtils;
import app.ui.Result2;
import app.ui.ElementRef;
import app.ui.TaskHandle;
import app.ui.ResumeCallback;
import app.ui.Dialog2;
import app.ui.CancellableContinuation4;
import app.ui.DialogBuilder4;
import app.ui.HandlerHolder;

import app.runnable.CallbackFlagRunnable;
import app.runnable.ThreeCaptureRunnable;

import android.content.Context;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.CommerceToolsTcmServiceImpl;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public class AwS93S0400000_13_I1 extends LambdaBase implements Function1 {
    /**
     * The meaning of the four capture slots depends on the constructor, and invoke casts them per
     * index.
     */
    public Object captured0;
    public Object captured1;
    public Object captured2;
    public Object captured3;
    /**
     * Indices outside 0 to 5 make invoke return null.
     */
    public final int dispatchIndex;

    /**
     * Used for indices 3 and 4, which read captured0 as a ResumeCallback; index 4 passes the
     * service on, but index 3 never reads it.
     */
    public AwS93S0400000_13_I1(ResumeCallback continuation, CommerceToolsTcmServiceImpl service, AwemeDraft draft, JSONObject log, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.captured0 = continuation;
        this.captured1 = service;
        this.captured2 = draft;
        this.captured3 = log;
    }

    public AwS93S0400000_13_I1(CancellableContinuation4 continuation, CommerceToolsTcmServiceImpl service, AwemeDraft draft, JSONObject log, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.captured0 = continuation;
        this.captured1 = service;
        this.captured2 = draft;
        this.captured3 = log;
    }

    /**
     * Used for index 1, where the context supplies both option labels.
     */
    public AwS93S0400000_13_I1(Context context, View dialog, Function0 onRetry, Function0 onCancel, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.captured0 = context;
        this.captured1 = dialog;
        this.captured2 = onRetry;
        this.captured3 = onCancel;
    }

    /**
     * Used for index 0, which index 1 creates with the builder it receives.
     */
    public AwS93S0400000_13_I1(View dialog, DialogBuilder4 builder, Function0 onRetry, Function0 onCancel, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.captured0 = dialog;
        this.captured1 = builder;
        this.captured2 = onRetry;
        this.captured3 = onCancel;
    }

    /**
     * Used for index 2.
     */
    public AwS93S0400000_13_I1(View dialog, Function0 onRetry, Function2 onAction, Function0 onCancel, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.captured0 = dialog;
        this.captured1 = onRetry;
        this.captured2 = onAction;
        this.captured3 = onCancel;
    }

    /**
     * Used for index 5: the AtomicBoolean is the once-only guard, and the two refs hold a pending
     * TaskHandle and a pending Runnable.
     */
    public AwS93S0400000_13_I1(AtomicBoolean flag, ElementRef dialog, ElementRef retry, Function1 function, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.captured0 = flag;
        this.captured1 = dialog;
        this.captured2 = retry;
        this.captured3 = function;
    }

    @Override
    public final Object invoke(Object finish) {
        int dispatchIndex = this.dispatchIndex;
        if (dispatchIndex == 0) {
            // Index 0 ignores its argument and posts a ThreeCaptureRunnable, built from the
            // builder, both callbacks and 7, to run 200 ms later on the view.
            HandlerHook.viewPostDelay((View) this.captured0, new ThreeCaptureRunnable((DialogBuilder4) this.captured1, (Function0) this.captured2, (Function0) this.captured3, 7), 200L);
        } else {
            // Index 1 takes a DialogBuilder4 and adds two options labelled from the context:
            // option 0 runs a new index-0 instance that captures this same builder, and option 1
            // runs the lambda from AFwS174S0000000_13_I1.get$arr$ with 181.
            if (dispatchIndex != 1) {
                DialogBuilder4 builder;
                if (dispatchIndex == 2) {
                    // The argument is a Dialog2, and the runnable is posted only when its
                    // aiLivePhotoApi equals the boxed Integer 1; null or any other value posts
                    // nothing.
                    if (Intrinsics.areEqual(((Dialog2) finish).aiLivePhotoApi, 1)) {
                        HandlerHook.viewPostDelay((View) this.captured0, new ThreeCaptureRunnable((Function0) this.captured1, (Function2) this.captured2, (Function0) this.captured3, 5), 200L);
                    }
                } else {
                    if (dispatchIndex == 3) {
                        ResumeCallback cont = (ResumeCallback) this.captured0;
                        AwemeDraft draft = (AwemeDraft) this.captured2;
                        JSONObject log = (JSONObject) this.captured3;
                        // The draft is changed from the log before the continuation resumes, so
                        // the resumed caller gets the modified draft; the Result2 value built here
                        // is discarded.
                        CommerceToolsTcmServiceImpl.applyToDraft(draft, log);
                        Result2.constructor_impl(draft);
                        cont.resumeWith(draft);
                        return Unit.INSTANCE;
                    }
                    if (dispatchIndex == 4) {
                        builder = (DialogBuilder4) finish;
                        // The primary action is a new index-3 instance over the same four
                        // captures, so choosing it applies the log and resumes, while the
                        // secondary action receives only the continuation.
                        builder.setPrimaryAction(2131851657, new AwS93S0400000_13_I1((ResumeCallback) this.captured0, (CommerceToolsTcmServiceImpl) this.captured1, (AwemeDraft) this.captured2, (JSONObject) this.captured3, 3));
                        builder.setSecondaryAction(2131851656, new AwS547S0100000_13_I1((ResumeCallback)
                                this.captured0, 216));
                        builder.autoDismiss = true;
                        return Unit.INSTANCE;
                    }
                    if (dispatchIndex == 5) {
                        // Unboxing throws NullPointerException for a null argument, and that
                        // happens before the guard is set.
                        boolean finishedFlag = (Boolean) finish;
                        // Only the first call goes through; later calls return false
                        boolean alreadyFinished = ((AtomicBoolean)
                                this.captured0).getAndSet(true);
                        Function1 callback;
                        if (alreadyFinished) {
                            return false;
                        }

                        // Either ref may hold null, in which case that cancel or removal step is
                        // skipped.
                        TaskHandle pendingTask = (TaskHandle) ((ElementRef)
                                this.captured1).element;
                        if (pendingTask != null) {
                            pendingTask.cancel(null);
                        }

                        Runnable pendingRunnable = (Runnable) ((ElementRef)
                                this.captured2).element;
                        if (pendingRunnable != null) {
                            HandlerHolder.handler.removeCallbacks(pendingRunnable);
                        }

                        callback = (Function1) this.captured3;
                        // The callback is not called here: it gets finishedFlag through a
                        // CallbackFlagRunnable posted to the same handler, and the true result
                        // marks this call as the first one.
                        ViewUtils.post(HandlerHolder.handler, new CallbackFlagRunnable(callback, finishedFlag, 3));
                        return true;
                    }
                    // Index 5 returns a Boolean, indices 0 to 4 return Unit, and higher indices
                    // reach this null.
                    return null;
                }
            } else {
                ((DialogBuilder4) finish).addOption(0, ((Context) this.captured0).getString(2131827086), new AwS93S0400000_13_I1((View) this.captured1, (DialogBuilder4) finish, (Function0) this.captured2, (Function0) this.captured3, 0));
                ((DialogBuilder4) finish).addOption(1, ((Context) this.captured0).getString(2131827087), AFwS174S0000000_13_I1.get$arr$(181));
            }
        }
        return Unit.INSTANCE;
    }
}
