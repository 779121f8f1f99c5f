/*
 * Serves the fans-club feature, mostly by forwarding each call to the replaceable `delegate` field
 * and returning a fixed default when no delegate is set. A few methods answer locally instead. Two
 * read global entrance settings, two inspect the room owner's subscription split status, three
 * build redirect URIs for the action handler service, and one builds and reports entrance events.
 * The only shared state is `delegate`, which `hideFansEntrance` clears, and `animGuideReporter`,
 * which is created lazily. `onInit` registers a layout and a public-screen message handler.
 */
package com.bytedance.android.livesdk.revenue.level.impl.fansclub;

import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.EntranceHost;
import app.ui.AnimGuideReporter;
import app.ui.FansClubInfo;
import app.ui.FansClubInfoCallback;
import app.ui.FansJoinDialog;
import app.ui.FansTaskInfo;
import app.ui.FansTaskView;
import app.ui.FansMessageHandler;
import app.ui.FollowCardViews;
import app.ui.LayoutRegistry;
import app.ui.ParamsBuilder3;
import app.ui.EventReporter9;
import app.ui.SchemaParams;
import app.ui.ServiceLocator7;
import app.ui.ShareSettingsToggleAction;
import app.ui.ShareSettingsSwitchAction;
import app.ui.ShareSettingsErrorToast;
import app.ui.ShareSettingsFailureToast;
import app.ui.StickerFactoryRegistry;
import app.ui.StickerFactoryType13;
import app.ui.ViewUtils4;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.livesetting.level.FansClubAnchorEntranceSettings;
import com.bytedance.android.livesdk.livesetting.level.FansClubAudienceEntranceSettings;
import com.bytedance.android.livesdk.livesetting.level.FansEntranceResConfig;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.rank.api.IRankService;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.bytedance.ies.sdk.widgets.widgetloadpriority.RoomRecycleWidget;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import online.lihon.tiktok.R;

import org.json.JSONObject;

import webcast.data.FansLevelInfo;
import webcast.data.SubSplitStatus;

public class FansClubService implements IFansClubService {
    /**
     * Created lazily on the first `recordFansAction` call and never replaced afterwards.
     */
    public AnimGuideReporter animGuideReporter;
    /**
     * Every forwarding method null-checks this field first. `hideFansEntrance` resets it to null,
     * so later calls return defaults until something assigns it again.
     */
    public IFansClubService delegate;

    // --- 初始化 ---
    public void onInit() {
        // Registers the single layout resource with `LayoutRegistry`, passing null as the first
        // argument.
        LayoutRegistry.registerLayouts(null, Collections.singleton(R.layout.gog));

        // Binds a new `FansMessageHandler` to the public screen service under key 73.
        ServiceLocator7.getService(IPublicScreenService.class).registerHandler(73, new FansMessageHandler());
    }

    // --- 基础信息管理 ---
    @Override
    public void updateFansLevelInfo(FansLevelInfo level, long fansClubId, long userId, long targetUserId, String reason) {
        // With no delegate the update is silently dropped, with no error or queuing.
        if (delegate != null) delegate.updateFansLevelInfo(level, fansClubId, userId, targetUserId, reason);
    }

    @Override
    public FansClubInfo getFansClubData() {
        // Returns null rather than an empty object when no delegate is set, so callers must handle
        // null.
        return delegate != null ? delegate.getFansClubData() : null;
    }

    @Override
    public void updateFansRank(int rank, long gap, long rid) {
        if (delegate != null) delegate.updateFansRank(rank, gap, rid);
    }

    @Override
    public void fetchFansClubInfo(long targetId, long uid, FansClubInfoCallback callback) {
        if (delegate != null) delegate.fetchFansClubInfo(targetId, uid, callback);
    }

    @Override
    public boolean isFansClubEnabled() {
        // Decided only by the audience entrance setting, whether or not a delegate is present.
        return FansClubAudienceEntranceSettings.INSTANCE.getValue();
    }

    @Override
    public boolean isSubSplitActive(SubSplitStatus status) {
        // True only when the current period is 2 or 3. A null status or a null period gives false;
        // for example, period 1 gives false.
        return status != null && status.curPeriod != null && (status.curPeriod == 2 || status.curPeriod == 3);
    }

    @Override
    public boolean isSubSplitActive(DataChannel channel) {
        // Walks channel, room, owner and subscribe info. If any link is null, the status stays
        // null and the method returns true.
        SubSplitStatus status = null;
        Room room = channel != null ? ViewUtils4.getRoomFromChannel(channel) : null;
        if (room != null && room.getOwner() != null && room.getOwner().getSubscribeInfo() != null) {
            status = room.getOwner().getSubscribeInfo().subSplitStatus;
        }
        // False only when the period is 3, or when it is 2 and the owner is not an old sub
        // creator. For example, period 2 with `isOldSubCreator` true gives true, while period 3
        // gives false.
        return status == null || ((status.curPeriod != 2 && status.curPeriod != 3) || (status.curPeriod == 2 && status.isOldSubCreator));
    }

