/*
 * Album UI config DSL that starts from all-null base values. Callers choose a bottom action bar
 * type and then edit that bar's config in a typed block. The toast limit text is stored as a
 * string and read back as an Int resource id.
 */
package com.ss.android.ugc.aweme.creative.tangram.dsl.album

import app.ui.BottomActionBarType
import app.ui.BottomBarTypes
import app.ui.BottomActionBarTypes
import app.ui.CustomBottomActionBarType
import app.ui.BottomActionBarType2
import app.ui.DefaultBottomActionBarType
import app.ui.NoneBottomActionBarType
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.ugc.aweme.creation.base.AlbumBottomActionBarConfigModel
import com.ss.ugc.aweme.creation.base.AlbumUIConfigModel

class AlbumUIConfigModelDsl : AlbumUIConfigModel(null, null, null, null, null, null) {
  /**
   * 替换底部操作栏，见 [BottomActionBarTypes]
   */
  var bottomActionBarType: BottomActionBarType<*> = DefaultBottomActionBarType
    /**
     * Changed only through bottomActionBar, so the type is set in the same call that edits the
     * bar's config.
     */
    private set

  /**
   * 修改 [AlbumUIConfigModel.setMaxLimitToastText]，以字符串形式保存资源 id
   */
  var maxLimitToastTextRes: Int
    get() = maxLimitToastText?.let { CastIntegerProtector.parseInt(it) } ?: 0
    set(value) {
      // Example: setting 123 stores "123", which the getter parses back to 123. With no text set,
      // the getter returns 0.
      maxLimitToastText = value.toString()
    }

  /**
   * 设置底部操作栏类型，并修改底部操作栏配置项
   */
  fun <T : AlbumBottomActionBarConfigModel> bottomActionBar(
    type: BottomActionBarType<T>,
    block: T.() -> Unit,
  ) {
    bottomActionBarType = type
    val config = getBottomActionBarConfig()
    // Bar, custom and second bar types run block on the config cast to T. None and Default types
    // ignore block.
    when (type) {
      is BottomBarTypes,
      is BottomActionBarTypes -> {
        (config as T).block()
      }

      is CustomBottomActionBarType,
      is BottomActionBarType2 -> {
        val config = config as T
        config.block()
      }

      is NoneBottomActionBarType -> {}
      DefaultBottomActionBarType -> {}
    }
  }
}
