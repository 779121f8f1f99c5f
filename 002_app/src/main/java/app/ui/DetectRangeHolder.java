/*
 * Wraps one AiSelfCameraDetectRange in a final field set at construction and adds no behavior.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AiSelfCameraDetectRange;

public final class DetectRangeHolder {

    public final AiSelfCameraDetectRange range;

    public DetectRangeHolder(AiSelfCameraDetectRange aiSelfCameraDetectRange) {
        this.range = aiSelfCameraDetectRange;
    }
}
