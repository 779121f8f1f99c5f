/*
 * Runnable that calls a callback the first time a given key is exposed for a given view. It tracks
 * the keys it has seen per view in the shared ExposureRegistry.exposedKeys map. For example,
 * running twice with key "a" on one view calls the callback once.
 */
package app.ui;

import android.view.View;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExposeOnceTask implements Runnable {
    public final View view;
    public final String key;
    public final Function2<View, String, Unit> callback;

    public ExposeOnceTask(View view, String str, Function2<? super View, ? super String, Unit> function2) {
        this.view = view;
        this.key = str;
        this.callback = (Function2<View, String, Unit>) function2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PgcExposureCompat@f098.exposeOnce$1");
        try {
            Map map = ExposureRegistry.exposedKeys;
            Object obj = map.get(this.view);
            // The per-view set is created on the first key for that view. LinkedHashSet keeps the
            // keys in insertion order.
            if (obj == null) {
                obj = new LinkedHashSet();
                map.put(this.view, obj);
            }
            // Invokes the callback only the first time this key is seen for the view.
            if (((Set) obj).add(this.key)) {
                this.callback.invoke(this.view, this.key);
            }
        } catch (Throwable th) {
            // A Throwable that ExceptionFilter reports as handled is swallowed. Any other is
            // rethrown.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("PgcExposureCompat@f098.exposeOnce$1");
    }
}
