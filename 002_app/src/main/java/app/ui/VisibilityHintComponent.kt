package app.ui

import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import options.OptionItemType

class VisibilityHintComponent(enabled: Boolean, nxu: DiContainer) :
    OptionItem(nxu) {

    private val hintEnabled = enabled

    private val model: VideoPublishEditModel by DiDelegates.inject(getDiContainer(), VideoPublishEditModel::class.java, null)

    @Suppress("UNCHECKED_CAST")
    private val stateFactory: Function0<VisibilityViewModel> =
        AFwS161S0000000_36_I1.`get$arr$`(147) as Function0<VisibilityViewModel>

    private val viewState: ViewViewModel = ViewViewModel()

    private val pageType: TcmPageType = OptionItemType.VISIBILITY_HINT

    private val displayStrategy: OptionStrategy = VisibilityHintStrategy

    override fun optionType(): TcmPageType {
        return pageType
    }

    override fun createController(): OptionController<*, VisibilityViewModel, ViewViewModel> {
        return VisibilityHintController(model, hintEnabled)
    }

    override fun stateSupplier(): Function0<VisibilityViewModel> {
        return stateFactory
    }

    override fun optionStrategy(): OptionStrategy {
        return displayStrategy
    }

    override fun optionState(): Any {
        return viewState
    }


    fun hintState(): ViewViewModel {
        return viewState
    }

    override fun onRelease() {
    }
}
