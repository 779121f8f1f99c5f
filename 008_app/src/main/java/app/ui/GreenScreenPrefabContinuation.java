/*
 * Resumes a suspended green-screen prefab download. When invoked, it stores the incoming result,
 * flags its label, and calls the provider's download method again, passing itself as the
 * continuation.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenDataResProvider", f = "TTGreenScreenDataResProvider.kt", l = 154, m = "downloadGreenScreenPrefab")
public final class GreenScreenPrefabContinuation extends ContinuationBase {
	public Object result;
	public int label;
	public final GreenScreenDataProvider provider;

	public GreenScreenPrefabContinuation(GreenScreenDataProvider provider, CoroutineContinuation<? super GreenScreenPrefabContinuation> completion) {
		super((CoroutineContinuation) completion);
		this.provider = provider;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("TTGreenScreenDataResProvider@2dc8.downloadGreenScreenPrefab$1");
		this.result = obj;
		// Only the sign bit is set, so the lower bits of label keep their value.
		this.label |= Integer.MIN_VALUE;
		// The first argument is passed as null, and whatever the call returns is returned
		// unchanged.
		Object downloadGreenScreenPrefab = provider.downloadGreenScreenPrefab(null, this);
		TraceLogger.end("TTGreenScreenDataResProvider@2dc8.downloadGreenScreenPrefab$1");
		return downloadGreenScreenPrefab;
	}
}
