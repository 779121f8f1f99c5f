/*
 * Wraps a single LinkSession and passes every LinkSession and LinkSessionWrapper call straight to
 * it, so code typed against either interface reaches the same session. The delegate holds no state
 * besides that one reference. Getters return whatever the session returns, and setters, requests
 * and callbacks act only on the session. Only the three group-event entry points from
 * LinkSessionWrapper are adapted: they drop their GroupEventContext and reorder arguments to fit
 * the session's plain methods. Nothing is caught, cached or queued here, so exceptions, threading
 * and the order calls must come in are all those of the wrapped session.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.AsyncAuxStreamCreateTask;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ChangeMaxPositionResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutAllResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveChannelResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MixStreamWaterMarkTask;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RechargeResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo;
import com.bytedance.bpea.basics.Cert;
import com.ss.lyrax.transcoder.LyraxTranscoderFeature;
import com.ss.lyrax.video.TTLHVideoContentReportConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import alrelin.linkmic.common.PosIdentity;

import webcast.data.multilive_biz.BizResumeParams;

/**
 * Both the class and every method are final, so the forwarding cannot be changed by subclassing.
 * To change behaviour, change the wrapped session or wrap this object in another LinkSession.
 */
public final class LinkMicDelegate implements LinkSessionWrapper, LinkSession {
    /**
     * The only delegation target, assigned once in the constructor. Because it is public as well
     * as final, callers can skip the delegate and use the session directly, and they see exactly
     * the same state.
     */
    public final LinkSession session;

    /**
     * The argument is not checked for null. A null session is stored silently, and each later
     * forwarded call then throws a NullPointerException when it dereferences the field, not at
     * construction.
     */
    public LinkMicDelegate(LinkSession linkSession) {
        this.session = linkSession;
    }

    /**
     * Returns the wrapped session, not this delegate. An identity check of the result against the
     * delegate is therefore false, even though both serve the same calls.
     */
    @Override
    public final LinkSession getService() {
        return this.session;
    }

    /**
     * Adapts the three-argument group form to the session's two-argument onMicEventD. The
     * GroupEventContext is thrown away, and callback and request are swapped into request-first
     * order. Anything carried only in the context never reaches the session. The plain onMicEventD
     * override further down ends in the same session call.
     */
    @Override
    public final void onMicEventA(GroupEventContext context, MicEventCallback callback, MicEventRequest request) {
        this.session.onMicEventD(request, callback);
    }

    /**
     * Group form of the session event. The context is dropped and the call lands on the same
     * session.onSessionEvent used by the plain onSessionEvent override, so both entry points
     * behave identically for the same request and callback.
     */
    @Override
    public final void onMicEventB(SessionEventRequest request, GroupEventContext context, SessionEventCallback callback) {
        this.session.onSessionEvent(request, callback);
    }

    /**
     * The context is dropped, and the ReplyInviteGroupCallback picks the session overload of
     * replyInviteGroup that takes that callback type. This is a different overload from the
     * ResultCallback<ReplyInviteGroupResult> variant forwarded near the end of the class.
     */
    @Override
    public final void onMicEventC(ReplyInviteGroupRequest request, GroupEventContext context, ReplyInviteGroupCallback callback) {
        this.session.replyInviteGroup(request, callback);
    }

    @Override
    public final boolean isOpen() {
        return this.session.isOpen();
    }

    /**
     * The list reference is passed on as given; the delegate neither copies nor filters it.
     */
    @Override
    public final void setTranscoderFeatures(final List<? extends LyraxTranscoderFeature> list) {
        this.session.setTranscoderFeatures(list);
    }

    @Override
    public final int getMicCount() {
        return this.session.getMicCount();
    }

    @Override
    public final void setStatusTag(String str) {
        this.session.setStatusTag(str);
    }

    /**
     * The delegate adds no copy or wrapper, so any changes a caller makes to the returned list
     * depend only on what the session returned.
     */
    @Override
    public final List<LinkUser> getLinkUserList() {
        return this.session.getLinkUserList();
    }

    @Override
    public final LinkInfo getLinkInfo() {
        return this.session.getLinkInfo();
    }

    /**
     * No lookup or fallback happens here. The result for any id, known or not, comes entirely from
     * the session.
     */
    @Override
    public final Rect getUserRect(String str) {
        return this.session.getUserRect(str);
    }

