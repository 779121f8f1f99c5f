/*
 * Extends the core controller with per-user layout geometry, position identities and view binding.
 * Among these, getLayoutId matches the LayoutStateHolder method, so a class implementing both,
 * such as LinkMicBaseController, satisfies both with one body.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutArray;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.PosIdentity;

public interface LinkMicLayoutController extends LinkMicController {

    void applyDslLayout(DslLayout layout);

    LayoutManager3 getLayoutManager();

    /**
     * Left for subclasses, since LinkMicBaseController gives no default.
     */
    Rect getLayoutRect(String userId);

    List<PosIdentity> getPosIdentities();

    /**
     * Pairs an Integer with the user's Rect in a Kotlin Pair.
     */
    Pair<Integer, Rect> getUserRangePair(String userId);

    void bindLinkUser(LinkState2 linkState2, LinkUser linkUser);

    void resetLayout();

    void updateLinkUser(LinkState2 linkState2, LinkUser linkUser);

    /**
     * The reuse flag is passed together with both the SurfaceView and the RenderSurface.
     */
    void attachUserView(LinkUser linkUser, SurfaceView surfaceView, RenderSurface linkRenderSurface, boolean reuse);

    void setUserPosition(int position, String userId);

    void setUserMic(LinkUser linkUser, boolean isOn);

    void setViewVisible(View view, boolean isVisible, String userId);

    String getLayoutKey();

    void setUserIds(List<String> userIds);

    void setAutoLayout(boolean enabled);

    String getLayoutId();

    LayoutArray getLayoutArray();

    void setRoomId(long id);
}
