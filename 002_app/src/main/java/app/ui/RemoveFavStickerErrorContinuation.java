package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.basic.stickerstore.BasicStickerStoreHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

/**
 * Runs after a failed removeFavSticker request: reports an error code to the callback, may drop
 * the sticker from local favourites, then updates the view. Each run works on a fresh copy made by
 * create.
 */
public final class RemoveFavStickerErrorContinuation extends CoroutineLambda implements Function2 {
    
    public final Throwable error;

    /**
     * Creates a new instance of the continuation that handles the error case.
     *
     * @param error    The error to handle.
     * @param callback The callback to notify of the error.
     * @param stickerId The sticker ID.
     * @param favStickerId The sticker ID as a number, used when stickerId is null.
     * @param view     The view passed to applyStateToView.
     * @param completion Next continuation.
     */
    public RemoveFavStickerErrorContinuation(
            Throwable error,
            FavStickerCallback callback,
            String stickerId,
            Long favStickerId,
            View view,
            Completion<? super RemoveFavStickerErrorContinuation> completion
    ) {
        super(2, (Completion) completion);
        this.error = error;
        this.callback = callback;
        this.stickerId = stickerId;
        this.favStickerId = favStickerId;
        this.view = view;
    }

    /**
     * The implementation of the continuation.
     *
     * @param $result The result of the continuation.
     * @return Always [Unit.INSTANCE].
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("BasicStickerStoreHelper@bf0d.removeFavSticker$4$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // Rethrows when the resumed result is a failure, so none of the handling below runs in
        // that case.
        ResultUtils.throwOnFailure($result);

        int errorCode;
        Throwable localError = error;
        // Any throwable that is not an ApiException is reported as -1, so the callback always
        // receives some code.
        if (localError instanceof ApiException) {
            errorCode = ((ErrorCodeException) localError).getErrorCode();
        } else {
            errorCode = -1;
        }

        // The callback is told before the repository or view changes. A null callback is skipped.
        FavStickerCallback localCallback = callback;
        if (localCallback != null) {
            localCallback.onFail(errorCode);
        }

        // Only code 200002 also removes the sticker locally and applies the first view state.
        // Every other code leaves the repository unchanged and applies the second.
        if (errorCode == 200002) {
            String fav_sticker_id;
            // The string id takes priority. The numeric id is used only when the string is null
            // and the number is non-zero, for example 42L becomes "42". With neither id, nothing
            // is removed, but the view is still updated.
            if ((fav_sticker_id = stickerId) == null) {
                Long favId = favStickerId;
                if (favId != null && favId.longValue() != 0L) {
                    fav_sticker_id = favId.toString();
                    if (fav_sticker_id != null) {
                        BasicStickerStoreHelper.instance.getStickersRepository().removeFavouriteSticker(fav_sticker_id);
                    }
                }
            } else {
                BasicStickerStoreHelper.instance.getStickersRepository().removeFavouriteSticker(fav_sticker_id);
            }

            BasicStickerStoreHelper helper = BasicStickerStoreHelper.instance;
            View localView = view;
            helper.getClass();
            BasicStickerStoreHelper.applyStateToView(2131850475, localView);
        } else {
            BasicStickerStoreHelper helper = BasicStickerStoreHelper.instance;
            View localView = view;
            helper.getClass();
            BasicStickerStoreHelper.applyStateToView(2131850484, localView);
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BasicStickerStoreHelper@bf0d.removeFavSticker$4$1");
        return unit;
    }

    public final FavStickerCallback callback;
    public final Long favStickerId;
    public final String stickerId;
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
        return (Completion<Unit>) (Completion) new RemoveFavStickerErrorContinuation(
                error,
                callback,
                stickerId,
                favStickerId,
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
