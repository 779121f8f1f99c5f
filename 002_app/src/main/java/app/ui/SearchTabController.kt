/*
 * Coordinates gesture enabling on the tab layout and per-kind data gating for the search result
 * tabs. It takes providers rather than values, so each call reads the current layout, param and
 * callback. Both methods check the optimize flag on each call.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.result.EcSearchContainerVM
import com.ss.android.ugc.aweme.search.model.SearchResultParam

internal class SearchTabController(
  private val searchVm: EcSearchContainerVM,
  private val tabLayoutProvider: () -> FragmentTabLayout,
  internal val paramProvider: () -> SearchResultParam,
  private val callbackProvider: () -> SearchCallback,
  private val onTabListReady: (SearchCallback) -> Unit,
  private val currentTabProvider: () -> TabType2,
  private val onTabSelected: (Int) -> Unit,
  private val onRefresh: () -> Unit,
  private val onEmpty: () -> Unit,
  private val onError: () -> Unit,
  private val onLoaded: () -> Unit,
) {
  internal var isEnabled = true
  internal var inputEnabledFlag = false
  private var lastInputState: String? = null

  fun updateInputState() {
    val optimizeEnabled = BffOptimizeFlag.isOptimizeEnabled()
    val inputEnabled = optimizeEnabled && inputEnabledFlag
    // 未启用，或优化开启且 inputEnabledFlag 置位时，禁止手势切换
    val shouldDisable = !isEnabled || inputEnabled
    tabLayoutProvider().setUserInputEnabled(!shouldDisable)
    // The key covers only the two flags, so the log fires when they change, not when the optimize
    // setting flips.
    val stateKey = "$inputEnabledFlag:$isEnabled"
    if (lastInputState != stateKey) {
      lastInputState = stateKey
      EcSimpleTabLogger.log { "request input enabled=${!shouldDisable} inputEnabledFlag=$inputEnabledFlag isEnabled=$isEnabled effective=$inputEnabled" }
    }
  }

  fun isKindEnabled(kind: EcSimpleTabItemType): Boolean {
    val callback = callbackProvider()
    val cached = callback as? CachedTabList
    var enabled = true
    // With the flag on, a kind passes only if the callback is a CachedTabList whose checkedTypes
    // contains it; a null set or another callback type gives false. With the flag off, every kind
    // passes.
    if (BffOptimizeFlag.isOptimizeEnabled()) {
      enabled = if (cached != null) {
        val contains = cached.checkedTypes?.contains(kind) ?: false
        EcSimpleTabLogger.log { "request kind gate kind=${kind.value} enabled=$contains cache=true" }
        contains
      } else false
    }
    EcSimpleTabLogger.log { "request data ready ${enabled}-${kind}-${cached?.checkedTypes}" }
    return enabled
  }
}
