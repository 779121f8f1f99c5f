/*
 * Abstract playback controller with a flowPlayback property: a pair of strings that starts as two
 * "undefined" values and is stored in a FlowPlaybackDelegate whose onChanged hook calls back into
 * onFlowPlaybackChanged.
 */
package app.ui;

import kotlin.Pair;

public abstract class FlowPlaybackController extends PlaybackControllerBase {

    public final FlowPlaybackDelegate flowDelegate = new FlowPlaybackDelegate(new Pair("undefined", "undefined"), this);

    /**
     * Property metadata handed to the delegate's setValue; it holds one entry, filled in by the
     * static block below.
     */
    public static final PropertyRef<Object>[] flowProperties = new PropertyRef[1];

    static {
        MutableBlockCountProperty property = new MutableBlockCountProperty(FlowPlaybackController.class, "flowPlayback", "getFlowPlayback()Lkotlin/Pair;", 0);
        flowProperties[0] = property;
    }

    public final Pair<String, String> getFlowPlayback2() {
        // Reads the delegate's stored field directly and casts it; this path never goes through
        // the delegate's getter.
        return (Pair<String, String>) flowDelegate.featureEnabledCache;
    }

    public final void setFlowPlayback(Pair<String, String> value) {
        flowDelegate.setValue(this, flowProperties[0], value);
    }

    public void onFlowPlaybackChanged() {
        // Override in subclass if needed
    }
}
