package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.basic.stickerstore.BasicStickerStoreHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

/**
 * Runs after a successful removeFavSticker request: notifies the callback, drops the sticker from
 * local favourites, then updates the view. Each run works on a fresh copy made by create.
 */
public final class SetStickerSuccessContinuation extends CoroutineLambda implements Function2 {
    
    public final String stickerId;
    public final Long stickerIdLong;

    /**
     * Creates a new instance of the continuation for a successful favourite removal.
     *
     * @param callback The callback for success/failure
     * @param stickerId The sticker ID
     * @param stickerIdLong The sticker ID as long, used when stickerId is null
     * @param view The view passed to applyStateToView
     * @param iconRes The resource id passed to applyStateToView, or null for the default
     * @param completion Next continuation
     */
    public SetStickerSuccessContinuation(
            FavStickerCallback callback,
            String stickerId,
            Long stickerIdLong,
            View view,
            Integer iconRes,
            Completion<? super SetStickerSuccessContinuation> completion
    ) {
        super(2, (Completion) completion);
        this.callback = callback;
        this.stickerId = stickerId;
        this.stickerIdLong = stickerIdLong;
        this.view = view;
        this.iconRes = iconRes;
    }

    /**
     * Notifies the callback and removes the sticker from the favourites.
     *
     * @param $result The result of the continuation.
     * @return Always [Unit.INSTANCE].
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("BasicStickerStoreHelper@bf0d.removeFavSticker$3$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // Rethrows when the resumed result is a failure, so neither the callback nor the
        // repository is touched.
        ResultUtils.throwOnFailure($result);

        FavStickerCallback localCallback = callback;
        if (localCallback != null) {
            // A removal has no item to report, so onSuccess always receives null here.
            localCallback.onSuccess(null);
        }

        // The string id takes priority. The numeric id is used only when the string is null and
        // non-zero, for example 7L becomes "7". With neither id, nothing is removed, but the view
        // is still updated.
        String sticker = stickerId;
        if (sticker == null) {
            Long idLong = stickerIdLong;
            if (idLong != null && idLong.longValue() != 0L) {
                sticker = idLong.toString();
                if (sticker != null) {
                    BasicStickerStoreHelper.instance.getStickersRepository().removeFavouriteSticker(sticker);
                }
            }
        } else {
            BasicStickerStoreHelper.instance.getStickersRepository().removeFavouriteSticker(sticker);
        }

        BasicStickerStoreHelper helper = BasicStickerStoreHelper.instance;
        View view = this.view;
        Integer iconRes = this.iconRes;
        // A null iconRes falls back to the default resource. Any supplied id is passed through
        // unchanged.
        int iconResId = iconRes != null ? iconRes.intValue() : 2131850475;
        helper.getClass();
        BasicStickerStoreHelper.applyStateToView(iconResId, view);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BasicStickerStoreHelper@bf0d.removeFavSticker$3$1");
        return unit;
    }

    public final Integer iconRes;
    public final View view;
    public final FavStickerCallback callback;

    /**
     * Creates a new instance of this continuation.
     *
     * @param value Value to resume with.
     * @param completion Completion to notify.
     * @return New instance of this continuation.
     */
    @Override
    public final Completion<Unit> create(Object value, Completion<?> completion) {
        return (Completion<Unit>) (Completion) new SetStickerSuccessContinuation(
                callback,
                stickerId,
                stickerIdLong,
                view,
                iconRes,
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
