/*
 * Declares the core controller contract for a linked-mic session. It covers who is linked and
 * their mic info, attaching layout views and surfaces, starting, pausing, resuming and stopping
 * rendering, and adding or removing link and render listeners in pairs. It also handles settings
 * and events, and release or clearState for teardown. LinkMicBaseController fills most of these
 * with final defaults. It leaves abstract the methods not marked FastBinJsonMarker, along with
 * setLinkMode and dispatchEvent.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import alrelin.linkmic.common.PosIdentity;

public interface LinkMicController {
    @FastBinJsonMarker
    void reset();

    @FastBinJsonMarker
    Map<String, OnLineMicInfo> getOnLineMicInfoMap();

    @FastBinJsonMarker
    void onUserRemoved(String userId);

    @FastBinJsonMarker
    boolean hasLinkUser(String userId);

    /**
     * Left for subclasses of LinkMicBaseController to implement, like every other method here
     * without FastBinJsonMarker.
     */
    void releaseUserView(String userId);

    @FastBinJsonMarker
    Map<String, OnLineMicInfo> getLinkedMicInfos();

    @FastBinJsonMarker
    List<LinkUser> getLinkUsers();

    @FastBinJsonMarker
    void onUserUnlinked(String userId);

    @FastBinJsonMarker
    LayoutWindow getLayoutWindow(String userId);

    void bindUserInfo(String userId, UserInfo2 userInfo);

    @FastBinJsonMarker
    void updateExtraInfo(String userId, Map<String, ? extends JSONObject> extraInfo);

    /**
     * Pairs with removeLinkListener, and a listener added here should be removed there when it is
     * no longer needed.
     */
    @FastBinJsonMarker
    void addLinkListener(LinkListener listener);

    @FastBinJsonMarker
    void updateSettings(Map<String, Object> settings, boolean notify);

    @FastBinJsonMarker
    void removeLinkListener(LinkListener listener);

    @FastBinJsonMarker
    void clearLayout();

    @FastBinJsonMarker
    void sendLinkEvent(String event, Map<String, String> params, boolean sync);

    /**
     * Takes raw Map types, so the compiler does not check the key and value types.
     */
    @FastBinJsonMarker
    void mergeStates(Map current, Map update);

    @FastBinJsonMarker
    void selectUser(String userId);

    @FastBinJsonMarker
    Layout getMainLayout();

    @FastBinJsonMarker
    void updateRoomState(long roomId, boolean active);

    /**
     * Takes a bare SurfaceView, while LinkMicLayoutController.attachUserView binds a surface to a
     * specific LinkUser.
     */
    void attachSurfaceView(SurfaceView surfaceView);

    /**
     * Pairs with removeRenderCallback, which takes the same LayoutSwitchListener.
     */
    @FastBinJsonMarker
    void addRenderCallback(LayoutSwitchListener listener);

    void detachUser(String userId);

    /**
     * onFinish is a Kotlin Function0 that returns Unit, which Java code must return explicitly as
     * Unit.INSTANCE.
     */
    @FastBinJsonMarker
    void startRenderLink(String userId, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Function0<Unit> onFinish);

    @FastBinJsonMarker
    int getUserIndex(String userId);

    /**
     * size is a Kotlin Pair of two Integers, and layoutId, range and ratio are given per call
     * rather than read from stored state.
     */
    @FastBinJsonMarker
    void attachLayoutView(ViewGroup parent, FrameLayout container, Pair<Integer, Integer> size, String layoutId, Rect range, float ratio);

    /**
     * Pairs with resumeLink.
     */
    @FastBinJsonMarker
    void pauseLink();

    /**
     * The base controller returns itself here, so the returned state and the controller may be the
     * same object.
     */
    @FastBinJsonMarker
    LayoutStateHolder getLayoutState();

    @FastBinJsonMarker
    void refreshLayout();

    @FastBinJsonMarker
    LinkState getLinkMicState();

    /**
     * Although it is marked FastBinJsonMarker, the base controller does not implement it, so
     * subclasses must.
     */
    @FastBinJsonMarker
    void setLinkMode(int mode);

    @FastBinJsonMarker
    boolean isLinking();

    /**
     * Teardown entry point; clearState is a separate method and is not called from here in any
     * code shown.
     */
    void release();

    @FastBinJsonMarker
    void registerComponent(BattleData battleData, Class componentClass, SeiEventHandler seiEventHandler);

    @FastBinJsonMarker
    Layout getLayoutByUser(String userId);

    @FastBinJsonMarker
    Layout getCurrentLayout();

    View getUserView(String userId);

    @FastBinJsonMarker
    void setLinkEnabled(boolean enabled);

    @FastBinJsonMarker
    void resumeLink();

    @FastBinJsonMarker
    void setLayoutMode(int mode);

    @FastBinJsonMarker
    void setFullScreen(boolean fullScreen);

    /**
     * Left abstract in the base controller, as getLayoutContainer is.
     */
    LinkSessionHolder getLinkSession();

    @FastBinJsonMarker
    void attachOverlay(ViewGroup parent, boolean firstFlag, boolean secondFlag, String layoutId, Rect range, float ratio);

    @FastBinJsonMarker
    void stopRendering();

    void applyLayout(Layout layout);

    @FastBinJsonMarker
    void removeRenderCallback(LayoutSwitchListener listener);

    @FastBinJsonMarker
    void removeView(View view);

    void setUserMuted(String userId, boolean muted);

    @FastBinJsonMarker
    void setActiveUser(String userId);

    @FastBinJsonMarker
    void updatePositions(String userId, List<PosIdentity> positions);

    @FastBinJsonMarker
    void setScale(float scale, int mode, boolean animate);

    @FastBinJsonMarker
    void setWindowVisible(int index, boolean visible);

    /**
     * Also marked but left unimplemented in the base controller, so each subclass supplies it.
     */
    @FastBinJsonMarker
    void dispatchEvent(LayoutStrategy strategyEvent, String source);

    @FastBinJsonMarker
    void reportEvent(String event, Map params);

    @FastBinJsonMarker
    void setUserRole(int role, String userId);

    @FastBinJsonMarker
    void onMicStatusChanged(String userId);

    void clearState();

    void setLayoutEnabled(boolean enabled);

    @FastBinJsonMarker
    void setStreamCallback(StreamCallback callback);

    @FastBinJsonMarker
    void bindComponentInfo(BattleData battleData, BindingInfo binding);

    void setKitHost(KitHost kitHost);

    @FastBinJsonMarker
    void clearUserLayout(String userId);

    @FastBinJsonMarker
    LayoutConfig2 getLayoutConfig();

    ViewGroup getLayoutContainer();

    @FastBinJsonMarker
    void setAudioEnabled(boolean enabled);

    /**
     * The base implementation returns null, so callers of this interface should check for null.
     */
    @FastBinJsonMarker
    Map<String, String> getUserStates();

    /**
     * Takes a Kotlin Pair of Integers, as attachLayoutView does.
     */
    void setContainerSize(Pair<Integer, Integer> size);

    @FastBinJsonMarker
    void setLayoutType(int type);

    @FastBinJsonMarker
    void setLocalMuted(boolean muted);

    void logMessage(String text);

    @FastBinJsonMarker
    void setReady(boolean ready);
}
