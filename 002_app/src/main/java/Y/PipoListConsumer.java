/*
 * Handles two unrelated results selected by type. For type 0 an autofill valid-PI-list response is
 * decoded and cached under source, and a Function1 callback then reports whether any instrument
 * exists. For type 1 a list of geofencing history entries is shown as chips in
 * GeoFencingSelectionFragment. callback holds the Function1 for type 0 and the fragment for type
 * 1. source is the cache key for type 0 and the enter_from value of the history-show event for
 * type 1.
 */
package Y;

import app.ui.ArrayUtils;
import app.ui.ChipClickListener;
import app.ui.ChipItem2;
import app.ui.ChipsView;
import app.ui.Consumer2;
import app.ui.CollectionUtils;
import app.ui.EventTracker2;
import app.ui.FeatureConfig9;
import app.ui.GeoFencingAdapter;
import app.ui.GeofenceTracker;
import app.ui.JsonUtils;
import app.ui.ListUtils3;
import app.ui.ResponseWrapper;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ViewUtils;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillGetValidPiListResponse;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoResponse;
import com.ss.android.ugc.aweme.autofill.api.MaskInstrumentInfo;
import com.ss.android.ugc.aweme.geofencing.data.HistoryEntry;
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Consumer whose {@code type} selects the valid PI list callback (0) or the geofencing history callback (1).
 */
public class PipoListConsumer implements Consumer2 {

    public final int type;
    /**
     * Untyped and cast per type, so pairing the wrong object with a type fails with
     * ClassCastException.
     */
    public Object callback;
    public String source;

    public PipoListConsumer(final Object callback, final String source, final int type) {
        this.type = type;
        this.callback = callback;
        this.source = source;
    }

    public static final void onHistoryLoaded(final PipoListConsumer self, final Object t) {
        try {
            TraceLogger.begin("GeoFencingSelectionFragment@c4a.setupHistoryBlock$2");
            final List history = (List) t;
            final GeoFencingSelectionFragment fragment = (GeoFencingSelectionFragment) self.callback;
            final String liveStream = self.source;
            // The list is stored on the fragment before the empty check, so an empty result still
            // replaces earlier entries.
            fragment.historyEntries = history;
            final ChipsView chipsView = fragment.getChipsView();
            if (!history.isEmpty() && chipsView != null) {
                final ArrayList items = new ArrayList(CollectionUtils.collectionSizeOrDefault(history, 10));
                Iterator it = history.iterator();
                while (it.hasNext()) {
                    String label;
                    List regionCodes = ((HistoryEntry) it.next()).regionCodes;
                    // A label is empty when an entry has no codes. Up to three codes are joined
                    // with "/" in their given order; for example, [US, CA] gives "US/CA". With
                    // more than three, the first three after ListUtils3.sorted are joined and the
                    // total is appended, so five codes give three codes followed by " (5)".
                    if (regionCodes.isEmpty()) {
                        label = "";
                    } else if (regionCodes.size() <= 3) {
                        label = ListUtils3.joinToString(regionCodes, "/", null, null, 0, null, null, 62);
                    } else {
                        // Show the first three codes followed by the total count
                        label = StringBuilderUtils.release(StringBuilderUtils.acquire().append(ListUtils3.joinToString(ListUtils3.take(ListUtils3.sorted(regionCodes), 3), "/", null, null, 0, null, null, 62)).append(" (").append(regionCodes.size()).append(')'));
                    }
                    items.add(new ChipItem2(label, null, 14));
                }
                chipsView.setChips(items);
                LinearLayout historyContainer = fragment.getHistoryContainer();
                if (historyContainer != null) {
                    ViewUtils.setVisibility(0, historyContainer);
                }
                int historyCount = history.size();
                // historyShown is a static flag, so the show event is logged only while it is
                // still false, not once per fragment.
                if (!GeofenceTracker.historyShown) {
                    GeofenceTracker.historyShown = true;
                    JSONObject event = new JSONObject();
                    event.put("enter_from", liveStream);
                    event.put("history_cnt", historyCount);
                    EventTracker2.logEvent("geofencing_history_show", event);
                }
                int selectedHistoryPosition = fragment.selectedHistoryIndex;
                // A stored selection is restored only if it still fits the new list; otherwise it
                // resets to -1. For example, index 4 with 3 entries is cleared.
                if (selectedHistoryPosition >= 0 && selectedHistoryPosition < history.size()) {
                    chipsView.select(selectedHistoryPosition, true, ChipClickListener.INSTANCE);
                    GeoFencingAdapter adapter;
                    (((adapter = fragment.regionAdapter) != null) ? adapter : null).selectRegions(((HistoryEntry) ListProtector.get(history, selectedHistoryPosition)).regionCodes);
                } else {
                    fragment.selectedHistoryIndex = -1;
                }
            } else {
                // An empty history or a missing chips view hides the container with visibility 8;
                // the non-empty path shows it with 0.
                LinearLayout historyContainer = fragment.getHistoryContainer();
                if (historyContainer != null) {
                    ViewUtils.setVisibility(8, historyContainer);
                }
            }
            TraceLogger.end("GeoFencingSelectionFragment@c4a.setupHistoryBlock$2");
        } catch (final Throwable th) {
            // Checked exceptions, such as JSONException from JSONObject.put, are rethrown
            // unchanged.
            throw rethrowUnchecked(th);
        }
    }

    public static final void onValidPiListResponse(final PipoListConsumer self, final Object t) {
        TraceLogger.begin("AdAutofillPipoManager@24f6.requestResolvedValidPiList$2");
        // The wrapper body holds a JSON string, which is parsed a second time into the
        // valid-PI-list response.
        final AdAutofillGetValidPiListResponse res = (AdAutofillGetValidPiListResponse) JsonUtils.fromJson(((AdAutofillPipoResponse) ((ResponseWrapper) t).body).response, AdAutofillGetValidPiListResponse.class);
        if (TextUtils.equals(res.resultCode, "success")) {
            final String miListCache = FeatureConfig9.decoder.decode(res.maskInstrumentInfo);
            List result;
            // A null decode result reports false and leaves the cache unchanged. A zero-length
            // result caches an empty list, then also reports false.
            if (miListCache == null) {
                ((Function1) self.callback).invoke(false);
            } else {
                if (miListCache.length() == 0) {
                    result = new ArrayList();
                } else {
                    result = ArrayUtils.toList((Object[]) JsonUtils.fromJson(miListCache, MaskInstrumentInfo[].class));
                }
                // The cache entry for source is replaced, and instrumentCount is set to this
                // list's size, so it reflects only the latest successful decode.
                FeatureConfig9.instrumentCache.put(self.source, result);
                FeatureConfig9.instrumentCount = result.size();
                ((Function1) self.callback).invoke(!result.isEmpty());
            }
        } else {
            ((Function1) self.callback).invoke(false);
        }
        TraceLogger.end("AdAutofillPipoManager@24f6.requestResolvedValidPiList$2");
    }

    @Override
    public final void accept(final Object t) {
        switch (type) {
            case 0: onValidPiListResponse(this, t); return;
            case 1: onHistoryLoaded(this, t); return;
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
