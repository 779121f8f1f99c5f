/*
 * Coroutine body that handles a failed board upsert for LiveBoardUpsertViewModel. A
 * PromptException with one specific error code opens a non-cancelable prompt. Its positive button
 * runs BoardUpsertConfirmAction with the same model, context, board and bitmap, and its negative
 * button runs BoardUpsertCancelAction. Every other error, including other PromptException codes,
 * is written into the view model's state as an ErrorResult. create copies the captured values into
 * a fresh instance, and invoke runs that instance with Unit.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.operations.upsert.LiveBoardUpsertViewModel;
import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.operations.upsert.LiveBoardUpsertViewModel$upsertReally$3$4$1", f = "LiveBoardUpsertViewModel.kt", l = {}, m = "invokeSuspend")
public final class BoardUpsertErrorContinuation extends SuspendLambda implements Function2 {

    // The failure being handled; it decides the branch and is what the ErrorResult wraps.
    public final Throwable error;
    public final LiveBoardUpsertViewModel model;
    public final Context context;
    public final Board board;
    // Kept only to hand to BoardUpsertConfirmAction together with context and board.
    public final Bitmap bitmap;

    public BoardUpsertErrorContinuation(Throwable throwable, LiveBoardUpsertViewModel model, Context context, Board board, Bitmap bitmap, Continuation<? super BoardUpsertErrorContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.error = throwable;
        this.model = model;
        this.context = context;
        this.board = board;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Carries over all five captured values, so the new instance handles the same failure.
        return (Continuation<Unit>) (Continuation) new BoardUpsertErrorContinuation(error, model, context, board, bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BoardUpsertErrorContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Paired with the end call below; if throwOnFailure throws, the end call is not reached.
        TraceLogger.begin("LiveBoardUpsertViewModel@4837.upsertReally$3$4$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        if (error instanceof PromptException) {
            int errorCode = ((ApiErrorCodeException) error).getErrorCode();
            LiveBoardUpsertViewModel model = this.model;
            Context context = this.context;
            Board board = this.board;
            Bitmap bitmap = this.bitmap;
            // Only this code gets the prompt; other codes take the same ErrorResult path as
            // non-prompt errors.
            if (errorCode == 4033144) {
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context, ThemeHelper.instance.dialogTheme());
                dialogBuilder.setTitle(ResourceUtils.getString(2131853286));
                dialogBuilder.setPositiveButton(ResourceUtils.getString(2131853285), new BoardUpsertConfirmAction(model, context, board, bitmap));
                dialogBuilder.setNegativeButton(ResourceUtils.getString(2131853283), new BoardUpsertCancelAction(model));
                dialogBuilder.defaultCallback = DialogDefaultCallback.instance;
                // The user has to pick a button, and the dismiss listener does nothing.
                dialogBuilder.cancelable = false;
                dialogBuilder.onDismissListener = BoardDismissNoOpListener.instance;
                ViewUtils.show(dialogBuilder.build());
            } else {
                Throwable error = this.error;
                model.setState(it -> BoardState.copy((BoardState) it, new ErrorResult(error), null, null, 30));
            }
        } else {
            Throwable error = this.error;
            model.setState(it -> BoardState.copy((BoardState) it, new ErrorResult(error), null, null, 30));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveBoardUpsertViewModel@4837.upsertReally$3$4$1");
        return unit;
    }
}
