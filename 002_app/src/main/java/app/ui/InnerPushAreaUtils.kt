/*
 * Swaps the inner push assem shown in a numbered area. Registered matchers decide whether a
 * message calls for a custom slot assem or a content assem. Any assem already serving the area is
 * unloaded, and the new one is bound to the area's view id through the owner's assem or scope.
 * When no matcher accepts the message, the caller's default layout callback runs instead.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage
import com.ss.android.ugc.aweme.innerpush.api.refactor.base.BaseInnerPushContentAssem
import com.ss.android.ugc.aweme.innerpush.api.refactor.base.BaseInnerPushSlotAssem
import online.lihon.tiktok.R

/**
 * Returns the first supervisor entry that serves the given area, checking slot assems by `is`()
 * and content assems by vr(). Returns null if no entry matches.
 */
fun findAreaAssem(supervisor: AssemSupervisor, area: Int): AssemHost? {
    for (next in supervisor.LLJJL) {
        if (next is BaseInnerPushSlotAssem && next.`is`() == area) {
            return next
        }
        if (next is BaseInnerPushContentAssem && next.vr() == area) {
            return next
        }
    }
    return null
}

/**
 * Returns false for a null host. Otherwise it passes the host's Kotlin class to supervisor.LJIIIZ,
 * clears the given view's children if a view was given, and returns true.
 */
fun unloadAssem(supervisor: AssemSupervisor, view: ViewGroup?, it: AssemHost?): Boolean {
    if (it == null) {
        return false
    } else {
        supervisor.LJIIIZ(null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(it::class.java))
        view?.let { vv -> ViewUtils.removeAllViews(vv) }
        return true
    }
}

fun updateAreaAssem(
    supervisor: AssemSupervisor,
    area: Int,
    message: InnerPushMessage,
    lifecycleOwner: LifecycleOwner,
    viewGroup: ViewGroup?,
    recordOpActionAssem: (() -> Unit)?,
    updateAssemLayout: ((existedAreaAssem: AssemHost?) -> Unit)?) {
    // Each matcher key pairs an assem with an area, and each value tests the message. The first
    // entry for this area that accepts the message supplies the slot assem, and separately the
    // content assem.
    val (newSlotAssem, newContentAssem) = AreaHandlerRegistry.slotMatchers.value.entries.find {
        it.key.second == area && it.value(message)
    }?.key?.first to AreaHandlerRegistry.contentMatchers.value.entries.find {
        it.key.second == area && it.value(message)
    }?.key?.first
    val existedAreaAssem = findAreaAssem(supervisor, area)
    val viewId = getAreaViewId(area)

    val uiAssem = lifecycleOwner as? UIAssem
    val scope = lifecycleOwner as? ScopedOwner<*>

    Logger.log("ExtFunc", "[updateAreaAssem], area = $area, lifecycleOwner = $lifecycleOwner, existedAreaAssem = $existedAreaAssem")
    if (newSlotAssem == null && newContentAssem == null) {
        Logger.log("ExtFunc", "[updateAreaAssem], no new custom assem, do default logic")
        updateAssemLayout?.invoke(existedAreaAssem)
    } else {
        Logger.log("ExtFunc", "[updateAreaAssem], has custom assem, newSlotAssem = $newSlotAssem, newContentAssem = $newContentAssem")
        existedAreaAssem?.also {
            Logger.log("ExtFunc", "[updateAreaAssem], unload existed assem = $existedAreaAssem")
            unloadAssem(supervisor, viewGroup, existedAreaAssem)
        }
        // The existing assem is unloaded before the record callback runs and before the new assem
        // is bound.
        recordOpActionAssem?.invoke()

        // A slot match takes priority, so when both matched only the slot assem is bound. An owner
        // that is neither a UIAssem nor a ScopedOwner binds nothing.
        if (newSlotAssem != null) {
            if (uiAssem != null) {
                bindToAssem(uiAssem) {
                    it.LJIIJJI(newSlotAssem, lifecycleOwner, viewId)
                }
            } else if (scope != null) {
                bindToScope(scope) {
                    it.LJIIJJI(newSlotAssem, lifecycleOwner, viewId)
                }
            }
        } else if (newContentAssem != null) {
            if (uiAssem != null) {
                bindToAssem(uiAssem) {
                    it.LJIIJJI(newContentAssem, lifecycleOwner, viewId)
                }
            } else if (scope != null) {
                bindToScope(scope) {
                    it.LJIIJJI(newContentAssem, lifecycleOwner, viewId)
                }
            }
        }
    }
}

/**
 * Areas 1 through 7 map to their own view ids. Any other value, including 0 or a negative number,
 * falls back to one shared default id.
 */
fun getAreaViewId(area: Int): Int {
    return when (area) {
        1 -> R.id.lbv
        2 -> R.id.lbw
        3 -> R.id.lc1
        4 -> R.id.lc6
        5 -> R.id.lbo
        6 -> R.id.lbm
        7 -> R.id.lbn
        else -> R.id.lbx
    }
}
