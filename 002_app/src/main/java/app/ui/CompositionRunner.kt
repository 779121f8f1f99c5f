/*
 * Turns the request's input into a CreationConfigModel and passes it on. parseInput takes the
 * value of the first ValueHolder18 item. execute finds the registries and external dependency
 * among the same items and converts the input with the factory registered for its runtime class.
 * It then shows the model to the dependency and invokes a callback object built from the result
 * callback and that model.
 */
package app.ui

import com.ss.ugc.aweme.CreationConfigModel
import kotlin.jvm.internal.AwS434S0200000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1

class CompositionRunner : ParseRequestTask<Any?, CreationConfigModel>() {

    override fun parseInput(source: PrefabSublistResult): Any? {
        // The first ValueHolder18 wins. With none, a NullPointerException is thrown and execute is
        // never reached.
        val holder = source.items.firstOrNull { it is ValueHolder18 } as ValueHolder18?
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.creative.tangram.workflow.TangramInput")
        return holder.value
    }

    override fun execute(
        source: PrefabSublistResult,
        input: Any?,
        callback: ResultCallback31<CreationConfigModel>
    ) {
        val registries = source.items.firstOrNull { it is TangramRegistries } as TangramRegistries?
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.creative.tangram.workflow.TangramRegistries")
        val dependency = source.items.firstOrNull { it is TangramExternalDependency } as TangramExternalDependency?
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.creative.tangram.workflow.TangramExternalDependency")
        val modelMap = registries.modelFactories
        // A model input is used as is. For other inputs, an entry that is not a Function0, or a
        // factory that returns null, gives null, which ends in error -90005.
        val creationConfigModel = when {
            input is CreationConfigModel -> input
            // Lookup uses the exact runtime class, so a subclass of a registered type falls to the
            // -90004 branch. A null input throws here at the !! instead.
            modelMap.containsKey(input!!.javaClass) -> {
                ((modelMap[input.javaClass] as? Function0<*>)?.invoke() as ModelFactory?)
                    ?.create(input)
            }
            else -> throw AIGCWorkflowException(-90004, "input_data_not_supported", null)
        } ?: throw AIGCWorkflowException(-90005, "input_data_is_null", null)
        // The dependency receives the model together with its own target before any result
        // callback runs.
        dependency.onModel(dependency.target, creationConfigModel)
        val basic = creationConfigModel.basic
        val nodeModel = if (basic == null || (basic.track?.shootWay) == null) {
            creationConfigModel
        } else {
            creationConfigModel
        }

        val composeCallback = AwS434S0200000_38_I1(callback, nodeModel, 37)
        AwS572S0100000_38_I1(callback, 281)
        if (SettingsManager2.getInstance().getBooleanValue(
                31744,
                "studio_ic_compose_integration_enabled",
                true,
                true
            )
        ) {
            composeCallback.invoke()
        } else {
            composeCallback.invoke()
        }
    }
}
