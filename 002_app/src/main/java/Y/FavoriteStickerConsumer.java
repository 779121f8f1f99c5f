/*
 * Hosts four callbacks behind one Consumer2, chosen in accept() by caseIndex. Two of them update a
 * favorite sticker editor by passing the Effect in model, with either enabled or its negation, to
 * updateFavoriteStatus. The other two complete a suspended collect-list request. They resume the
 * Continuation kept in model or view with a boxed Result2, report the outcome through
 * StickerReporter.reportCollectList, and log it. Which field holds the continuation depends on the
 * constructor branch, so a case and its constructor arguments must agree.
 */
package Y;

import shared.Consumer2;
import shared.TraceLogger;
import shared.StringBuilderUtils;
import app.ui.Result2;
import shared.ResultFailure;
import shared.Continuation;
import app.ui.ErrorCodeResolver;
import app.ui.Logger11;
import app.ui.CancellableContinuation4;
import shared.StickerReporter;
import shared.FavoriteCallback;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tools.infosticker.repository.internal.repository.InfoStickerPanelCollectData;

import favorite.listener;

public class FavoriteStickerConsumer implements Consumer2 {
    // Selects which callback body accept() runs.
    public final int caseIndex;
    public boolean enabled;
    public Object model;
    public Object view;

    /**
     * Builds the collect-list callbacks. z becomes enabled, which is passed unchanged as the last
     * reportCollectList argument.
     */
    public FavoriteStickerConsumer(StickerReporter stickerReporter, CancellableContinuation4 continuation, boolean z, int i) {
        this.caseIndex = i;
        // The success callback (case 2) keeps the reporter in view, the error callback keeps the continuation there.
        if (i != 2) {
            this.view = continuation;
            this.model = stickerReporter;
            this.enabled = z;
            return;
        }
        this.view = stickerReporter;
        this.enabled = z;
        this.model = continuation;
    }

    /**
     * Builds the favorite callbacks: the editor goes into view and the effect into model.
     */
    public FavoriteStickerConsumer(listener editor, Effect effect, boolean z, FavoriteCallback favoriteCallback, int i) {
        this.caseIndex = i;
        this.view = editor;
        this.model = effect;
        this.enabled = z;
    }

    /**
     * Case 0 passes the negation of enabled; case 1 passes enabled as is. Both ignore obj.
     */
    public static final void onFavoriteStatusToggled(FavoriteStickerConsumer defaultFavoriteStickerView$editor, Object obj) {
        TraceLogger.begin("DefaultFavoriteStickerEditor@6014.changeFavoriteStatus$1");
        ((listener) defaultFavoriteStickerView$editor.view).updateFavoriteStatus((Effect) defaultFavoriteStickerView$editor.model, !defaultFavoriteStickerView$editor.enabled);
        TraceLogger.end("DefaultFavoriteStickerEditor@6014.changeFavoriteStatus$1");
    }

    public static final void onFavoriteStatusChanged(FavoriteStickerConsumer defaultFavoriteStickerView$editor, Object obj) {
        TraceLogger.begin("DefaultFavoriteStickerEditor@6014.changeFavoriteStatus$2");
        ((listener) defaultFavoriteStickerView$editor.view).updateFavoriteStatus((Effect) defaultFavoriteStickerView$editor.model, defaultFavoriteStickerView$editor.enabled);
        TraceLogger.end("DefaultFavoriteStickerEditor@6014.changeFavoriteStatus$2");
    }

    public static final void onCollectListResponse(FavoriteStickerConsumer infoStickerRepositoryExt, Object obj) {
        TraceLogger.begin("InfoStickerRepositoryExt@4b12.getCollectList$2$1");
        InfoStickerPanelCollectData infoStickerPanelCollectData = (InfoStickerPanelCollectData) obj;
        int i = infoStickerPanelCollectData.statusCode;
        // A nonzero statusCode counts as a failure. It is reported with type 1 and that code,
        // logged, and passed to the continuation as a failed Result2 wrapping an
        // IllegalStateException that carries the code and message.
        if (i != 0) {
            StickerReporter.reportCollectList(1, i, false, infoStickerPanelCollectData.message, infoStickerRepositoryExt.enabled);
            Logger11.info(StringBuilderUtils.release(StringBuilderUtils.obtain().append("custom_sticker_upload : fail to get collect sticker list, code = ").append(infoStickerPanelCollectData.statusCode).append(", message = ").append(infoStickerPanelCollectData.message)));
            ResultFailure failure = new ResultFailure(new IllegalStateException(StringBuilderUtils.release(StringBuilderUtils.obtain().append("status code is illegal, code = ").append(infoStickerPanelCollectData.statusCode).append(", status message = ").append(infoStickerPanelCollectData.message))));
            // Result2.constructor_impl is called on the raw value and again on the boxed result.
            // Only the object from box_impl is passed to resumeWith.
            Result2.constructor_impl(failure);
            Result2 failureResult = Result2.box_impl(failure);
            Result2.constructor_impl(failureResult);
            ((Continuation) infoStickerRepositoryExt.model).resumeWith(failureResult);
        }
        // The success value is the whole response. Its report uses type 0, code -1, the response's
        // hasMore and an empty message.
        Result2.constructor_impl(infoStickerPanelCollectData);
        Result2 successResult = Result2.box_impl(infoStickerPanelCollectData);
        Result2.constructor_impl(successResult);
        ((Continuation) infoStickerRepositoryExt.model).resumeWith(successResult);
        StickerReporter.reportCollectList(0, -1, infoStickerPanelCollectData.hasMore, "", infoStickerRepositoryExt.enabled);
        Logger11.info("custom_sticker_upload : success to get collect sticker list");
        TraceLogger.end("InfoStickerRepositoryExt@4b12.getCollectList$2$1");
    }

    /**
     * Case 3 reads the continuation from view, matching the i != 2 constructor branch. It resumes
     * with the failure first, then reports with the ErrorCodeResolver code and hasMore false, then
     * logs.
     */
    public static final void onCollectListError(FavoriteStickerConsumer infoStickerRepositoryExt, Object obj) {
        TraceLogger.begin("InfoStickerRepositoryExt@4b12.getCollectList$2$2");
        Throwable th = (Throwable) obj;
        ResultFailure failure = new ResultFailure(th);
        Result2.constructor_impl(failure);
        Result2 failureResult = Result2.box_impl(failure);
        Result2.constructor_impl(failureResult);
        ((Continuation) infoStickerRepositoryExt.view).resumeWith(failureResult);
        StickerReporter.reportCollectList(1, ErrorCodeResolver.getErrorCode(th), false, th.getMessage(), infoStickerRepositoryExt.enabled);
        Logger11.info(StringBuilderUtils.release(StringBuilderUtils.obtain().append("custom_sticker_upload : fail to get collect sticker list, code = ").append(ErrorCodeResolver.getErrorCode(th)).append(", message = ").append(th.getMessage())));
        TraceLogger.end("InfoStickerRepositoryExt@4b12.getCollectList$2$2");
    }

    @Override // shared.Consumer2
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                onFavoriteStatusToggled((FavoriteStickerConsumer) this, obj);
                return;
            case 1:
                onFavoriteStatusChanged((FavoriteStickerConsumer) this, obj);
                return;
            case 2:
                onCollectListResponse((FavoriteStickerConsumer) this, obj);
                return;
            case 3:
                onCollectListError((FavoriteStickerConsumer) this, obj);
                return;
            default:
                return;
        }
    }
}
