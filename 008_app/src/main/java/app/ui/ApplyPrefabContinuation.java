/*
 * Re-entry object for EffectFeatureComponent.applyPrefab when it suspends. Each resume stores the
 * delivered value, flags the state field and calls applyPrefab again with null and this object.
 * The suspension marker is returned untouched, and any other outcome is wrapped by
 * Result2.box_impl.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectFeatureComponent", f = "AIEffectFeatureComponent.kt", l = {172, 175}, m = "applyPrefab-gIAlu-s")
public final class ApplyPrefabContinuation extends ContinuationImpl {
    public final EffectFeatureComponent clock;
    public Object result;
    public int state;

    public ApplyPrefabContinuation(EffectFeatureComponent effectFeatureComponent, Continuation<? super ApplyPrefabContinuation> continuation) {
        super(continuation);
        this.clock = effectFeatureComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIEffectFeatureComponent@168f.applyPrefab$1");
        this.result = obj;
        // Sets the sign bit but keeps the lower bits of the resume state.
        this.state |= 0x80000000;
        Object outcome = this.clock.applyPrefab(null, this);
        if (outcome == IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Both exits close the trace section opened at entry, so every begin is matched by an
            // end.
            TraceLogger.endSection("AIEffectFeatureComponent@168f.applyPrefab$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.endSection("AIEffectFeatureComponent@168f.applyPrefab$1");
        return boxed;
    }
}
