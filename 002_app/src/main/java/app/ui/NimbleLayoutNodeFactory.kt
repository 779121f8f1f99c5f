/*
 * Turns one template into a layout node. Templates with sub-components become a container node
 * around a new ConstraintLayout. The whitelisted VIEW and FLEX names become a tag node on a bare
 * View. Every other name becomes a component node in a FrameLayout, paired with an assem class
 * chosen by name, and is remembered in the shared template cache under a parent_child key. Each
 * created view gets a generated id; leaf views are also tagged with name plus index.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.nimblecard.model.Template
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.imagelist.SearchNimbleImageListAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.markdown.SearchNimbleMarkdownAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.text.SearchNimbleTextAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist.SearchNimbleDocListAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videostack.SearchNimbleVideoStackAssem
import kotlin.reflect.KClass

object NimbleLayoutNodeFactory {
  const val DEFAULT_INDEX = 0
  fun create(
    template: Template,
    context: Context,
    parent: NimbleLayoutNode?,
    parentLayout: ViewGroup
  ): NimbleLayoutNode? {
    // Only a non-null, non-empty subComponents list marks a container; an empty list takes the
    // leaf path.
    val isLayout = (template.subComponents != null && template.subComponents.isNotEmpty())
    if (isLayout) {
      val layout = ConstraintLayout(context).apply {
        this.id = View.generateViewId()
        this.clipChildren = false
        this.clipToPadding = false
        // Containers share the fixed tag "layout", while leaves get name plus index.
        this.tag = "layout"
      }
      val layoutNode =
        SearchNimbleLayoutNode(template, parent?.template, parentLayout, layout)
      return layoutNode
    } else {
      val whitelist = listOf(
        NimbleType.VIEW.value,
        NimbleType.FLEX.value,
      )
      if (template.name in whitelist) {
        // A FLEX template whose parent axis is VERTICAL gets no node at all, so callers must
        // handle the null return.
        if (template.name == NimbleType.FLEX.value && parent?.template?.axis == AxisType.VERTICAL.value) {
          return null
        }
        val view: View = View(context)
        val tagNode = NimbleTagNode(template, parent?.template, parentLayout, view)
        view.id = View.generateViewId()
        // The tag joins name and index, so a template named x with index 2 is tagged x2.
        view.tag = "${template.name}${template.index}"
        return tagNode
      }
      val layout = FrameLayout(context).apply {
        this.id = View.generateViewId()
        this.clipChildren = false
        this.clipToPadding = false
        this.tag = "${template.name}${template.index}"
      }
      val assemClass: KClass<*>? = when (template.name) {
        NimbleType.TEXT.value -> SearchNimbleTextAssem::class
        NimbleType.MARKDOWN.value -> SearchNimbleMarkdownAssem::class
        NimbleType.VIDEO.value -> SearchNimbleDocListAssem::class
        NimbleType.VIDEO_STACK.value -> SearchNimbleVideoStackAssem::class
        NimbleType.IMAGE.value -> SearchNimbleImageListAssem::class
        else -> {
          // An unrecognised name reports error code 2 with that name, and the method still returns
          // a component node whose assem class is null.
          CardEventReporter.reportError(
            error_code = 2,
            msg = template.name,
          )
          null
        }
      }
      val componentNode =
        SearchNimbleComponentNode(template, parent?.template, parentLayout, layout, assemClass)
      val parentName = parent?.template?.name
      val name = template.name
      // Remember each distinct child template under its "parent_child" name key
      if (parentName != null && name != null) {
        // For a parent named A and a child named B, the key is A_B.
        val key = "${parentName}_$name"
        val templates = NimbleTemplateCache.templateMap[key]
        // The first template seen for a key starts a new list and returns at once.
        if (templates == null) {
          NimbleTemplateCache.templateMap[key] = mutableListOf(template)
          return componentNode
        }
        // A template is added only if no cached entry has the same name and index, so creating the
        // same child again does not grow the list.
        if (templates.none { it.name == name && it.index == template.index }) {
          templates.add(template)
        }
      }
      return componentNode
    }
  }
}
