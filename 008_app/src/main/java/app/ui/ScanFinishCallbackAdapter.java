/*
 * Adapts the native scan-finished event to a Kotlin callback. The removed-items vector becomes a
 * Java list via StringVectors.toList, and the updated entries are copied into a LinkedHashMap. The
 * found count, the list and the map are then passed to the callback.
 */
package app.ui;

import com.bytedance.ilasdk.jni.StringIntMap;
import com.bytedance.ilasdk.jni.StringVector;

import X._02qe;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class ScanFinishCallbackAdapter extends NativeEngine {

    public final _02qe<Integer, List<String>, Map<String, Integer>, Unit> callback;

    public ScanFinishCallbackAdapter(_02qe<? super Integer, ? super List<String>, ? super Map<String, Integer>, Unit> callback) {
        this.callback = (_02qe)callback;
    }

    @Override
    public final void onScanFinished(int found, StringVector removed, StringIntMap updated) {
        List removedList = StringVectors.toList(removed);
        // Copying into a LinkedHashMap keeps the native map's iteration order and gives the
        // callback a plain Java map. For example, entries a=1 and b=2 arrive as {a=1, b=2}.
        Map updatedMap = new LinkedHashMap();
        Iterator iterator = updated.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            ((Map)updatedMap).put(key, value);
        }

        this.callback.invoke(found, removedList, updatedMap);
    }
}
