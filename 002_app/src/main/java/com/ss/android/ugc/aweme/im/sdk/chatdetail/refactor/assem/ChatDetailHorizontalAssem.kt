/*
 * Shows one ActionGroup as a row of ChatCircularIconAssem buttons, one per action. Each button
 * receives its action and a shared HorizontalEnableListener through its config. The assem seeds an
 * ActionGroupViewModel with the group's GroupActionItem-typed actions and hides the whole row
 * whenever the view model's horizontal visibility selector reports false.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem

import android.view.View
import android.widget.LinearLayout
import app.ui.ActionGroup
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfigs
import app.ui.AssemLoader
import app.ui.AssemViewModelFactory
import app.ui.DefaultScope
import app.ui.FeatureFlags
import app.ui.GroupActionItem
import app.ui.HorizontalEnableListener
import app.ui.HorizontalViewModelConfig
import app.ui.HorizontalVisibilitySelector
import app.ui.ViewLazy
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.ActionGroupViewModel
import online.lihon.tiktok.R

class ChatDetailHorizontalAssem : UISlotAssem() {
    private var actionGroup: ActionGroup? = null
    private val configFlag = FeatureFlags.ACTION_FROM_CONFIG
    /**
     * Used when configFlag is negative. Otherwise getActionGroup fills actionGroup from the same
     * "actionGroup" key, which ChatDetailContainerAssem supplies.
     */
    private val actionGroupLazy: Lazy<ActionGroup>? =
        if (configFlag < 0) lazy { config.LLJJI["actionGroup"] as ActionGroup } else null
    private val container = ViewLazy.of { LJJIZ().findViewById<LinearLayout>(R.id.container) }
    /**
     * Built with HorizontalViewModelConfig, and the view model is scoped to this row.
     */
    private val groupVm: ActionGroupViewModel by run {
        val defaultScope = DefaultScope.INSTANCE
        val vmClass = ActionGroupViewModel::class
        val lazyConfig = AssemLazyConfigs.DEFAULT
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            defaultScope,
            lazyConfig,
            { vmClass.java.name },
            HorizontalViewModelConfig.INSTANCE,
            null,
            true
        )
    }
    /**
     * One listener is created per row with this assem and shared by every button it loads. Each
     * button reports its enable changes to it from updateEnabled.
     */
    private val enableListener = HorizontalEnableListener(this)

    fun getActionGroup(): ActionGroup {
        if (configFlag < 0) {
            return actionGroupLazy!!.value
        }
        var current = actionGroup
        if (current == null) {
            current = config.LLJJI["actionGroup"] as ActionGroup
            actionGroup = current
        }
        return current
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Only actions whose type is a GroupActionItem get item state here, but every action is
        // still rendered below.
        groupVm.loadItemStates(
            getActionGroup().actions.filter {
                it.type is GroupActionItem
            }
        )
        // Cleared before loading, so a repeated view creation does not duplicate buttons.
        ViewUtils.removeAllViews(container.value)
        AssemLoader.load(this) {
            getActionGroup().actions.forEachIndexed { index, action ->
                loadAssem(container.value, ChatCircularIconAssem::class, "${index}_${action.hashCode()}") {
                    put("detail_action", action)
                    put("enable_listener", enableListener)
                }
            }
        }
        // Subscribed after the buttons are queued for loading. A false value hides the entire
        // container with GONE.
        AssemEventBinder.subscribe(
            this,
            groupVm,
            HorizontalVisibilitySelector.INSTANCE,
            null,
            { visible: Boolean ->
                ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, container.value)
            },
            6
        )
    }

    override fun ur(): Int = R.layout.cj3
}
