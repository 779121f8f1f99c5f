/*
 * Carries the state of the translator's translateAnchorText coroutine across suspensions, keeping
 * saved values in the holder fields. When resumed, invokeSuspend records the result in dataHolder,
 * sets the resumption bit on labelState and re-enters that method between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.tools.entry.anchor.AiChatAnchorServiceImpl", f = "AiChatAnchorServiceImpl.kt", l = 147, m = "translateAnchorText")
public final class AnchorTextTranslateState extends ContinuationImpl {
    public Object anchorHolder;
    public Object langHolder;
    public int labelState;
    public final AnchorTranslator service;
    public Object textHolder;
    public Object dataHolder;

    public AnchorTextTranslateState(AnchorTranslator anchorTranslator, Continuation<? super AnchorTextTranslateState> continuation) {
        super((Continuation) continuation);
        this.service = anchorTranslator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatAnchorServiceImpl@ac57.translateAnchorText$1");
        this.dataHolder = obj;
        // Marks the call as a resumption before re-entering the suspend function.
        this.labelState |= Integer.MIN_VALUE;
        // Both value arguments are null because on resumption the method restores them from this
        // object's holder fields rather than from its parameters.
        Object result = this.service.translateAnchorText(null, null, this);
        TraceLogger.end("AiChatAnchorServiceImpl@ac57.translateAnchorText$1");
        return result;
    }
}