    @Override
    public boolean isFansChannelActive(DataChannel channel) {
        SubSplitStatus status = null;
        Room room = channel != null ? ViewUtils4.getRoomFromChannel(channel) : null;
        if (room != null && room.getOwner() != null && room.getOwner().getSubscribeInfo() != null) {
            status = room.getOwner().getSubscribeInfo().subSplitStatus;
        }
        // Uses the same room-owner lookup as the overload above but delegates to the status-based
        // check, so a missing status gives false here rather than true.
        return isSubSplitActive(status);
    }

    // --- 徽章 ---
    @Override
    public ImageModel getFansBadgeImage(long uid) {
        return delegate != null ? delegate.getFansBadgeImage(uid) : null;
    }

    @Override
    public void replaceFansBadge(BadgeStruct old, BadgeStruct news) {
        if (delegate != null) delegate.replaceFansBadge(old, news);
    }

    @Override
    public boolean isFansAnchor(long targetId) {
        return delegate != null && delegate.isFansAnchor(targetId);
    }

    @Override
    public ImageModel getFansAvatar(long avatarId) {
        return delegate != null ? delegate.getFansAvatar(avatarId) : null;
    }

    @Override
    public boolean hasFansClubLevel() {
        return delegate != null && delegate.hasFansClubLevel();
    }

    @Override
    public boolean isFansClubJoined() {
        return delegate != null && delegate.isFansClubJoined();
    }

    @Override
    public boolean isFansClubOpened(String id) {
        return delegate != null && delegate.isFansClubOpened(id);
    }

    @Override
    public int countFansBadges(List<BadgeStruct> badges) {
        // The fallback is -1, not 0, so callers can tell "no delegate" apart from a real zero
        // count.
        return delegate != null ? delegate.countFansBadges(badges) : -1;
    }

    @Override
    public boolean isFansBadgeValid(ImageModel badge, String a, String b, String c, String d) {
        // Defaults to true without a delegate, unlike most boolean forwarders here, which default
        // to false.
        return delegate == null || delegate.isFansBadgeValid(badge, a, b, c, d);
    }

    @Override
    public boolean isFansLevelReached(int level, int target) {
        return delegate != null && delegate.isFansLevelReached(level, target);
    }

    @Override
    public int getFansBadgeLevel(int badge) {
        // Falls back to level 0 when no delegate is set.
        return delegate != null ? delegate.getFansBadgeLevel(badge) : 0;
    }

    @Override
    public long getFansClubId() {
        // Falls back to id 0 when no delegate is set.
        return delegate != null ? delegate.getFansClubId() : 0;
    }

    // --- UI 组件与入口 ---
    @Override
    public RoomRecycleWidget createFansRoomWidget() {
        // Builds a fresh widget on every call; no delegate is needed.
        return new FansClubWidget();
    }

    @Override
    public Class<? extends LiveRecyclableWidget> getFansWidgetClass() {
        return FansClubWidget.class;
    }

    @Override
    public FansJoinDialog createJoinDialog(Context context) {
        // A null context yields null instead of a dialog.
        return context != null ? new FansJoinDialog(context) : null;
    }

    @Override
    public FansTaskView createFansTaskView(Context context) {
        // A null context yields null instead of a view.
        return context != null ? new FansTaskView(context) : null;
    }

    @Override
    public FollowCardViews createFansEntranceView(boolean a, ViewGroup vg, EntranceHost host, LifecycleOwner owner, DataChannel channel) {
        // Returns null without a delegate, so callers must handle a missing entrance view.
        return delegate != null ? delegate.createFansEntranceView(a, vg, host, owner, channel) : null;
    }

    @Override
    public void resetFansState() {
        if (delegate != null) delegate.resetFansState();
    }

    @Override
    public void hideFansEntrance() {
        // Forwards the hide first and then drops the delegate. Afterwards every forwarding method
        // returns its default until a new delegate is set.
        if (delegate != null) {
            delegate.hideFansEntrance();
            delegate = null;
        }
    }

    @Override
    public void releaseFansResources() {
        if (delegate != null) delegate.releaseFansResources();
    }

    @Override
    public void refreshFansEntrance() {
        if (delegate != null) delegate.refreshFansEntrance();
    }

    @Override
    public boolean isFansEntranceShown() {
        return delegate != null && delegate.isFansEntranceShown();
    }

    @Override
    public boolean isFansFeatureAvailable() {
        return delegate != null && delegate.isFansFeatureAvailable();
    }

    @Override
    public void showFansGuide() {
        if (delegate != null) delegate.showFansGuide();
    }

