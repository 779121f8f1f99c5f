/*
 * Implements IHostWatch without playing or tracking anything: void methods ignore their arguments,
 * and getters return constants, null or newly built objects. There are no fields, so a setter
 * never changes what the matching getter returns. Session ids and follow-jump flags passed in are
 * therefore lost at once.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.CleanPlayerCallback;
import app.ui.CleanPlayerConfig;
import app.ui.LiveAudioPlayerController;
import app.ui.LiveSearchService;
import app.ui.NoOpSearchComponent;
import app.ui.P95StrategyCallback;
import app.ui.SearchComponent;
import app.ui.VideoCleanPlayerController;

import android.content.Context;
import android.graphics.Rect;
import android.view.TextureView;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostWatch;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;
import java.util.Map;
import java.util.Set;

import webcast.api.feed.SortStatsTag;

public final class LiveHostWatchDummy implements IHostWatch {
    @Override
    public final void onInit() {

    }

    /**
     * Returns true for every context and config without using either, while the two schema entry
     * points below return false.
     */
    @Override
    public final boolean watchLive(Context context, EnterRoomConfig enterRoomConfig) {
        return true;
    }

    /**
     * This overload and the one taking liveDetailLabel return nothing and ignore every argument.
     */
    @Override
    public final void watchLive(Context context, EnterRoomConfig enterRoomConfig, String eventType) {

    }

    @Override
    public final boolean watchLiveFromSchema(Context context, EnterRoomConfig enterRoomConfig) {
        return false;
    }

    @Override
    public final boolean watchLiveFromSchemaNoLogin(Context context, EnterRoomConfig enterRoomConfig, String errorMsg) {
        return false;
    }

    @Override
    public final void watchLive(Context context, EnterRoomConfig enterRoomConfig, long liveDetailLabel) {

    }

    /**
     * Returns null, so callers must check before driving audio playback.
     */
    @Override
    public final LiveAudioPlayerController getAudioPlayerController() {
        return null;
    }

    /**
     * Returns null whatever textureView is given; viewCache, a CleanPlayerCallback, is never
     * invoked.
     */
    @Override
    public final VideoCleanPlayerController getVideoCleanPlayerController(TextureView textureView, String textureViewCache, int enableServerConfigDegrade, CleanPlayerConfig eventListener, String renderLivePlayFailView, CleanPlayerCallback viewCache) {
        return null;
    }

    @Override
    public final boolean isAppBackground() {
        return false;
    }

    @Override
    public final void addScreenShotListener() {

    }

    @Override
    public final void removeScreenShotListener() {

    }

    @Override
    public final void openWatchLaterHistoryActivity(Context context) {

    }

    /**
     * No unread card is ever found. The room is null here, and hasUnreadLiveCard returns a null
     * Long, which throws NullPointerException if unboxed to long.
     */
    @Override
    public final Room getUnreadLiveCard(Set<Long> messageGroupIds, int isGetAll) {
        return null;
    }

    @Override
    public final Long hasUnreadLiveCard(Set<Long> messageGroupIds, int isHasGet) {
        return null;
    }

    @Override
    public final void deleteUnreadLiveCard(long roomId) {

    }

    /**
     * Always null, even right after saveSessionId with the same key, because saveSessionId stores
     * nothing.
     */
    @Override
    public final String getSessionId(Long extensionId) {
        return null;
    }

    @Override
    public final void saveSessionId(Long i, String extensionId) {

    }

    @Override
    public final void clearSessionId(Long extensionId) {

    }

    /**
     * Returns false regardless of any earlier setIsFollowJumpToLive(true).
     */
    @Override
    public final boolean getIsFollowJumpToLive() {
        return false;
    }

    @Override
    public final void setIsFollowJumpToLive(boolean isJump) {

    }

    @Override
    public final void requestForEnterRoomBoost(EnterRoomConfig enterRoomConfig, Context context) {

    }

    @Override
    public final void abortEnterRoomBoost() {

    }

    /**
     * Creates a new Rect on each call with all four edges at 0, so the caller may change it
     * without affecting later calls.
     */
    @Override
    public final Rect getLiveIconRect() {
        return new Rect();
    }

    /**
     * Boost is reported off and its type as 0, while requestForEnterRoomBoost and
     * abortEnterRoomBoost do nothing.
     */
    @Override
    public final boolean getEnterRoomBoostEnable() {
        return false;
    }

    @Override
    public final int getEnterRoomBoostType() {
        return 0;
    }

    @Override
    public final void onECMixFeedLiveFirstFrameRender(EnterRoomConfig enterRoomConfig, long differenceTimeStamp) {

    }

    @Override
    public final void mixLiveScrollToNextItem(boolean shouldFinish) {

    }

    @Override
    public final void searchScrollToNextItem(boolean shouldFinish) {

    }

    /**
     * Returns a new NoOpSearchComponent on each call rather than null, so callers can use it
     * without a null check; enterFrom is ignored.
     */
    @Override
    public final SearchComponent getSearchComponent(String enterFrom) {
        return new NoOpSearchComponent();
    }

    @Override
    public final void markNearbyEnter() {

    }

    @Override
    public final void updateMixLiveScrollStatus() {

    }

    @Override
    public final void updateSearchScrollStatus() {

    }

    @Override
    public final void onFeedRequestTriggerFinish() {

    }

    @Override
    public final int getWidgetAnchorNum() {
        return 0;
    }

    /**
     * Unlike getSearchComponent, this returns null.
     */
    @Override
    public final LiveSearchService getILiveSearchService() {
        return null;
    }

    @Override
    public final void predictP95Strategy(String enterFrom, P95StrategyCallback p95) {

    }

    @Override
    public final void deleteEnterRoomBoostCache(String url, long startRoomId, long endRoomId) {

    }

    /**
     * Returns -1 without running or queueing request, and cancelPTFTask ignores whatever id it is
     * given, -1 included.
     */
    @Override
    public final long commitPTFTask(String requestId, String requestTime, Runnable request) {
        return -1;
    }

    @Override
    public final void cancelPTFTask(long taskId) {

    }

    @Override
    public final void updateRoomLists(String enterFrom, boolean isRealTimeSource, int responseTime, List<Long> roomLists) {

    }

    @Override
    public final void initPitayaAfterUserTrigger() {

    }

    @Override
    public final void onSceneTriggerArrived(String sourceScene) {

    }

    @Override
    public final void enqueueFlushTrigger(int flushTrigger) {

    }

    /**
     * Reports 0, and enableOptimize has no effect.
     */
    @Override
    public final long cleanLiveUnimportantGecko(boolean enableOptimize) {
        return 0;
    }

    @Override
    public final long getBackgroundTime() {
        return 0;
    }

    @Override
    public final void updateRecInfo(Map<String, ? extends List<SortStatsTag>> realTimeSource) {
    }

    @Override
    public final void recordExitRoomId(long roomId) {

    }

    /**
     * Returns null for any combination of enterFrom, enterMethod and playerType.
     */
    @Override
    public final Object getLiveFeature(String enterFrom, String enterMethod, String playerType) {
        return null;
    }

    @Override
    public final int getAnchorPosition() {
        return 0;
    }

    /**
     * getFollowWidgetType and getLiveScopedUserId return empty strings, not null.
     */
    @Override
    public final String getFollowWidgetType() {
        return "";
    }

    @Override
    public final String getLiveScopedUserId() {
        return "";
    }

    /**
     * Returns false, so the follow widget flag reads as off.
     */
    @Override
    public final boolean getIsFollowWidgetExp() {
        return false;
    }
}
