/*
 * Adapts a bitmap loader's four callbacks (loaded, canceled, failed, progress) to one of eleven
 * behaviours chosen by kind at construction. Each interface method switches on kind and calls a
 * static per-case helper, which casts target to the type that case needs. Most cases resume a
 * coroutine continuation with the bitmap, with null or with a failure result; two invoke a Kotlin
 * Function1, and one starts background work for a view model. A kind outside 0 to 10 makes every
 * callback do nothing, and a target of the wrong type fails with a ClassCastException only when
 * the first callback casts it.
 */
package app.ui;

import Y.AiContentResultHandler;
import Y.CallbackDispatcher3;

import android.graphics.Bitmap;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.music.vm.MusicHighlightBackgroundViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Bitmap load callback whose behaviour is selected by {@code kind}; {@code target} holds the
 * continuation, function or view model that receives the result.
 */
public class BitmapLoadCallback5 implements BitmapCallback {

    /**
     * Selects the case used by all four callbacks and is fixed at construction.
     */
    public final int kind;
    /**
     * The required type depends on kind: CancellableContinuation2 for 0, 2, 4, 5, 7, 8 and 10,
     * ResumableContinuation for 6, Function1 for 3 and 9, and the view model for 1.
     */
    public Object target;

    /**
     * Cancellation resumes with null rather than an exception, so the suspended caller continues
     * with no bitmap; cases 2, 5, 7, 8 and 10 behave the same way.
     */
    public static final void onCanceledCase0(BitmapLoadCallback5 thiz) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    /**
     * Case 1 ignores cancellation; only a successful load with a non-null bitmap starts any work
     * for it.
     */
    public static final void onCanceledCase1(BitmapLoadCallback5 thiz) {
    }

    public static final void onCanceledCase10(BitmapLoadCallback5 thiz) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    public static final void onCanceledCase2(BitmapLoadCallback5 thiz) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    /**
     * Case 3 ignores cancellation, so its function is invoked only on a load or a failure.
     */
    public static final void onCanceledCase3(BitmapLoadCallback5 thiz) {
    }