    @Override
    public boolean isFansWidgetShowing() {
        // Decided only by the anchor entrance setting, with no delegate involvement.
        return FansClubAnchorEntranceSettings.INSTANCE.getValue();
    }

    // --- 进度与动画 ---
    @Override
    public void updateFansProgress(double progress) {
        if (delegate != null) delegate.updateFansProgress(progress);
    }

    @Override
    public void setFansProgressRatio(double ratio) {
        if (delegate != null) delegate.setFansProgressRatio(ratio);
    }

    @Override
    public ArrayList<Double> getFansProgressList() {
        // Returns null, not an empty list, when no delegate is set.
        return delegate != null ? delegate.getFansProgressList() : null;
    }

    @Override
    public void startFansAnimation() {
        if (delegate != null) delegate.startFansAnimation();
    }

    // --- 弹窗与页面跳转 ---
    @Override
    public void preloadFansResources(Context context) {
        // Each page URI shares the same redirect base and `roma_page_key` "p". The page name
        // appears twice: once prefixed with "spark_page_" as the group key, and once plain.
        ParamsBuilder3 builder = new ParamsBuilder3("aweme://roma_redirect/?");
        builder.put("roma_group_key", "spark_page_" + "user-super-fan-privilege");
        builder.put("spark_page", "user-super-fan-privilege");
        builder.put("roma_page_key", "p");
        builder.put("source_page", "superfan_goal");
        // The built string goes through `UriProtector.parse` and is handed to the action handler
        // service with the caller's context, independent of `delegate`.
        ServiceLocator7.getService(IActionHandlerService.class).handle(
            context, UriProtector.parse(builder.build()));
    }

    @Override
    public void showFansClubPage(Context context, SchemaParams params) {
        if (delegate != null) delegate.showFansClubPage(context, params);
    }

    @Override
    public void openFansClubPage(Context context, SchemaParams params) {
        if (delegate != null) delegate.openFansClubPage(context, params);
    }

    @Override
    public void bindFansChannel(DataChannel channel, Context context) {
        // Follows the same redirect pattern for the offline management page, with "live_take_page"
        // as the source page.
        ParamsBuilder3 builder = new ParamsBuilder3("aweme://roma_redirect/?");
        builder.put("roma_group_key", "spark_page_" + "fans_anchor_manage_offline");
        builder.put("spark_page", "fans_anchor_manage_offline");
        builder.put("roma_page_key", "p");
        builder.put("source_page", "live_take_page");
        ServiceLocator7.getService(IActionHandlerService.class).handle(
            context, UriProtector.parse(builder.build()));
    }

    @Override
    public void sendFansGift(Gift gift, Long count) {
        if (delegate != null) delegate.sendFansGift(gift, count);
    }

    @Override
    public void initFansChannel(Context context, DataChannel channel) {
        // The room may be null. The parameters below then fall back to empty strings instead of
        // failing.
        Room room = ViewUtils4.getRoomFromChannel(channel);
        ParamsBuilder3 builder = new ParamsBuilder3("aweme://roma_redirect/?");
        builder.put("roma_group_key", "spark_page_" + "super_fan_intro_popup_anchor");
        builder.put("spark_page", "super_fan_intro_popup_anchor");
        builder.put("roma_page_key", "p");
        builder.put("source_page", "live_take_page");
        // Converts the id to its decimal text. For example, room id 123 becomes "123", and no room
        // gives "".
        builder.put("room_id", room == null ? "" : Long.valueOf(room.getId()).toString());
        // The anchor id is empty if either the room or its owner is missing.
        builder.put("anchor_id", room == null || room.getOwner() == null ? "" : Long.valueOf(room.getOwner().getId()).toString());
        // Always sends "1" to mark this as the subscription entry.
        builder.put("is_sub_entry", "1");
        ServiceLocator7.getService(IActionHandlerService.class).handle(
            context, UriProtector.parse(builder.build()));
    }

    @Override
    public Fragment createFansClubFragment(String type) {
        return delegate != null ? delegate.createFansClubFragment(type) : null;
    }

    @Override
    public void openFansSparkPage(SparkContext context, String path) {
        if (delegate != null) delegate.openFansSparkPage(context, path);
    }

    // --- 任务管理 ---
    @Override
    public FansTaskInfo getFansTaskInfo(long id) {
        return delegate != null ? delegate.getFansTaskInfo(id) : null;
    }

    @Override
    public void cancelFansTask(String id) {
        if (delegate != null) delegate.cancelFansTask(id);
    }

    @Override
    public boolean checkFansTaskState(String a, String b, String c) {
        // Defaults to true without a delegate.
        return delegate == null || delegate.checkFansTaskState(a, b, c);
    }

