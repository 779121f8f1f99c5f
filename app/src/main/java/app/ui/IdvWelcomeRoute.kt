package app.ui

import com.ss.android.ugc.aweme.veritas.veritas.utils.idv.VeritasIdvRouteArg

/** What a page hands on to its parts under a key. */
interface ChannelHolderInterface

class ResultHolder<T> {
    @JvmField
    var value: T? = null

    @JvmField
    var key: String? = null
}

/** The welcome page's route arguments, and whether the page was restored from saved state. */
class IdvWelcomeRoute(val routeArg: VeritasIdvRouteArg, val restored: Boolean) : ChannelHolderInterface

/** The assem binding DSL: which assem class a page's part is, and the id of its container view. */
open class AssemblerScopeGesture

open class AssemComponentHost : AssemblerScopeGesture() {
    @JvmField
    var componentClass: Class<*>? = null
}

class AssemBindingBuilderHeader : AssemComponentHost() {
    @JvmField
    var componentId = 0
}

object ClassReflection {
    @JvmStatic
    fun classOf(type: Class<*>): Class<*> = type
}
