/*
 * Holds the suspended state of runProgressStage: two ints, a long, the last resume value and the
 * label. On resume, invokeSuspend records the value and sets the sign bit of label. It then calls
 * runProgressStage again with zeros and itself as the continuation, and returns whatever that call
 * returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.usecase.AIGCProgressCalculationUseCase", f = "AIGCProgressCalculationUseCase.kt", l = {126}, m = "runProgressStage")
public final class RunProgressStageContinuation extends ContinuationImpl {
	public int I$0;
	public int I$1;
	public long J$0;
	public Object result;
	public int label;
	public final ProgressCalculationUseCase this$0;

	public RunProgressStageContinuation(ProgressCalculationUseCase useCase, Continuation<? super RunProgressStageContinuation> completion) {
		super((Continuation) completion);
		this.this$0 = useCase;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.beginSection("AIGCProgressCalculationUseCase@cc45.runProgressStage$1");
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		Object stageResult = this.this$0.runProgressStage(0, 0, 0L, this);
		TraceLogger.endSection("AIGCProgressCalculationUseCase@cc45.runProgressStage$1");
		return stageResult;
	}
}
