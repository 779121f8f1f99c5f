/*
 * Finds the first child of the holder's host whose class is the selector's target class or a
 * supertype of it, then hides it through applyAssemVisibility, which acts only on ReusedUIAssem
 * hosts.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUIAssem

abstract class AbstractAssemSelector<DATA, CONTEXT> : AssemNode<DATA, CONTEXT>() {
    final override fun selectChildAssem(holder: PriorityHolder?) {
        isSelected = false
        // A null holder, host or children list returns early, leaving isSelected false.
        val children = holder?.host?.children ?: return
        val target = children.firstOrNull { assem ->
            val assemTarget = getAssemClass() ?: return@firstOrNull false
            assem.javaClass.isAssignableFrom(assemTarget.clazz)
        }
        if (target != null) {
            applyAssemVisibility(target, false, holder)
        }
    }

    fun applyAssemVisibility(assemHost: AssemHost, target: Boolean, holder: PriorityHolder?) {
        val isVisible: Boolean = target
        if (assemHost !is ReusedUIAssem<*>) return
        DebugReporter.report()
        if (assemHost is VisibilityAware) {
            assemHost.setAssemVisible(isVisible)
        }
        if (this is ExcludedAssem) {
            return
        }
        // Skips the helper call when the state already matches.
        if (assemHost.isVisible == isVisible) {
            return
        }
        AssemVisibilityHelper.setVisible(assemHost, isVisible)
    }

}
