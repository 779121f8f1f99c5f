package app.ui

import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import options.OptionItemType
import optionstate.ClipState
import optionstate.WatermarkOptionState

class SaveWatermarkComponent(nxu: DiContainer) : OptionItem(nxu) {

    val model: VideoPublishEditModel by DiDelegates.inject(getDiContainer(), VideoPublishEditModel::class.java, null)

    @Suppress("UNCHECKED_CAST")
    private val stateFactory: Function0<ClipState> =
        AFwS161S0000000_36_I1.`get$arr$`(154) as Function0<ClipState>
    private val watermarkOption = WatermarkOptionState(
        onDragStart = CheckChangeDispatcher(this, 11)
    )
    private val pageType: TcmPageType = OptionItemType.SAVE_WITH_WATERMARK
    private val displayStrategy: OptionStrategy = FunctionOptionStrategy(AFwS161S0000000_36_I1.`get$arr$`(155))

    override fun optionType(): TcmPageType {
        return pageType
    }

    override fun stateSupplier(): Function0<ClipState> {
        return stateFactory
    }

    fun watermarkState(): WatermarkOptionState {
        return watermarkOption
    }

    override fun optionStrategy(): OptionStrategy {
        return displayStrategy
    }

    override fun onRelease() {}

    override fun optionState(): Any {
        return watermarkOption
    }
}
