/*
 * Binds a group-shot page in the template pager by wrapping the ArgHolder item in a ContentBinder,
 * finding the GroupShotView in the cell layout, and handing both to a coroutine started on the IO
 * dispatcher.
 */
package com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate

import androidx.lifecycle.lifecycleScope
import app.ui.AppDispatchers
import app.ui.ArgHolder
import app.ui.ContentBinder
import app.ui.CoroutineLauncher
import app.ui.GroupShotBindCoroutine
import app.ui.GroupShotView
import app.ui.ListItem
import kotlin.jvm.internal.AwS554S0100000_20_I1
import online.lihon.tiktok.R

class GroupShotPlaygroundPageCell : PlaygroundPageCell() {
    override fun getLayoutId(): Int {
        return R.layout.ctb
    }

    override fun onBindItemView(u: ListItem) {
        // The cast throws if any item other than an ArgHolder reaches this cell.
        val data = u as ArgHolder
        val contentBinder = ContentBinder(AwS554S0100000_20_I1(data, 837))
        val groupShortView = itemView.findViewById<GroupShotView>(R.id.ypo)
        val context = itemView.context
        // A null config and a disabled config both pass false to the coroutine.
        CoroutineLauncher.launch(
            lifecycleScope,
            AppDispatchers.IO,
            null,
            GroupShotBindCoroutine(
                data.config?.isEnabled() == true,
                context,
                contentBinder,
                groupShortView,
                null
            ),
            2
        )
    }
}
