/*
 * Function object that, when invoked, asks for the FCP module service, and only if both the
 * service and its component exist, wraps the component in an FcpAssemSpec and passes it with the
 * fragment to assembler.o53.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.MainPageFragment
import com.ss.android.ugc.feed.platform.IFcpModuleService

class FcpAssembleTask(
    @JvmField val assembler: Assembler,
    @JvmField val fragment: MainPageFragment,
) : () -> Unit {
    override fun invoke() {
        val service = pluggableSpi(IFcpModuleService::class.java)
        if (service != null) {
            val component = service.getFcpComponent()
            if (component != null) {
                // The cast throws ClassCastException when the component is not an FcpComponent.
                assembler.o53(fragment, FcpAssemSpec(component as FcpComponent))
            }
        }
    }
}
