/*
 * Contract for the image edit panel. A FilterPresenter2 binds itself through bindHost, and
 * AlbumPreviewBitmapProvider reads image data, the edit rect via getEditParams and the content
 * view from it, and locks interaction through it. It also declares lifecycle operations such as
 * commitEdit, cancelEdit, saveDraft and release. Layout and animation hooks take Kotlin Function0
 * callbacks. Setters control interaction, visibility, lock, flip, scroll and processing state.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.filter.FilterBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EditPanel extends ApiComponent {
    void animateToRect(Rect rect, Function0<Unit> onEnd);

    void applyFilter(FilterBean filter, boolean enabled);

    void bindHost(FilterPresenter2 presenter);

    void cancelEdit();

    void clearCache();

    void clearSelection();

    void commitEdit();

    Rect computeRect(boolean flag, float ratio);

    ApiCall<Unit> createAnimator(int value);

    <T extends Scene> T findScene(String tag);

    View getAnchorView();

    View getContentView();

    /**
     * Returns a CropScene, whose getEditRect supplies the rect that AlbumPreviewBitmapProvider
     * exposes.
     */
    CropScene getEditParams();

    BaseUiComponent getEditor();

    SingleImageData getImageData();

    LiveData<Unit> getDismissEvent();

    LivePhotoPreviewMode getLiveMode();

    String getPanelTag();

    LivePhotoPreviewMode getPreviewMode();

    <T> T getService(Class<T> type);

    void hideKeyboard();

    void hideOverlay();

    void loadModel(String path, NLEModel model);

    void notifyChanged();

    void onBackPressed();

    void onClose();

    void refreshLayout();

    void refreshPreview();

    void release();

    void resetState();

    void resume();

    void runAfterLayout(Function0<Unit> action);

    void runOnEnd(Function0<Unit> action);

    void saveDraft();

    void setAnimating(boolean animating);

    void setCover(boolean visible, Bitmap bitmap);

    void setFlipEnabled(boolean enabled);

    /**
     * Callers may pass null for onDone, as AlbumPreviewBitmapProvider does when disabling
     * interaction.
     */
    void setInteractive(boolean interactive, Function0<Unit> onDone);

    void setLocked(boolean locked);

    void setPivot(float x, float y);

    void setProcessing(boolean processing);

    void setScrollable(boolean scrollable);

    void setVisible(boolean visible);

    void showHint();

    void showPanel();
}
