package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.basic.stickerstore.BasicStickerStoreHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

/**
 * Runs after a successful addFavSticker request: hands the item to the callback, stores it in
 * local favourites, then updates the view. Each run works on a fresh copy made by create.
 */
public final class GetStickerSuccessContinuation extends CoroutineLambda implements Function2 {
    
    public final StickerItem item;
    public final FavStickerCallback callback;

    /**
     * Creates a new instance of the continuation handling a successful favourite addition.
     *
     * @param callback  The callback to notify of the result.
     * @param item  The sticker item that was added.
     * @param view  The view passed to applyStateToView.
     * @param toastIconResId  The resource id passed to applyStateToView,
     *                        or null for the default.
     * @param completion  The completion to notify when the work is finished.
     */
    public GetStickerSuccessContinuation(
            FavStickerCallback callback,
            StickerItem item,
            View view,
            Integer toastIconResId,
            Completion<? super GetStickerSuccessContinuation> completion
    ) {
        super(2, (Completion) completion);
        this.callback = callback;
        this.item = item;
        this.view = view;
        this.toastIconResId = toastIconResId;
    }

    /**
     * A function that's invoked when the single operation has completed.
     *
     * @param $result the result of the operation.
     * @return Always Unit
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("BasicStickerStoreHelper@bf0d.addFavSticker$3$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // Rethrows when the resumed result is a failure, so nothing below runs.
        ResultUtils.throwOnFailure($result);

        // The callback receives the item even when it is null. Only the repository write is
        // skipped for a null item.
        if (callback != null) {
            callback.onSuccess(item);
        }

        if (item != null) {
            BasicStickerStoreHelper.instance.getStickersRepository().addFavouriteSticker(item);
        }

        BasicStickerStoreHelper helper = BasicStickerStoreHelper.instance;
        View view = this.view;
        Integer toastIconResId = this.toastIconResId;
        // A null toastIconResId falls back to the default resource. Any supplied id is passed
        // through unchanged.
        int iconResId = toastIconResId != null ? toastIconResId.intValue() : 2131850456;
        helper.getClass();
        BasicStickerStoreHelper.applyStateToView(iconResId, view);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BasicStickerStoreHelper@bf0d.addFavSticker$3$1");
        return unit;
    }

    public final Integer toastIconResId;
    public final View view;

    /**
     * Creates a new instance of this continuation.
     *
     * @param value  The success value of the result.
     * @param completion  The completion to notify when the work is finished.
     * @return The new instance.
     */
    @Override
    public final Completion<Unit> create(Object value, Completion<?> completion) {
        return (Completion<Unit>) (Completion) new GetStickerSuccessContinuation(
                callback,
                item,
                view,
                toastIconResId,
                (Completion) completion
        );
    }

    /**
     * Invokes the success continuation and notifies the callback of the result.
     *
     * @param value  The success value of the result.
     * @param completion  The completion to notify when the work is finished.
     * @return Always Unit
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        // Builds a fresh copy bound to the given completion and runs it immediately with Unit as
        // the result.
        return ((ContinuationBase) (Object) create(value, (Completion) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
