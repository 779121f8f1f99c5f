/*
 * Declares the sticker editing contract. It covers event streams for effects, stickers, progress,
 * size, time, save and dismiss; state queries; lifecycle; canvas bounds and display mode;
 * selection; adding, removing and updating stickers by item or by id; layer, alpha, transform,
 * colour and interaction settings; loading requests and applying effects; and seeking. It extends
 * ApiComponent, and its signatures leave all behaviour to implementers.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

/**
 * 贴纸编辑控制器接口
 */
public interface StickerEditorController extends ApiComponent {
    // Event streams
    LiveEvent<AiLiveDismissAction> getEffectEvent();
    LiveEvent<StickerItemModel> getStickerEvent();
    LiveEvent<Tuple3<Float, Float, Float>> getProgressEvent();
    LiveEvent<Pair<Integer, Integer>> getSizeEvent();
    LiveEvent<Pair<Float, Long>> getTimeEvent();
    LiveEvent<Unit> getSaveEvent();
    LiveEvent<Unit> getDismissEvent();

    // State queries
    boolean isEditing();
    boolean hasSelection();
    Object getCurrentSticker();
    List<StickerItemModel> getStickerModels();
    StickerPanelView getStickerPanel();
    StickerProp findStickerProp(String id);
    StickerItemModel findStickerModel(String id);
    boolean isLayerLocked(int layer);

    // Lifecycle
    void show();
    void commit();
    void reset();
    void release();
    void pausePlay();

    // Bounds & canvas
    void setEditorListener(EditorListener listener);
    /**
     * The edge arguments come in top, right, bottom, left order, followed by a mode value.
     */
    void setBounds(int top, int right, int bottom, int left, int mode);
    void setCanvasSize(Pair<Integer, Integer> size);
    void setDisplayMode(int mode);

    // Selection
    void selectSticker(String id);
    void clearSelection();

    // Stickers - add/remove/update
    void addStickerItem(StickerItem9<?> item);
    void addStickerFromEffect(String type, String path, int lo, int hi, boolean flag, Map<String, String> params);
    void addInfoSticker(InfoStickerModel model);
    void removeStickerItem(StickerItem9<?> item);
    void removeStickerById(String id);
    void clearStickers();
    void updateStickerModel(StickerItemModel model);
    /**
     * Timing for a sticker id uses int start and end values, unlike seekTo, which takes a float
     * percent and a long time.
     */
    void updateStickerTiming(String id, int start, int end);
    void updateStickerAlpha(String id, float alpha);
    void setStickerLayer(String id, int layer);
    void setStickerVisible(boolean visible);
    void setLayerVisible(int layer, boolean visible);

    // Transform & interaction
    void setTransform(float dx, float dy, float scale);
    void setInteractionEnabled(boolean enabled);
    void setColors(int primary, int secondary, int[] colorList);

    // Loading & apply
    void loadStickerRequest(StickerRequest request, String[] path, int count);
    void applyStickerItems(List<? extends StickerItemModel> items);
    void applyEffect(Effect effect, Map<String, String> params);

    // Playback
    void seekTo(float percent, long time);
}
