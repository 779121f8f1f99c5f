/*
 * Listens to sticker events for one CaptionState and acts on only one of them. When a model is
 * bound, it looks up the state's text sticker store through the presenter and hands the model to
 * that store if TextStickerModels accepts it. All other event callbacks are empty, and it reports
 * every StickerType as supported. StickerEditorObserver creates one and registers it on the text
 * sticker panel.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

// Sticker listener that passes bound text stickers on to the caption editor's text sticker store.
public final class TextStickerListener2 implements StickerItem8 {
  /**
   * This may be null, and onModelBound then does nothing.
   */
  public final CaptionState editor;

  public TextStickerListener2(CaptionState editor) {
    this.editor = editor;
  }

  @Override
  public final void onModelBound(StickerModel model) {
    // Each lookup step can yield null, and any null ends the call without an update.
    if (this.editor == null) {
      return;
    }
    TextStickerPresenter presenter = this.editor.getTextStickerPresenter();
    if (presenter == null) {
      return;
    }
    ChildStore store = presenter.getTextStickerEditor();
    if (store == null) {
      return;
    }
    // The cast comes before the applicability check, so a non-text model reaching this point
    // throws ClassCastException, even though getSupportedTypes lists every type.
    TextStickerModel textModel = (TextStickerModel) model;
    if (TextStickerModels.isApplicable(textModel)) {
      store.updateSticker(textModel, false);
    }
  }

  /**
   * This and every event callback below have empty bodies, so those events leave the store
   * untouched.
   */
  @Override
  public final void onModelVisibilityChanged(StickerModel model, boolean b) {
  }

  @Override
  public final void onModelAdded(StickerModel model) {
  }

  @Override
  public final void onModelRemoved(StickerModel model) {
  }

  @Override
  public final void onModelSelected(StickerModel model) {
  }

  @Override
  public final void onModelAnimated(StickerModel model) {
  }

  @Override
  public final void onModelLayered(StickerModel model) {
  }

  @Override
  public final void onModelToggled(StickerModel model, boolean b) {
  }

  @Override
  public final void onStickersCleared() {
  }

  @Override
  public final void onModelUpdated(StickerModel model) {
  }

  @Override
  public final void onModelEdited(StickerModel model) {
  }

  @Override
  public final void onModelTextChanged(StickerModel model, String text) {
  }

  @Override
  public final void onModelTapped(StickerModel model) {
  }

  @Override
  public final void onModelIndexChanged(StickerModel model, int index) {
  }

  @Override
  public final void onModelMoved(StickerModel model) {
  }

  @Override
  public final void onCountChanged(int value) {
  }

  @Override
  public final void onModelScaled(StickerModel model) {
  }

  @Override
  public final void onLayerChanged(int value) {
  }

  @Override
  public final void onModelRotated(StickerModel model) {
  }

  @Override
  public final void onPageChanged(int value) {
  }

  @Override
  public final void onModelDragged(StickerModel model) {
  }

  @Override
  public final void onModelCropped(StickerModel model) {
  }

  @Override
  public final void onModelFlipped(StickerModel model) {
  }

  @Override
  public final void onStickersRestored() {
  }

  @Override
  public final void onModelPreviewed(StickerModel model) {
  }

  @Override
  public final void onModelIgnored(StickerModel model) {
  }

  @Override
  public final void onProgressChanged(int value) {
  }

  @Override
  public final void onModelTouched(StickerModel model, MotionEvent event) {
  }

  @Override
  public final void onModelLongPressed(StickerModel model) {
  }

  @Override
  public final void onModelDeselected(StickerModel model) {
  }

  @Override
  public final void onModelStateChanged(StickerModel model, boolean first, boolean second) {
  }

  @Override
  public final void onEditStarted() {
  }

  @Override
  public final void onTimeChanged(int value) {
  }

  @Override
  public final void onEditFinished() {
  }

  @Override
  public final void onModelCopied(StickerModel model) {
  }

  @Override
  public final void onModeChanged(int value) {
  }

  /**
   * Returns all StickerType constants, so the listener does not limit itself to text types.
   */
  @Override
  public final StickerType[] getSupportedTypes() {
    return StickerType.values();
  }
}
