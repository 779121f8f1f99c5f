/*
 * Contract for Lynx-side event handling: resolving a name against a LynxView, checking, converting
 * and emitting events, building a JavaOnlyMap from a list, and setting data, each call carrying an
 * EventSource2 and an extra map.
 */
package app.ui;

import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.tasm.LynxView;

import java.util.List;
import java.util.Map;

public interface EventTracker9 {
    JavaOnlyMap getDefaultMap();

    String resolveName(String str, LynxView lynxView, EventSource2 source, Map map);

    Object convertEvent(String str, EventSource2 source, Map<String, ? extends Object> map);

    boolean checkEvent(String str, String str2, EventSource2 source, Map<String, ? extends Object> map);

    JavaOnlyMap buildResult(List list, EventSource2 source, Map map);

    void emitEvent(String str, Object obj, EventSource2 source, Map<String, ? extends Object> map);

    void setData(Map map);
}
