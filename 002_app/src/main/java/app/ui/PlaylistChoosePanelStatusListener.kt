/*
 * Turns load callbacks from the playlist choose list into state updates on the list assem's view
 * model. Errors, completion and empty results push a status string. A separate update is pushed
 * whenever the rows fill the usable height. Fill is measured as the row count times a fixed 72dp
 * row height, compared with the view height minus vertical padding.
 */
package app.ui

import com.ss.android.ugc.aweme.mix.choose.PlaylistChoosePanelListAssem
import kotlin.jvm.internal.AwS14S0010000_15_I1
import kotlin.jvm.internal.AwS39S1000000_15_I1

/**
 * 合辑选择弹窗列表请求回调
 */
class PlaylistChoosePanelStatusListener(
    val listAssem: PlaylistChoosePanelListAssem,
    val listView: PowerListView,
) : BaseCallback() {
    /**
     * Example: 10 rows at 72px each (density 1) make 720. Against a 700px usable height, 720 ≥
     * 700, so the fill state is set.
     */
    override fun onLoadStart(isFirstLoad: Boolean) {
        // 列表内容高度达到列表可用高度
        if (listView.getState().count() * DimenUtils.toPx(DpConverter.dp(72)) >=
            listView.height - listView.paddingTop - listView.paddingBottom
        ) {
            listAssem.viewModel().setState(AwS14S0010000_15_I1(36))
        }
    }

    override fun onLoadError(exception: Exception?) {
        // 检测网络
        val isNetworkOn = listAssem.getContext_2()?.let { NetworkUtils2.isNetworkAvailable(it) } ?: true
        // The network message appears only when the toggle is on and the network is off.
        if (ToggleGate.isEnabled && !isNetworkOn) {
            listAssem.viewModel().setState(AwS39S1000000_15_I1("Network Error", 18))
        } else {
            listAssem.viewModel().setState(AwS39S1000000_15_I1("Something Went Wrong", 18))
        }
    }

    /**
     * The status is hidden first and may then be replaced by the empty state. isEmpty is not read;
     * the view's own row count decides.
     */
    override fun onLoadFinished(isEmpty: Boolean) {
        // 状态显示隐藏
        listAssem.viewModel().setState(AwS39S1000000_15_I1("Dismiss", 18))
        // 列表为空，显示空状态
        if (listView.getState().count() == 0) {
            listAssem.viewModel().setState(AwS39S1000000_15_I1("Empty List", 18))
        }
        // 列表内容高度达到列表可用高度
        if (listView.getState().count() * DimenUtils.toPx(DpConverter.dp(72)) >=
            listView.height - listView.paddingTop - listView.paddingBottom
        ) {
            listAssem.viewModel().setState(AwS14S0010000_15_I1(36))
        }
        // 重置滑动位置
        listView.scrollToPosition(0)
    }
}