    @Override
    public final List<PosIdentity> getPositions() {
        return this.session.getPositions();
    }

    @Override
    public final void setMode(int i) {
        this.session.setMode(i);
    }

    @Override
    public final void setAnchorId(String str) {
        this.session.setAnchorId(str);
    }

    @Override
    public final void setSpeakerEnabled(boolean z) {
        this.session.setSpeakerEnabled(z);
    }

    @Override
    public final List<String> getUserIds() {
        return this.session.getUserIds();
    }

    @Override
    public final void setGuestId(String str) {
        this.session.setGuestId(str);
    }

    @Override
    @InternalApi
    public final int getSessionState() {
        return this.session.getSessionState();
    }

    @Override
    public final boolean isPublishing() {
        return this.session.isPublishing();
    }

    /**
     * The JSONObject values are neither read nor serialised here; they reach the session by
     * reference along with the key string.
     */
    @Override
    public final void sendPayload(String str, Map<String, ? extends JSONObject> map) {
        this.session.sendPayload(str, map);
    }

    @Override
    public final void updatePositions(List<PosIdentity> list) {
        this.session.updatePositions(list);
    }

    @Override
    public final boolean isInvited() {
        return this.session.isInvited();
    }

    /**
     * The map and the boolean flag pass through together unchanged. Their meaning, for example
     * whether the flag replaces or merges, is decided only by the session.
     */
    @Override
    public final void updateExtras(Map<String, Object> map, boolean z) {
        this.session.updateExtras(map, z);
    }

    /**
     * Forwards to the session's setListener. setSyncListener further down takes the same
     * LinkStateListener type but calls a different session method, so the two registrations are
     * not interchangeable.
     */
    @Override
    public final void setListener(LinkStateListener listener) {
        this.session.setListener(listener);
    }

    @Override
    public final RoomState getRoomState() {
        return this.session.getRoomState();
    }

    @Override
    public final void reset() {
        this.session.reset();
    }

    @Override
    public final SessionHandle createSession(final SessionCreateParams params) {
        return this.session.createSession(params);
    }

    @Override
    public final void updateUserInfo(String str, Map<String, String> map, boolean z) {
        this.session.updateUserInfo(str, map, z);
    }

    /**
     * The Pair of index and Rect is returned exactly as the session builds it.
     */
    @Override
    public final Pair<Integer, Rect> getUserPair(String str) {
        return this.session.getUserPair(str);
    }

    @Override
    public final void bindView(String str, SurfaceView surfaceView) {
        this.session.bindView(str, surfaceView);
    }

    /**
     * Raw Map parameters mean no generic type checks apply here. The key and value types that work
     * are whatever the session expects.
     */
    @Override
    public final void mergeMaps(Map map, Map map2) {
        this.session.mergeMaps(map, map2);
    }

    @Override
    public final void setCallback(String str, UserCallback callback) {
        this.session.setCallback(str, callback);
    }

    @Override
    public final void removeUser(String str) {
        this.session.removeUser(str);
    }

    /**
     * The boolean result is the session's own answer, for example whether the bridge was accepted.
     * The delegate keeps no record of added bridges.
     */
    @Override
    public final boolean addSession(SessionBridge bridge) {
        return this.session.addSession(bridge);
    }

    @Override
    public final void setUserMuted(long j, boolean z) {
        this.session.setUserMuted(j, z);
    }

    /**
     * The List is raw, so element types are not checked at this call. The string, flag and list go
     * to the session in the same order.
     */
    @Override
    public final void applyChanges(String str, boolean z, List list) {
        this.session.applyChanges(str, z, list);
    }

    /**
     * Both this method and kickOut take a KickOutRequest, but they reach different session methods
     * (handleRequest here, kickOut below). The delegate keeps that split, so the caller decides
     * which path a kick-out takes.
     */
    @Override
    public final void handleRequest(KickOutRequest request, KickOutCallback callback) {
        this.session.handleRequest(request, callback);
    }

    @Override
    public final void setFlag(String str, boolean z) {
        this.session.setFlag(str, z);
    }

    @Override
    public final SessionBridge getCurrentSession() {
        return this.session.getCurrentSession();
    }

    @Override
    public final HashSet<String> getIdSet(String str) {
        return this.session.getIdSet(str);
    }

