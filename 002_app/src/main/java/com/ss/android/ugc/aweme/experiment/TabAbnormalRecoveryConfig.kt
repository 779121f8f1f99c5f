/*
 * Holds the settings for repairing abnormal tab data: a master flag, optional sets of recovery
 * types and entry types, and an optional debounce in milliseconds. All of these are compared,
 * hashed and printed by value.
 */
package com.ss.android.ugc.aweme.experiment

import app.ui.SerializedName

/**
 * Tab数据异常修复 对象
 * @property enable 是否开启异常修复
 * @property enableRecoveryTypes 异常数据修复类型控制
 * @property enableEntryTypes 异常数据修复触发控制
 * @property debounceMs 防抖时间，单位毫秒
 */
public class TabAbnormalRecoveryConfig(
  @SerializedName("enable")
  public val enable: Boolean = false,
  @SerializedName("enable_recovery_types")
  public val enableRecoveryTypes: Set<String>? = null,
  @SerializedName("enable_entry_types")
  public val enableEntryTypes: Set<String>? = null,
  @SerializedName("debounce_ms")
  public val debounceMs: Long? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TabAbnormalRecoveryConfig) return false

    if (enable != other.enable) return false
    // A null set and an empty set are not equal here, so configs that differ only in that way
    // compare unequal.
    if (enableRecoveryTypes != other.enableRecoveryTypes) return false
    if (enableEntryTypes != other.enableEntryTypes) return false
    if (debounceMs != other.debounceMs) return false

    return true
  }

  override fun hashCode(): Int {
    var result = enable.hashCode()
    // Both a null set and an empty set add 0 here, so such configs hash alike even though equals
    // separates them.
    result = 31 * result + (enableRecoveryTypes?.hashCode() ?: 0)
    result = 31 * result + (enableEntryTypes?.hashCode() ?: 0)
    // A null debounce adds 0, and a debounce of 0 also adds 0, because 0's Long hash is 0.
    result = 31 * result + (debounceMs?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "TabAbnormalRecoveryConfig(enable=$enable, enableRecoveryTypes=$enableRecoveryTypes, enableEntryTypes=$enableEntryTypes, debounceMs=$debounceMs)"
}
