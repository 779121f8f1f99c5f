/*
 * Adds mix-stream, layout, RTC sync and volume-report options to the base interaction settings.
 * parseBackgroundColor turns the hex colour string into an int. toString renders the options as
 * one log line.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.Arrays;
import java.util.List;

public final class InteractConfig extends BaseInteractConfig {
    public List<String> anchorNetUrls;
    public String backgroundColor;
    public boolean enableRemoteUserStatics = true;
    public boolean enableTalkVolumeLevels;
    public boolean enableVideoBFrameOnMixStream = true;
    public ExternalMixer mixer;
    public String mixStreamUrl;
    public boolean mixStreamConfigIndependent;
    public String rtcAbTestConfig;
    public boolean rtcClientMixUseOriginStream;
    public int rtcSyncClientAudioMixLengthMs;
    public int rtcSyncQueueLengthMs;
    public boolean rtcUseVideoRangeDefault;
    public int[] talkVolumeLevels;
    public String linkMicLayoutConfig;
    public RoomInfoProvider urlDispatcher;
    public int videoFrozenLimitMSec = 200;

    /**
     * Null or empty gives 0. A leading '#' is removed and written back into the field, so later
     * calls see the stripped text. "#FF0000" becomes "FF0000" and parses in radix 16 to 16711680.
     * Any exception from the parse, such as for non-hex text, also gives 0, so a result of 0
     * cannot be told apart from a colour of 0.
     */
    public final int parseBackgroundColor() {
        if (!TextUtils.isEmpty(this.backgroundColor)) {
            if (this.backgroundColor.startsWith("#")) {
                this.backgroundColor = this.backgroundColor.substring(1);
            }
            try {
                return CastIntegerProtector.valueOf(this.backgroundColor, 16);
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Some entries print fixed literals (null or false) rather than fields, and the keys use
     * m-prefixed names that differ from the field names. talkVolumeLevels goes through
     * Arrays.toString, which prints "null" when no array is set.
     */
    @Override
    public final String toString() {
        StringBuilder acquire = StringBuilderUtils.acquire();
        acquire.append("InteractConfig{mMixStreamUrl='");
        acquire.append(this.mixStreamUrl);
        acquire.append('\'');
        acquire.append(", mAnchorNetUrls=");
        acquire.append(this.anchorNetUrls);
        acquire.append(", mMixer=");
        acquire.append(this.mixer);
        acquire.append(", mBackgroundColor='");
        acquire.append(this.backgroundColor);
        acquire.append('\'');
        acquire.append(", mCreateClientStack='");
        acquire.append((String) null);
        acquire.append('\'');
        acquire.append(", mEnableInteractConnectionStatics=");
        acquire.append(false);
        acquire.append(", mEnableRemoteUserStatics=");
        acquire.append(this.enableRemoteUserStatics);
        acquire.append(", mEnableProcStatics=");
        acquire.append(false);
        acquire.append(", mUrlDispatcher=");
        acquire.append(this.urlDispatcher);
        acquire.append(", mRtcABTestConfig='");
        acquire.append(this.rtcAbTestConfig);
        acquire.append('\'');
        acquire.append(", mRtcClientMixUseOriginStream=");
        acquire.append(this.rtcClientMixUseOriginStream);
        acquire.append(", mVideoFrozenLimitMSec=");
        acquire.append(this.videoFrozenLimitMSec);
        acquire.append(", mRtcSyncQueueLengthMs=");
        acquire.append(this.rtcSyncQueueLengthMs);
        acquire.append(", mRtcSyncClientAudioMixLengthMs=");
        acquire.append(this.rtcSyncClientAudioMixLengthMs);
        acquire.append(", mMixStreamConfigIndependent=");
        acquire.append(this.mixStreamConfigIndependent);
        acquire.append(", mRtcUseVideoRangeDefault=");
        acquire.append(this.rtcUseVideoRangeDefault);
        acquire.append(", mEnableVideoBFrameOnMixStream=");
        acquire.append(this.enableVideoBFrameOnMixStream);
        acquire.append(", mLinkMicLayoutConfig='");
        acquire.append(this.linkMicLayoutConfig);
        acquire.append('\'');
        acquire.append(", mEnableTalkVolumeLevels=");
        acquire.append(this.enableTalkVolumeLevels);
        acquire.append(", mTalkVolumeLevels=");
        acquire.append(Arrays.toString(this.talkVolumeLevels));
        acquire.append(", mEnableNativeLive=");
        acquire.append(false);
        acquire.append('}');
        return StringBuilderUtils.build(acquire);
    }
}
