package app.ui

import be.BaseComponent
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS164S0000000_38_I1
import kotlin.jvm.internal.AwS36S0010000_38_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1

class GuideViewModel(hostArgs: SceneHost?, @JvmField val diContainer: DiContainer?
) : BaseComponent<PrivacyGuideApi, PrivacyGuideFragment, BooleanHolder5, CallbackPair>(hostArgs), DiContainerOwner,
    PrivacyGuideApi {
    @JvmField
    var dismissCallback: Function0<Unit>? = null
    @JvmField
    var linkCallback: Function0<Unit>? = null
    @JvmField
    val dataSource: Function0<BooleanHolder5> = AFwS164S0000000_38_I1.`get$arr$`(129)
    @JvmField
    val resultProvider: Function0<CallbackPair> = AwS541S0100000_38_I1(this, 311)

    override fun getDataSource(): Function0<BooleanHolder5> {
        return dataSource
    }

    override fun getResultProvider(): Function0<CallbackPair> {
        return resultProvider
    }

    override fun getDiContainer(): DiContainer? {
        return diContainer
    }

    override fun setLinkCallback(function: Function0<Unit>) {
        linkCallback = function
    }

    override fun setLoading(loading: Boolean) {
        updateState(AwS36S0010000_38_I1(loading, 4))
    }

    override fun setDismissCallback(function: Function0<Unit>) {
        dismissCallback = function
    }

    companion object {
        const val DEFAULT_LIMIT: Int = 8 // 0x8
    }
}
