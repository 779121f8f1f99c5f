/*
 * Picks one AI card among the cards at the RecyclerView's visible positions and hands it, with an
 * ordered item list, to playSelection. selectByAid calls resetSelection, then collects visible
 * holders with holdersOf, chooses the holder, stores it in selectedHolder and sets the state
 * LiveData to 1 before playing. obtainStateLiveData is the only source of that LiveData.
 * featureFlags9 decides once whether it comes from the lazy provider or from stateLiveData, which
 * is created on first use.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.ArrayList
import java.util.Collections

class AiCardSelectionController(@JvmField val recyclerView: RecyclerView?) :
    BaseSelectionController(), SelectionCallback {

    /**
     * Read once at construction, so changing the setting later does not change which LiveData this
     * instance returns.
     */
    @JvmField
    val featureFlags9: Int = SelectionLiveDataSetting.value

    // 为负时改用懒加载的 LiveData
    @JvmField
    val liveDataProvider: Lazy<MutableLiveData<Int>>? = if (featureFlags9 < 0) lazy(DefaultStateFactory()) else null

    /**
     * Used only while featureFlags9 is zero or more, and filled on the first obtainStateLiveData
     * call.
     */
    @JvmField
    var stateLiveData: MutableLiveData<Int>? = null

    /**
     * Null when no visible card matched and edge selection was off or no cards were visible.
     */
    @JvmField
    var selectedHolder: ClaAware? = null

    override fun getStateData(): MutableLiveData<Int> {
        return obtainStateLiveData()
    }

    override fun getTag(): String {
        return AiCardSelectionController::class.java.simpleName
    }

    override fun isEnable(): Boolean {
        return SelectionEnableCheck.check(this)
    }

    /**
     * Example: visible cards A(aid "x") and B(aid "y"). With offset "y", B is chosen. With "z" and
     * selectEdgeEnabled true, A is chosen. With "z" and false, nothing is chosen.
     */
    fun selectByAid(offset: String, selectEdgeEnabled: Boolean) {
        resetSelection()
        val list: List<ClaAware> = holdersOf(recyclerView)
        // 优先选中 aid 匹配的卡片，否则在允许时选中第一个
        var holderToSelect = list.firstOrNull { it.getBindData().getAweme()?.aid == offset }
        if (holderToSelect == null) {
            holderToSelect = if (list.isNotEmpty() && selectEdgeEnabled) ListProtector.get(list, 0) as ClaAware? else null
        }
        selectedHolder = holderToSelect
        // Set even when nothing was selected; in that case playSelection is not called.
        obtainStateLiveData().setValue(1)
        var liveProgressInfo: LiveProgressInfo? = null
        val target = selectedHolder

        if (target != null) {
            val rvItems: List<*>
            if (VisualSearchCardRatioHelper.isCardRatioOptionEnabled()) {
                val tagged = holdersOf(recyclerView).filterIsInstance<RecyclerView.ViewHolder>()
                val mapped = HolderMapper.mapHolders(recyclerView, tagged)
                val holders = mapped.map { it.holder }
                // 选中的卡片排在最前
                rvItems = when {
                    holders.isEmpty() -> listOf(target)
                    // Example: holders [A, T, B] with target T become [T, A, B]; if T is absent,
                    // the mapped holders are passed unchanged without T.
                    holders.contains(target) -> Collections.singletonList(target) + holders.filter { it !== target }
                    else -> holders
                }
                // Only the card-ratio path passes a LiveProgressInfo; the other path passes null.
                liveProgressInfo = LiveProgressInfo(null, LoopMode.REVERSE_LOOP, 1)
            } else {
                rvItems = ScrollTargets.of(recyclerView, target)
            }
            playSelection(rvItems, liveProgressInfo)
        }
    }

    fun obtainStateLiveData(): MutableLiveData<Int> {
        // This branch never touches stateLiveData, and liveDataProvider is non-null exactly when
        // this condition holds.
        if (featureFlags9 < 0) {
            return liveDataProvider!!.value
        }

        var data = stateLiveData
        if (data == null) {
            data = MutableLiveData<Int>()
            data.value = 1
            stateLiveData = data
        }
        return data
    }

    // 当前可见位置上的卡片 ViewHolder
    private fun holdersOf(recyclerView: RecyclerView?): List<ClaAware> {
        // Returns an empty list for a null view or no visible positions. Positions with no bound
        // holder, or a holder that is not ClaAware, are skipped, and the order follows the
        // positions.
        var result: List<ClaAware> = emptyList()
        if (recyclerView != null) {
            val positions = VisibleItems.positionsOf(recyclerView)
            if (!positions.isEmpty()) {
                val found = ArrayList<ClaAware>()
                for (pos in positions) {
                    val vh = recyclerView.findViewHolderForAdapterPosition(pos)
                    if (vh is ClaAware) {
                        found.add(vh)
                    }
                }
                result = found
            }
        }
        return result
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
