/*
 * Handles flow values for several panel owners, with `kind` choosing the owner's type and the work
 * done. Kinds 0 and 2 turn an item index into a position and emit it to a view-model flow, and
 * both drop indexes below 0 or at or above the child count. Kind 1 scrolls a container toward a
 * target screen y. Kind 3 passes the index/offset pair to a state update on the panel view model.
 * Kind 4 records a load result on its owner and then triggers a state update.
 */
package Y

import X.EmitCollector
import X.IndexHolder
import X.IndexOffsetHolder
import X.MapCallbackG
import X.OffsetHolder
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuBodyReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.RecommendListResponse
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

// Flow collector shared by several SKU panel parts; `kind` picks the owner type and
// how an emitted value is handled.
class SkuStateCollector(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : EmitCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val holder = value as IndexHolder
                val i = holder.index
                if (i < 0) return
                val parent = (owner as SkuBodyReusedAssem).listContainer ?: return
                if (i >= parent.childCount) return
                val child = owner.listContainer?.getChildAt(i)
                val loc = IntArray(2)
                // If the child is missing, `top` stays 0, and that 0 is what gets emitted.
                var top = 0
                if (child != null) {
                    child.getLocationOnScreen(loc)
                    top = child.top
                }
                // The emitted offset is the child's `top` within its parent, not its screen
                // position.
                owner.getViewModel().scrollFlow.emit(IndexOffsetHolder(i, top))
            }

            1 -> {
                val offset = (value as OffsetHolder).offset
                val loc = IntArray(2)
                (owner as SeaSkuPanelFragment).scrollContainer?.run {
                    getLocationOnScreen(loc)
                    // The scroll distance is the target minus the container's current screen y, so
                    // a target of 800 with the container at 300 scrolls it down by 500.
                    smoothScrollBy(0, offset - loc[1])
                }
            }

            2 -> {
                val holder = value as IndexHolder
                val i = holder.index
                if (i < 0) return
                // Both `!!` uses throw if `checkGroup` is null.
                if (i >= (owner as SkuWidget).checkGroup!!.childCount) return
                val loc = IntArray(2)
                owner.checkGroup!!.getChildAt(i).getLocationOnScreen(loc)
                // This branch emits the child's screen y, unlike kind 0, which emits `top`.
                owner.getViewModel().aimeRepository.emit(OffsetHolder(loc[1]))
            }

            3 -> {
                val it = value as IndexOffsetHolder
                (owner as SkuPanelAssem).withState(
                    owner.getPanelViewModel(),
                    AwS381S0200000_16_I1(owner, it, 308),
                )
            }

            4 -> {
                val result = value as Response<RecommendListResponse>?
                val dest = owner as MapCallbackG
                // `loaded` is set whether the load succeeded or failed.
                dest.loaded = true
                val data = result?.data
                val skuList = data?.data
                // Success needs a non-null response, data and inner list, plus an OK code; on
                // error, `result` keeps its earlier value.
                if (result != null && data != null && skuList != null && result.isCodeOK()) {
                    dest.status = "success"
                    dest.result = skuList
                } else {
                    dest.status = "error"
                }
                // The state update runs only after `status` and `result` have been written.
                dest.stateHolder.setState(AwS550S0100000_16_I1(dest, 1354))
            }
        }
    }
}
