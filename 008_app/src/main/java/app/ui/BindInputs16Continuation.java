/*
 * Handles each GenerationInput that reaches CreateStore's bindInputs$16 collector. It marks
 * generation as in progress, moves any pending text to the committed text, and writes the input's
 * text fields into the create state. Both shared holders, generationStateFlow and state, are
 * updated with read, copy and compareAndSet loops, so a write by another thread between the read
 * and the write causes a retry and no update is lost. The generation status is written before the
 * text state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$16", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputs16Continuation extends SuspendLambda implements Function2<GenerationInput, Continuation<? super Unit>, Object> {
    // Holds the emitted GenerationInput. create sets it on the new instance that invoke then runs,
    // and invokeSuspend casts it back.
    public Object input;
    public final CreateStore store;

    public BindInputs16Continuation(CreateStore store, Continuation<? super BindInputs16Continuation> continuation) {
        super(2, continuation);
        this.store = store;
    }

    // Builds a new instance for each emitted value instead of reusing this one, so every run reads
    // its own input.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BindInputs16Continuation bindInputs16Continuation = new BindInputs16Continuation(this.store, (Continuation<? super BindInputs16Continuation>) continuation);
        bindInputs16Continuation.input = obj;
        return bindInputs16Continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindInputs16Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateStore@2853.bindInputs$16");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        GenerationInput generationInput = (GenerationInput) this.input;
        GenerationStatus generatingStatus = GenerationStatus.GENERATING;
        MutableStateHolder mutableStateHolder2 = this.store.generationStateFlow;
        // Retry until the state update is applied atomically
        while (true) {
            Object value = mutableStateHolder2.getValue();
            // Each pass rebuilds the copy from the value it has just read, and only
            // generatingStatus is supplied as the new status.
            if (mutableStateHolder2.compareAndSet(value, GenerationStateCopier.copy((GenerationStateCopier) value, null, generatingStatus, null, 5))) {
                break;
            }
        }
        CreateStore createStore = this.store;
        String pendingText = createStore.pendingText;
        // A null pendingText leaves the earlier committedText as it was. pendingText is cleared in
        // both cases, so a second emission with nothing pending commits nothing.
        if (pendingText != null) {
            createStore.committedText = pendingText;
        }
        createStore.pendingText = null;
        MutableStateHolder mutableStateHolder = createStore.state;
        while (true) {
            Object value2 = mutableStateHolder.getValue();
            CreateState createState = (CreateState) value2;
            // text is read again from the input on every pass, so a retry never starts from a
            // value that an earlier pass already set to null.
            String text = generationInput.text;
            // Blank text is stored as null
            if (!Boolean.valueOf(!b0.LJJJJIZL(text))) {
                text = null;
            }
            String secondaryText = generationInput.secondaryText;
            // The copy receives EmptyList.INSTANCE, text and secondaryText. What gets stored is
            // the result of CreateStore.deriveChatPhase on that copy.
            if (mutableStateHolder.compareAndSet(value2, CreateStore.deriveChatPhase(CreateState.copy(createState, null, null, null, null, null, null, null, EmptyList.INSTANCE, false, null, null, null, null, null, null, text, secondaryText, null, false, false, false, 1998719)))) {
                break;
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$16");
        return unit;
    }
}
