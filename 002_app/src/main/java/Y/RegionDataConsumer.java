/*
 * Keeps three untyped fields whose meaning depends on the $type index. With index 0, subject is an
 * ObjectRef and both callbacks are Function1 values. The fetched regions replace
 * GeoFencingCache.regions, and then a callback is invoked depending on whether the list is empty.
 * With index 1, subject is a CombineRequest, successCallback is a List and emptyCallback is a
 * Function2. The incoming map is merged into the request's values, and then load is called with
 * those two fields.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;
import X.ObjectRef;
import X.ListUtils3;
import X.CombineRequest;
import X.RegionListCopier;
import X.GeoFencingCache;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class RegionDataConsumer implements Consumer2 {
    // Selects which handler accept() runs.
    public final int $type;

    public static final void onRegionsFetched(RegionDataConsumer self, Object input) {
        TraceLogger.begin("GeoFencingRegionDataSource@d393.tryFetchIfAbsent$4");
        {
            // An empty result still replaces the cache. The empty callback then receives the
            // subject's element only when both the element and the callback are non-null.
            List regionItems = ListUtils3.toList((Iterable) input);
            GeoFencingCache.regions = regionItems;
            if (GeoFencingCache.regions.isEmpty()) {
                Object request = ((ObjectRef<Object>) self.subject).element;
                if (request != null) {
                    Function1 emptyCallback = (Function1) self.emptyCallback;
                    if (emptyCallback != null) {
                        emptyCallback.invoke(request);
                    }
                }
            } else {
                Function1 successCallback = (Function1) self.successCallback;
                if (successCallback != null) {
                    // The success callback receives the list returned by
                    // RegionListCopier.copyRegions, called on the cached regions, rather than the
                    // cached list itself.
                    successCallback.invoke(RegionListCopier.copyRegions(GeoFencingCache.regions));
                }
            }
        }
        TraceLogger.end("GeoFencingRegionDataSource@d393.tryFetchIfAbsent$4");
    }

    public static final void onCombineValues(RegionDataConsumer self, Object input) {
        TraceLogger.begin("LiveCombineReqeust@92d7.checkCombine$3");
        {
            Map<Object, Object> map = (Map<Object, Object>) input;
            for (Object key : map.keySet()) {
                Object value = map.get(key);
                // A null value removes its key, so {a=1, b=null} sets a and deletes b. load runs
                // once, after the whole map has been merged.
                if (null != value) {
                    ((CombineRequest) self.subject).values.put(key, value);
                } else {
                    ((CombineRequest) self.subject).values.remove(key);
                }
            }
            ((CombineRequest) self.subject).load((List) self.successCallback, (Function2) self.emptyCallback);
        }
        TraceLogger.end("LiveCombineReqeust@92d7.checkCombine$3");
    }

    @Override
    public final void accept(Object input) {
        switch ($type) {
            case 0: onRegionsFetched(this, input); break;
            case 1: onCombineValues(this, input); break;
        }
    }

    public RegionDataConsumer(Object subject, Object successCallback, Object emptyCallback, int index) {
        super();
        this.$type = index;
        this.subject = subject;
        this.successCallback = successCallback;
        this.emptyCallback = emptyCallback;
    }

    public Object subject;

    public Object successCallback;

    public Object emptyCallback;
}