    /**
     * Cancellation yields the same "Load failed" failure result as a failed load or a null bitmap,
     * so the resumed caller sees one failure shape for all three.
     */
    public static final void onCanceledCase4(BitmapLoadCallback5 thiz) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Exception exception = new Exception("Load failed");
        FailureResult result = new FailureResult(exception);
        Result2.constructor_impl(result);
        cont.resumeWith(result);
    }

    public static final void onCanceledCase5(BitmapLoadCallback5 thiz) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    /**
     * Case 6 differs from cases 0, 2, 7, 8 and 10 only in the continuation type it casts target
     * to.
     */
    public static final void onCanceledCase6(BitmapLoadCallback5 thiz) {
        ResumableContinuation continuation = (ResumableContinuation) thiz.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onCanceledCase7(BitmapLoadCallback5 thiz) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    public static final void onCanceledCase8(BitmapLoadCallback5 thiz) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    /**
     * Case 9 invokes its function with null on cancellation and on failure, so the function must
     * accept a null bitmap.
     */
    public static final void onCanceledCase9(BitmapLoadCallback5 thiz) {
        ((Function1) thiz.target).invoke(null);
    }

    /**
     * The throwable is not forwarded; the continuation receives null, exactly as on cancellation.
     */
    public static final void onFailedCase0(BitmapLoadCallback5 thiz, Throwable throwable) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    /**
     * Case 1 ignores failures as well.
     */
    public static final void onFailedCase1(BitmapLoadCallback5 thiz, Throwable throwable) {
    }

    public static final void onFailedCase10(BitmapLoadCallback5 thiz, Throwable throwable) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    public static final void onFailedCase2(BitmapLoadCallback5 thiz, Throwable throwable) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    /**
     * Case 3 passes null on failure; the throwable itself never reaches the function.
     */
    public static final void onFailedCase3(BitmapLoadCallback5 thiz, Throwable throwable) {
        ((Function1) thiz.target).invoke(null);
    }

    /**
     * The incoming throwable is replaced by a new Exception, so its type and message do not reach
     * the resumed caller.
     */
    public static final void onFailedCase4(BitmapLoadCallback5 thiz, Throwable throwable) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Exception exception = new Exception("Load failed");
        FailureResult result = new FailureResult(exception);
        Result2.constructor_impl(result);
        cont.resumeWith(result);
    }

    public static final void onFailedCase5(BitmapLoadCallback5 thiz, Throwable throwable) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    public static final void onFailedCase6(BitmapLoadCallback5 thiz, Throwable throwable) {
        ResumableContinuation continuation = (ResumableContinuation) thiz.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onFailedCase7(BitmapLoadCallback5 thiz, Throwable throwable) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    public static final void onFailedCase8(BitmapLoadCallback5 thiz, Throwable throwable) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    public static final void onFailedCase9(BitmapLoadCallback5 thiz, Throwable throwable) {
        ((Function1) thiz.target).invoke(null);
    }

    /**
     * Resumes with the bitmap exactly as delivered, which may be null; no copy is made, unlike
     * case 5.
     */
    public static final void onLoadedCase0(BitmapLoadCallback5 thiz, Bitmap bitmap) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(bitmap);
        cont.resumeWith(bitmap);
    }

    /**
     * Case 1 resumes nothing; its result reaches the view model only through the subscriber built
     * below, on background and IO schedulers.
     */
    public static final void onLoadedCase1(BitmapLoadCallback5 thiz, Bitmap bitmap) {
        // A null bitmap ends the call with no work started and no signal sent to the view model.
        if (bitmap == null) return;
        AssemViewModel viewModel = (MusicHighlightBackgroundViewModel) thiz.target;
        // The subscription is disposed together with the view model.
        viewModel.disposeOnClear(EventStream.of(0).runOn(SchedulerProvider.BACKGROUND)
                .transform(new AiContentResultHandler(bitmap, 11))
                .chain(ValueMapper.INSTANCE)
                .transform(ValueConsumer.INSTANCE)
                .runOn(IoScheduler.get())
                .subscribe(new CallbackDispatcher3(viewModel, 77), ErrorConsumer.INSTANCE));
    }

    public static final void onLoadedCase10(BitmapLoadCallback5 thiz, Bitmap bitmap) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(bitmap);
        cont.resumeWith(bitmap);
    }

    public static final void onLoadedCase2(BitmapLoadCallback5 thiz, Bitmap bitmap) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(bitmap);
        cont.resumeWith(bitmap);
    }

    /**
     * The bitmap, possibly null, is handed to the function unchanged.
     */
    public static final void onLoadedCase3(BitmapLoadCallback5 thiz, Bitmap bitmap) {
        ((Function1) thiz.target).invoke(bitmap);
    }

    /**
     * A null bitmap is turned into the failure result, so a successful resume in case 4 always
     * carries a non-null bitmap.
     */
    public static final void onLoadedCase4(BitmapLoadCallback5 thiz, Bitmap bitmap) {
        if (bitmap != null) {
            CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
            Result2.constructor_impl(bitmap);
            cont.resumeWith(bitmap);
        } else {
            CancellableContinuation2 cont2 = (CancellableContinuation2) thiz.target;
            Exception exception = new Exception("Load failed");
            FailureResult result = new FailureResult(exception);
            Result2.constructor_impl(result);
            cont2.resumeWith(result);
        }
    }

    /**
     * Case 5 resumes with an immutable copy rather than the loader's own bitmap, so the caller
     * holds pixels independent of the source object.
     */
    public static final void onLoadedCase5(BitmapLoadCallback5 thiz, Bitmap bitmap) {
        // A null bitmap returns here without resuming the continuation.
        if (bitmap == null) return;
        Bitmap.Config config = bitmap.getConfig();
        // Bitmap.getConfig can return null; ARGB_8888 is then used. For example, an RGB_565 source
        // is copied as RGB_565, while a source with no config becomes ARGB_8888.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        // Bitmap.copy returns null when the conversion is not supported, and that null is what the
        // continuation then receives.
        Bitmap copy = bitmap.copy(config, false);
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(copy);
        cont.resumeWith(copy);
    }

    public static final void onLoadedCase6(BitmapLoadCallback5 thiz, Bitmap bitmap) {
        ResumableContinuation continuation = (ResumableContinuation) thiz.target;
        Result2.constructor_impl(bitmap);
        continuation.resumeWith(bitmap);
    }

    public static final void onLoadedCase7(BitmapLoadCallback5 thiz, Bitmap bitmap) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(bitmap);
        cont.resumeWith(bitmap);
    }

    public static final void onLoadedCase8(BitmapLoadCallback5 thiz, Bitmap bitmap) {
        CancellableContinuation2 cont = (CancellableContinuation2) thiz.target;
        Result2.constructor_impl(bitmap);
        cont.resumeWith(bitmap);
    }

    /**
     * The bitmap, possibly null, is forwarded unchanged.
     */
    public static final void onLoadedCase9(BitmapLoadCallback5 thiz, Bitmap bitmap) {
        ((Function1) thiz.target).invoke(bitmap);
    }

    /**
     * Every progress case is empty, so progress values never reach any target.
     */
    public static final void onProgressCase0(BitmapLoadCallback5 thiz, float f) {
    }

    public static final void onProgressCase1(BitmapLoadCallback5 thiz, float f) {
    }

    public static final void onProgressCase10(BitmapLoadCallback5 thiz, float f) {
    }

    public static final void onProgressCase2(BitmapLoadCallback5 thiz, float f) {
    }

    public static final void onProgressCase3(BitmapLoadCallback5 thiz, float f) {
    }

    public static final void onProgressCase4(BitmapLoadCallback5 thiz, float f) {
    }

    public static final void onProgressCase5(BitmapLoadCallback5 thiz, float f) {
    }

    public static final void onProgressCase6(BitmapLoadCallback5 thiz, float f) {
    }

    public static final void onProgressCase7(BitmapLoadCallback5 thiz, float f) {
    }

    public static final void onProgressCase8(BitmapLoadCallback5 thiz, float f) {
    }

    public static final void onProgressCase9(BitmapLoadCallback5 thiz, float f) {
    }

    /**
     * target is stored as given without a type check; unlike kind it is not final and can be
     * reassigned later.
     */
    public BitmapLoadCallback5(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        // A kind outside 0 to 10 matches no case, and the loaded bitmap is dropped.
        switch (kind) {
            case 0: onLoadedCase0((BitmapLoadCallback5) this, bitmap); break;
            case 1: onLoadedCase1((BitmapLoadCallback5) this, bitmap); break;
            case 2: onLoadedCase2((BitmapLoadCallback5) this, bitmap); break;
            case 3: onLoadedCase3((BitmapLoadCallback5) this, bitmap); break;
            case 4: onLoadedCase4((BitmapLoadCallback5) this, bitmap); break;
            case 5: onLoadedCase5((BitmapLoadCallback5) this, bitmap); break;
            case 6: onLoadedCase6((BitmapLoadCallback5) this, bitmap); break;
            case 7: onLoadedCase7((BitmapLoadCallback5) this, bitmap); break;
            case 8: onLoadedCase8((BitmapLoadCallback5) this, bitmap); break;
            case 9: onLoadedCase9((BitmapLoadCallback5) this, bitmap); break;
            case 10: onLoadedCase10((BitmapLoadCallback5) this, bitmap); break;
        }
    }

    @Override
    public final void onCanceled() {
        // An unmatched kind ignores the cancellation.
        switch (kind) {
            case 0: onCanceledCase0(this); break;
            case 1: onCanceledCase1(this); break;
            case 2: onCanceledCase2(this); break;
            case 3: onCanceledCase3(this); break;
            case 4: onCanceledCase4(this); break;
            case 5: onCanceledCase5(this); break;
            case 6: onCanceledCase6(this); break;
            case 7: onCanceledCase7(this); break;
            case 8: onCanceledCase8(this); break;
            case 9: onCanceledCase9(this); break;
            case 10: onCanceledCase10(this); break;
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        // No case rethrows the throwable, so a failure never propagates out of this callback.
        switch (kind) {
            case 0: onFailedCase0((BitmapLoadCallback5) this, th); break;
            case 1: onFailedCase1((BitmapLoadCallback5) this, th); break;
            case 2: onFailedCase2((BitmapLoadCallback5) this, th); break;
            case 3: onFailedCase3((BitmapLoadCallback5) this, th); break;
            case 4: onFailedCase4((BitmapLoadCallback5) this, th); break;
            case 5: onFailedCase5((BitmapLoadCallback5) this, th); break;
            case 6: onFailedCase6((BitmapLoadCallback5) this, th); break;
            case 7: onFailedCase7((BitmapLoadCallback5) this, th); break;
            case 8: onFailedCase8((BitmapLoadCallback5) this, th); break;
            case 9: onFailedCase9((BitmapLoadCallback5) this, th); break;
            case 10: onFailedCase10((BitmapLoadCallback5) this, th); break;
        }
    }

    @Override
    public final void onProgress(float f) {
        // Every case below is empty, so this switch has no effect for any kind.
        switch (kind) {
            case 0: onProgressCase0((BitmapLoadCallback5) this, f); break;
            case 1: onProgressCase1((BitmapLoadCallback5) this, f); break;
            case 2: onProgressCase2((BitmapLoadCallback5) this, f); break;
            case 3: onProgressCase3((BitmapLoadCallback5) this, f); break;
            case 4: onProgressCase4((BitmapLoadCallback5) this, f); break;
            case 5: onProgressCase5((BitmapLoadCallback5) this, f); break;
            case 6: onProgressCase6((BitmapLoadCallback5) this, f); break;
            case 7: onProgressCase7((BitmapLoadCallback5) this, f); break;
            case 8: onProgressCase8((BitmapLoadCallback5) this, f); break;
            case 9: onProgressCase9((BitmapLoadCallback5) this, f); break;
            case 10: onProgressCase10((BitmapLoadCallback5) this, f); break;
        }
    }
}
