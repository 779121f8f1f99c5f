/*
 * Panel configuration chosen only for the panel key DETAIL_TRASH_BIN_RESTORE. canHandle is the
 * same key check as matches, and bindLifecycle attaches a RestoreLifecycleCallback for the
 * component through LifecycleBinder. createAssem returns null, so this configuration supplies no
 * assem class.
 */
package com.ss.android.ugc.aweme.detail.component.biz

import app.ui.AssemClass
import app.ui.LifecycleBinder
import app.ui.PanelContext
import app.ui.RestoreLifecycleCallback
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.detail.component.DetailPanelConfiguration
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent

class TrashBinRestoreConfiguration : DetailPanelConfiguration() {
    override fun bindLifecycle(component: BasePanelUIComponent) {
        LifecycleBinder.bind(component, RestoreLifecycleCallback(component))
    }

    override fun matches(context: PanelContext): Boolean =
        context.panelKey == "DETAIL_TRASH_BIN_RESTORE"

    override fun canHandle(context: PanelContext): Boolean =
        matches(context)

    override fun createAssem(context: PanelContext): AssemClass<out UIContentAssem>? =
        null


}
