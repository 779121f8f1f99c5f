/*
 * Holds the suspended state of the launcher's tryLaunch between resumptions: the label, the last
 * resumed result and the locals saved across suspension points. invokeSuspend stores the incoming
 * result, sets the sign bit of label, and re-enters tryLaunch with null arguments plus this
 * object. tryLaunch therefore has to read its state back from these fields rather than from its
 * parameters. Trace begin and end calls bracket the re-entry.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewLauncher", f = "AiCanvasResultPreviewLauncher.kt", l = {53, 69, 72, 79}, m = "tryLaunch")
public final class LaunchContinuation extends ContinuationImpl {
    public int label;

    public LaunchContinuation(AiCanvasResultPreviewLauncher aiCanvasResultPreviewLauncher, Continuation<? super LaunchContinuation> continuation) {
        super((Continuation) continuation);
        this.launcher = aiCanvasResultPreviewLauncher;
    }

    public final AiCanvasResultPreviewLauncher launcher;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasResultPreviewLauncher@b14f.tryLaunch$1");
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so tryLaunch can tell it apart from
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object tryLaunch = launcher.tryLaunch(null, null, null, null, null, null, this);
        TraceLogger.end("AiCanvasResultPreviewLauncher@b14f.tryLaunch$1");
        return tryLaunch;
    }

    public Object activity;

    public Object fragmentManager;

    public ComposerConfig imageSource;

    public Object scope;

    public Object sceneRef;

    public BooleanRef launched;

    public CanvasSnapshotResult contentSource;

    public ChatMessage2 loader;

    public CanvasResultPreviewRegistry previewSource;

    public Registration previewConfig;

    public CanvasResultPreviewPictureViewContext viewContext;

    public PictureViewSafety safety;

    public Object result;
}
