/*
 * Binds toolbar item LiveData to views and later releases those bindings. Each bind method looks
 * up an item's icon, text or state LiveData by map key and skips keys that have none. It observes
 * the rest with the host's lifecycle owner and records each LiveData and observer pair. unbind
 * disposes the bag, removes every recorded observer and clears the list, so a later bind starts
 * fresh. subscribeItems goes through the JediView and is not tracked here.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.observers.ObserverLambda
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel
import kotlin.jvm.internal.AwS588S0100000_23_I1

class ToolbarLiveDataBinder(
    val toolbarModel: FTCEditToolbarViewModel,
    sceneHost: SceneHost,
) {
    val lifecycleOwner: BaseMediaScene = LifecycleUtils.lifecycleOwnerOf(sceneHost)
    val disposables = DisposableBag()
    /**
     * These pairs let unbind remove each observer directly instead of waiting for the lifecycle to
     * end.
     */
    val observers = mutableListOf<Pair<LiveData<Any>, Observer<Any>>>()
    fun unbind() {
        disposables.dispose()
        observers.forEach { it.first.removeObserver(it.second) }
        observers.clear()
    }
    fun bindIconViews(views: Map<Int, View>) {
        views.forEach { (viewId, view) ->
            toolbarModel.itemIconLiveData(viewId)?.let { ld ->
                val observer: Observer<Any> = ObserverLambda(view, 351)
                ld.observe(lifecycleOwner, observer)
                observers += Pair(ld, observer)
            }
        }
    }
    fun bindTextViews(views: Map<Int, View>) {
        views.forEach { (viewId, view) ->
            toolbarModel.itemTextLiveData(viewId)?.let { ld ->
                val observer: Observer<Any> = ObserverLambda(view, 352)
                ld.observe(lifecycleOwner, observer)
                observers += Pair(ld, observer)
            }
        }
    }
    fun bindStateViews(views: Map<Int, View>) {
        views.forEach { (viewId, view) ->
            toolbarModel.itemStateLiveData(viewId)?.let { ld ->
                val observer: Observer<Any> = ObserverLambda(view, 353)
                ld.observe(lifecycleOwner, observer)
                observers += Pair(ld, observer)
            }
        }
    }
    fun subscribeItems(jediView: JediView, itemHolder: ToolItemHolder) {
        jediView.selectNonNullSubscribe(toolbarModel, ItemStateSelector.INSTANCE, SubscribeConfig3(), AwS588S0100000_23_I1(itemHolder, 101))
        jediView.selectNonNullSubscribe(toolbarModel, ItemStyleSelector.INSTANCE, SubscribeConfig3(), AwS588S0100000_23_I1(itemHolder, 102))
    }
}