    @Override
    public final void handleResponse(LinkResponse response, LinkResponseCallback callback) {
        this.session.handleResponse(response, callback);
    }

    /**
     * setConfig and setConfigB both accept a LinkConfig but reach separate session methods.
     * getConfig returns a SessionType, so a value set here cannot be read back through getConfig.
     */
    @Override
    public final void setConfig(LinkConfig config) {
        this.session.setConfig(config);
    }

    /**
     * Shares the CancelInviteRequest type with cancelInvite but calls the session's processAction,
     * which takes a CancelInviteCallback instead of a ResultCallback<CancelInviteResult>.
     */
    @Override
    public final void processAction(CancelInviteRequest request, CancelInviteCallback callback) {
        this.session.processAction(request, callback);
    }

    @Override
    public final void setEnabled(String str, boolean z) {
        this.session.setEnabled(str, z);
    }

    @Override
    public final SessionController getController() {
        return this.session.getController();
    }

    @Override
    public final void updateMicInfo(String str, Map<String, MicPositionContentInfo> map) {
        this.session.updateMicInfo(str, map);
    }

    @Override
    public final void notifyResult(Boolean bool, String str, String str2) {
        this.session.notifyResult(bool, str, str2);
    }

    @Override
    public final boolean isConnected() {
        return this.session.isConnected();
    }

    @Override
    public final void kickOut(KickOutRequest request, ResultCallback<KickOutResult> result) {
        this.session.kickOut(request, result);
    }

    @Override
    public final String getToken() {
        return this.session.getToken();
    }

    @Override
    public final void onSessionEvent(SessionEventRequest request, SessionEventCallback callback) {
        this.session.onSessionEvent(request, callback);
    }

    @Override
    public final void onSessionEventB(SecondarySessionRequest request, SecondarySessionCallback callback) {
        this.session.onSessionEventB(request, callback);
    }

    @Override
    public final void setUserName(long j, String str) {
        this.session.setUserName(j, str);
    }

    @Override
    public final void setAvatar(boolean z, ImageModel imageModel, String str, boolean z2, boolean z3) {
        this.session.setAvatar(z, imageModel, str, z2, z3);
    }

    @Override
    public final int getLinkCount() {
        return this.session.getLinkCount();
    }

    @Override
    public final LinkStatus getStatus() {
        return this.session.getStatus();
    }

    @Override
    public final boolean isMuted() {
        return this.session.isMuted();
    }

    /**
     * invite and inviteUser take identical parameter types yet call different session methods.
     * Which one a caller uses matters only inside the session.
     */
    @Override
    public final void invite(InviteRequest params, ResultCallback<InviteResult> result) {
        this.session.invite(params, result);
    }

    /**
     * Same request type as permit, but with a PermitCallback and the session's handleInvite
     * method; permit reports through a ResultCallback<PermitResult> instead.
     */
    @Override
    public final void handleInvite(PermitRequest invite, PermitCallback handler) {
        this.session.handleInvite(invite, handler);
    }

    @Override
    public final boolean hasUser(String str) {
        return this.session.hasUser(str);
    }

    @Override
    public final LinkUser getLinkUser(String str) {
        return this.session.getLinkUser(str);
    }

    @Override
    public final void applyGroup(PermitApplyGroupRequest request, ResultCallback<PermitApplyGroupResult> callback) {
        this.session.applyGroup(request, callback);
    }

    @Override
    public final void permit(PermitRequest request, ResultCallback<PermitResult> callback) {
        this.session.permit(request, callback);
    }

    /**
     * getMicInfo and getMicOnline both return OnLineMicInfo for a string key but reach different
     * session methods, so their results can differ.
     */
    @Override
    public final OnLineMicInfo getMicInfo(String str) {
        return this.session.getMicInfo(str);
    }

    @Override
    public final void addListener(LinkEventListener listener) {
        this.session.addListener(listener);
    }

    @Override
    public final void handleEvent(LinkEvent event) {
        this.session.handleEvent(event);
    }

    @Override
    public final boolean isReady() {
        return this.session.isReady();
    }

    @Override
    public final int getIndex(String str) {
        return this.session.getIndex(str);
    }

    /**
     * The block is neither run nor queued by the delegate. When or whether it runs is up to the
     * session.
     */
    @Override
    public final void runOnReady(Function0<Unit> block) {
        this.session.runOnReady(block);
    }

