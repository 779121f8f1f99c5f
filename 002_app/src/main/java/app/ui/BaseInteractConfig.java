/*
 * Mutable container for interaction settings with their defaults. alignInteractMode replaces
 * interactMode with a copy whose size is rounded up to a multiple of 16, or of 2 when alignTo16 is
 * false. getMixStreamConfig creates the mix configuration on first use.
 */
package app.ui;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Handler;

public class BaseInteractConfig {
    public boolean alignTo16 = true;
    public boolean enableAudio = true;
    public boolean useEglShare;
    public Context context;
    public EGLContext eglContext;
    public MixType mixType = MixType.NONE;
    public RenderMode renderMode = RenderMode.NORMAL;
    public String roomId = "";
    public final String rtcAppId = "";
    /**
     * Rounds up with (v + a - 1) / a * a. With alignTo16, 1080x1920 gives 1095/16*16 = 1088 and
     * 1935/16*16 = 1920. With alignment 2, a width of 721 gives 722. The interaction and layout
     * types are carried over unchanged into the new instance.
     */
    public final void alignInteractMode(AnchorInteractMode anchorInteractMode) {
        int i;
        int width = anchorInteractMode.width;
        if (this.alignTo16) {
            i = 16;
        } else {
            i = 2;
        }
        int align_w = (width + i - 1) / i * i;
        int height = anchorInteractMode.height;
        int align_h = ((height + (this.alignTo16 ? 16 : 2)) - 1) / (this.alignTo16 ? 16 : 2) * (this.alignTo16 ? 16 : 2);
        this.interactMode = new AnchorInteractMode(align_w, align_h, anchorInteractMode.interactType, anchorInteractMode.layoutType);
    }

    public int bitrateKbps;
    public Handler workHandler;
    public boolean enableFrameFix = true;
    public final boolean enableAudioMix = true;
    public int fps;
    public MixStreamConfig mixStreamConfig;
    public int minFps = 5;
    public String streamName = "";

    public int displayRotation;

    public final String sessionTag = "";
    public final boolean enableRtcMix = true;

    public final boolean enableAbnormal = true;

    public boolean hwEncodeEnabled;
    public boolean hwDecodeEnabled;
    public String cdnUrl = "";

    public final VideoViewType viewType = VideoViewType.SURFACE_VIEW;

    public String userId = "";
    public boolean useInternalRender;
    public String extraJson = "{}";
    public String token = "";
    public String url = "";

    public AnchorInteractMode interactMode = AnchorInteractMode.DEFAULT;

    public StreamMediaType mediaType = StreamMediaType.VIDEO;
    public UserRole userRole = UserRole.GUEST;
    public ColorRange colorRange = ColorRange.UNKNOWN;
    /**
     * Creates the config on the first call and returns that same instance afterwards, unless the
     * public field is reassigned elsewhere.
     */
    public final MixStreamConfig getMixStreamConfig() {
        if (this.mixStreamConfig == null) {
            this.mixStreamConfig = new MixStreamConfig();
        }
        return this.mixStreamConfig;
    }
    public SingerRole singerRole = SingerRole.NO_USE;
}
