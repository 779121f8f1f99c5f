/*
 * Holds the mutable selection state a sticker panel shares: optional callbacks and config,
 * selected and pending tab ids, and the search keyword.
 */
package app.ui

import androidx.lifecycle.LiveData
import kotlin.jvm.functions.Function0

/**
 * keyword starts empty rather than null.
 */
class EffectListState(
    val callback: EffectLoader2? = null,
    val panelConfig: PanelConfig5? = null,
    val logger: BeautyLogSink? = null,
    val itemListener: ItemListener6? = null,
    var resultsLiveData: LiveData<PanelVisibility>? = null,
    var selectedTabId: Int? = null,
    var pendingTabId: Int? = null,
    var pageEvent: Observable2<Pair<Int, Int>>? = null,
    var keyword: String? = "",
    val isSearchActive: Function0<Boolean>? = null
)