    @Override
    public boolean checkFansPrivilege(String a, String b, String c) {
        // Defaults to false without a delegate, the opposite of the task-state check above.
        return delegate != null && delegate.checkFansPrivilege(a, b, c);
    }

    // --- 数据上报 ---
    @Override
    public void recordFansAction(String label) {
        // The reporter instance is only created here. The report itself goes through the static
        // `reportAction` with a null first argument, the label and a true flag.
        if (animGuideReporter == null) {
            animGuideReporter = new AnimGuideReporter();
        }
        if (animGuideReporter != null) {
            AnimGuideReporter.reportAction(null, label, true);
        }
    }

    @Override
    public void reportFansClubAction(String action, String extra) {
        if (delegate != null) delegate.reportFansClubAction(action, extra);
    }

    @Override
    public void sendFansLogEvent(DataChannel channel, String label, long opt1, long opt2, String opt3, JSONObject json) {
        if (delegate != null) delegate.sendFansLogEvent(channel, label, opt1, opt2, opt3, json);
    }

    @Override
    public void sendFansEvent(DataChannel channel, String key, Map data, boolean isClick) {
        if (isClick) {
            // Anchor channels get the anchor event name. A null channel or a non-anchor channel
            // gets the audience name.
            String name = channel != null && ViewUtils4.isAnchorChannel(channel)
                ? "livesdk_fans_club_anchor_header_entrance_click"
                : "livesdk_fans_club_header_entrance_click";
            EventBuilder3 event = EventFactory.create(name);
            event.setChannel(channel);
            EventReporter9.attach(event, channel);
            // Arguments are passed as value then name, matching the `online_cnt` call below, so
            // the caller's key is recorded under `click_position`.
            event.addParam(key, "click_position");
            // Extra caller data is added after `click_position` and before the report; null data
            // is skipped.
            if (data != null) event.addParams(data);
            // Click events carry the online count only for anchor channels.
            if (channel != null && ViewUtils4.isAnchorChannel(channel)) {
                event.addParam(String.valueOf(ServiceLocator7.getService(IRankService.class).getOnlineCount()), "online_cnt");
            }
            event.report();
        } else {
            String name = channel != null && ViewUtils4.isAnchorChannel(channel)
                ? "livesdk_fans_club_anchor_header_entrance_show"
                : "livesdk_fans_club_header_entrance_show";
            EventBuilder3 event = EventFactory.create(name);
            event.setChannel(channel);
            EventReporter9.attach(event, channel);
            if (data != null) event.addParams(data);
            // Show events always carry the online count from the rank service, whatever the
            // channel type.
            event.addParam(String.valueOf(ServiceLocator7.getService(IRankService.class).getOnlineCount()), "online_cnt");
            event.report();
        }
    }

    // --- 缓存与设置 ---
    @Override
    public void clearFansCache() {
        if (delegate != null) delegate.clearFansCache();
    }

    @Override
    public void clearFansBadges() {
        // Registers a new `StickerFactoryType13` on each call; the delegate is not involved.
        StickerFactoryRegistry.register(new StickerFactoryType13());
    }

    @Override
    public void setFansClubSwitch(String key, boolean value) {
        if (delegate != null) delegate.setFansClubSwitch(key, value);
    }

    @Override
    public boolean toggleFansEntrance(boolean show) {
        // Returns false when no delegate can perform the toggle.
        return delegate != null ? delegate.toggleFansEntrance(show) : false;
    }

    @Override
    public void updateFansTimestamps(Long a, Long b) {
        if (delegate != null) delegate.updateFansTimestamps(a, b);
    }

    @Override
    public void fetchFansRank(long roomId, ShareSettingsToggleAction toggle, ShareSettingsFailureToast failure) {
        if (delegate != null) delegate.fetchFansRank(roomId, toggle, failure);
    }

    @Override
    public void loadFansRankPage(long roomId, ShareSettingsSwitchAction switchAction, ShareSettingsErrorToast error) {
        if (delegate != null) delegate.loadFansRankPage(roomId, switchAction, error);
    }

    @Override
    public FansClubInfo getFansClubInfoByUser(User user) {
        // Returns null for any user when no delegate is set.
        return delegate != null ? delegate.getFansClubInfoByUser(user) : null;
    }

    @Override
    public void showFansToast(String text) {
        if (delegate != null) delegate.showFansToast(text);
    }

    @Override
    public FansEntranceResConfig getFansEntranceConfig(int type) {
        // Returns null for every type when no delegate is set.
        return delegate != null ? delegate.getFansEntranceConfig(type) : null;
    }

    @Override
    public Map buildFansClubParams(Room room, DataChannel channel, boolean a) {
        // Built directly by `EventReporter9` from the room, channel and flag, so it works even
        // without a delegate.
        return EventReporter9.buildParams(room, channel, a);
    }
}
