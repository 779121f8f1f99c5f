/*
 * Holds the state of a suspended loadGreenScreenDefaultPlaceHolder call on the data-resource
 * provider. On resumption it re-enters that method with itself, so loading continues from its
 * saved point.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenDataResProvider", f = "TTGreenScreenDataResProvider.kt", l = 254, m = "loadGreenScreenDefaultPlaceHolder")
public final class LoadDefaultPlaceHolderCont extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public final TTGreenScreenDataResProvider this$0;

    public LoadDefaultPlaceHolderCont(TTGreenScreenDataResProvider tTGreenScreenDataResProvider, Continuation<? super LoadDefaultPlaceHolderCont> continuation) {
        super(continuation);
        this.this$0 = tTGreenScreenDataResProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTGreenScreenDataResProvider@2dc8.loadGreenScreenDefaultPlaceHolder$3");
        // The resumed value is kept in L$2 before the method is entered again.
        this.L$2 = obj;
        // Setting Integer.MIN_VALUE into label flags a resume, so the method reuses this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object obj1 = this.this$0.loadGreenScreenDefaultPlaceHolder(null, null, null, this);
        TraceLogger.end("TTGreenScreenDataResProvider@2dc8.loadGreenScreenDefaultPlaceHolder$3");
        return obj1;
    }
}
