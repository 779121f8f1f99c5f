/*
 * Fills and opens the AI effect settings panel. It first fetches the effect's remote JSON for
 * component.effect, which may suspend. Then it turns each property in list into a PanelItem2 using
 * that fetched value, stores the items in the component's state through SetItemsLambda, and calls
 * show(). On resume, the fetched value arrives as the result and passes through the same code that
 * builds the items.
 */
package app.ui

import com.bytedance.ies.effectcreator.swig.EEAIGCProperty
import com.bytedance.ies.effectcreator.swig.EEStdAIGCPropertyList
import com.google.gson.n
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShowSettingsPanelCoroutine(
    private val component: AIEffectSettingsPanelComponent,
    private val list: EEStdAIGCPropertyList,
    completion: Continuation<*>
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion as Continuation<Any?>), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = ShowSettingsPanelCoroutine(component, list, completion as Continuation<Any?>)
        return i
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ShowSettingsPanelCoroutine).invokeSuspend(Unit)
    }
    override fun invokeSuspend(`$result`: Any?): Any? {
        TraceLogger.begin("AIEffectSettingsPanelComponent@2acc.showSettingsPanel\$1")
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // response starts as the incoming result so that, on resume in branch 1, it already holds
        // the value the fetch delivered.
        var response = `$result`
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(`$result`)
                label = 1
                // The fetch either returns the fetched value directly or returns
                // COROUTINE_SUSPENDED and supplies the value later through resume.
                response = EffectRemoteFetcherProvider.getInstance().fetchEffectJson(component.effect, this@ShowSettingsPanelCoroutine)
                if(response === COROUTINE_SUSPENDED) {
                    TraceLogger.end("AIEffectSettingsPanelComponent@2acc.showSettingsPanel\$1")
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // A failed fetch is rethrown here, so the panel is neither filled nor shown.
                ResultUtils.throwOnFailure(`$result`)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A fetched value of any type other than n throws ClassCastException here.
        val property = response as n
        var items = list
        var toItem = CollectionUtils.collectionSizeOrDefault(items, 10)
        val panelItems = ArrayList<PanelItem2>(toItem)
        val it = items.iterator()
        while(it.hasNext()) {
            val eEAIGCProperty = it.next()
            // Each property maps to exactly one panel item, kept in list order, and every item is
            // built from the same fetched value.
            panelItems.add(this@ShowSettingsPanelCoroutine.component.toPanelItem(eEAIGCProperty as EEAIGCProperty, property))
        }
        // An empty property list still sets an empty item list, and the panel is shown anyway.
        component.updateState(SetItemsLambda(panelItems))
        component.show()
        TraceLogger.end("AIEffectSettingsPanelComponent@2acc.showSettingsPanel\$1")
        return Unit
    }

}
