/*
 * Coroutine lambda, called with a SceneLoadState, that hands the state to a UI update coroutine.
 * invoke builds a fresh instance through create, which copies the session, face effect id and
 * scene id and stores the lambda's argument in sceneState; it then runs invokeSuspend once.
 * invokeSuspend has no suspension point. It launches SceneUiUpdateContinuation on the lifecycle
 * scope of the session's lifecycle owner, using the dispatcher from MainDispatcherHolder, then
 * returns Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.aiselfeffect.ScanFaceEffectComponent$updateLoadSceneUIAndPoll$4", f = "ScanFaceEffectComponent.kt", l = {}, m = "invokeSuspend")
public final class LoadSceneContinuation extends SuspendLambda implements Function2 {
    public final String $faceEffectId;
    public final String $sceneId;
    public Object sceneState;
    public final EditorSession2 session;

    public LoadSceneContinuation(EditorSession2 editorSession2, String str, String str2, Continuation<? super LoadSceneContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.session = editorSession2;
        this.$faceEffectId = str;
        this.$sceneId = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadSceneContinuation loadSceneContinuation = new LoadSceneContinuation(this.session, this.$faceEffectId, this.$sceneId, (Continuation) continuation);
        // Stored here because invokeSuspend reads the state from this field rather than from its
        // own parameter.
        loadSceneContinuation.sceneState = obj;
        return (Continuation<Unit>) (Continuation) loadSceneContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ScanFaceEffectComponent@ddfc.updateLoadSceneUIAndPoll$4");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        SceneLoadState state = (SceneLoadState) this.sceneState;
        // Launching in the lifecycle scope ties the UI update to the owner's lifecycle, so the
        // update is cancelled when the owner is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.session.lifecycleOwner);
        DefaultDispatcher dispatcher = Dispatchers2.DEFAULT;
        CoroutineLauncher.launch(lifecycleScope, MainDispatcherHolder.DISPATCHER, null, new SceneUiUpdateContinuation(this.session, state, this.$faceEffectId, this.$sceneId, null), 2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ScanFaceEffectComponent@ddfc.updateLoadSceneUIAndPoll$4");
        return unit;
    }
}
