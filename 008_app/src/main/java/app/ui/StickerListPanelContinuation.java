/*
 * Resume state for the sticker panel's suspending list-showing call. On each resume it stores the
 * result and sets the label's sign bit. It then re-enters showStickerListPanel with null, zero and
 * false arguments plus itself as the continuation, wrapped in trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerPanelImpl", f = "StickerPanelImpl.kt", l = 114, m = "showStickerListPanel")
public final class StickerListPanelContinuation extends ContinuationBase {
  public int index;
  public boolean flag;
  public ObjectHolder ref;
  public Object result;
  public int labelBits;
  public final StickerPanelImpl panelImpl;

  public StickerListPanelContinuation(StickerPanelImpl stickerPanelImpl, SuspendCallback<? super StickerListPanelContinuation> continuation) {
    super((SuspendCallback) continuation);
    this.panelImpl = stickerPanelImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("StickerPanelImpl@54a9.showStickerListPanel$1");
    // Stored before re-entry so the panel method can read the resumed value from this object.
    result = obj;
    int i = labelBits;
    // Sign bit marks the call as a resumption.
    labelBits = i | Integer.MIN_VALUE;
    Object i2 = panelImpl.showStickerListPanel(null, 0, null, false, this);
    TraceLogger.end("StickerPanelImpl@54a9.showStickerListPanel$1");
    return i2;
  }
}
