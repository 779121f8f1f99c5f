/*
 * Called with an Assembler, binds a fragment's data side to a lifecycle subscription on the data
 * channel for one session, then binds its content side by building the content assem on the host
 * view.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.functions.Function1

class AssemblerBindingLambda(
    val fragment: Fragment,
    val sessionId: Long,
    val dataChannel: DataChannel,
    val contentAssemProvider: AssemComponent<out UIContentAssem>,
    val hostView: View
) : Function1<Assembler, Unit> {

    override fun invoke(assembler: Assembler) {
        assembler.bindFragmentData(fragment) {
            subscribeForLifecycle(dataChannel, sessionId)
        }
        assembler.bindFragmentContent(fragment) {
            contentAssemProvider.bindMainThreadBuilder(hostView)
        }
    }
}
