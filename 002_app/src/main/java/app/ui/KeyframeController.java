/*
 * Contract for keyframe access on the timeline: look up the node at a time, query or toggle
 * keyframes per NLEKeyframeType, clear them, check lock and play state, and seek.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEKeyframeType;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;

public interface KeyframeController extends ApiComponent {
    void clearKeyframes();

    NLETimeSpaceNode findNodeAt(long time);

    boolean hasKeyframeOf(NLEKeyframeType type);

    boolean hasKeyframes();

    boolean isLocked();

    boolean isPlaying();

    void seekTo(long time);

    void setKeyframeEnabled(NLEKeyframeType type, boolean enabled);
}
