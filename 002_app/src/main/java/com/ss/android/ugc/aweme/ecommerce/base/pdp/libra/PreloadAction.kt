/*
 * Describes one preload step: whether it is enabled, the trigger names that start it, a count
 * defaulting to 1, and an optional asyncCreateContainer integer.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.libra

import X._02u2

class PreloadAction(
  @_02u2("enabled") val enabled: Boolean? = false,
  @_02u2("triggers") val triggers: List<String> = emptyList(),
  @_02u2("count") val count: Int = 1,
  @_02u2("async_create_container") val asyncCreateContainer: Int? = null
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreloadAction) return false

    // Because enabled is nullable, null and false are different values here, so an action with
    // null enabled never equals one using the false default.
    if (enabled != other.enabled) return false
    if (triggers != other.triggers) return false
    if (count != other.count) return false
    if (asyncCreateContainer != other.asyncCreateContainer) return false

    return true
  }

  override fun hashCode(): Int {
    // A null enabled contributes 0, and each later field is folded in as 31 times the running
    // result plus its hash, covering the same four fields that equals checks.
    var result = enabled?.hashCode() ?: 0
    result = 31 * result + triggers.hashCode()
    result = 31 * result + count
    result = 31 * result + (asyncCreateContainer?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PreloadAction(enabled=$enabled, triggers=$triggers, count=$count, asyncCreateContainer=$asyncCreateContainer)"
  }
}
