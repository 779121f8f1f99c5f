/*
 * Puts two zero-argument actions in one Function0 class, and $t picks which one runs. Index 0
 * reads a video file's metadata into an int array and passes it to an info callback. Index 1
 * builds a creation task for a legacy input. Each constructor fills the shared fields s0, l1 and
 * z2. Index 0 casts l1 to IGetInfoCallback and index 1 casts it to LegacyBasicInput, so the index
 * must match the constructor used. Any other index makes invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.AbTestFlags2;
import app.ui.AigcCreationContext;
import app.ui.AigcNotificationFlag;
import app.ui.CallbackFactory2;
import app.ui.CreationArchParams;
import app.ui.CreationTarget;
import app.ui.LambdaBase;
import app.ui.LegacyBasicInput;
import app.ui.LegacyInputFactory;
import app.ui.MediaFileUtils;
import app.ui.QuotaConfig;
import app.ui.ServiceLocator5;
import app.ui.SettingsManager2;
import app.ui.WorkflowGraphBuilder;

import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService;
import com.ss.android.vesdk.VEUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS16S1110000_31_I1 extends LambdaBase implements Function0 {
    public final int $t;
    public String s0;
    public Object l1;
    public boolean z2;

    /**
     * The callback gets a zero-filled array unless z2 is set and getVideoFileInfo returns a
     * result. When it does, width and height are swapped for a quarter-turn rotation, so the
     * reported size is the displayed size.
     */
    public static final Object invoke$0(AwS16S1110000_31_I1 self) {
            IAVInfoService.IGetInfoCallback callback = (IAVInfoService.IGetInfoCallback) self.l1;
            String videoPath = self.s0;
            boolean useVideoInfo = self.z2;
            // width, height, rotation twice, two zeros, bitrate, fps, codec, key frame count, max duration
            int[] infoArray = new int[11];
            ServiceLocator5.getInstance().ensureInitialized();
            if (useVideoInfo) {
                VEUtils.VEVideoFileInfo videoFileInfo = VEUtils.getVideoFileInfo(videoPath);
                // A null result leaves the all-zero array in place, and the callback still fires.
                if (videoFileInfo != null) {
                    int rotation = videoFileInfo.rotation;
                    // Example: a 1920x1080 file with rotation 90 gives 90 % 180 = 90 and is
                    // reported as 1080x1920. Rotation 180 gives 0 and keeps 1920x1080.
                    if (rotation % 180 != 0) {
                        int height = videoFileInfo.height;
                        videoFileInfo.height = videoFileInfo.width;
                        videoFileInfo.width = height;
                        // The flag only decides whether the rotation is cleared after the swap.
                        // When it is cleared, both rotation slots in the array hold 0.
                        if (AbTestFlags2.INSTANCE.shouldResetRotation()) {
                            videoFileInfo.rotation = 0;
                        }
                    }
                    int finalWidth = videoFileInfo.width;
                    int finalHeight = videoFileInfo.height;
                    int finalRotation = videoFileInfo.rotation;
                    infoArray = new int[]{finalWidth, finalHeight, finalRotation, finalRotation, 0, 0, videoFileInfo.bitrate, videoFileInfo.fps, videoFileInfo.codec, videoFileInfo.keyFrameCount, videoFileInfo.maxDuration};
                }
            } else {
                // Without z2 only prepare runs, and the callback receives eleven zeros.
                MediaFileUtils.prepare(videoPath);
            }
            // Every path that does not throw reaches finish exactly once.
            callback.finish(infoArray);
            return Unit.INSTANCE;
        }

    /**
     * Builds a CallbackFactory2 from the notification flag and a QuotaConfig read from settings.
     * It then chooses between a workflow graph and a basic task by whether s0 holds a non-empty
     * path.
     */
    public static final Object invoke$1(AwS16S1110000_31_I1 self) {
            CallbackFactory2 callbackFactory = new CallbackFactory2(AigcNotificationFlag.get(), new QuotaConfig(SettingsManager2.getInstance().getBooleanValue(31744, "aigc_arch_quota_cache_enabled", true, false), SettingsManager2.getInstance().getIntValue(31744, 1, "aigc_arch_quota_check_threshold", true)));
            String videoPath = self.s0;
            // A null or empty path takes the second branch, which reads the creation target from
            // the input's context instead.
            if (videoPath != null && videoPath.length() > 0) {
                LegacyBasicInput legacyBasicInput = (LegacyBasicInput) self.l1;
                boolean useVideoInfo = self.z2;
                return WorkflowGraphBuilder.build(new AwS29S0310000_31_I1(legacyBasicInput, useVideoInfo, null, callbackFactory, 3));
            }
            // The casts require the context to be an AigcCreationContext whose target is a
            // CreationTarget. Any other type throws ClassCastException.
            CreationTarget target = (CreationTarget) ((AigcCreationContext) ((LegacyBasicInput) self.l1).context).target;
            return LegacyInputFactory.createBasicTask((LegacyBasicInput) self.l1, self.z2, callbackFactory, new CreationArchParams(target.id, target.source), 76);
        }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }

    /**
     * Matches index 1, whose body casts l1 to LegacyBasicInput.
     */
    public AwS16S1110000_31_I1(String videoPath, LegacyBasicInput input, boolean useVideoInfo, int index) {
        super(0);
        this.$t = index;
        this.s0 = videoPath;
        this.l1 = input;
        this.z2 = useVideoInfo;
    }

    /**
     * Matches index 0: l1 holds the callback that receives the info array.
     */
    public AwS16S1110000_31_I1(String videoPath, boolean useVideoInfo, IAVInfoService.IGetInfoCallback callback, int index) {
        super(0);
        this.$t = index;
        this.l1 = callback;
        this.s0 = videoPath;
        this.z2 = useVideoInfo;
    }
}
