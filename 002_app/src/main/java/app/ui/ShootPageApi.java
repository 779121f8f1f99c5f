/*
 * Contract for the shooting page: camera mode and effect, visibility of controls, panels and
 * bottom bar, recording and busy state, and the page's container view. It also takes activity
 * results, key events and face info. It exposes listener lists for back presses and activity
 * results, so other parts can register.
 */
package app.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public interface ShootPageApi extends PageApiBase {
    int getMode();

    void setControlsVisible(boolean visible);

    Effect getEffect();

    void updateState(boolean first, boolean second);

    String getShootWay();

    void attachContainer(FrameLayout frameLayout);

    boolean isReady();

    List<BackPressListener2> getBackPressListeners();

    void setLocked(boolean locked);

    void applyEffect(Effect effect);

    boolean isBusy();

    void setMode(int mode);

    boolean isShowing();

    boolean isFrontCamera();

    void setPanelVisible(boolean visible);

    void setBottomVisible(boolean visible);

    void onFaceInfo(FaceInfo faceInfo, boolean flag, String source);

    CameraApiComponent getCameraApi();

    List<ActivityResultListener> getActivityResultListeners();

    void setRecordEnabled(boolean enabled);

    boolean onActivityResult(int requestCode, int resultCode, Intent intent);

    /**
     * Key handlers return a nullable Boolean, so an implementation can return null to report no
     * decision.
     */
    Boolean onKeyDown(int keyCode, KeyEvent keyEvent);

    Boolean onKeyLongPress(int keyCode, KeyEvent keyEvent);

    Boolean onKeyUp(int keyCode, KeyEvent keyEvent);

    boolean isRecording();

    String getPageId();

    FrameLayout getContainerView();
}
