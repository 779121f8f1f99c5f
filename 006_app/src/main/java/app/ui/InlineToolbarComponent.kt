/*
 * Holds two lists of tool plugins, hands each tool a listener for finding its siblings, and lays
 * the tools' views into a main row and a secondary row of the host scene's view. setTools checks
 * the tools, stores the lists, marks layout as pending and tries to lay them out at once. onCreate
 * tries again in case the scene view or its rows did not exist yet. Views that get attached are
 * recorded by tool id, and the enabled-state and visibility calls work on those recorded views.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.lifecycle.MutableLiveData
import com.bytedance.scene.Scene
import kotlin.math.roundToInt

/**
 * 内联工具栏组件，负责将一组实现了 [AigcToolComponent] 的工具渲染进主行和附属行两个容器中。
 */
class InlineToolbarComponent(
    private val host: SceneHost,
    override val diContainer: DiContainer,
) : BaseComponent<ChatInputBridge>(), DiContainerOwner, ChatInputBridge {
    companion object
    private val stateLiveData = MutableLiveData<ToolbarState4?>()
    /**
     * Maps each tool id to its attached view, in insertion order. An entry also stops that tool
     * from being bound a second time.
     */
    private val toolViews = LinkedHashMap<String, View>()
    /**
     * Every tool gets this listener. Its lookups go back to this component, so a tool can fetch
     * another tool by id.
     */
    private val toolbarListener: InlineToolbarListener = object : InlineToolbarListener {
        override fun <T : ToolPlugin<*>> findComponent(tpe: String): T? {
            return this@InlineToolbarComponent.findComponent(tpe)
        }
    }

    override fun onCreate() {
        super.onCreate()
        applyPendingLayout()
    }

    /**
     * Layout runs only when it is pending and the scene view and both rows are found. If any is
     * missing, needsLayout stays true so a later call can retry. The flag is cleared before
     * binding starts.
     */
    private fun applyPendingLayout() {
        if (!needsLayout) return
        val root = (host as Scene).mView ?: return
        val mainRow = root.findViewById<LinearLayout>(2063860040) ?: return
        val secondaryRow = root.findViewById<LinearLayout>(2063860039) ?: return
        needsLayout = false
        bindTools(primaryTools, mainRow)
        bindTools(secondaryTools, secondaryRow)
    }

    override fun getStateLiveData(): MutableLiveData<ToolbarState4?> {
        return stateLiveData
    }

    override fun getApiComponent(): ChatInputBridge {
        return this
    }

    override fun <T : ToolPlugin<*>> findComponent(tpe: String): T? {
        // Primary tools are searched before secondary ones. setTools keeps ids unique, so at most
        // one tool matches. The cast is unchecked, so asking for the wrong T fails only where the
        // result is used.
        val match = (primaryTools + secondaryTools)
            .firstOrNull { it.id == tpe }
        @Suppress("UNCHECKED_CAST")
        return (match as? T)
    }

    override fun setInputEnabled(enabled: Boolean) {
        // Only tools whose views were recorded in toolViews are affected.
        for (view in toolViews.values) {
            ViewUtils.setAlphaValue(view, if (enabled) 0.4f else 1.0f)
            view.isClickable = !enabled
        }
    }

    override fun setVisible(visible: Boolean) {}
    override fun setDebugVisible(tpe: String, visible: Boolean) {
        // 0 and 8 are View.VISIBLE and View.GONE. An id with no recorded view is ignored.
        toolViews[tpe]?.let { ViewUtils.setVisibility(if (visible) 0 else 8, it) }
    }

    private var primaryTools: List<ToolPlugin<*>> = emptyList()

    private var secondaryTools: List<ToolPlugin<*>> = emptyList()

    /**
     * The ids across both lists must be distinct, so primary ["a","b"] with secondary ["b"]
     * throws. If a later tool fails the type check, the earlier tools are already bound to the
     * listener while the stored lists stay unchanged.
     */
    fun setTools(primary: List<ToolPlugin<*>>, secondary: List<ToolPlugin<*>>) {
        val toolList = primary + secondary
        val ids = toolList.map(ToolPlugin<*>::id)
        require(ids.distinct().size == ids.size) {
            "Duplicate tool id in inline toolbar config; each id must appear at most once."
        }
        toolList.forEach { tool ->
            require(tool is AigcToolComponent<*, *>) {
                "Tool ${tool.id} must also implement AIGCUiComponent (use the three-part pattern)."
            }
            applyTool(tool)
        }
        primaryTools = primary
        secondaryTools = secondary
        // Marking layout as pending before the attempt means that if the scene view is not ready,
        // onCreate lays the tools out later.
        needsLayout = true
        applyPendingLayout()
    }

    private fun applyTool(tool: ToolPlugin<*>) {
        tool.bindToolbar(toolbarListener)
    }

    /**
     * A tool already in toolViews is skipped and adds no spacer. Every other tool past index 0
     * gets a 4dp spacer before it, so three new tools produce tool, spacer, tool, spacer, tool.
     */
    private fun bindTools(tools: List<ToolPlugin<*>>, container: LinearLayout) {
        tools.forEachIndexed { index, tool ->
            if (toolViews.containsKey(tool.id)) return@forEachIndexed
            if (index > 0) {
                container.addView(
                    Space(container.context).apply {
                        layoutParams = LinearLayout.LayoutParams(4.dp.roundToInt(), ViewGroup.LayoutParams.MATCH_PARENT)
                    },
                )
            }
            if (tool is AigcToolComponent<*, *>) {
                // The newest child is recorded as the tool's view only if attachView added a
                // child. If it added none, nothing is recorded and a later layout binds the tool
                // again.
                val beforeCount = container.childCount
                bindTool(tool, container)
                if (container.childCount > beforeCount) {
                    val view = container.getChildAt(container.childCount - 1)
                    if (view != null) toolViews[tool.id] = view
                }
            }
        }
    }

    private fun bindTool(tool: AigcToolComponent<*, *>, container: LinearLayout) {
        // The view is created from the container's context before it is attached to the container.
        tool.initView(container.context)
        tool.attachView(container)
    }

    private var needsLayout = false
}
