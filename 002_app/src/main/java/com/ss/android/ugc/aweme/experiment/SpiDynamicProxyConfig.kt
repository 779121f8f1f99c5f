/*
 * Holds a main enable flag, on by default, plus a whitelist flag, off by default, and the
 * whitelist strings, all read from their serialized keys. Two configs with the same values are
 * equal and hash alike.
 */
package com.ss.android.ugc.aweme.experiment

import app.ui.SerializedName

public class SpiDynamicProxyConfig(
  @SerializedName("enable")
  public val enable: Boolean = true,
  @SerializedName("white_list_enable")
  public val whiteListEnable: Boolean = false,
  @SerializedName("white_list")
  public val whiteList: Set<String> = setOf(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SpiDynamicProxyConfig) return false

    if (enable != other.enable) return false
    if (whiteListEnable != other.whiteListEnable) return false
    // Set equality ignores element order, so whitelists holding the same names in any order
    // compare equal and, by the set hash, hash alike.
    if (whiteList != other.whiteList) return false

    return true
  }

  override fun hashCode(): Int {
    var result = enable.hashCode()
    result = 31 * result + whiteListEnable.hashCode()
    result = 31 * result + whiteList.hashCode()
    return result
  }

  override fun toString(): String =
      "SpiDynamicProxyConfig(enable=$enable, whiteListEnable=$whiteListEnable, whiteList=$whiteList)"
}
