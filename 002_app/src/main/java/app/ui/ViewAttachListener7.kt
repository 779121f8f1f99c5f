/*
 * One attach-state listener class handles several kinds of target, and kind picks the branch for
 * each callback. Each branch casts target to a fixed type, so a target of the wrong type throws
 * ClassCastException on the first callback. Kinds with empty branches ignore that event.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lambdas.PostedRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.effectcreatormobile.infrastructure.ui.base.BindingBaseFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.nimblecard.tako.component.lynx.NimbleLynxAssem
import com.ss.android.ugc.aweme.pipo.IPipoContainerService
import com.ss.android.ugc.aweme.tako.botpage.components.lynx.TakoLynxAssem
import kotlin.jvm.internal.AwS530S0100000_27_I1
import kotlin.jvm.internal.AwS561S0100000_27_I1
import org.json.JSONObject

/** Shared attach-state listener; [kind] selects the type of [target] and what happens on attach/detach. */
class ViewAttachListener7(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            // The attached flag is set before onAttached runs.
            0 -> { val c = target as LiveCardController; c.attached = true; c.onAttached() }
            1 -> { }
            2 -> { }
            3 -> (target as TakoLynxAssem).lynxView?.sendEvent("cardShow", JSONObject())
            4 -> (target as TakoLynxAssem).lynxView?.sendEvent("resetState", JSONObject())
            5 -> { }
            6 -> (target as NimbleLynxAssem).lynxView?.sendEvent("cardShow", JSONObject())
            7 -> (target as NimbleLynxAssem).lynxView?.sendEvent("resetState", JSONObject())
            8 -> { }
            9 -> {
                val c = target as BattleController
                // Starting only happens when the controller is not released and canStart allows
                // it. pendingStart is set before the start node is dispatched.
                if (!c.released && c.canStart()) {
                    (target as BattleController).host.state.pendingStart = true
                    val controller = target as BattleController
                    controller.dispatch(controller.currentNode(), StartContext())
                    val current = target as BattleController
                    val callback = current.callback
                    // When a callback exists it is notified and the method returns, so the async
                    // launch below is skipped.
                    if (callback != null) {
                        callback.onViewAttached(current.token)
                        return
                    }
                    // No callback registered yet: run the start task asynchronously instead
                    TaskRunner.launch(null, AwS530S0100000_27_I1(current, 982), DispatcherProvider.dispatcher())
                }
            }
            // Every attach posts another runnable with a 2000 ms delay, so repeated attaches queue
            // more than one.
            10 -> { val s = target as ViewPostHost; HandlerHook.viewPostDelay(s.handler, PostedRunnable(s, 141), 2000L) }
            else -> Unit
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            // Unregistering only happens while subscribed, and the flag is then cleared so a later
            // detach does not unregister again.
            0 -> { val c = target as LiveCardController; c.attached = false; if (c.subscribed) { c.getDispatcher().unregister((target as LiveCardController).listener); (target as LiveCardController).subscribed = false } }
            // Dropping the binding on detach stops the fragment from holding on to the view.
            1 -> (target as BindingBaseFragment).binding = null
            2 -> (target as BaseAssem).javaClass
            3 -> { }
            4 -> { }
            // Any throwable from the lookup or the release is logged and swallowed, so detaching
            // always finishes.
            5 -> try {
                val recyclerView = target as RecyclerView
                val host = AdapterHost.registry.firstOrNull {
                    it.view == recyclerView
                }
                // The registry entry is removed before its cards are released, so it is only
                // handled once.
                if (host != null) {
                    AdapterHost.registry.remove(host)
                    // Release the containers of all pipo cards that were shown in this list
                    host.cards.filter { it is PipoCardItem && it.url != null }.forEach {
                        ServiceManager.get().getService(IPipoContainerService::class.java).releaseContainer(
                            (it as PipoCardItem).url ?: ""
                        )
                    }
                }
            } catch (t: Throwable) {
                Logger5.log(t)
            }
            6 -> { }
            7 -> { }
            // Each detach raises bindCount by one and posts a follow-up task to the main thread.
            8 -> { val h = target as ElementViewHolder; h.bindCount += 1; MainTasks.post(AwS561S0100000_27_I1(h, 359)) }
            // The detach is forwarded only when a callback is registered.
            9 -> { val c = target as BattleController; c.callback?.onViewDetached(c.token) }
            10 -> { }
            else -> Unit
        }
    }
}
