/*
 * Describes one preload entry by id, url, gecko channel and an optional PreloadPhases block, all
 * nullable with null defaults. PdpLynxPreloadModel keeps these in its schemas list, which compares
 * element by element in order.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.libra

import X._02u2

class PreloadSchema(
  @_02u2("id") val id: String? = null,
  @_02u2("url") val url: String? = null,
  @_02u2("gecko_channel") val geckoChannel: String? = null,
  @_02u2("preload") val preload: PreloadPhases? = null
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreloadSchema) return false

    if (id != other.id) return false
    if (url != other.url) return false
    if (geckoChannel != other.geckoChannel) return false
    // Comparing preload recurses into PreloadPhases and then PreloadAction, so any difference in a
    // nested count or trigger list makes two schemas unequal.
    if (preload != other.preload) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + (url?.hashCode() ?: 0)
    result = 31 * result + (geckoChannel?.hashCode() ?: 0)
    result = 31 * result + (preload?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PreloadSchema(id=$id, url=$url, geckoChannel=$geckoChannel, preload=$preload)"
  }
}
