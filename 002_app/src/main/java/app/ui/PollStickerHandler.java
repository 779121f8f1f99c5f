/*
 * Handles selection of poll stickers in the editor. On the first selection it shows a tip above
 * the sticker with a localized label, then unregisters itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;

public final class PollStickerHandler extends StickerModelListenerAdapter {
  public PollStickerHandler(EditorInfiniStickerApi editor, PollStickerHost context, Class<PollStickerModel> modelClass) {
    super(modelClass);
    this.editor = editor;
    this.context = context;
  }

  public final EditorInfiniStickerApi editor;
  public final PollStickerHost context;

  public final StickerType stickerType = StickerType.POLL;

  @Override
  public final StickerType createModelType() {
    return this.stickerType;
  }

  @Override
  public final void onStickerSelected(StickerModel sticker, boolean selected) {
    // The cast relies on every model delivered here being a PollStickerModel.
    PollStickerModel pollSticker = (PollStickerModel) sticker;
    String deleteLabel = ContextHelper.getContext(this.context).getResources().getString(2131830263);
    this.editor.showStickerTip(true, deleteLabel, pollSticker.getId(), StickerParams2.TOP,
        Integer.valueOf(51), null, null, null, null);
    // Because the handler removes itself here, later selections show no tip. The selected flag is
    // never checked, so this runs whether it is true or false.
    this.editor.removeStickerListener(this);
  }
}
