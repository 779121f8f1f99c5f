/*
 * Satisfies LinkMicLayoutController and LayoutStateHolder with final do-nothing bodies and fixed
 * defaults: empty maps and lists, null layouts and ids, false, 0 and new empty Rects. Because
 * these methods are final, a subclass cannot override them. It must still implement the interface
 * methods left abstract here, such as release, applyLayout, getUserView, setLinkMode,
 * dispatchEvent, isReady and setNotAddViewOpt. getLayoutState returns the object itself, so both
 * interfaces are served by the same instance.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutArray;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PlayerData;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import alrelin.linkmic.common.PosIdentity;

/**
 * Methods such as getLayoutId, getLayoutWindow and updatePlayerData are declared in both
 * interfaces, and each single final body below serves both.
 */
public abstract class LinkMicBaseController implements LinkMicLayoutController, LayoutStateHolder {

    @Override
    @FastBinJsonMarker
    public final void reset() {
    }

    @Override
    public final Map<String, OnLineMicInfo> getOnLineMicInfoMap() {
        // Returns an empty map rather than null, unlike getUserStates, which returns null.
        return MapUtils2.emptyMap();
    }

    @Override
    public final void onUserRemoved(String userId) {
    }

    @Override
    public final boolean hasLinkUser(String userId) {
        // Returns false for every id, which matches the empty getLinkUsers list and isLinking
        // returning false.
        return false;
    }

    @Override
    public final List<PosIdentity> getPosIdentities() {
        // Returns the same EmptyItems.INSTANCE on every call, as the other list getters here do.
        return EmptyItems.INSTANCE;
    }

    @Override
    public final Map<String, OnLineMicInfo> getLinkedMicInfos() {
        return MapUtils2.emptyMap();
    }

    @Override
    public final List<LinkUser> getLinkUsers() {
        return EmptyItems.INSTANCE;
    }

    @Override
    public final void resetLayout() {
    }

    @Override
    public final void onUserUnlinked(String userId) {
    }

    @Override
    public final LayoutWindow getLayoutWindow(String userId) {
        // Returns null for every id, so callers of either interface must check for null.
        return null;
    }

    @Override
    public final void updateExtraInfo(String userId, Map<String, ? extends JSONObject> extraInfo) {
    }

    @Override
    public final void addLinkListener(LinkListener listener) {
    }

    @Override
    public final void updateSettings(Map<String, Object> settings, boolean notify) {
    }

    @Override
    public final void setViewVisibility(View view, boolean isVisible, boolean isGuestPage) {
    }

    @Override
    public final void removeLinkListener(LinkListener listener) {
    }

    @Override
    public final void clearLayout() {
    }

    @Override
    public final void sendLinkEvent(String event, Map<String, String> params, boolean sync) {
    }

    @Override
    public final void setRoomId(long id) {
    }

    @Override
    public final void mergeStates(Map current, Map update) {
    }

    @Override
    public final void selectUser(String userId) {
    }

    @Override
    public final Layout getMainLayout() {
        // The layout getters in this class return null, so callers must check for null before
        // using the result.
        return null;
    }

    @Override
    public final void updateRoomState(long roomId, boolean active) {
    }

    @Override
    public final void addRenderCallback(LayoutSwitchListener listener) {
    }

    @Override
    @FastBinJsonMarker
    public final void startRenderLink(String userId, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Function0<Unit> onFinish) {
    }

    @Override
    public final int getUserIndex(String userId) {
        // Returns 0 for every id, including ids that are not linked.
        return 0;
    }

    @Override
    public final void bindLinkUser(LinkState2 linkState2, LinkUser linkUser) {
    }

    @Override
    public final void attachLayoutView(ViewGroup parent, FrameLayout container, Pair<Integer, Integer> size, String layoutId, Rect range, float ratio) {
    }

    @Override
    public final void setUserPosition(int position, String userId) {
    }

    @Override
    public final void pauseLink() {
    }

    @Override
    public final LayoutStateHolder getLayoutState() {
        // Returns this object, whose LayoutStateHolder methods are the defaults below.
        return this;
    }

    @Override
    @FastBinJsonMarker
    public final void refreshLayout() {
    }

