/*
 * Groups five callbacks behind one Consumer2, dispatched by caseIndex. One runs during sticker
 * list setup and subscribes a CategoryListObserver to the category LiveData of the panel's host
 * provider. The other four complete two suspended requests: binding a sticker collection to users,
 * and fetching a custom sticker upload token. Each resumes a Continuation with a boxed Result2 and
 * reports through StickerReporter.reportRequest with the action name bind or token and the stored
 * tag; the bind pair also log to Logger11. Success callbacks read the continuation from view and
 * error callbacks read it from model, matching the first constructor.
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
import shared.StickerListCallback;
import app.ui.CategoryLoader2;
import app.ui.EffectListProvider;
import app.ui.InfoStickerPanel;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.publish.model.UploadImageConfig;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.tools.infosticker.repository.internal.repository.SetStickerRelationData;
import com.ss.android.ugc.tools.infosticker.repository.internal.repository.SetStickerRelationResp;
import com.ss.android.ugc.tools.infosticker.repository.internal.repository.StickerCollectTokenResp;

import java.util.List;

import kotlin.Pair;

public class StickerRelationConsumer implements Consumer2 {
    // Selects which callback body accept() runs.
    public final int caseIndex;
    public Object model;
    public Object view;
    /**
     * Sent as the last argument of every reportRequest call in cases 1 to 4, and as the first
     * CategoryListObserver argument in case 0.
     */
    public String tag;

    public StickerRelationConsumer(StickerReporter stickerReporter, String tag, CancellableContinuation4 continuation, int caseIndex) {
        this.caseIndex = caseIndex;
        // Success callbacks keep the reporter in model, error callbacks keep the continuation there.
        switch (caseIndex) {
            case 1:
            case 3:
                this.model = stickerReporter;
                this.tag = tag;
                this.view = continuation;
                return;
            default:
                this.model = continuation;
                this.view = stickerReporter;
                this.tag = tag;
                return;
        }
    }

    /**
     * Builds case 0: model takes the panel, and view takes the StickerListCallback that is handed
     * on to the observer.
     */
    public StickerRelationConsumer(InfoStickerPanel infoStickerView, String str, StickerListCallback stickerListCallback, int i) {
        this.caseIndex = i;
        this.model = infoStickerView;
        this.tag = str;
        this.view = stickerListCallback;
    }

    /**
     * If hostProvider, its category loader or the loader's categories is null, nothing is
     * observed. obj is not used.
     */
    public static final void onStickerListInit(StickerRelationConsumer infoStickerView, Object obj) {
        CategoryLoader2<EffectCategoryResponse, Effect> categoryLoader;
        LiveData<List<Pair<EffectCategoryResponse, List<Effect>>>> categories;
        TraceLogger.begin("InfoStickerView@d31b.initStickerListView$9$1");
        EffectListProvider effectListProvider = ((InfoStickerPanel) infoStickerView.model).hostProvider;
        if (!(effectListProvider == null || (categoryLoader = effectListProvider.getCategoryLoader()) == null || (categories = categoryLoader.getCategories()) == null)) {
            // The subscription is tied to the panel's lifecycleOwner, as LiveData.observe does
            // with any owner, so it follows that owner's lifecycle rather than this consumer's.
            categories.observe(((InfoStickerPanel) infoStickerView.model).lifecycleOwner, new CategoryListObserver(infoStickerView.tag, (StickerListCallback) infoStickerView.view, 1));
        }
        TraceLogger.end("InfoStickerView@d31b.initStickerListView$9$1");
    }

    /**
     * Case 1: obj is a SetStickerRelationResp, and view holds the continuation.
     */
    public static final void onCreateCollectRelation(StickerRelationConsumer infoStickerRepositoryExt, Object obj) {
        TraceLogger.begin("InfoStickerRepositoryExt@4b12.createCollectRelation$2$1");
        SetStickerRelationResp setStickerRelationResp = (SetStickerRelationResp) obj;
        int i = setStickerRelationResp.statusCode;
        SetStickerRelationData data = setStickerRelationResp.data;
        // Failure means a nonzero statusCode, or data that is present with isSuccess false; null
        // data with status 0 counts as success. Example: statusCode 0 with data.isSuccess false
        // enters this branch and is reported with code 0.
        if (i != 0 || (data != null && !data.isSuccess)) {
            StickerReporter.reportRequest(1, setStickerRelationResp.message, "bind", setStickerRelationResp.statusCode, infoStickerRepositoryExt.tag);
            Logger11.info(StringBuilderUtils.release(StringBuilderUtils.obtain().append("custom_sticker_upload : fail to bind sticker collection with users, code = ").append(setStickerRelationResp.statusCode).append(", message = ").append(setStickerRelationResp.message)));
            ResultFailure failure = new ResultFailure(new IllegalStateException(StringBuilderUtils.release(StringBuilderUtils.obtain().append("status code is illegal, code = ").append(setStickerRelationResp.statusCode).append(", status message = ").append(setStickerRelationResp.message))));
            Result2.constructor_impl(failure);
            Result2 failureResult = Result2.box_impl(failure);
            Result2.constructor_impl(failureResult);
            ((Continuation) infoStickerRepositoryExt.view).resumeWith(failureResult);
        }
        // The whole response is the success value. Its report uses type 0, an empty message and
        // code -1.
        Result2.constructor_impl(setStickerRelationResp);
        Result2 successResult = Result2.box_impl(setStickerRelationResp);
        Result2.constructor_impl(successResult);
        ((Continuation) infoStickerRepositoryExt.view).resumeWith(successResult);
        StickerReporter.reportRequest(0, "", "bind", -1, infoStickerRepositoryExt.tag);
        Logger11.info("custom_sticker_upload : success to bind sticker collection with users");
        TraceLogger.end("InfoStickerRepositoryExt@4b12.createCollectRelation$2$1");
    }

    /**
     * Case 2: resumes the continuation held in model before reporting and logging. The error code
     * is derived from the Throwable by ErrorCodeResolver.
     */
    public static final void onCreateCollectRelationError(StickerRelationConsumer infoStickerRepositoryExt, Object obj) {
        TraceLogger.begin("InfoStickerRepositoryExt@4b12.createCollectRelation$2$2");
        Throwable th = (Throwable) obj;
        ResultFailure failure = new ResultFailure(th);
        Result2.constructor_impl(failure);
        Result2 failureResult = Result2.box_impl(failure);
        Result2.constructor_impl(failureResult);
        ((Continuation) infoStickerRepositoryExt.model).resumeWith(failureResult);
        StickerReporter.reportRequest(1, th.getMessage(), "bind", ErrorCodeResolver.getErrorCode(th), infoStickerRepositoryExt.tag);
        Logger11.info(StringBuilderUtils.release(StringBuilderUtils.obtain().append("custom_sticker_upload : fail to bind sticker collection with users, code = ").append(ErrorCodeResolver.getErrorCode(th)).append(", message = ").append(th.getMessage())));
        TraceLogger.end("InfoStickerRepositoryExt@4b12.createCollectRelation$2$2");
    }

    /**
     * Case 3: obj is a StickerCollectTokenResp. The report message comes from its statusMassage
     * field, spelled as it is.
     */
    public static final void onUploadTokenResponse(StickerRelationConsumer infoStickerRepositoryExt, Object obj) {
        TraceLogger.begin("InfoStickerRepositoryExt@4b12.getCustomStickerUploadToken$2$1");
        StickerCollectTokenResp stickerCollectTokenResp = (StickerCollectTokenResp) obj;
        int i = stickerCollectTokenResp.statusCode;
        // Only a nonzero statusCode counts as a status failure here; unlike the bind response,
        // there is no data flag to check.
        if (i != 0) {
            StickerReporter.reportRequest(1, stickerCollectTokenResp.statusMassage, "token", i, infoStickerRepositoryExt.tag);
            Logger11.info(StringBuilderUtils.release(StringBuilderUtils.obtain().append("custom_sticker_upload : fail to get token sticker collection with users, code = ").append(stickerCollectTokenResp.statusCode).append(", message = ").append(stickerCollectTokenResp.statusMassage)));
            ResultFailure failure = new ResultFailure(new IllegalStateException(StringBuilderUtils.release(StringBuilderUtils.obtain().append("status code is illegal, code = ").append(stickerCollectTokenResp.statusCode).append(", status message = ").append(stickerCollectTokenResp.statusMassage))));
            Result2.constructor_impl(failure);
            Result2 failureResult = Result2.box_impl(failure);
            Result2.constructor_impl(failureResult);
            ((Continuation) infoStickerRepositoryExt.view).resumeWith(failureResult);
        }
        // The caller receives the imgConfig, not the whole response. A null imgConfig resumes with
        // an IllegalArgumentException instead.
        UploadImageConfig uploadImageConfig = stickerCollectTokenResp.imgConfig;
        if (uploadImageConfig != null) {
            Result2.constructor_impl(uploadImageConfig);
            Result2 successResult = Result2.box_impl(uploadImageConfig);
            Result2.constructor_impl(successResult);
            ((Continuation) infoStickerRepositoryExt.view).resumeWith(successResult);
        } else {
            ResultFailure failure = new ResultFailure(new IllegalArgumentException("uploadImageConfig is null"));
            Result2.constructor_impl(failure);
            Result2 failureResult = Result2.box_impl(failure);
            Result2.constructor_impl(failureResult);
            ((Continuation) infoStickerRepositoryExt.view).resumeWith(failureResult);
        }
        // This report with code -1 is made whichever of the two resume branches above ran.
        StickerReporter.reportRequest(0, "", "token", -1, infoStickerRepositoryExt.tag);
        TraceLogger.end("InfoStickerRepositoryExt@4b12.getCustomStickerUploadToken$2$1");
    }

    /**
     * Case 4 follows case 2 for the token request: it reports with action token and writes no log
     * line.
     */
    public static final void onUploadTokenError(StickerRelationConsumer infoStickerRepositoryExt, Object obj) {
        TraceLogger.begin("InfoStickerRepositoryExt@4b12.getCustomStickerUploadToken$2$2");
        Throwable th = (Throwable) obj;
        ResultFailure failure = new ResultFailure(th);
        Result2.constructor_impl(failure);
        Result2 failureResult = Result2.box_impl(failure);
        Result2.constructor_impl(failureResult);
        ((Continuation) infoStickerRepositoryExt.model).resumeWith(failureResult);
        StickerReporter.reportRequest(1, th.getMessage(), "token", ErrorCodeResolver.getErrorCode(th), infoStickerRepositoryExt.tag);
        TraceLogger.end("InfoStickerRepositoryExt@4b12.getCustomStickerUploadToken$2$2");
    }

    @Override // shared.Consumer2
    public final void accept(Object obj) {
        // Index 0 is the list setup, 1 and 2 are the bind success and error, and 3 and 4 are the
        // token success and error. Any other value does nothing.
        switch (this.caseIndex) {
            case 0:
                onStickerListInit((StickerRelationConsumer) this, obj);
                return;
            case 1:
                onCreateCollectRelation((StickerRelationConsumer) this, obj);
                return;
            case 2:
                onCreateCollectRelationError((StickerRelationConsumer) this, obj);
                return;
            case 3:
                onUploadTokenResponse((StickerRelationConsumer) this, obj);
                return;
            case 4:
                onUploadTokenError((StickerRelationConsumer) this, obj);
                return;
            default:
                return;
        }
    }
}
