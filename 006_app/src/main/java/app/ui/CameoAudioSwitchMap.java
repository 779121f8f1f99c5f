/*
 * Builds a static table indexed by CameoGenerateTaskType ordinal in which AUDIO maps to 1 and
 * every other type stays 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType;

public final class CameoAudioSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$theater$common$CameoGenerateTaskType;

    static {
        int[] taskTypes = new int[CameoGenerateTaskType.values().length];
        // If AUDIO cannot be resolved at run time, the error is swallowed and its slot stays 0.
        try {
            taskTypes[CameoGenerateTaskType.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$theater$common$CameoGenerateTaskType = taskTypes;
    }
}
