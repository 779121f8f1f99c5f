/*
 * Holds the ordered tab list and the checked state of each tab, seeded once at construction. The
 * init block picks tabs in priority order: a tab named by the entry, then a validated cache entry,
 * then a Shop fallback with Store added when it is enabled. updateTabs replaces both list and
 * states when a later result arrives. checkedTypes keeps the item types that SearchTabController
 * uses to gate kinds.
 */
package app.ui

import android.content.Context
import online.lihon.tiktok.R

internal class CachedTabList(eag: SearchEnterInfo) : SearchCallback {
  // 当前 tab 列表（有序）
  private val tabTypes = mutableListOf<TabType2>()
  // 每个 tab 的勾选状态
  private val tabStates = mutableMapOf<TabType2, Boolean>()
  // 多分类支持：当前有效的分类白名单
  internal var checkedTypes: Set<EcSimpleTabItemType>? = null
  override fun getTabTypes(): List<TabType2> = this.tabTypes
  override fun getTabStates(): Map<TabType2, Boolean> = this.tabStates
  override fun resetCheckedStates() { this.tabStates.keys.forEach { tab -> this.tabStates[tab] = false } }
  // 按 index 取 tab type
  override fun getTabTypeAt(i: Int): TabType2? = this.tabTypes.getOrNull(i)
  // 按 tab type 取 index（不存在回退 0）
  override fun indexOf(cm: TabType2): Int { val index = this.tabTypes.indexOf(cm); return if (index >= 0) index else 0 }
  // tab label 展示文案
  override fun getTabLabel(i: Int, context: Context?): CharSequence? {
    // Returns null for an out-of-range index or a missing context, and unlisted tab types get no
    // label.
    val cm = this.tabTypes.getOrNull(i) ?: return null
    if (context == null) return null
    return when (cm) {
      TabType2.SHOP -> context.getString(2131833827)
      TabType2.STORE -> context.getString(2131833828)
      TabType2.ECOM_VIDEO -> context.getString(R.string.video)
      TabType2.ECOM_LIVE -> "LIVE"
      else -> null
    }
  }
  // 初始化并构造入口 Init Tab 列表 + Cache 阶段兜底
  init {
    EcSimpleTabLogger.log { "CachedTabList init" }
    val initTabResult = EcSimpleTabInitialTabHelper.resolveInitialTabType(eag)
      ?.let(TabTypeParser::parse)?.let { type ->
        EcSimpleTabInitialTabResult(tabs = listOf(type), checked = false)
      }
    // A tab resolved from the entry wins over the cache and is built unchecked, so updateTabs
    // stores no states for it.
    val tabResult = if (null != initTabResult) {
      EcSimpleTabLogger.log { "entry initial tab resolved ${initTabResult.tabs.size} tabs" }
      initTabResult
    } else {
      // Cache 优先判定是否命中
      val validateResult = TabCacheStore.read()

      val finalTab = validateResult.data?.let {
        EcSimpleTabInitialTabHelper.buildInitialTab(it, "initial_cache")
      }
      // Null here means read() produced no data or buildInitialTab rejected it.
      if (finalTab == null) {
        val shopTypes = mutableListOf(TabType2.SHOP)
        // 缓存不可用时兜底展示 Shop，启用时追加 Store
        if (StoreTabConfig.isStoreTabEnabled(eag)) {
          shopTypes += TabType2.STORE
        }

        val r = EcSimpleTabInitialTabResult(tabs = shopTypes)
        EcSimpleTabLogger.log {
          "INIT Tab list built"
        }
        EcSimpleTabLogger.log { "failure fallback init tab list ${r.tabs.map(TabType2::name)}" }
        r
      } else {
        EcSimpleTabLogger.log { "cache initial tab resolved ${finalTab.tabs.size} tabs" }
        finalTab
      }
    }
    this.checkedTypes = tabResult.itemTypes
    // 初始化阶段按最终结果构造所有标签状态
    updateTabs(tabResult, false)
    EcSimpleTabLogger.log { "init tab display ${this.tabTypes.map(TabType2::name)}" }
  }

  // 根据最终 Tab 列表更新标签集合与状态
  fun updateTabs(result: EcSimpleTabInitialTabResult, keepStates: Boolean) {
    // States are copied before clearing, so with keepStates a tab present in both lists keeps its
    // flag and a new tab starts false.
    val previousStates = if (keepStates) this.tabStates.toMap() else emptyMap()
    this.tabTypes.clear()
    this.tabTypes.addAll(result.tabs)
    this.tabStates.clear()
    // When neither result.checked nor keepStates is set, tabStates stays empty rather than filled
    // with false.
    tabTypes.forEach { tab ->
      if (result.checked || keepStates) {
        this.tabStates[tab] = previousStates[tab] ?: false
      }
    }
  }
}
