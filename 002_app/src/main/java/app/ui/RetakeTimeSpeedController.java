/*
 * Component interface for the retake timeline and speed controls. It exposes retake events and an
 * observable speed state, takes timeline touch and scroll input, and lets callers set segment,
 * trim, preview, enable and visibility state. Speed segments come as a list of
 * TimeSpeedModelExtension paired with a Long: whole, through setSpeedList and updateSpeedList, or
 * as change objects through the add and remove methods.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.shortvideo.RetakeVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public interface RetakeTimeSpeedController extends ApiComponent {
    LiveEvent<Unit> getRetakeEvents();

    boolean isSpeedEnabled();
    CaptionUtterancesLiveData<Boolean> observeSpeedState();

    void onTimelineScroll(MotionEvent event, float distanceX, float distanceY);

    void onTimelineTouch(MotionEvent event);

    void resetTimeline();

    void setPreviewMode(boolean preview);

    void setSegmentEditable(boolean editable, boolean animate);

    void setSegmentState(int segmentId, boolean visible);

    void setSelectedSegment(int segmentId);

    void setSpeedEnabled(boolean enabled);

    void setSpeedIndex(int index);

    void addSpeedSegment(SpeedSegmentChange<? extends List<? extends TimeSpeedModelExtension>, Long, ? extends TimeSpeedModelExtension> p1);

    void applyRetakeContext(RetakeVideoContext retakeState);

    void removeSpeedSegment(SpeedSegmentChange<? extends List<? extends TimeSpeedModelExtension>, Long, ? extends TimeSpeedModelExtension> p1);

    void setSpeedList(Pair<? extends List<? extends TimeSpeedModelExtension>, Long> p1);

    void setTimelineEnabled(boolean enabled);

    void setTimelineVisible(boolean visible);

    void setTrimState(boolean trimStart, boolean trimEnd);

    /**
     * Interface fields are implicitly public static final, so this is one shared reference to the
     * RetakeTimeSpeedHolder singleton.
     */
    public final RetakeTimeSpeedHolder DEFAULT_HOLDER = RetakeTimeSpeedHolder.INSTANCE;


    void updateSpeedList(Pair<? extends List<? extends TimeSpeedModelExtension>, Long> p1);
}
