/*
 * Holds the suspended state of a getEffectFromCache call on an EffectCache and re-enters that
 * method when it is resumed.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.android.live.effect.LiveEffectController", f = "LiveEffectController.kt", l = {260, 262}, m = "getEffectFromCache")
public final class GetEffectFromCacheContinuation extends ContinuationBase {
    public final EffectCache controller;
    // Public slots that carry values across resumptions, together with result and label.
    public Object savedState0;
    public Object savedState1;
    public Object result;
    public int label;

    public GetEffectFromCacheContinuation(EffectCache effectCache, ContinuationHandle<? super GetEffectFromCacheContinuation> continuation) {
        super(continuation);
        this.controller = effectCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("LiveEffectController@4857.getEffectFromCache$1");
        this.result = obj;
        // After the resume value is stored, the sign bit of label is set, and getEffectFromCache
        // is re-entered with this object and null for the other arguments. Its return value is
        // passed back unchanged.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.controller.getEffectFromCache(null, null, null, this);
        TraceLogger.end("LiveEffectController@4857.getEffectFromCache$1");
        return obj2;
    }
}
