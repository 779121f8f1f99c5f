/*
 * Resumption object for ImageInspirationDataComponent.getInspirationLabelData. When resumed, it
 * stores the incoming result, marks label, and calls that method again with itself, wrapped in a
 * begin/end trace pair.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.image.inspiration.data.ImageInspirationDataComponent", f = "ImageInspirationDataComponent.kt", l = 273, m = "getInspirationLabelData")
public final class InspirationLabelDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ImageInspirationDataComponent component;

    public InspirationLabelDataContinuation(ImageInspirationDataComponent imageInspirationDataComponent, Continuation<? super InspirationLabelDataContinuation> continuation) {
        super(continuation);
        this.component = imageInspirationDataComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageInspirationDataComponent@4ae1.getInspirationLabelData$1");
        this.result = obj;
        // Sets the sign bit of label before passing this same object back in, so the re-entered
        // call receives a marked state counter. The begin and end trace tags must stay identical.
        this.label |= Integer.MIN_VALUE;
        Object labelData = this.component.getInspirationLabelData(this);
        TraceLogger.end("ImageInspirationDataComponent@4ae1.getInspirationLabelData$1");
        return labelData;
    }
}
