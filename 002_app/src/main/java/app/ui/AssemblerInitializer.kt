/*
 * Called as a one-argument function, this attaches the given assembler to the search mix-feed
 * fragment, using a spec built from the fragment, the host activity and the root view.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import kotlin.jvm.internal.AwS216S0300000_25_I1

class AssemblerInitializer(
    val fragment: SearchJediMixFeedFragment,
    val host: HostActivity,
    val rootView: View
) : Function1<Any?, Any?> {
    /**
     * A null or non-Assembler argument fails the cast and throws.
     */
    override fun invoke(asm: Any?) {
        AssemblerAttacher.attach(
            assembler = asm as Assembler,
            fragment = fragment,
            spec = AwS216S0300000_25_I1(
                fragment,
                host,
                rootView,
                34
            )
        )
    }
}
