/*
 * Updates the fragment for the single category whose key equals the fragment's aiLivePhotoApi.
 * Each emitted value is cast to GifsUiEvent, and the matching category is looked up in its items.
 * The event type then decides three things: the page state, whether the clock is committed, and
 * the adapter's loading flag. The fragment's hasRetried flag is shared between the error branch
 * and the loaded branch, so the clock commit happens at most once until something resets it.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 匹配当前分类后，按事件类型切换页面状态、提交时钟并同步 adapter 的 loading 标志。
 */
class CategoryResponseCollector<T>(
    val service: CoroutineScope,
    val fragment: MakeupPageFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a GifsUiEvent makes this cast throw. A null item list or no matching
        // category ends the call before the adapter's loading flag is touched.
        val ui = value as GifsUiEvent
        val categories = ui.items() as List<CategoryInfo2>? ?: return
        val target = categories.firstOrNull { it.categoryKey == fragment.aiLivePhotoApi } ?: return
        when {
            ui is GifsLoadingEvent -> {
                Logger41.log("BindingBaseFragment", "receive resp loading categoryName:${fragment.aiLivePhotoApi}")
                // Only the page state depends on visibility; the loading flag below is set either
                // way.
                if (fragment.isPageVisible()) {
                    fragment.setState(1, null)
                }
                fragment.prefabAdapter.loading = true
            }
            ui is ErrorState9 -> {
                Logger41.log("BindingBaseFragment", "receive resp fail categoryName:${fragment.aiLivePhotoApi}")
                if (fragment.isPageVisible()) {
                    fragment.setState(2, MakeupPageRefreshAction(fragment))
                }
                // The clock is committed only if the matching category is the current selection
                // and no commit has happened yet. Before committing, an errorCode of 1 is replaced
                // with -1002; any other code is left as it is.
                if (fragment.getCurrentSelection().selectedKey == target.categoryKey &&
                    !fragment.hasRetried
                ) {
                    ClockFactory.get().run {
                        state.run {
                            if (errorCode == 1) errorCode = -1002
                        }
                        commit()
                    }
                    fragment.hasRetried = true
                }
                fragment.prefabAdapter.loading = false
            }
            ui is GifsLoadedEvent -> {
                // An empty category returns here, so the page state and the loading flag keep
                // their previous values.
                if (!target.hasItems()) {
                    Logger41.log("BindingBaseFragment", "observeData items is empty(), category:${fragment.aiLivePhotoApi}")
                    return
                }
                fragment.setState(3, null)
                fragment.showCategory(target)
                // This uses the same once-only hasRetried guard as the error branch, but commits
                // without changing the error code.
                if (fragment.getCurrentSelection().selectedKey == target.categoryKey &&
                    !fragment.hasRetried
                ) {
                    ClockFactory.get().commit()
                    fragment.hasRetried = true
                }
                fragment.prefabAdapter.loading = false
            }
            else -> {
                fragment.prefabAdapter.loading = false
            }
        }
    }
}
