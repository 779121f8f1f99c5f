/*
 * Ignores its state argument and asks the view model to setState with the count and item it was
 * built with.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS39S0200100_26_I1

public class DiggStateUpdater(
    @JvmField val viewModel: VideoDiggVM,
    @JvmField val count: Long,
    @JvmField val aweme: Aweme,
) : ArityFunction(1), (Any?) -> Unit {
    override fun invoke(state: Any?) {
        val vm = viewModel
        vm.setState(AwS39S0200100_26_I1(vm, count, aweme, 2))
    }
}
