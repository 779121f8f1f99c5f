/*
 * Describes one rule as three optional strings read from shoot_way, enter_method and
 * shoot_enter_from, each null when the constructor gets no value. Equality, hashing and printing
 * all go by those three values.
 */
package com.ss.android.ugc.aweme.experiment

import app.ui.SerializedName

/**
 * Rule for the story album enter-edit optimization.
 *
 * @property shootWay 拍摄类型
 * @property enterMethod 进入方式
 * @property shootEnterFrom 埋点参数
 */
public class StoryAlbumEnterEditRule(
  @SerializedName("shoot_way")
  public val shootWay: String? = null,
  @SerializedName("enter_method")
  public val enterMethod: String? = null,
  @SerializedName("shoot_enter_from")
  public val shootEnterFrom: String? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only another rule can match, so a StoryAlbumEnterEditLaunchParams with identical strings is
    // never equal to a rule.
    if (other !is StoryAlbumEnterEditRule) return false

    if (shootWay != other.shootWay) return false
    if (enterMethod != other.enterMethod) return false
    if (shootEnterFrom != other.shootEnterFrom) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field counts as 0, so a rule with only shootWay "a" set hashes to
    // "a".hashCode()*31*31 = 97*961 = 93217.
    var result = shootWay?.hashCode() ?: 0
    result = 31 * result + (enterMethod?.hashCode() ?: 0)
    result = 31 * result + (shootEnterFrom?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "StoryAlbumEnterEditRule(shootWay=$shootWay, enterMethod=$enterMethod, shootEnterFrom=$shootEnterFrom)"
}
