/*
 * Bundles the shoot way, enter method and shoot-enter-from strings passed when editing is opened
 * from the story album, compared, hashed and printed by value. It mirrors
 * StoryAlbumEnterEditRule's fields but has no serialized names or defaults, so each argument must
 * be given, even if only as null.
 */
package com.ss.android.ugc.aweme.experiment

/**
 * Launch params for entering edit from the story album.
 *
 * @param shootWay 拍摄类型
 * @param enterMethod 进入方式
 * @param shootEnterFrom 埋点参数
 */
public class StoryAlbumEnterEditLaunchParams(
  public val shootWay: String?,
  public val enterMethod: String?,
  public val shootEnterFrom: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StoryAlbumEnterEditLaunchParams) return false

    if (shootWay != other.shootWay) return false
    if (enterMethod != other.enterMethod) return false
    if (shootEnterFrom != other.shootEnterFrom) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field counts as 0, so params with all three fields null hash to 31*(31*0+0)+0 = 0.
    var result = shootWay?.hashCode() ?: 0
    result = 31 * result + (enterMethod?.hashCode() ?: 0)
    result = 31 * result + (shootEnterFrom?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "StoryAlbumEnterEditLaunchParams(shootWay=$shootWay, enterMethod=$enterMethod, shootEnterFrom=$shootEnterFrom)"
}
