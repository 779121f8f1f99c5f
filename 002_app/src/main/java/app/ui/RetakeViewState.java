/*
 * Holds the data the retake scene reads: the short video context, editor info, record control and
 * the value holders it observes. Fields are public and set from outside; none is initialized here.
 */
package app.ui;

import android.view.ScaleGestureDetector;

import com.ss.android.ugc.aweme.shortvideo.RetakeVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;

import java.util.List;

import kotlin.Pair;

public final class RetakeViewState {

    public ShortVideoContext shortVideoContext;
    public CameraApiComponent editorInfo;
    public RecordControlApi recordControl;
    public ValueHolder<Long> durationLiveData;
    /**
     * Pairs a list of time-speed models with a Long value.
     */
    public ValueHolder<Pair<List<TimeSpeedModelExtension>, Long>> timeSpeedListLiveData;
    /**
     * Adds a selected time-speed model to the list and Long of the pair form.
     */
    public ValueHolder<Triple<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>> timeSpeedSelectedLiveData;
    public ValueHolder<Pair<List<TimeSpeedModelExtension>, Long>> timeSpeedListEventLiveData;
    public ValueHolder<Triple<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>> timeSpeedSelectedEventLiveData;
    public ValueHolder<Integer> stateLiveData;
    public ValueHolder<Boolean> readyLiveData;
    public ValueHolder<RetakeVideoContext> retakeContextLiveData;
    public ValueHolder<Boolean> enabledLiveData;
    public ValueHolder<Boolean> visibleLiveData;
    public ValueHolder<ScaleGestureDetector> gestureDetectorLiveData;
    public ValueHolder<DialogState> dialogLiveData;

    public final ShortVideoContext getShortVideoContext() {
        // Returns the field unchanged, so callers get null if it has not been set.
        ShortVideoContext ctx = shortVideoContext;
        return ctx != null ? ctx : null;
    }
}
