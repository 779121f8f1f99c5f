/*
 * Holds one opened DRM session for a stream and PSSH: the MediaDrm, session id and MediaCrypto
 * that isValid checks, plus the security level, version and license timing values. Every field
 * except streamName and pssh is set after construction by other code. snapshot copies all of them
 * into a new entry that carries a new preload flag.
 */
package com.bytedance.vcloud.strategy.drm;

import android.media.MediaCrypto;
import android.media.MediaDrm;

/**
 * 创建成功的 DRM 会话信息
 * <p>
 * 包含 MediaDrm 实例和相关安全参数，
 * 同时记录了许可证相关的时间信息和安全等级信息。
 * </p>
 *
 * @see SessionConfig
 * @see SessionMetrics
 */
public final class SessionEntry {
    public final String streamName;
    public final String pssh;
    public MediaDrm mediaDrm;
    public byte[] sessionId;
    public MediaCrypto mediaCrypto;

    public String securityLevel;
    public int widevineCode;
    public long sessionVersion;
    public long licenseDurationRemainingMs;
    public long playbackDurationRemainingMs;
    public long licenseExpireAtMs;
    public int drmUsePreload;


    /**
     * The three license timing fields and drmUsePreload start at -1, so an unset value can be told
     * apart from a real zero; widevineCode and sessionVersion start at 0.
     */
    public SessionEntry(String streamName, String pssh) {
        this.streamName = streamName;
        this.pssh = pssh;
        this.licenseDurationRemainingMs = -1L;
        this.playbackDurationRemainingMs = -1L;
        this.licenseExpireAtMs = -1L;
        this.drmUsePreload = -1;
    }

    /**
     * An empty session id makes the entry invalid, even when both objects are present.
     */
    public boolean isValid() {
        return this.mediaDrm != null
            && this.sessionId != null
            && this.sessionId.length > 0
            && this.mediaCrypto != null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SessionEntry{");
        builder.append("streamName=").append(this.streamName);
        builder.append(", pssh=").append(this.pssh);
        builder.append(", sessionId=").append(PsshUtils.bytesToHex(this.sessionId));
        builder.append(", mediaDrm=").append(PsshUtils.identityOf(this.mediaDrm));
        builder.append(", mediaCrypto=").append(PsshUtils.identityOf(this.mediaCrypto));
        builder.append(", securityLevel=").append(this.securityLevel);
        builder.append(", widevineCode=").append(this.widevineCode);
        builder.append(", sessionVersion=").append(this.sessionVersion);
        builder.append(", licenseDurationRemainingMs=").append(this.licenseDurationRemainingMs);
        builder.append(", playbackDurationRemainingMs=").append(this.playbackDurationRemainingMs);
        builder.append(", licenseExpireAtMs=").append(this.licenseExpireAtMs);
        builder.append(", drmUsePreload=").append(this.drmUsePreload);
        builder.append(", isValid=").append(this.isValid());
        builder.append("}");
        return builder.toString();
    }


    /**
     * 创建当前会话条目的快照副本
     *
     * @param drmUsePreload 是否使用预加载标志
     * @return 会话条目的快照副本
     */
    public SessionEntry snapshot(int drmUsePreload) {
        // This is a shallow copy: the snapshot shares the same MediaDrm, MediaCrypto and sessionId
        // array, so releasing or changing them through either entry affects both. Only
        // drmUsePreload comes from the argument instead of this entry.
        SessionEntry copy = new SessionEntry(this.streamName, this.pssh);
        copy.mediaDrm = this.mediaDrm;
        copy.sessionId = this.sessionId;
        copy.mediaCrypto = this.mediaCrypto;
        copy.securityLevel = this.securityLevel;
        copy.widevineCode = this.widevineCode;
        copy.sessionVersion = this.sessionVersion;
        copy.licenseDurationRemainingMs = this.licenseDurationRemainingMs;
        copy.playbackDurationRemainingMs = this.playbackDurationRemainingMs;
        copy.licenseExpireAtMs = this.licenseExpireAtMs;
        copy.drmUsePreload = drmUsePreload;
        return copy;
    }
}
