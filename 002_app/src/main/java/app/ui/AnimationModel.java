/*
 * Public fields that AnimationPlayer.buildAnimator reads to set up its animator: key frames,
 * timing, repeat, direction, effect data and transform origin.
 */
package app.ui;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public final class AnimationModel {
    /**
     * Maps each property name to its key frames in ascending float-key order; buildAnimator makes
     * one property animator per entry.
     */
    public Map<String, TreeMap<Float, String>> keyFramesMap;
    public long duration;
    public int playCount;
    public String playDirection;
    public long delay;
    public String name;
    /**
     * Defaults to 1; AnimationPlayer copies it only once an animator is built.
     */
    public int playState = 1;
    public JSONObject extraJson;
    public TransformOrigin transformOrigin;
    public String timingFunction;

    @Override
    public final String toString() {
        // Uses a builder from StringBuilderUtils.obtain and returns the text through
        // toStringAndRecycle; extraJson is not part of the output.
        return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("AnimationModel{mKeyFramesMap=").append(this.keyFramesMap).append(", mDuration=").append(this.duration).append(", mPlayCount=").append(this.playCount).append(", mPlayDirection=").append(this.playDirection).append(", mDelay=").append(this.delay).append(", mName=").append(this.name).append(", mPlayState=").append(this.playState).append(", mTransformOrigin=\'").append(this.transformOrigin).append('\'').append(", mTimingFunction=\'").append(this.timingFunction).append('\'').append('}'));
    }
}
