/*
 * Hands green screen source paths and frames to the camera helper of the given view model. It
 * wraps them in a GreenScreenCommitTask and posts that task on the helper's featureEnabledCache
 * object, so the commit happens in the task and not inside this coroutine. The coroutine returns
 * Unit as soon as the post call returns.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper;
import com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.EffectImgCreatorV2ViewModel;
import com.ss.android.ttve.model.VEFrame;

import java.util.List;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.EffectImgCreatorV2ViewModel$commitGreenScreenSourceInner$2", f = "EffectImgCreatorV2ViewModel.kt", l = {}, m = "invokeSuspend")
public final class CommitGreenScreenCoroutine extends SuspendLambda implements Function2<app.ui.CoroutineScope, Continuation<? super Unit>, Object> {
	public final List<String> paths;

	public final List<VEFrame> frames;

	// Source of the camera helper; it is read fresh on each run rather than cached in a field.
	public final EffectImgCreatorV2ViewModel viewModel;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("EffectImgCreatorV2ViewModel@7599.commitGreenScreenSourceInner$2");
		CoroutineSingletons.getSuspendedMarker();
		ResultUtils.throwOnFailure(result);
		EffectImgCreatorCameraHelper helper =
				viewModel.getCameraHelper();
		// The task receives these same list references, so later changes to the lists by the
		// caller are visible to it.
		List<String> pathList = paths;
		List<VEFrame> frameList = frames;
		// This object is both where the task is posted and the task's first argument.
		CameraConfig2 cameraConfig = helper.featureEnabledCache;
		cameraConfig.post(new GreenScreenCommitTask(cameraConfig, pathList, frameList));
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("EffectImgCreatorV2ViewModel@7599.commitGreenScreenSourceInner$2");
		return unit;
	}

	@Override
	public final Object invoke(
			Object scope, Object continuation) {
		Object result;
		result = ((CoroutineScope) ((CoroutineScope) this).create(
				scope,
				(Continuation) continuation)).
				invokeSuspend(Unit.INSTANCE);
		return result;
	}

	public CommitGreenScreenCoroutine(EffectImgCreatorV2ViewModel viewModel,
			List<String> paths, List<? extends VEFrame> frames,
			Continuation<? super CommitGreenScreenCoroutine> continuation) {
		super(2, (Continuation<Object>) continuation);
		this.viewModel = viewModel;
		this.paths = paths;
		// The wildcard list is cast so it can be stored as a List of VEFrame; it is only read
		// from.
		this.frames = (List<VEFrame>)frames;
	}

	@Override
	public final Continuation<Unit> create(Object value,
			Continuation<?> continuation) {
		return (Continuation<Unit>) (new CommitGreenScreenCoroutine(viewModel,
				paths, frames,
				(Continuation<? super CommitGreenScreenCoroutine>)
				continuation));
	}
}
