/*
 * Handles a board audit response for the upsert chain. With no data, or an empty reason list, it
 * resumes the upsert at once. With reasons, it shows a dialog listing them and leaves the choice
 * to its buttons. The edit button only stops loading, while the save button marks the board and
 * resumes the upsert. The cancel listener clears loading and the dismiss listener logs a show
 * event. create copies the response, handler and edit state into a fresh instance that invoke runs
 * with Unit.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.smb.InterceptReason;
import webcast.api.smb.SMBBoardAuditResponse;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.operations.upsert.chain.DecorationSmbReviewDisclaimerCheckHandler$handleData$2$2$1", f = "DecorationSmbReviewDisclaimerCheckHandler.kt", l = {}, m = "invokeSuspend")
public final class SmbReviewDisclaimerCoroutine extends SuspendLambda implements Function2 {

    // Audit response; its data may be null, and its reasons list decides between the popup and an
    // immediate upsert.
    public final AckResponse<SMBBoardAuditResponse.Data> response;

    public final SmbReviewHandler handler;

    public final BoardEditState editState;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SmbReviewDisclaimerCoroutine(this.response, this.handler, this.editState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmbReviewDisclaimerCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DecorationSmbReviewDisclaimerCheckHandler@3962.handleData$2$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        SMBBoardAuditResponse.Data data = this.response.data;
        if (data != null) {
            List<InterceptReason> reasons = data.reasons;
            // A non-empty list leads to the popup; an empty list takes the else branch and
            // continues the upsert.
            if (reasons == null || !reasons.isEmpty()) {
                SMBBoardAuditResponse.Data data2 = this.response.data;
                if (data2 != null) {
                    List<InterceptReason> reasons2 = data2.reasons;
                    if (reasons2 != null) {
                        SmbReviewHandler reviewHandler = this.handler;
                        BoardEditState state = this.editState;
                        Context context = state.context;
                        String entrance = state.entranceHolder.entrance;
                        // Message is the intro string, then one reason text per line, e.g. reasons
                        // a and b give intro, a and b on three lines.
                        StringBuilder sb = new StringBuilder();
                        sb.append(ResourceUtils.getString(2131852962));
                        if (!reasons2.isEmpty()) {
                            sb.append('\n');
                            // joinToString uses a newline separator and ReviewReasonTextMapper to
                            // turn each reason into its text.
                            sb.append(ListUtils2.joinToString(reasons2, "\n", null, null, 0, null, new ReviewReasonTextMapper(), 30));
                        }
                        String message = sb.toString();
                        // Plain texts are kept for logging and, if the user saves, for storing on
                        // the board.
                        ArrayList<String> reasonTexts = new ArrayList<>();
                        for (InterceptReason interceptReason : reasons2) {
                            reasonTexts.add(interceptReason.reasonText);
                        }
                        DialogBuilder2 dialogBuilder = new DialogBuilder2(context);
                        dialogBuilder.setTitle(ResourceUtils.getString(2131852963));
                        dialogBuilder.setMessage(message);
                        // configure applies ReviewPopupBuilderAction to add the edit and save
                        // buttons.
                        DialogHelper.configure(dialogBuilder, new ReviewPopupBuilderAction(state, reviewHandler, entrance, reasonTexts, reasons2));
                        // cancelable is set false before show, yet a cancel listener is still
                        // attached so loading is cleared if a cancel happens.
                        dialogBuilder.cancelable = false;
                        dialogBuilder.setOnCancelListener(new DialogCancelLoadingAction(state));
                        dialogBuilder.setOnDismissListener(new ShowReviewPopupAction(reviewHandler, entrance, reasonTexts));
                        // invokeSuspend returns right after show; after that, only the save button
                        // resumes the upsert.
                        new DialogPresenter(dialogBuilder).show();
                        Unit unit = Unit.INSTANCE;
                        TraceLogger.end("DecorationSmbReviewDisclaimerCheckHandler@3962.handleData$2$2$1");
                        return unit;
                    }
                }
            } else {
                // No interception reasons: go on with the upsert
                this.handler.continueUpsert(this.editState);
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("DecorationSmbReviewDisclaimerCheckHandler@3962.handleData$2$2$1");
                return unit2;
            }
        } else {
            // A response without data also continues the upsert, with no popup.
            this.handler.continueUpsert(this.editState);
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("DecorationSmbReviewDisclaimerCheckHandler@3962.handleData$2$2$1");
        return unit3;
    }

    public SmbReviewDisclaimerCoroutine(AckResponse<SMBBoardAuditResponse.Data> response, SmbReviewHandler handler, BoardEditState editState, Continuation<? super SmbReviewDisclaimerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.response = response;
        this.handler = handler;
        this.editState = editState;
    }
}
