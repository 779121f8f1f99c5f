/*
 * Holds replaceable function hooks. The defaults supply the package name, a class alias lookup and
 * a listener list, while enabledProvider stays null until assigned.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

object DiagnosisHooks {
    val lazyKey: LazyValue<Any> = LazyFactory.create { Any() }
    var nameProvider: Function0<String> = {
        ReflectionUtils2.getPackageName()
    }
    var classProvider: Function1<in Class<out Any>, out Any> = { clazz ->
        ClassAliasHolder.lookup(clazz)
    }
    var listProvider: Function0<out List<ListenerEntry>?> = {
        ListenerRegistryHolder.lookup()
    }
    var enabledProvider: Function0<Boolean>? = null
}
