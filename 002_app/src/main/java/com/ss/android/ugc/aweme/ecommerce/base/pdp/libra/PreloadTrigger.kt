/*
 * Describes a condition for starting preload: optional event and scene integers, a delay in
 * milliseconds defaulting to 0, and an optional scroll distance. PdpLynxPreloadModel maps string
 * keys to these in its triggers map.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.libra

import X._02u2

class PreloadTrigger(
  @_02u2("event") val event: Int? = null,
  @_02u2("scene") val scene: Int? = null,
  @_02u2("delay_ms") val delayMs: Int = 0,
  @_02u2("scroll_distance") val scrollDistance: Int? = null
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreloadTrigger) return false

    if (event != other.event) return false
    if (scene != other.scene) return false
    if (delayMs != other.delayMs) return false
    if (scrollDistance != other.scrollDistance) return false

    return true
  }

  override fun hashCode(): Int {
    // With every nullable field null and delayMs at 0, each step computes 31*0+0, so a default
    // trigger hashes to 0; delayMs is added as is because an Int hashes to itself.
    var result = event?.hashCode() ?: 0
    result = 31 * result + (scene?.hashCode() ?: 0)
    result = 31 * result + delayMs
    result = 31 * result + (scrollDistance?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PreloadTrigger(event=$event, scene=$scene, delayMs=$delayMs, scrollDistance=$scrollDistance)"
  }
}
