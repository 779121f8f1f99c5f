/*
 * Handles each AGameVersion, which may be null, that reaches CreateStore's bindInputs$9 collector.
 * A non-empty versionId is added to the store's seenIds. The version, together with a flag that is
 * true when seenIds is not empty, is then written into CreateState through a compareAndSet retry
 * loop. seenIds is updated before the write, so the flag already counts the current version.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AGameVersion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$9", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputs9Continuation extends SuspendLambda implements Function2<AGameVersion, Continuation<? super Unit>, Object> {
    public Object input;
    public final CreateStore store;

    public BindInputs9Continuation(CreateStore store, Continuation<? super BindInputs9Continuation> continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BindInputs9Continuation bindInputs9Continuation = new BindInputs9Continuation(this.store, (Continuation<? super BindInputs9Continuation>) continuation);
        bindInputs9Continuation.input = obj;
        return bindInputs9Continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindInputs9Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateStore@2853.bindInputs$9");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        AGameVersion aGameVersion = (AGameVersion) this.input;
        // A null version, or a null or empty versionId, adds nothing to seenIds. The version is
        // still written to the state below.
        if (aGameVersion != null) {
            String str = aGameVersion.versionId;
            if (!(str == null || str.length() <= 0)) {
                // Nothing in this body removes ids. Once one id has been added, the flag computed
                // below is true for every later emission handled here, including null versions.
                this.store.seenIds.add(str);
            }
        }
        MutableStateHolder mutableStateHolder = this.store.state;
        AGameVersion aGameVersion2 = aGameVersion;
        CreateStore createStore = this.store;
        while (true) {
            Object value = mutableStateHolder.getValue();
            // !seenIds.isEmpty() is evaluated again on every retry pass, so it reflects the
            // collection as it is at that attempt.
            if (mutableStateHolder.compareAndSet(value, CreateState.copy((CreateState) value, null, null, null, null, null, null, aGameVersion2, null, false, null, null, null, null, null, null, null, null, null, !createStore.seenIds.isEmpty(), false, false, 1834943))) {
                break;
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$9");
        return unit;
    }
}
