package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.basic.stickerstore.BasicStickerStoreHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

/**
 * Runs after a failed addFavSticker request: reports an error code and applies the failure view
 * state. Unlike the removal failure path, no error code changes the repository.
 */
public final class GetStickerErrorContinuation extends CoroutineLambda implements Function2 {
    
    public final Throwable error;
    public final FavStickerCallback callback;

    /**
     * Creates a new instance of the continuation that handles the error case.
     *
     * @param error    The error to handle.
     * @param callback The callback to notify of the error.
     * @param view     The view passed to applyStateToView.
     * @param completion Next continuation.
     */
    public GetStickerErrorContinuation(
            Throwable error,
            FavStickerCallback callback,
            View view,
            Completion<? super GetStickerErrorContinuation> completion
    ) {
        super(2, (Completion) completion);
        this.error = error;
        this.callback = callback;
        this.view = view;
    }

    /**
     * Handles the error case by notifying the callback with the error code
     * and applying the failure state to the view.
     *
     * @param $result The result of the continuation.
     * @return Always [Unit.INSTANCE].
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("BasicStickerStoreHelper@bf0d.addFavSticker$4$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // Rethrows when the resumed result is a failure, so the callback is not told.
        ResultUtils.throwOnFailure($result);

        int errorCode;
        Throwable localError = error;
        // Any throwable that is not an ApiException is reported as -1.
        if (localError instanceof ApiException) {
            errorCode = ((ErrorCodeException) localError).getErrorCode();
        } else {
            errorCode = -1;
        }

        if (callback != null) {
            callback.onFail(errorCode);
        }

        BasicStickerStoreHelper helper = BasicStickerStoreHelper.instance;
        View localView = view;
        helper.getClass();
        // The same view state is applied for every error code, whether or not a callback was
        // given.
        BasicStickerStoreHelper.applyStateToView(2131850484, localView);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BasicStickerStoreHelper@bf0d.addFavSticker$4$1");
        return unit;
    }

    public final View view;

    /**
     * Creates a new instance of this continuation.
     *
     * @param value Value to resume with.
     * @param completion Completion to notify.
     * @return New instance of this continuation.
     */
    @Override
    public final Completion<Unit> create(Object value, Completion<?> completion) {
        return (Completion<Unit>) (Completion) new GetStickerErrorContinuation(
                error,
                callback,
                view,
                (Completion) completion
        );
    }

    /**
     * Invokes the continuation with the given value and completion.
     *
     * @param value Value to resume with.
     * @param completion Completion to notify.
     * @return Always [Unit.INSTANCE].
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        // Builds a fresh copy bound to the given completion and runs it immediately with Unit as
        // the result.
        return ((ContinuationBase) (Object) create(value, (Completion) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