    @Override
    public final LinkState getLinkMicState() {
        // Returns a new LinkState on each call, so two calls never return the same object and
        // changes to one are not seen by the next call.
        return new LinkState();
    }

    @Override
    @FastBinJsonMarker
    public final void setAutoLayout(boolean enabled) {
    }

    @Override
    public final boolean isLinking() {
        return false;
    }

    @Override
    @FastBinJsonMarker
    public final void registerComponent(BattleData battleData, Class componentClass, SeiEventHandler seiEventHandler) {
    }

    @Override
    public final Layout getLayoutByUser(String userId) {
        return null;
    }

    @Override
    public final Layout getCurrentLayout() {
        return null;
    }

    @Override
    @FastBinJsonMarker
    public final void setLinkEnabled(boolean enabled) {
    }

    @Override
    @FastBinJsonMarker
    public final void resumeLink() {
    }

    @Override
    public final void setLayoutMode(int mode) {
    }

    @Override
    public final void setFullScreen(boolean fullScreen) {
    }

    @Override
    public final void updatePlayerData(PlayerData playerData) {
    }

    @Override
    public final void attachOverlay(ViewGroup parent, boolean firstFlag, boolean secondFlag, String layoutId, Rect range, float ratio) {
    }

    @Override
    @FastBinJsonMarker
    public final void stopRendering() {
    }

    @Override
    public final void removeRenderCallback(LayoutSwitchListener listener) {
    }

    @Override
    @FastBinJsonMarker
    public final void removeView(View view) {
    }

    @Override
    public final void setActiveUser(String userId) {
    }

    @Override
    @FastBinJsonMarker
    public final void updatePositions(String userId, List<PosIdentity> positions) {
    }

    @Override
    public final void setScale(float scale, int mode, boolean animate) {
    }

    @Override
    public final void setWindowVisible(int index, boolean visible) {
    }

    @Override
    @FastBinJsonMarker
    public final void reportEvent(String event, Map params) {
    }

    @Override
    public final LayoutArray getLayoutArray() {
        return null;
    }

    @Override
    public final void setUserRole(int role, String userId) {
    }

    @Override
    public final void onMicStatusChanged(String userId) {
    }

    @Override
    public final String getLayoutKey() {
        return null;
    }

    @Override
    public final void applyDslLayout(DslLayout layout) {
    }

    @Override
    public final void setStreamCallback(StreamCallback callback) {
    }

    @Override
    @FastBinJsonMarker
    public final void bindComponentInfo(BattleData battleData, BindingInfo binding) {
    }

    @Override
    public final void clearUserLayout(String userId) {
    }

    @Override
    public final LayoutConfig2 getLayoutConfig() {
        return null;
    }

    @Override
    public final void setAudioEnabled(boolean enabled) {
    }

    @Override
    public final Map<String, String> getUserStates() {
        // Returns null, not an empty map as getOnLineMicInfoMap does.
        return null;
    }

    @Override
    public final void updateLinkUser(LinkState2 linkState2, LinkUser linkUser) {
    }

    @Override
    public final void setLayoutType(int type) {
    }

    @Override
    public final List<LayoutWindow> getAllLayoutWindows() {
        // Returns the same EmptyItems.INSTANCE as getLinkUsers.
        return EmptyItems.INSTANCE;
    }

    @Override
    public final Rect getContainerActualRange() {
        // Returns a new zero-sized Rect on each call, as getContainerAllRange and getPlayerRange
        // do, so a caller changing it affects nothing else.
        return new Rect();
    }

    @Override
    public final Rect getContainerAllRange() {
        return new Rect();
    }

    @Override
    public final String getLayoutBusinessType() {
        return null;
    }

    @Override
    public final String getLayoutId() {
        return null;
    }

    @Override
    public final String getLayoutName() {
        return null;
    }

    @Override
    public final Rect getPlayerRange() {
        return new Rect();
    }

    @Override
    public final String getRealDrawLayoutId() {
        return null;
    }

    @Override
    public final void setLocalMuted(boolean muted) {
    }

    @Override
    public final void setReady(boolean ready) {
    }
}
