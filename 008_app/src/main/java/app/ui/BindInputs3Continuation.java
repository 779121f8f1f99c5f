/*
 * Stores each chat message list that reaches CreateStore's bindInputs$3 collector in the create
 * state. If AIGEExpConfig is enabled and the store has neither a last user text nor a last user
 * image path, it first fills those two fields from the list using CreateStore.findLastUserText and
 * findLastUserImagePath. The list then goes into CreateState through a compareAndSet retry loop,
 * with deriveChatPhase applied to the copy.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatMessageModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$3", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputs3Continuation extends SuspendLambda implements Function2<List<? extends AIGEChatMessageModel>, Continuation<? super Unit>, Object> {
    public Object input;
    public final CreateStore store;

    public BindInputs3Continuation(CreateStore store, Continuation<? super BindInputs3Continuation> continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BindInputs3Continuation bindInputs3Continuation = new BindInputs3Continuation(this.store, (Continuation<? super BindInputs3Continuation>) continuation);
        bindInputs3Continuation.input = obj;
        return bindInputs3Continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindInputs3Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateStore@2853.bindInputs$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        List list = (List) this.input;
        if (AIGEExpConfig.isEnabled()) {
            CreateStore createStore = this.store;
            // Both lookups run only while both fields are null. Once either lookup returns a
            // value, later emissions skip this block entirely. A lookup that returns null leaves
            // its field null, so the next list is searched again.
            if (createStore.lastUserText == null && createStore.lastUserImagePath == null) {
                String findLastUserText = CreateStore.findLastUserText(list);
                if (findLastUserText != null) {
                    this.store.lastUserText = findLastUserText;
                }
                String findLastUserImagePath = CreateStore.findLastUserImagePath(list);
                if (findLastUserImagePath != null) {
                    this.store.lastUserImagePath = findLastUserImagePath;
                }
            }
        }
        MutableStateHolder mutableStateHolder = this.store.state;
        while (true) {
            Object value = mutableStateHolder.getValue();
            // The list goes into the copy exactly as emitted. It is stored whether or not the
            // seeding block above ran.
            if (mutableStateHolder.compareAndSet(value, CreateStore.deriveChatPhase(CreateState.copy((CreateState) value, null, null, list, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, false, false, 1998843)))) {
                break;
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$3");
        return unit;
    }
}
