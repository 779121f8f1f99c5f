package ecommerce.clicklisteners

import adapters.BoundObjectFunction
import adapters.BoundPairFunction
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.ClassRefs
import app.ui.ComponentFactory
import app.ui.DebouncedClickListener3
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.EmptyFactory
import app.ui.ExpandState2
import app.ui.ExpandUSTarget
import app.ui.LazyFactory
import app.ui.NoopComponentMarker
import app.ui.NoopComponentMarkerB
import app.ui.SlidingAbilityEvent
import app.ui.StringBuilderUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.shop.UnreachableExpendCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.unreachable.USUnreachableExpandCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.slidingview.ui.SearchTop1SlidingViewCell
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

open class CellClickListener : DebouncedClickListener3 {
    // Selects which cell action this listener performs.
    val type: Int
    var cell: Any?
    var state: Any?

    public constructor(cell: Any?, state: Any?, type: Int): super(700L) {
        this.type = type
        this.cell = cell
        this.state = state
    }

    public constructor(cell: SearchTop1SlidingViewCell?, event: SlidingAbilityEvent?, type: Int): super(1500L) {
        this.type = type
        this.cell = cell
        this.state = event
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> toggleUnreachableExpand(v)
            1 -> dispatchSlidingEvent(v)
            2 -> toggleUSUnreachableExpand(v)
            else -> super.onClick(v)
        }
    }

    private fun toggleUnreachableExpand(v: View?) {
        if (v != null) {
            val cell = this.cell as UnreachableExpendCell
            val scope: Any = NoopComponentMarkerB.INSTANCE
            val viewModelClass = ClassRefs.of(OrderSubmitAssemViewModel::class.java)
            val keyProducer = AwS515S0100000_12_I1(viewModelClass, 131)
            val extrasProducer = AFwS192S0000000_24_I1.`get$arr$`(449)
            val viewModelLazy = when (scope) {
                scope -> {
                    AssemVMLazy(AwS527S0100000_24_I1(viewModelClass, 1217), keyProducer, AFwS146S0000000_24_I1.`get$arr$`(529), AwS527S0100000_24_I1(cell, 1218), AwS518S0100000_15_I1(cell, 1200), if (cell is HasDefaultViewModelProviderFactory) BoundObjectFunction(cell, 707) else EmptyFactory.INSTANCE, extrasProducer, AwS518S0100000_15_I1(cell, 1203), null, AwS518S0100000_15_I1(cell, 1204))
                }
                is ComponentFactory -> {
                    val ownerProducer = AwS527S0100000_24_I1(cell, 1219)
                    val factoryProducer = if (cell is HasDefaultViewModelProviderFactory) BoundObjectFunction(cell, 706) else EmptyFactory.INSTANCE
                    val classProducer = AwS527S0100000_24_I1(viewModelClass, 1220)
                    val ownerLazy = LazyFactory.create(BoundPairFunction(scope, ownerProducer, 17))
                    AssemVMLazy(classProducer, keyProducer, DefaultViewModelFactory(), BoundObjectFunction(ownerLazy, 708), BoundObjectFunction(ownerLazy, 709), factoryProducer, extrasProducer, BoundObjectFunction(ownerLazy, 710), BoundObjectFunction(ownerLazy, 711), BoundObjectFunction(ownerLazy, 712))
                }
                NoopComponentMarker.INSTANCE -> {
                    AssemVMLazy(AwS527S0100000_24_I1(viewModelClass, 1213), keyProducer, AFwS146S0000000_24_I1.`get$arr$`(527), AwS527S0100000_24_I1(cell, 1214), AwS518S0100000_15_I1(cell, 1190), if (cell is HasDefaultViewModelProviderFactory) BoundObjectFunction(cell, 705) else EmptyFactory.INSTANCE, extrasProducer, AwS518S0100000_15_I1(cell, 1191), null, AwS518S0100000_15_I1(cell, 1192))
                }
                DefaultVMScope.INSTANCE -> {
                    AssemVMLazy(AwS527S0100000_24_I1(viewModelClass, 1215), keyProducer, AFwS146S0000000_24_I1.`get$arr$`(528), AwS525S0100000_22_I1(cell, 489), AwS518S0100000_15_I1(cell, 1194), AwS518S0100000_15_I1(cell, 1197), extrasProducer, null, null, AwS518S0100000_15_I1(cell, 1198))
                }
                else -> {
                    throw IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.obtain().append ( "Don't support this VMScope: " ).append ( scope ).append ( " there" )))
                }
            }
            val viewModel = viewModelLazy.value
            val state = this.state as ExpandState2
            viewModel.setState(AwS550S0100000_16_I1(ExpandState2(!state.expanded, state.label), 1161))
        }
    }

    private fun dispatchSlidingEvent(v: View?) {
        if (v != null) {
            val ability = (this.cell as SearchTop1SlidingViewCell).getSlidingViewAbility()
            ability?.onSlidingEvent(this.state as SlidingAbilityEvent)
        }
    }

    private fun toggleUSUnreachableExpand(v: View?) {
        if (v != null) {
            val cell = this.cell as USUnreachableExpandCell
            val scope: Any = NoopComponentMarkerB.INSTANCE
            val viewModelClass = ClassRefs.of(OrderSubmitAssemViewModel::class.java)
            val keyProducer = AwS515S0100000_12_I1(viewModelClass, 227)
            val extrasProducer = AFwS192S0000000_24_I1.`get$arr$`(770)
            val viewModelLazy = when (scope) {
                scope -> {
                    AssemVMLazy(AwS527S0100000_24_I1(viewModelClass, 1484), keyProducer, AFwS146S0000000_24_I1.`get$arr$`(833), AwS527S0100000_24_I1(cell, 1485), AwS518S0100000_15_I1(cell, 1500), if (cell is HasDefaultViewModelProviderFactory) BoundObjectFunction(cell, 804) else EmptyFactory.INSTANCE, extrasProducer, AwS518S0100000_15_I1(cell, 1503), null, AwS518S0100000_15_I1(cell, 1504))
                }
                is ComponentFactory -> {
                    val ownerProducer = AwS527S0100000_24_I1(cell, 1486)
                    val factoryProducer = if (cell is HasDefaultViewModelProviderFactory) BoundObjectFunction(cell, 803) else EmptyFactory.INSTANCE
                    val classProducer = AwS527S0100000_24_I1(viewModelClass, 1487)
                    val ownerLazy = LazyFactory.create(BoundPairFunction(scope, ownerProducer, 27))
                    AssemVMLazy(classProducer, keyProducer, DefaultViewModelFactory(), BoundObjectFunction(ownerLazy, 805), BoundObjectFunction(ownerLazy, 806), factoryProducer, extrasProducer, BoundObjectFunction(ownerLazy, 808), BoundObjectFunction(ownerLazy, 810), BoundObjectFunction(ownerLazy, 811))
                }
                NoopComponentMarker.INSTANCE -> {
                    AssemVMLazy(AwS527S0100000_24_I1(viewModelClass, 1492), keyProducer, AFwS146S0000000_24_I1.`get$arr$`(835), AwS527S0100000_24_I1(cell, 1493), AwS518S0100000_15_I1(cell, 1508), if (cell is HasDefaultViewModelProviderFactory) BoundObjectFunction(cell, 817) else EmptyFactory.INSTANCE, extrasProducer, AwS518S0100000_15_I1(cell, 1509), null, AwS518S0100000_15_I1(cell, 1510))
                }
                DefaultVMScope.INSTANCE -> {
                    AssemVMLazy(AwS527S0100000_24_I1(viewModelClass, 1496), keyProducer, AFwS146S0000000_24_I1.`get$arr$`(837), AwS525S0100000_22_I1(cell, 729), AwS518S0100000_15_I1(cell, 1513), AwS518S0100000_15_I1(cell, 1497), extrasProducer, null, null, AwS518S0100000_15_I1(cell, 1498))
                }
                else -> {
                    throw IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.obtain().append ( "Don't support this VMScope: " ).append ( scope ).append ( " there" )))
                }
            }
            val viewModel = viewModelLazy.value
            val state = this.state as ExpandUSTarget
            viewModel.setState(AwS550S0100000_16_I1(ExpandUSTarget(!state.expanded, state.label), 1160))
        }
    }
}
