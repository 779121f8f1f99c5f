/*
 * Decides whether an effect-rendered board may take an asynchronous partial update and reports the
 * outcome through the emitter. Each failed precondition logs a drop reason and emits false without
 * launching anything. When all checks pass, any earlier update job for the board id is cancelled.
 * A new coroutine then runs PartialUpdateBlock on the IO dispatcher with an exception handler, and
 * the job is stored in the manager's partialUpdateJobs. PartialUpdateCallback, given the job, the
 * shared BooleanHolder and the emitter, handles completion.
 */
package app.ui;

import android.view.View;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class BoardPartialUpdateTask<T> implements GiftQuerySource {
    public final BoardItemView board;
    public final LiveBoardManager manager;

    public BoardPartialUpdateTask(BoardItemView boardItemView, LiveBoardManager liveBoardManager) {
        this.board = boardItemView;
        this.manager = liveBoardManager;
    }

    @Override
    public final void subscribe(ResultEmitter resultEmitter) {
        Integer num;
        if (this.board.getConfig().nativeRender) {
            StringBuilder message = StringBuilders.obtain();
            message.append("partialUpdate drop: native_render boardId=");
            message.append(this.board.getBoardId());
            TraceLogger.log(StringBuilders.build(message));
            resultEmitter.onSuccess(Boolean.FALSE);
            return;
        }
        LiveBoardManager liveBoardManager = this.manager;
        BoardItemView boardItemView = this.board;
        // Reason for dropping the update, or null when it may run.
        String str = null;
        // This is a reference comparison, so a missing entry, or a different view instance
        // registered under the same id, drops the update as not_in_board_map.
        if (liveBoardManager.boards.get(Long.valueOf(boardItemView.getBoardId())) != boardItemView) {
            str = "not_in_board_map";
        } else {
            View view = boardItemView.getView();
            if (view != null) {
                // A view with a zero measured side is rejected with its size in the reason. For
                // example, a 0 by 300 view gives view_unmeasured(0x300).
                if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
                    StringBuilder message2 = StringBuilders.obtain();
                    message2.append("view_unmeasured(");
                    message2.append(view.getMeasuredWidth());
                    message2.append('x');
                    message2.append(view.getMeasuredHeight());
                    message2.append(')');
                    str = StringBuilders.build(message2);
                } else if (((num = (Integer) ListUtils.firstOrNull(
                        liveBoardManager.getRenderer().stateSource.snapshot())) == null || num.intValue() != 2)) {
                    // Reached when the first value of the renderer's state snapshot is not 2. An
                    // empty snapshot yields null and the reason effect_not_applied(state=null).
                    StringBuilder message3 = StringBuilders.obtain();
                    message3.append("effect_not_applied(state=");
                    message3.append(num);
                    message3.append(')');
                    str = StringBuilders.build(message3);
                }
            } else {
                str = "view_null";
            }
        }
        if (str != null) {
            StringBuilder message4 = StringBuilders.obtain();
            message4.append("partialUpdate drop: ");
            message4.append(str);
            message4.append(" boardId=");
            message4.append(boardItemView.getBoardId());
            TraceLogger.log(StringBuilders.build(message4));
            resultEmitter.onSuccess(Boolean.FALSE);
            return;
        }
        // Only one partial update per board id is kept. The earlier job is cancelled with a
        // message naming the board id, and the put below replaces it in the map.
        BoardJob previousJob = liveBoardManager.partialUpdateJobs.get(Long.valueOf(boardItemView.getBoardId()));
        if (previousJob != null) {
            StringBuilder message5 = StringBuilders.obtain();
            message5.append("cancel previous partialUpdate due to new one ");
            message5.append(boardItemView.getBoardId());
            previousJob.cancel(new CancellationException(StringBuilders.build(message5)));
        }
        ExceptionHandlerKey key = CoroutineExceptionHandler.Key;
        ErrorHandlerContext handler = new ErrorHandlerContext(key);
        BooleanHolder booleanHolder = new BooleanHolder();
        BoardDispatcher dispatcher = DispatcherHolder.instance;
        LaunchedJob job = CoroutineLauncher.launch(
                CoroutineScopeFactory.create(IoDispatcher.instance.plus(handler)),
                null,
                null,
                new PartialUpdateBlock(liveBoardManager, boardItemView, booleanHolder, null),
                3);
        liveBoardManager.partialUpdateJobs.put(Long.valueOf(boardItemView.getBoardId()), job);
        // The emitter is cast to ResultEmitterImpl, so callers must pass that type. On this path
        // the completion callback, not this method, emits the result.
        job.invokeOnCompletion(new PartialUpdateCallback(liveBoardManager, boardItemView, job, booleanHolder, (ResultEmitterImpl) resultEmitter));
    }
}
