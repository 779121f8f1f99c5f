/*
 * Exposes the current layout state to callers: the windows by user id, the container and player
 * rectangles, and the layout ids and names. It also carries readiness, view visibility and a
 * player-data update.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.android.livesdk.comp.api.linkcore.model.PlayerData;

import java.util.List;

public interface LayoutStateHolder {
    void setNotAddViewOpt(int type);

    boolean isReady();

    void setViewVisibility(View view, boolean isVisible, boolean isGuestPage);

    List<LayoutWindow> getAllLayoutWindows();

    /**
     * LinkMicBaseController's version returns null for every uid.
     */
    LayoutWindow getLayoutWindow(String uid);

    Rect getContainerActualRange();

    String getLayoutId();

    String getRealDrawLayoutId();

    String getLayoutBusinessType();

    @FastBinJsonMarker
    Rect getPlayerRange();
    @FastBinJsonMarker
    String getLayoutName();
    @FastBinJsonMarker
    Rect getContainerAllRange();

    void updatePlayerData(PlayerData playerData);
}
