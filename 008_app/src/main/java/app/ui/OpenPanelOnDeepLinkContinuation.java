/*
 * Resumes the deep-link handler's suspended onSeqShow call. It stores the incoming result, flags
 * its label and calls onSeqShow again with itself as the continuation, returning whatever that
 * call returns.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.TTPanelHomeFragment$openPanelOnDeepLink$1", f = "TTPanelHomeFragment.kt", l = 105, m = "onSeqShow")
public final class OpenPanelOnDeepLinkContinuation extends ContinuationBase {
	public Object $result;
	public int label;
	public final PanelDeepLinkHandler handler;

	public OpenPanelOnDeepLinkContinuation(PanelDeepLinkHandler handler, CoroutineContinuation<? super OpenPanelOnDeepLinkContinuation> continuation) {
		super((CoroutineContinuation) continuation);
		this.handler = handler;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("TTPanelHomeFragment@8f3f.openPanelOnDeepLink$1$onSeqShow$1");
		$result = obj;
		// Only the sign bit is set, so the lower bits of label are preserved.
		label |= Integer.MIN_VALUE;
		Object result = handler.onSeqShow(this);
		TraceLogger.end("TTPanelHomeFragment@8f3f.openPanelOnDeepLink$1$onSeqShow$1");
		return result;
	}
}
