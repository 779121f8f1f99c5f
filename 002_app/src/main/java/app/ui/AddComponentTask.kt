/*
 * Wraps one addComponent call on the proxy's examiner as a Runnable, run inside a named trace
 * section. The safe call on examiner turns the run into a no-op when the proxy holds none, though
 * the section still opens and closes.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.commercialize.service.ComponentShowStatusExamineProxy
import kotlin.jvm.internal.AwS228S0300000_37_I1

class AddComponentTask(
    val proxy: ComponentShowStatusExamineProxy,
    val componentId: ComponentId,
    val view: View,
    val callback: AwS228S0300000_37_I1
) : Runnable {
    override fun run() {
        // Traced run; failures the guard accepts are swallowed, all others are rethrown.
        Tracer.beginSection("ComponentShowStatusExamineProxy@cedb.addComponent\$1")
        try {
            proxy.examiner?.addComponent(componentId, view, callback)
        } catch (e: Throwable) {
            if (!CrashGuard.shouldCatch(e)) {
                throw e
            }
        }
        Tracer.endSection("ComponentShowStatusExamineProxy@cedb.addComponent\$1")
    }
}
