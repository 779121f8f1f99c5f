/*
 * Declares the contract for controlling a link-mic session. It covers starting a link and
 * replacing the linked guest, and asking which users are linked, muted or on stage. It also reads
 * the channel id and the seat list (PosIdentity), updates single seats and stores invited users,
 * and ends with destroy. Ten members carry ObsoleteMarker, among them layout, SEI, mute-setting
 * and session-id calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.sei.SeiAppData;

import java.util.List;

import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

/**
 * 连麦的相关控制
 */
public interface LinkMicController2 {
    /**
     * The four booleans separately choose camera use, microphone use, video linking and whether
     * the host publishes video; entrance and bannerParams are passed alongside the target user and
     * the zoom listener.
     */
    void startLinkMic(String userId, ZoomListener2 zoomListener,
                      boolean useCamera, boolean useMicrophone,
                      boolean isVideo, boolean isHostPublishVideo,
                      ZoomEntrance entrance, BannerParams bannerParams);

    /**
     * 改变连麦用户
     */
    void replaceGuest(ZoomListener2 zoomListener, String userId);

    /**
     * 刷新连麦列表
     */
    @ObsoleteMarker
    void refreshLinkList();

    /**
     * 设置是否加摄像头
     */
    @ObsoleteMarker
    void setGuestVideoEnabled(String userId, boolean addCamera);


    /**
     * 当前用户是否被静音
     */
    boolean isUserMuted(String userId);

    /**
     * 设置是否静音
     */
    @ObsoleteMarker
    void setUserMuted(String userId, boolean isMuted);

    /**
     * 获取当前Link的User
     */
    ZoomState getLinkUser();

    /**
     * 查找连麦的User基本信息
     */
    ZoomState findLinkUser(String userId);


    /**
     * 是否正在连麦
     */
    boolean hasLinkedGuests();

    /**
     * 获取当前连麦类型
     */
    @ObsoleteMarker
    Integer getLinkType();

    /**
     * 当前频道的频道号
     */
    String getChannelId();

    /**
     * 是否连麦
     */
    boolean isUserLinked(String userId);

    /**
     * 当前用户是否连麦
     */
    boolean isLinkActive();

    /**
     * Takes the default scroll state plus the publish-video and camera flags; callback is a
     * one-argument Kotlin function passed in with them.
     */
    @ObsoleteMarker
    void updateLayout(int defaultScrollState, Function1 callback, boolean isPublishVideo, boolean useCamera);

    /**
     * 发送SEI
     */
    @ObsoleteMarker
    void sendSeiData(SeiAppData seiAppData);

    /**
     * 获取前端连麦布局
     */
    @ObsoleteMarker
    Layout getLayout();

    /**
     * Chosen by position resolution and by whether the guest is interacting; the result is an
     * Observable3.
     */
    @ObsoleteMarker
    Observable3 getGuestView(int positionResolution, boolean isGuestInteract);

    /**
     * 获取麦位列表
     */
    List<PosIdentity> getPosIdentities();

    /**
     * 更新指定麦位
     */
    void updatePosIdentity(PosIdentity posIdentity, boolean isPublisher, boolean clearRenderInfoForUnPublisher, ZoomListener2 listener);

    /**
     * 用户是否在连麦位置
     */
    boolean isUserOnStage(String userId);

    /**
     * 当前用户是否可连麦
     */
    boolean isLinkMicEnabled();


    /**
     * 清空连麦状态
     */
    @ObsoleteMarker
    void resetLinkState();

    @ObsoleteMarker
    String getLinkSessionId();

    void setInvitedUsers(List<String> userIds);
    void destroy();
}
