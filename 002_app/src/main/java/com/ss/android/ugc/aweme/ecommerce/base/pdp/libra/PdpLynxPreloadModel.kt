/*
 * Holds the top-level preload configuration: an on/off flag, a list of PreloadSchema entries,
 * PreloadTrigger values keyed by string, and two PreloadStepOptions blocks, each tied to the key
 * string in its _02u2 annotation. Equality and hashing recurse through all nested types, so two
 * models match only when every nested field matches.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.libra

import X._02u2

class PdpLynxPreloadModel(
  @_02u2("enabled") val enabled: Boolean = false,
  @_02u2("schemas") val schemas: List<PreloadSchema> = emptyList(),
  @_02u2("triggers") val triggers: Map<String, PreloadTrigger> = emptyMap(),
  @_02u2("container_precreate_options") val preCreateOpt: PreloadStepOptions = PreloadStepOptions(),
  @_02u2("container_reuse_options") val reUseOpt: PreloadStepOptions = PreloadStepOptions()
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PdpLynxPreloadModel) return false

    if (enabled != other.enabled) return false
    if (schemas != other.schemas) return false
    // Map comparison ignores entry order, so trigger maps with the same keys and equal values
    // compare equal however they were filled.
    if (triggers != other.triggers) return false
    if (preCreateOpt != other.preCreateOpt) return false
    if (reUseOpt != other.reUseOpt) return false

    return true
  }

  override fun hashCode(): Int {
    var result = enabled.hashCode()
    result = 31 * result + schemas.hashCode()
    result = 31 * result + triggers.hashCode()
    result = 31 * result + preCreateOpt.hashCode()
    result = 31 * result + reUseOpt.hashCode()
    return result
  }

  override fun toString(): String {
    return "PdpLynxPreloadModel(enabled=$enabled, schemas=$schemas, triggers=$triggers, preCreateOpt=$preCreateOpt, reUseOpt=$reUseOpt)"
  }
}
