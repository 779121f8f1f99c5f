/*
 * Base feed-cell component that shows a standardized tag: it picks a layout, builds a view binder
 * from the inflated tag root and binds the model of a ButtonContainer supplied by the subclass. On
 * view creation it registers its presenter, style name and three weakly held tasks in shared
 * registries under the host's text key, and it removes them before destroy.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag.template

import android.content.Context
import android.view.View
import app.ui.ActualReceiver
import app.ui.ButtonContainer
import app.ui.ListUtils2
import app.ui.TagModel
import app.ui.TagPresenter2
import app.ui.TagHostImpl
import common.TagStateRegistry
import common.TagUpdaterRegistry
import app.ui.TagViewBinder
import common.TemplateBinder
import common.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.fcp.FcpComponentMockSwitch
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R
import java.lang.ref.WeakReference

/**
 * 标准化 Tag 组件 Assem 基类：
 * 子类通过 [createTemplate] 提供 ButtonContainer，通过 [useCompactLayout] 决定是否使用 compact 布局。
 */
abstract class FcpStandardTagAssem<T : ActualReceiver> : BaseCellSlotComponent() {

    /**
     * Stays null until onViewCreated, and ensurePresenter does nothing while it is null.
     */
    var tagRoot: View? = null

    /** 当前的 ButtonContainer */
    var buttonContainer: ButtonContainer<TagModel>? = null

    /**
     * Created lazily by ensurePresenter, then reused, and reset on unbind and before each template
     * bind.
     */
    var tagPresenter: TagViewBinder? = null

    /**
     * The cast is unchecked because T is erased; the host wraps this assem and supplies the
     * registry key and style name.
     */
    @Suppress("UNCHECKED_CAST")
    val presenter: TagPresenter2 = TagPresenter2(TagHostImpl(this as FcpStandardTagAssem<ActualReceiver>))

    /** 将 ButtonContainer 的 model 绑定到 Tag 视图 */
    val templateBinder: TemplateBinder = TemplateBinder(this)

    /** 子类提供具体的 ButtonContainer */
    abstract fun createTemplate(context: Context): ButtonContainer<TagModel>

    /** 子类提供的组件 key */
    abstract fun getComponentKey(): String

    /** 子类声明是否使用 compact 布局 */
    abstract fun useCompactLayout(): Boolean

    final override fun getLayoutRes(): Int {
        return if (useCompactLayout()) R.layout.b7n else R.layout.b7r
    }

    /**
     * mock 开关打开时始终展示。
     */
    final override fun shouldShow(params: VideoItemParams?): Boolean {
        if (FcpComponentMockSwitch.enable()) return true
        return super.shouldShow(params)
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Must be set before ensurePresenter, which needs the root to build the binder.
        tagRoot = view.findViewById(R.id.uu5)
        ensurePresenter()
        val container = createTemplate(view.context)
        buttonContainer = container
        // 以 host 的 key 注册状态与三条更新任务
        val key = presenter.host.getText()
        val styleName = presenter.host.getStyleName()
        TagStateRegistry.providers[key] = { presenter }
        TagStateRegistry.styles[key] = styleName
        val updateTask = presenter.updateTask
        // WeakReference does not keep the task reachable; the update task also runs once here,
        // right after it is registered.
        TagUpdaterRegistry.updateTasks.add(WeakReference(updateTask))
        updateTask.run()
        TagUpdaterRegistry.refreshTasks.add(WeakReference(presenter.refreshTask))
        TagUpdaterRegistry.styleTasks.add(WeakReference(presenter.styleTask))
    }

    /**
     * The data argument is not read; 0 is View.VISIBLE.
     */
    final override fun onBind(data: Any?) {
        buttonContainer?.let { bindTemplate(it) }
        ViewUtils.setVisibility(0, containerView)
        ViewUtils.setVisibility(0, contentView)
        tagRoot?.let { ViewUtils.setVisibility(0, it) }
    }

    final override fun unBind() {
        tagPresenter?.reset()
    }

    final override fun onBeforeDestroy() {
        // Entries are found only if getText() returns the same key it gave in onViewCreated.
        val key = presenter.host.getText()
        TagStateRegistry.providers.remove(key)
        TagStateRegistry.styles.remove(key)
        // 反注册本 Assem 的三条更新任务
        ListUtils2.filterInPlace(TagUpdaterRegistry.updateTasks, true) { it.get() === presenter.updateTask }
        ListUtils2.filterInPlace(TagUpdaterRegistry.refreshTasks, true) { it.get() === presenter.refreshTask }
        ListUtils2.filterInPlace(TagUpdaterRegistry.styleTasks, true) { it.get() === presenter.styleTask }
    }

    final override fun isStoryTag(): Boolean = true

    /**
     * Returns at once when a binder already exists, and leaves it null while tagRoot is unset.
     */
    fun ensurePresenter() {
        if (tagPresenter != null) return
        val root = tagRoot ?: return
        tagPresenter = TagViewBinder(
            root,
            root.findViewById<TuxTextView>(R.id.text),
            useCompactLayout(),
            null
        )
    }

    /**
     * Resets before binding so that each bind starts from a clean binder; if no binder can be
     * made, the container is neither recorded nor bound.
     */
    fun bindTemplate(container: ButtonContainer<TagModel>) {
        ensurePresenter()
        val presenter = tagPresenter ?: return
        presenter.reset()
        buttonContainer = container
        templateBinder.bind(container.model)
    }
}
