/*
 * Groups three optional PreloadAction steps: template predecode, container precreate and container
 * reuse. A null phase means that step is absent, and equality compares each phase through
 * PreloadAction.equals.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.libra

import X._02u2

class PreloadPhases(
  @_02u2("template_predecode") val templatePredecode: PreloadAction? = null,
  @_02u2("container_precreate") val containerPrecreate: PreloadAction? = null,
  @_02u2("container_reuse") val containerReuse: PreloadAction? = null
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreloadPhases) return false

    if (templatePredecode != other.templatePredecode) return false
    if (containerPrecreate != other.containerPrecreate) return false
    if (containerReuse != other.containerReuse) return false

    return true
  }

  override fun hashCode(): Int {
    // Null phases hash to 0, so an instance with all three phases null hashes to 0: it starts at
    // 0, then 31*0+0 twice.
    var result = templatePredecode?.hashCode() ?: 0
    result = 31 * result + (containerPrecreate?.hashCode() ?: 0)
    result = 31 * result + (containerReuse?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PreloadPhases(templatePredecode=$templatePredecode, containerPrecreate=$containerPrecreate, containerReuse=$containerReuse)"
  }
}