    @Override
    public final void changeMaxPosition(ChangeMaxPositionRequest request, ResultCallback<ChangeMaxPositionResult> callback) {
        this.session.changeMaxPosition(request, callback);
    }

    @Override
    public final void inviteUser(InviteRequest params, ResultCallback<InviteResult> result) {
        this.session.inviteUser(params, result);
    }

    @Override
    public final void setLayout(int i, int i2, int i3) {
        this.session.setLayout(i, i2, i3);
    }

    @Override
    public final void updateSession(SessionUpdateParams params, SessionUpdateCallback callback) {
        this.session.updateSession(params, callback);
    }

    /**
     * The delegate keeps its reference after release, so any later call on this object still goes
     * to the released session.
     */
    @Override
    @InternalApi
    public final void release() {
        this.session.release();
    }

    @Override
    public final boolean isActive() {
        return this.session.isActive();
    }

    @Override
    public final void setActive(boolean z) {
        this.session.setActive(z);
    }

    @Override
    public final void removeListener(LinkEventListener listener) {
        this.session.removeListener(listener);
    }

    @Override
    public final boolean isOnline() {
        return this.session.isOnline();
    }

    @Override
    public final void handleStateChange(StateChangeRequest request, StateChangeCallback callback) {
        this.session.handleStateChange(request, callback);
    }

    @Override
    public final void applyLink(ApplyRequest request, ResultCallback<ApplyResult> callback) {
        this.session.applyLink(request, callback);
    }

    /**
     * A and B are checked only at the call site. The int, the request object, the pending result
     * and the map all reach the session untouched, and the result comes back through
     * pendingResult, not through a return value.
     */
    @Override
    public final <A, B> void submitRequest(int i, A a, PendingResult<B> pendingResult, Map<String, ? extends Object> map) {
        this.session.submitRequest(i, a, pendingResult, map);
    }

    @Override
    public final void setSink(LinkSink sink) {
        this.session.setSink(sink);
    }

    @Override
    public final List<String> getNames() {
        return this.session.getNames();
    }

    @Override
    public final String getSid() {
        return this.session.getSid();
    }

    @Override
    public final LinkUser getUserById(long j) {
        return this.session.getUserById(j);
    }

    @Override
    public final void setMixer(StreamMixer mixer) {
        this.session.setMixer(mixer);
    }

    @Override
    public final void setMuted(boolean z) {
        this.session.setMuted(z);
    }

    @Override
    public final void cancelInvite(CancelInviteRequest request, ResultCallback<CancelInviteResult> callback) {
        this.session.cancelInvite(request, callback);
    }

    @Override
    public final void startAsyncStream(AsyncAuxStreamCreateTask asyncAuxStreamCreateTask) {
        this.session.startAsyncStream(asyncAuxStreamCreateTask);
    }

    @Override
    public final void destroyChannel(DestroyChannelRequest request, ResultCallback<DestroyChannelResult> callback) {
        this.session.destroyChannel(request, callback);
    }

    @Override
    public final void recharge(ResultCallback<RechargeResult> callback) {
        this.session.recharge(callback);
    }

    /**
     * Plain form of the call the group-form onMicEventA adapts. Both end in the same
     * session.onMicEventD(request, callback).
     */
    @Override
    public final void onMicEventD(MicEventRequest request, MicEventCallback callback) {
        this.session.onMicEventD(request, callback);
    }

    /**
     * A separate registration from setListener. Setting one does not replace the other at this
     * level.
     */
    @Override
    public final void setSyncListener(LinkStateListener listener) {
        this.session.setSyncListener(listener);
    }

    @Override
    public final OnLineMicInfo getMicOnline(String str) {
        return this.session.getMicOnline(str);
    }

    @Override
    public final void setStreamId(String str) {
        this.session.setStreamId(str);
    }

    @Override
    public final void setUid(long j) {
        this.session.setUid(j);
    }

    @Override
    public final void kickOutAll(KickOutAllRequest request, ResultCallback<KickOutAllResult> callback) {
        this.session.kickOutAll(request, callback);
    }

    @Override
    public final Set<Long> getUidSet() {
        return this.session.getUidSet();
    }

    @Override
    public final void setConfigB(LinkConfig config) {
        this.session.setConfigB(config);
    }

