/*
 * Holds the suspended state of getGreenScreenDefaultPlaceHolder on TTGreenScreenDataResProvider.
 * Each resumption re-enters that method with this object so it can carry on from its saved step.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenDataResProvider", f = "TTGreenScreenDataResProvider.kt", l = {114, 121}, m = "getGreenScreenDefaultPlaceHolder")
public final class DefaultPlaceHolderCont extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public final TTGreenScreenDataResProvider this$0;

    public DefaultPlaceHolderCont(TTGreenScreenDataResProvider tTGreenScreenDataResProvider, Continuation<? super DefaultPlaceHolderCont> continuation) {
        super(continuation);
        this.this$0 = tTGreenScreenDataResProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTGreenScreenDataResProvider@2dc8.getGreenScreenDefaultPlaceHolder$1");
        // The resumed value is kept in L$1.
        this.L$1 = obj;
        // Setting the sign bit lets the method recognise its own resumed continuation instead of
        // creating another one.
        this.label |= Integer.MIN_VALUE;
        Object obj1 = this.this$0.getGreenScreenDefaultPlaceHolder(null, this);
        TraceLogger.end("TTGreenScreenDataResProvider@2dc8.getGreenScreenDefaultPlaceHolder$1");
        return obj1;
    }
}
