/*
 * Singleton reference to EditToolbarState's livePhotoPreviewMode getter; its descriptor declares a
 * LivePhotoPreviewMode result, the same type EditToolbarView observes and sets, and get returns it
 * after casting the receiver.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.livePhotoPreviewMode.
public final class LivePhotoPreviewModeProperty extends StatePropertyReference {
    public static final LivePhotoPreviewModeProperty INSTANCE = new LivePhotoPreviewModeProperty();

    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getLivePhotoPreviewMode();
    }

    public LivePhotoPreviewModeProperty() {
        super(EditToolbarState.class, "livePhotoPreviewMode", "getLivePhotoPreviewMode()Lcom/ss/android/ugc/aweme/creative/model/album/LivePhotoPreviewMode;", 0);
    }
}