    @Override
    public final Set<Long> getUids() {
        return this.session.getUids();
    }

    @Override
    public final LinkMicController getSettings() {
        return this.session.getSettings();
    }

    @Override
    public final void verify(Cert cert, String str) {
        this.session.verify(cert, str);
    }

    /**
     * Like runOnReady, the block only passes through. Its timing and thread are chosen by the
     * session.
     */
    @Override
    public final void runLater(Function0<Unit> block) {
        this.session.runLater(block);
    }

    @Override
    public final void setCount(int count) {
        this.session.setCount(count);
    }

    @Override
    public final void notifyState(Boolean bool, String str) {
        this.session.notifyState(bool, str);
    }

    @Override
    public final void setSession(MultiGuestRenderConfig config) {
        this.session.setSession(config);
    }

    @Override
    public final boolean isInitialized() {
        return this.session.isInitialized();
    }

    @Override
    public final void setStreamConfig(String str, StreamConfig config) {
        this.session.setStreamConfig(str, config);
    }

    /**
     * The return type is SessionType, not the LinkConfig accepted by setConfig and setConfigB.
     */
    @Override
    public final SessionType getConfig() {
        return this.session.getConfig();
    }

    @Override
    public final void setReportConfig(TTLHVideoContentReportConfig reportConfig) {
        this.session.setReportConfig(reportConfig);
    }

    @Override
    public final void setOption(String str, boolean z) {
        this.session.setOption(str, z);
    }

    @Override
    public final void setTimestamp(long j) {
        this.session.setTimestamp(j);
    }

    @Override
    public final void replyInvite(ReplyRequest request, ResultCallback<ReplyResult> callback) {
        this.session.replyInvite(request, callback);
    }

    @Override
    public final void setHandler(String str, ArchType arch) {
        this.session.setHandler(str, arch);
    }

    @Override
    public final void bindSession(SessionController controller, String str) {
        this.session.bindSession(controller, str);
    }

    @Override
    public final MultiGuestRenderConfig getSessionConfig() {
        return this.session.getSessionConfig();
    }

    /**
     * The BizResumeParams go through as the third argument alongside the request and callback. The
     * delegate does not inspect them.
     */
    @Override
    public final void createChannel(CreateChannelRequest request, ResultCallback<CreateChannelResult> callback, BizResumeParams bizResumeParams) {
        this.session.createChannel(request, callback, bizResumeParams);
    }

    @Override
    public final void clearUser(String str) {
        this.session.clearUser(str);
    }

    @Override
    public final void attach(ArchType arch, ArchBinding binding) {
        this.session.attach(arch, binding);
    }

    @Override
    public final void notifyStatus(Boolean bool, String str, String str2, String str3) {
        this.session.notifyStatus(bool, str, str2, str3);
    }

    @Override
    public final void verifyCert(Cert cert) {
        this.session.verifyCert(cert);
    }

    /**
     * ResultCallback overload of replyInviteGroup. onMicEventC reaches the same session method
     * name through the ReplyInviteGroupCallback overload instead.
     */
    @Override
    public final void replyInviteGroup(ReplyInviteGroupRequest request, ResultCallback<ReplyInviteGroupResult> callback) {
        this.session.replyInviteGroup(request, callback);
    }

    @Override
    public final void leaveChannel(LeaveChannelRequest request, ResultCallback<LeaveChannelResult> callback) {
        this.session.leaveChannel(request, callback);
    }

    @Override
    public final void cancelApply(CancelApplyRequest request, ResultCallback<CancelApplyResult> callback) {
        this.session.cancelApply(request, callback);
    }

    @Override
    public final String getStringForType(int i) {
        return this.session.getStringForType(i);
    }

    @Override
    public final void setWaterMarks(List<MixStreamWaterMarkTask> list, boolean z) {
        this.session.setWaterMarks(list, z);
    }

    /**
     * getRoomState and getRoomStateSnapshot reach different session methods. Whether the snapshot
     * is a separate copy is decided by the session, not by this wrapper.
     */
    @Override
    public final RoomState getRoomStateSnapshot() {
        return this.session.getRoomStateSnapshot();
    }

    @Override
    @InternalApi
    public final LinkTypeInfo getLinkTypeInfo() {
        return this.session.getLinkTypeInfo();
    }

