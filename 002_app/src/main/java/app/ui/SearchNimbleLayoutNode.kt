/*
 * Container node created by the factory for templates that have sub-components. It keeps the
 * template, the parent's template, the view group it sits under and its own ConstraintLayout, and
 * compares all four by value.
 */
package app.ui

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.nimblecard.model.Template

class SearchNimbleLayoutNode(
  override val template: Template,
  val parentTemplate: Template?,
  override val parentLayout: ViewGroup?,
  override val container: ConstraintLayout
) : NimbleLayoutNode {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchNimbleLayoutNode) return false

    if (template != other.template) return false
    if (parentTemplate != other.parentTemplate) return false
    // Android views do not override equals, so two nodes match only if they share the same
    // parentLayout and container instances.
    if (parentLayout != other.parentLayout) return false
    if (container != other.container) return false

    return true
  }

  override fun hashCode(): Int {
    var result = template.hashCode()
    // parentTemplate and parentLayout may be null, and each then contributes 0 to the hash.
    result = 31 * result + parentTemplate.hashCode()
    result = 31 * result + parentLayout.hashCode()
    result = 31 * result + container.hashCode()
    return result
  }

  override fun toString(): String {
    return "SearchNimbleLayoutNode(template=$template, parentTemplate=$parentTemplate, parentLayout=$parentLayout, container=$container)"
  }
}
