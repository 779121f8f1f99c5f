/*
 * Toggles the play status on a confirmed single tap that lands vertically between the crop
 * layout's top and bottom margins of the screen.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.scene.Scene;

public final class SingleTapGestureListener2 extends BaseTouchView {
    public final CropPlayScene sceneHost;

    public SingleTapGestureListener2(CropPlayScene cropPlayScene) {
        this.sceneHost = cropPlayScene;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // A missing event is not consumed.
        if (motionEvent == null) {
            return false;
        }
        if (((Scene) this.sceneHost).getSceneContext() == null) {
            // Without a scene context the tap is consumed but nothing happens.
            return true;
        }
        // Both bounds are strict. Example: with a top of 100, a screen height of 2000 and a bottom
        // of 200, y must lie strictly between 100 and 1800.
        if (motionEvent.getY() > CropLayoutMetrics.topBoundary() && motionEvent.getY() < ScreenUtils2.getScreenHeight(((Scene) this.sceneHost).requireSceneContext()) - CropLayoutMetrics.bottomBoundary()) {
            ((Video2StickerControllerAction) ((BaseFragment2) this.sceneHost).getControllerAction()).changePlayStatus.invoke();
            return true;
        }
        return false;
    }
}
