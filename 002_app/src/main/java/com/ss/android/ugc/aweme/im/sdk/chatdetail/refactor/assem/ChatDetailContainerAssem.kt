/*
 * Builds the chat detail action area. For each ActionGroup in the ContainerData state, it adds a
 * LinearLayout row to the container and loads the matching horizontal or vertical group assem into
 * it. Each child receives the group and the ActionProvider data source. The data source comes from
 * the config key key_action_data_source and follows this assem's create and destroy calls.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem

import android.view.View
import android.widget.LinearLayout
import app.ui.ActionGroup
import app.ui.ActionProvider
import app.ui.AssemLazyValue
import app.ui.AssemLoader
import app.ui.ContainerData
import app.ui.FeatureFlags
import app.ui.LayoutType
import app.ui.StateProviderFactory
import app.ui.ViewLazy
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import online.lihon.tiktok.R

class ChatDetailContainerAssem : UISlotAssem() {
    /**
     * Manual cache used when configFlag is not negative. While the config has no provider it stays
     * null, and every call reads the config again.
     */
    private var dataSource: ActionProvider? = null
    private val configFlag = FeatureFlags.ACTION_FROM_CONFIG
    private val containerLazy = ViewLazy.of { LJJIZ().findViewById<LinearLayout>(R.id.container) }
    private val containerData = AssemLazyValue<ContainerData>(
        checkSupervisorPrepared(),
        StateProviderFactory(this, ContainerData::class.java, null)
    )
    /**
     * The safe cast turns a missing or wrongly typed entry into null instead of throwing.
     */
    private val dataSourceLazy: Lazy<ActionProvider?>? =
        if (configFlag < 0) lazy { config.LLJJI["key_action_data_source"] as? ActionProvider } else null

    /**
     * Callers must handle null, because every use below skips its work when no provider is
     * configured.
     */
    fun getDataSource(): ActionProvider? {
        if (configFlag < 0) {
            return dataSourceLazy!!.value
        }
        var current = dataSource
        if (current == null) {
            current = config.LLJJI["key_action_data_source"] as? ActionProvider
            dataSource = current
        }
        return current
    }

    override fun onCreate() {
        super.onCreate()
        // The provider is created after super.onCreate and, below, destroyed after
        // super.onDestroy.
        getDataSource()?.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        getDataSource()?.onDestroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Clearing first keeps a repeated onViewCreated from stacking duplicate rows.
        ViewUtils.removeAllViews(containerLazy.value)
        containerData.value.groups.forEachIndexed { index, group: ActionGroup ->
            val layoutType = group.layoutType
            val layout = LinearLayout(LJJIZ().context)
            layout.id = View.generateViewId()
            // Only the two horizontal types give a horizontal row. For example, VERTICAL_NEW falls
            // through to VERTICAL.
            layout.orientation =
                if (layoutType != LayoutType.HORIZONTAL && layoutType != LayoutType.HORIZONTAL_NEW)
                    LinearLayout.VERTICAL
                else LinearLayout.HORIZONTAL
            ViewUtils.setLayoutParams(
                layout,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            // The row is attached before its assem is loaded into it.
            containerLazy.value.addView(layout)
            // Maps each of the four layout types to the assem class loaded into the row.
            val assemClass = when (group.layoutType) {
                LayoutType.HORIZONTAL -> ChatDetailHorizontalAssem::class
                LayoutType.VERTICAL -> ChatDetailVerticalAssem::class
                LayoutType.HORIZONTAL_NEW -> ChatDetailHorizontalNewAssem::class
                LayoutType.VERTICAL_NEW -> ChatDetailVerticalNewAssem::class
            }
            val source = getDataSource()
            // Without a data source, the empty row is still added but no group assem is loaded
            // into it.
            if (source != null) {
                AssemLoader.load(this) {
                    // The tag joins the index and the group hash, so the third group gets "2_"
                    // followed by its hashCode. Equal groups at different positions therefore stay
                    // distinct.
                    loadAssem(layout, assemClass, "${index}_${group.hashCode()}") {
                        // The child assems read these two keys back from their own config.
                        put("actionGroup", group)
                        put("key_action_data_source", source)
                    }
                }
            }
        }
    }

    override fun ur(): Int = R.layout.cj2
}
