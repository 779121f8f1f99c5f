package app.ui

import be.BaseComponent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

class LiveEventCardFragment(host: SceneHost) : BaseComponent(host) {
    companion object {
        const val FLAG_BITS = 8
    }

    override val stateProvider: Function0<FullScreenState> =
        AFwS161S0000000_36_I1.`get$arr$`(203)

    override val viewStateProvider: Function0<LiveEventCardActions> =
        AwS539S0100000_36_I1(this, 634)

    val viewModel: LiveEventCardApi = LiveEventCardApiImpl(this)

    fun provideApi(): LiveEventCardApi {
        return viewModel
    }

    override fun getApiComponent(): ApiComponent {
        return viewModel
    }

    fun dispatchToggle() {
        val viewState = currentState() as FullScreenState
        if (viewState.isFullScreen) {
            setState(AwS570S0100000_36_I1(this, 413))
        } else {
            setState(AwS570S0100000_36_I1(this, 414))
        }
    }

    fun fireUnitEvent() {
        val event = viewModel.dismissEvent()
        if (event is EventLiveData2) {
            (event as EventLiveData2<Unit>)?.post(Unit)
        }
    }
}