    /**
     * Stopping here does not clear the reference. The delegate can still forward start-related
     * calls to the same session afterwards.
     */
    @Override
    public final void stop() {
        this.session.stop();
    }

    @Override
    public final boolean isAttached() {
        return this.session.isAttached();
    }

    @Override
    public final RtcController getRtc() {
        return this.session.getRtc();
    }

    @Override
    public final void detach(ArchBinding binding) {
        this.session.detach(binding);
    }

    @Override
    public final boolean isStarted() {
        return this.session.isStarted();
    }

    @Override
    public final boolean isUserLinked(String str) {
        return this.session.isUserLinked(str);
    }

    @Override
    public final void clearUserFlag(String str) {
        this.session.clearUserFlag(str);
    }

    @Override
    public final boolean isUserMuted(String str) {
        return this.session.isUserMuted(str);
    }

    @Override
    public final List<LinkUser> getLinkedUsers() {
        return this.session.getLinkedUsers();
    }

    @Override
    public final void setErrorCode(int i, String str) {
        this.session.setErrorCode(i, str);
    }

    @Override
    public final void setMicMap(Map<String, MicPositionContentInfo> map) {
        this.session.setMicMap(map);
    }

    @Override
    public final void setSlotInfo(int i, String str, String str2) {
        this.session.setSlotInfo(i, str, str2);
    }

    @Override
    public final List<LinkUser> getActiveUsers() {
        return this.session.getActiveUsers();
    }

    @Override
    public final void setUserSpeaking(String str, boolean z) {
        this.session.setUserSpeaking(str, z);
    }

    @Override
    public final void setUserVisible(String str, boolean z) {
        this.session.setUserVisible(str, z);
    }

    @Override
    public final List<LinkUser> getPendingUsers() {
        return this.session.getPendingUsers();
    }

    @Override
    public final boolean isRecording() {
        return this.session.isRecording();
    }

    @Override
    public final void updateRecord(long j, long j2, Map<String, String> map) {
        this.session.updateRecord(j, j2, map);
    }

    @Override
    public final void setRecordFlag(long j, boolean z) {
        this.session.setRecordFlag(j, z);
    }

    @Override
    public final List<LinkUser> getInvitedUsers() {
        return this.session.getInvitedUsers();
    }

    @Override
    public final void sendInfo(long j, String str, Map<String, String> map) {
        this.session.sendInfo(j, str, map);
    }

    @Override
    public final void clearLinkUsers() {
        this.session.clearLinkUsers();
    }

    @Override
    public final List<LinkUser> getLinkListE() {
        return this.session.getLinkListE();
    }

    @Override
    public final List<LinkUser> getLinkListF() {
        return this.session.getLinkListF();
    }

    @Override
    public final RtcUserInfo getRtcUserInfo() {
        return this.session.getRtcUserInfo();
    }

    @Override
    public final int getSessionVersion() {
        return this.session.getSessionVersion();
    }

    @Override
    public final boolean isHost() {
        return this.session.isHost();
    }

    @Override
    public final boolean isLinked() {
        return this.session.isLinked();
    }

    @Override
    public final void muteRemoteAudioStream(String str, boolean z) {
        this.session.muteRemoteAudioStream(str, z);
    }

    /**
     * pause and resume each forward once, with no pairing check. Repeated or unmatched calls reach
     * the session as made.
     */
    @Override
    public final void pause() {
        this.session.pause();
    }

    @Override
    public final void resume() {
        this.session.resume();
    }

    @Override
    public final String getSessionKey() {
        return this.session.getSessionKey();
    }

    @Override
    public final int scene() {
        return this.session.scene();
    }

    @Override
    public final void sendRoomMessage(String str) {
        this.session.sendRoomMessage(str);
    }

    @Override
    public final void sendUserMessage(String str, String str2) {
        this.session.sendUserMessage(str, str2);
    }

    /**
     * The int result is passed back unchanged; the delegate does not check it for success or
     * failure.
     */
    @Override
    public final int startAuxStream(String str) {
        return this.session.startAuxStream(str);
    }

    @Override
    public final void stopAuxStream(String str) {
        this.session.stopAuxStream(str);
    }

    /**
     * Separate from setMuted, which calls a different session method with its own boolean.
     */
    @Override
    public final void setMicEnabled(boolean z) {
        this.session.setMicEnabled(z);
    }
}
