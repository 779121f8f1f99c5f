package app.ui;

import com.google.gson.n_2;

import java.util.Map;

/**
 * Base for code run when a timed real-time card fetch completes.
 */
public abstract class RealTimeFetchCallback {
    /**
     * Handles the result of a timed real-time card fetch.
     */
    public abstract void onFetchTimingResult(TimingFetchResult result, String timing, n_2 fromJson, Map<String, Object> logExtra);
}
