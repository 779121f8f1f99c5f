/*
 * Starts loading music for an avatar change from a coroutine body, without waiting for the load to
 * end. invokeSuspend binds a new MusicCapsuleLoader to the activity and edit model. It starts the
 * loader's music process with a request built from the model and the Boolean continuation,
 * subscribes two ActionConsumer3 handlers, and then returns Unit at once.
 */
package app.ui;

import Y.ActionConsumer3;

import android.app.Activity;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.avatar.ChangAvatarActionStage$loadMusic$2$1$1", f = "ChangAvatarActionStage.kt", l = {}, m = "invokeSuspend")
public final class ChangeAvatarMusicLoader extends SuspendLambda implements Function2 {
	public final Activity activity;
	// This body never resumes this continuation itself. It only hands it to the load request and
	// to the second subscriber, so whoever awaits the Boolean depends on those to resume it.
	public final Continuation<Boolean> continuation;
	public final VideoPublishEditModel model;

	public ChangeAvatarMusicLoader(Activity activity,
	                               VideoPublishEditModel model,
	                               Continuation<? super Boolean> resultContinuation,
	                               Continuation<? super ChangeAvatarMusicLoader> completion) {
		super(2, (Continuation) completion);
		this.activity = activity;
		this.model = model;
		this.continuation = (Continuation<Boolean>) resultContinuation;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new ChangeAvatarMusicLoader(activity, model, continuation, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.beginSection("ChangAvatarActionStage@89ff.loadMusic$2$1$1");
		CoroutineSingletons.getCoroutineSuspended();
		ResultUtils.throwOnFailure(obj);
		MusicCapsuleLoader musicLoader = new MusicCapsuleLoader();
		musicLoader.bindContext(activity, model, 0L, activity);
		MusicCapsuleLoader.startMusicProcess$default(musicLoader, null, new MusicLoadRequest(model, continuation), false, false, false, null, 252)
				.subscribe(new ActionConsumer3(model, 108), new ActionConsumer3(continuation, 109));
		Unit unit = Unit.INSTANCE;
		TraceLogger.endSection("ChangAvatarActionStage@89ff.loadMusic$2$1$1");
		return unit;
	}
}
