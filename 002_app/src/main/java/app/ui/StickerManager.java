/*
 * Declares the sticker manager contract: adding, duplicating, querying and removing sticker
 * models, showing or hiding them, registering StickerItem8 listeners, and showing tips. It also
 * exposes the container, delete and layer views. Text stickers have their own create, copy,
 * alignment and switch operations.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * TextStickerPresenter.getStickerDragHelper returns this type.
 */
public interface StickerManager extends ApiComponent {
  void hideStickers();
  void addSticker(StickerModel model);

  void restoreStickers();
  void showStickers();
  void release();
  /**
   * TextStickerListener2 is one StickerItem8 that can be registered here, and removal takes the
   * same instance.
   */
  void addStickerListener(StickerItem8 callback);
  void removeStickerListener(StickerItem8 callback);

  void commitStickers();
  void addStickerOfType(StickerType type, StickerModel sticker, String uuid, Function1<? super StickerModel, Unit> onAdded);
  void fetchStickers(int position, List<? extends Function1<? super StickerModel, Unit>> onFetch);

  View getStickerContainer();
  View getDeleteView();

  void showStickerTip(boolean isAtt, String label, int type, StickerParams2 params, Integer alpha, Integer offset, Integer visibility, Integer extra, StickerOptions interactiveInfo);

  StickerModel duplicateSticker(StickerModel model);
  TextStickerModel copyTextSticker(TextStickerModel model);
  TextStickerModel createTextSticker(TextStickerData textStickerData);
  StickerSession getStickerSession();
  void setTextAlignment(int alignment);
  List<StickerModel> getStickersOfType(StickerType type);
  StickerModel getSticker(int id);
  <T> T getTypedSticker(StickerType type);
  void onTextSwitched(boolean isTextSwitched);
  void clearStickers();
  void removeStickerAt(int index);
  void hideTip();
  void removeSticker(StickerModel model);
  boolean hasStickers();
  Pair<Integer, Integer> getCanvasSize();
  List<StickerModel> getStickers();
  void addStickerFromItem(StickerType stickerType, StickerItem7<? extends StickerModel> itemViewData, InspirationAction source, String methodName, Function1<? super StickerModel, Unit> onAdded);
  View getStickerLayer();
}
