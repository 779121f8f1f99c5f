/*
 * Declares a tracing API keyed by arbitrary target objects. Callers bind, start and end traces on
 * a target, attach names, pages, spans and parameters to it, and detach or remove it. flushTraces,
 * callbacks and listeners cover delivery. The interface carries ObsoleteMarker.
 */
package com.ss.android.ugc.aweme.nxet;

import app.ui.EventType4;
import app.ui.ObsoleteMarker;
import app.ui.TraceCallback;
import app.ui.TraceListener;
import app.ui.TraceOptions;
import app.ui.TraceParams;
import app.ui.TraceSession;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

@ObsoleteMarker
public interface ITracingService {
    void addTraceParams(Object target, Map<String, ? extends Object> params);

    void bindTrace(Object target, TraceOptions traceOptions);

    void detachTarget(Object target);

    void endTrace(Object target);

    void flushTraces();

    List<String> getTraceNames();

    TraceSession getTraceSession();

    void registerCallback(TraceCallback traceCallback);

    void registerListener(TraceListener traceListener);

    void removeTarget(Object target);

    /**
     * Unlike the target-keyed methods, reportTrace takes a View directly, along with event type,
     * name, params and a nullable Boolean flag.
     */
    void reportTrace(View view, EventType4 eventType, String name, Map<String, ? extends Object> params, Boolean flag);

    void setTraceName(Object target, String name);

    void setTracePage(Object target, String page);

    void setTraceSpan(Object target, EventType4 eventType);

    /**
     * Tags are keyed by an int rather than by a target object.
     */
    void setTraceTag(int key, Object tag);

    void startTrace(Object target);

    void traceActivity(Activity activity);

    void traceEvent(Object target, EventType4 eventType, String name);

    void traceFragment(Fragment fragment);

    void traceView(View view);

    void traceWithParams(Object target, String name, TraceParams traceParams);
}
