/*
 * Holds options for a container step: pool capacity and size, pending-load and keep-alive flags,
 * and a match integer. PdpLynxPreloadModel carries two instances, one for precreate and one for
 * reuse, and each defaults to a fresh instance built with these defaults.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.libra

import X._02u2

class PreloadStepOptions(
  @_02u2("pool_capacity") val poolCapacity: Int? = null,
  @_02u2("pending_load") val pendingLoad: Boolean? = false,
  @_02u2("keep_alive") val keepAlive: Boolean = false,
  @_02u2("pool_size") val poolSize: Int? = null,
  @_02u2("match") val match: Int? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreloadStepOptions) return false

    if (poolCapacity != other.poolCapacity) return false
    // pendingLoad defaults to false but may be null, and null and false compare unequal, while
    // keepAlive is non-null and can only be true or false.
    if (pendingLoad != other.pendingLoad) return false
    if (keepAlive != other.keepAlive) return false
    if (poolSize != other.poolSize) return false
    if (match != other.match) return false

    return true
  }

  /**
   * Uses only the fields that equals compares, so equal options always give equal hashes; nullable
   * fields contribute 0 when null.
   */
  override fun hashCode(): Int {
    var result = poolCapacity?.hashCode() ?: 0
    result = 31 * result + (pendingLoad?.hashCode() ?: 0)
    result = 31 * result + keepAlive.hashCode()
    result = 31 * result + (poolSize?.hashCode() ?: 0)
    result = 31 * result + (match?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PreloadStepOptions(poolCapacity=$poolCapacity, pendingLoad=$pendingLoad, keepAlive=$keepAlive, poolSize=$poolSize, match=$match)"
  }
}
