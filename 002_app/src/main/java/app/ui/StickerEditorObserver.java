/*
 * Reacts to caption state changes by attaching a TextStickerListener2 to the text sticker panel.
 * It returns quietly when the state, its presenter or the panel is null, and each qualifying
 * change attaches a fresh listener.
 */
package app.ui;

public final class StickerEditorObserver<T> implements ValueObserver {
  public static final StickerEditorObserver INSTANCE = new StickerEditorObserver<>();

  @Override
  public final void onChanged(Object value) {
    CaptionState editor = (CaptionState) value;
    if (editor == null) {
      return;
    }
    TextStickerPresenter presenter = editor.getTextStickerPresenter();
    if (presenter == null) {
      return;
    }
    EditorInfiniStickerApi editSticker = presenter.getTextStickerPanel();
    if (editSticker != null) {
      editSticker.addStickerListener(new TextStickerListener2(editor));
    }
  }
}
