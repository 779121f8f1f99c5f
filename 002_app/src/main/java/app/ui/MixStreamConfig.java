/*
 * Holds the output settings of the mixed stream. The constructor fills in defaults, and the
 * setters clamp or round what they receive. buildUrl derives the publish URL from mixUrl plus
 * optional query parameters, and setMixUrl derives streamName from the URL's last path segment.
 * setMixValidRegion and setVideoRatio also reapply the global engine config in FeatureFlags, so
 * they have effects beyond this object.
 */
package app.ui;

import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class MixStreamConfig {
    public AppdataSEIMode appDataSeiMode = AppdataSEIMode.APPDATA_SEI_ASYN_MODE;
    public int audioBitrate;
    public int audioChannels;
    public int audioFlag;
    public AudioProfile audioProfile;
    public AudioSampleRate audioSampleRate;
    public int bitrate;
    public int connectionTs;
    public Boolean enableBFrame;
    public int frameRate;
    public String linkParams = "";
    public boolean mixEnabled;
    public String mixUrl;
    public boolean mixValidRegion;
    public long priority;
    public String pushSessionId;
    public float qualityScale;
    public String sessionIdPrefix;
    public String streamName;
    public VideoCodec videoCodec;
    public int videoHeight;
    public float videoRatio;
    public VideoProfile videoProfile;
    public int videoWidth;

    /**
     * Defaults to 360x640 at a ratio of 360/640 = 0.5625, 800 bitrate, 15 fps, H264 High without
     * B-frames, and stereo 44.1 kHz audio at 128. Because it goes through setVideoSize,
     * constructing an instance also writes a log entry.
     */
    public MixStreamConfig() {
        setVideoSize(360, 640);
        this.videoRatio = 0.5625f;
        this.bitrate = 800;
        this.frameRate = 15;
        this.qualityScale = 2.0f;
        this.videoCodec = VideoCodec.H264;
        this.videoProfile = VideoProfile.HIGH;
        this.enableBFrame = false;
        this.audioFlag = 0;
        this.audioSampleRate = AudioSampleRate.SAMPLE_RATE_44K;
        this.audioChannels = 2;
        this.audioBitrate = 128;
        this.audioProfile = AudioProfile.LC;
        this.mixUrl = "";
        this.streamName = "";
    }

    /**
     * Rounds each side up to an even number: 641 becomes 642, and 360 stays 360. In debug builds
     * an exception object is created only to carry a stack trace into the log; it is never thrown.
     */
    public final void setVideoSize(int width, int height) {
        int align_w = (width + 2 - 1) / 2 * 2;
        this.videoWidth = align_w;
        this.videoHeight = (height + 2 - 1) / 2 * 2;
        AndroidRuntimeException e = DebugFlags.isDebug() ? new AndroidRuntimeException("setVideoSize") : null;
        StringBuilder acquire = StringBuilderUtils.acquire();
        acquire.append("setVideoSize videoWidth=");
        acquire.append(width);
        acquire.append(" videoHeight = ");
        acquire.append(height);
        acquire.append(" this.w=");
        acquire.append(align_w);
        acquire.append(" this.h=");
        acquire.append(this.videoHeight);
        AVLog.logKibana(4, "MixStreamConfig", StringBuilderUtils.build(acquire), e);
    }

    /**
     * A null or empty prefix gives "". Otherwise the key is "<prefix>.<priority>", so prefix "abc"
     * with priority 3 gives "abc.3".
     */
    public final String getSessionKey() {
        String value;
        if (this.sessionIdPrefix == null) {
            value = "";
        } else {
            value = this.sessionIdPrefix;
        }
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        StringBuilder acquire = StringBuilderUtils.acquire();
        acquire.append(value);
        acquire.append(".");
        acquire.append(this.priority);
        return StringBuilderUtils.build(acquire);
    }

    /**
     * Parameters are appended in a fixed order: pri, _session_id, ts_con, push_session_id. Each is
     * added only when its value is non-zero or non-empty. A null or empty mixUrl is returned as
     * is, with no parameters.
     */
    public final String buildUrl() {
        String result = this.mixUrl;
        if (!TextUtils.isEmpty(result) && this.priority != 0) {
            result = UrlUtil.appendParam(result, "pri", String.valueOf(this.priority));
        }
        if (!(TextUtils.isEmpty(result) || TextUtils.isEmpty(getSessionKey()))) {
            result = UrlUtil.appendParam(result, "_session_id", getSessionKey());
        }
        if (!TextUtils.isEmpty(result) && this.connectionTs != 0) {
            result = UrlUtil.appendParam(result, "ts_con", String.valueOf(this.connectionTs));
        }
        if (TextUtils.isEmpty(result) || TextUtils.isEmpty(this.pushSessionId)) {
            return result;
        }
        return UrlUtil.appendParam(result, "push_session_id", this.pushSessionId);
    }

    /**
     * Picks the smallest supported rate that is at least the input: 22050 gives 32K, and 8000 or
     * any value at or below 16000 gives 16K. Inputs above 48000 fall back to 44K, not 48K.
     */
    public final void setAudioSampleRate(int sampleRate) {
        int[] sampleRates = {16000, 32000, 44100, 48000};
        AudioSampleRate[] supportRate = {AudioSampleRate.SAMPLE_RATE_16K, AudioSampleRate.SAMPLE_RATE_32K, AudioSampleRate.SAMPLE_RATE_44K, AudioSampleRate.SAMPLE_RATE_48K};
        for (int i = 0; i < 4; i++) {
            if (sampleRate <= sampleRates[i]) {
                this.audioSampleRate = supportRate[i];
                return;
            }
        }
        this.audioSampleRate = AudioSampleRate.SAMPLE_RATE_44K;
    }

    /**
     * Inverse of setAudioSampleRate's table; any value not listed gives 44100.
     */
    public final int getSampleRate() {
        switch (this.audioSampleRate) {
            case SAMPLE_RATE_16K:
                return 16000;
            case SAMPLE_RATE_32K:
                return 32000;
            case SAMPLE_RATE_44K:
                return 44100;
            case SAMPLE_RATE_48K:
                return 48000;
            default:
                return 44100;
        }
    }

    /**
     * Besides storing the flag, this writes it into the global engine config and reapplies that
     * config. A JSONException while logging the call is rethrown unchecked.
     */
    public final void setMixValidRegion(boolean valid) {
        this.mixValidRegion = valid;
        FeatureFlags flags = FeatureFlags.INSTANCE;
        flags.engineConfig.validRegionEnabled = valid;
        flags.engineConfig.applyConfig();
        JSONObject json = new JSONObject();
        try {
            json.put("enableMixValidRegion", valid);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        AVLog.logApiCall("setMixValidRegion", json);
    }

    public final void setMixUrl(String url) {
        String streamName = "";
        this.mixUrl = url;
        try {
            String normalizeUrl = UrlUtil.normalizeUrl(url);
            int streamStart = normalizeUrl.lastIndexOf(47) + 1;
            int queryStart = normalizeUrl.indexOf(63, streamStart);
            if (queryStart < 0) {
                queryStart = normalizeUrl.length();
            }
            streamName = normalizeUrl.substring(streamStart, queryStart);
        } catch (Exception e) {
        }
        this.streamName = streamName;
    }

    /**
     * Clamped to 100..5000, so 50 becomes 100 and 8000 becomes 5000.
     */
    public final void setBitrate(int bitrate2) {
        this.bitrate = bitrate2 >= 100 ? bitrate2 <= 5000 ? bitrate2 : 5000 : 100;
    }

    /**
     * Clamped to 5..50.
     */
    public final void setFrameRate(int fps) {
        this.frameRate = fps >= 5 ? fps <= 50 ? fps : 50 : 5;
    }

    /**
     * Clamped to 1..10. NaN passes both comparisons and is stored unchanged.
     */
    public final void setQualityScale(float quality) {
        if (quality < 1.0f) {
            quality = 1.0f;
        } else if (quality > 10.0f) {
            quality = 10.0f;
        }
        this.qualityScale = quality;
    }

    /**
     * Not clamped; the global engine config is reapplied after the value changes.
     */
    public final void setVideoRatio(float ratio) {
        this.videoRatio = ratio;
        AVLog.logKibana(4, "MixStreamConfig", StringBuilderUtils.build(StringBuilderUtils.acquire().append("setVideoRatio videoRatio=").append(ratio)), null);
        FeatureFlags.INSTANCE.engineConfig.applyConfig();
    }
}
