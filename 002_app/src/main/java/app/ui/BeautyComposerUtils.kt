package app.ui

import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo

/**
 * 美颜 Composer 面板共享工具。
 */
public object BeautyComposerUtils {

  const val defaultIndex = 0

  /**
   * 过滤掉 Filter 类型的 Composer 条目。
   * 过滤条件：nodePath == "EFFECT_ID_TYPE_FILTER"。
   */
  public fun removeFilterItems(
    list: List<BeautyComposerInfo>
  ): List<BeautyComposerInfo> {
    // A new list is always returned, so the input is never modified; empty input gives an empty
    // list.
    val result = ArrayList<BeautyComposerInfo>()
    for (item in list) {
      if (item.nodePath != "EFFECT_ID_TYPE_FILTER") result.add(item)
    }
    return result
  }
}
