/*
 * Provides the coin tab view model through a ViewModelDelegate and shows coin tab bubbles above
 * the anchor view of bubble controller 29. showBubble takes an explicit bubble or falls back to
 * the first coin-tab bubble cached under point 36. The popup itself is posted to the main thread.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.BottomTabBubble
import com.bytedance.touchpoint.core.bottomtabbubble.CoinTabViewModel

object CoinTabViewModelHolder {

    val viewModelDelegate: ViewModelDelegate<CoinTabViewModel> =
        ViewModelDelegate(
            modelClass = CoinTabViewModel::class,
            keyArg = null,
            keyFactory = EmptyCallback(),
            viewModelStoreOwner = AssemViewModelFactory.createFor(ViewModelOwnerHost.instance),
            initializerDesc = AssemContextProvider.provide(
                ViewModelOwnerHost.instance as? HasDefaultViewModelProviderFactory
            ),
            viewModelCreator = { CoinTabViewModel() },
            modelMappingKey = null,
            onModelInit = null,
            onModelDispose = null,
        )

    val viewModel: CoinTabViewModel by viewModelDelegate
    var bubbleState: CoinBubbleState? = null
    var hasInitialized = false

    /**
     * Returns without effect when no coin-tab bubble is found, when the given bubble is not a
     * coin-tab one, or when the controller or its anchor view is missing.
     */
    fun showBubble(bubble: BottomTabBubble?) {
        var bubbleToShow: BottomTabBubble? = bubble
        if (bubbleToShow == null) {
            // 未指定气泡时，取缓存中第一个金币 tab 气泡
            bubbleToShow = TouchPointCache.cacheLazy.getPoints(36)
                ?.firstOrNull { (it as BottomTabBubble?)?.isCoinTabBubble() == true } as BottomTabBubble?
            if (bubbleToShow == null) {
                return
            }
        }
        if (!bubbleToShow.isCoinTabBubble()) {
            return
        }
        val bubbleController = ServiceRegistry.get(29) as BubbleController?
        val bubble2 = bubbleToShow
        bubbleController?.getAnchorView()?.let { anchorView ->
            MainThreadExecutor.post {
                BubblePopupHelper.show(anchorView, bubble2)
            }
        }
    }
}
