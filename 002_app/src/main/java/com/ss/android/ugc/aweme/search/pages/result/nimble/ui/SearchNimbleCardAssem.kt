/*
 * Hosts one nimble card whose template is picked by position from the shared NimbleJsonHolder
 * template list. A monitor named after that template wraps view creation and the inflate step.
 * Bind and unbind hooks are left empty.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui

import android.content.Context
import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.ContextChecker
import app.ui.ListUtils3
import app.ui.NimbleCardMonitor
import app.ui.NimbleJsonHolder
import app.ui.PowerItemHolder
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.nimblecard.model.Template
import online.lihon.tiktok.R

class SearchNimbleCardAssem(
    val index: Int
) : ReusedUISlotAssem<SearchNimbleCardAssem>(), AssemBindable {
    val template by lazy {
        // Resolved on first access; a null nimble JSON or template list gives a null template.
        NimbleJsonHolder.nimbleJson?.templates?.let { ListUtils3.getOrNull(index, it) as Template? }
    }
    val abilityHost by lazy {
        AbilityLocator.findHost(this)
    }
    val state by lazy {
        // Built lazily from the template name, which is null when no template was found.
        NimbleCardMonitor(template?.name)
    }

    override fun dr() = R.layout.f5n

    override fun onBind(p: Any?) {}

    override fun unBind() {}

    override fun dh(t: PowerItemHolder, list: List<Any?>) {}

    override fun onViewCreated(view: View) {
        // Measures under the monitor's default label, handing over the view paired with the
        // template.
        state.measure {
            view to template
        }
    }

    override fun jr(context: Context): Context {
        // 开关开启时改用视图自身的 context
        if (ContextChecker.isEnabled()) {
            return LJJIZ().context
        }
        return context
    }

    override fun Qh() {}

    override fun Yc(p: Any?) {}

    override fun bb(p: Any?) = true

    override fun LJJJJLI() {
        // The superclass inflate step runs inside the measure block under the "inflate_cost"
        // label.
        state.measure("inflate_cost") {
            super.LJJJJLI()
        }
    }
}
