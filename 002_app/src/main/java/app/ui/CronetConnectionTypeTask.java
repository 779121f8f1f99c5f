/*
 * Runnable that passes a stored connection type to the adapter's onEffectiveConnectionTypeChanged,
 * between trace begin and end markers.
 */
package app.ui;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

public final class CronetConnectionTypeTask extends TracingRunnable {

        public final AbsCronetDependAdapter adapter;
        public final int connectionType;

        public CronetConnectionTypeTask(AbsCronetDependAdapter adapter, int connectionType) {
            super((Object) null);
            this.adapter = adapter;
            this.connectionType = connectionType;
        }

        @Override
        public void run() {
            TraceLogger.begin("AbsCronetDependAdapter@1c7c.onEffectiveConnectionTypeChangedOnIOThread$1");
            try {
                adapter.onEffectiveConnectionTypeChanged(connectionType);
            } catch (Throwable e) {
                // Throwables that ExceptionFilter reports as ignorable are swallowed, so the end
                // marker still runs. Any other throwable propagates and skips the end marker.
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e;
                }
            }
            TraceLogger.end("AbsCronetDependAdapter@1c7c.onEffectiveConnectionTypeChangedOnIOThread$1");
        }
    }
