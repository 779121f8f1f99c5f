package app.creative.scene

import androidx.lifecycle.MutableLiveData
import app.ui.ActivityEventType
import common.CacheUploadTask
import app.ui.ChooseMediaRouteTargetG
import common.ContainerBinder
import common.DiContainer
import common.EffectServiceWrapper
import app.ui.ExtendedEffectService
import common.FeatureFlags
import app.ui.FlagHolder7
import app.ui.ForwardService
import common.LazyHolder
import app.ui.ProviderBase
import common.ProviderStateHolder
import common.SessionStateHolder
import app.ui.ServiceKey
import app.ui.ServiceLocator5
import common.ShortVideoContextBinder
import common.ShortVideoContextHolder
import app.ui.ShortVideoContextProvider
import common.ShortVideoSessionBinder
import common.resolveService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1

open class ShortVideoProviderFactory(@JvmField val type: Int) : ProviderBase() {
    final override fun provide(container: DiContainer): Any? {
        // The type given at construction selects which instance this provider creates.
        return when (type) {
            0 -> EffectServiceWrapper(
                resolveService<ExtendedEffectService?>(
                    ServiceLocator5.instance,
                    AFwS185S0000000_20_I1.`get$arr$`(
                        9
                    )
                )
            )

            1 -> ShortVideoContextHolder(
                container.resolve(ShortVideoContext::class.java, null)
            )

            2 -> ShortVideoContextProvider(
                container
            )

            3 -> ActivityEventType<Any>()
            4 -> ChooseMediaRouteTargetG()
            5 -> ContainerBinder(
                container
            )

            6 -> ShortVideoSessionBinder(
                container,
                container.resolve(ShortVideoContext::class.java, null)
            )

            7 -> ContainerBinder(
                container
            )

            8 -> ChooseMediaRouteTargetG()
            9 -> ShortVideoContextProvider(
                container
            )

            10 -> ActivityEventType<Any>()
            11 -> CacheUploadTask(
                "CacheUploadAuthKeyTask",
                AFwS175S0000000_14_I1.`get$arr$`(
                    81
                )
            )

            12 -> ContainerBinder(container)
            13 -> ShortVideoContextBinder(
                container,
                container.resolve(ShortVideoContext::class.java, null)
            )

            14 -> ShortVideoContextProvider(
                container
            )

            15 -> ProviderStateHolder()
            16 -> FlagHolder7()
            17 -> LazyHolder()
            18 -> SessionStateHolder()
            19 -> ChooseMediaRouteTargetG()
            20 -> ProviderStateHolder()
            21 -> ChooseMediaRouteTargetG()
            22 -> true
            23 -> true
            24 -> ServiceKey.DEFAULT
            25 -> ContainerBinder(
                container
            )

            26 -> if (FeatureFlags.isFeatureEnabled()) resolveService<ExtendedEffectService?>(
                ServiceLocator5.instance,
                null
            ) else resolveService<ExtendedEffectService?>(
                ServiceLocator5.instance,
                AFwS185S0000000_20_I1.`get$arr$`(120 + 150)
            )

            27 -> ShortVideoContextHolder(
                container.resolve(ShortVideoContext::class.java, null)
            )

            28 -> ShortVideoContextProvider(
                container
            )

            29 -> ActivityEventType<Any>()
            30 -> ChooseMediaRouteTargetG()
            31 -> ShortVideoContextProvider(
                container
            )

            32 -> ShortVideoContextBinder(
                container,
                container.resolve(ShortVideoContext::class.java, null)
            )

            33 -> ActivityEventType<Any>()
            34 -> ChooseMediaRouteTargetG()
            35 -> ContainerBinder(container)
            36 -> MutableLiveData(
                false
            )

            37 -> MutableLiveData(
                false
            )

            38 -> MutableLiveData(
                false
            )

            39 -> MutableLiveData(
                false
            )

            40 -> container
            41 -> true
            42 -> {
                val forwardService = ForwardService()
                forwardService.options.set(AFwS175S0000000_14_I1.`get$arr$`(268 + 40), true)
                forwardService
            }

            43 -> ShortVideoContextProvider(
                container
            )

            else -> super.provide(container)
        }
    }
}
