/*
 * Groups per-stream data keyed by stream id: an ordered list of ids plus insertion-ordered maps of
 * sizes, enabled flags and video stream descriptions.
 */
package app.ui;

import com.ss.bytertc.engine.VideoStreamDescription;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StreamRegistry {

    public final List<String> streamIds = new ArrayList<>();
    public final Map<String, Size2> sizes = new LinkedHashMap<>();
    public final Map<String, Boolean> enabled = new LinkedHashMap<>();
    public final Map<String, List<VideoStreamDescription>> descriptions = new LinkedHashMap<>();

}
