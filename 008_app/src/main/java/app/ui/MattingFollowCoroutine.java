/*
 * Requests the category effects for the vos_matting key. It builds a MattingConfig that carries
 * the captured path as sourceId and a fixed enterFrom, then calls fetchCategoryEffects on the
 * service from ServiceLocator31 with a FollowBlendListCallback bound to the builder and the path.
 * The coroutine returns Unit once that call returns, so any fetched result reaches the callback
 * and not this coroutine's value.
 */
package app.ui;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(
		c = "com.bytedance.effectcreatormobile.creatortiktok.preview.video.AMEAIMattingResFetcher$loadMattingModelInner$2$followDeferred$1",
		f = "AMEAIMattingResFetcher.kt",
		l = {},
		m = "invokeSuspend")
public final class MattingFollowCoroutine extends SuspendLambda implements Function2<app.ui.CoroutineScope, Continuation<? super Unit>, Object> {
	// Source path captured at construction; create passes it to every new instance.
	public final String path;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("AMEAIMattingResFetcher@5768.loadMattingModelInner$2$followDeferred$1");
		CoroutineSingletons.getSuspendedMarker();
		ResultUtils.throwOnFailure(result);
		String capturedPath = path;
		MattingConfig config = new MattingConfig();
		MattingConfigBuilder builder =
				new MattingConfigBuilder(config);

		// prepare runs before sourceId and enterFrom are set on the config.
		builder.prepare();
		config.sourceId = capturedPath;
		config.enterFrom = "effect_tab";

		// Differs from the blend variant only in the effect key, the extractor type and the
		// callback type. The remaining arguments are the same fixed values.
		ServiceLocator31.get()
				.fetchCategoryEffects("effecttoolfirstobject", "vos_matting", false,
						new FollowCategoryEffectsExtractor(),
						new FollowBlendListCallback(builder, null, capturedPath, null),
						0, 0, 0, "0");
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("AMEAIMattingResFetcher@5768.loadMattingModelInner$2$followDeferred$1");
		return unit;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((CoroutineScope) ((CoroutineScope) this).create(scope,
				(Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	public MattingFollowCoroutine(String path,
			Continuation<? super MattingFollowCoroutine> continuation) {
		super(2, (Continuation<Object>) continuation);
		this.path = path;
	}

	@Override
	public final Continuation<Unit> create(Object value,
			Continuation<?> continuation) {
		return (Continuation<Unit>) new MattingFollowCoroutine(path,
				(Continuation<? super MattingFollowCoroutine>)
				continuation);
	}
}
