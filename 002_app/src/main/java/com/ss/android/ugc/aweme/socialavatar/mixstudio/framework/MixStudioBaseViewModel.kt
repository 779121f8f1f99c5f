/*
 * Holds the studio's page stack and picks which page to push from task status events. defaultState
 * seeds the stack with the initial page from the params and chooses the layout. Unless the API
 * migration switch is on, onPrepared then collects the repository's task status flow and sends
 * each value to onEvent, which maps it to a page and calls showPage. If the studio began on the
 * loading page and a status matches no other case, onEvent first loads self and friend avatar data
 * under a timeout. handleOutputData may then clear the preset selection before the home page is
 * pushed.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.framework

import androidx.lifecycle.viewModelScope
import app.ui.AssemLazyValue
import app.ui.CompletedTaskStatus
import app.ui.DropdownOption
import app.ui.EmptyState
import app.ui.EnterFromSource
import app.ui.FriendsAvatarLoader
import app.ui.GeneratingErrorResult
import app.ui.GeneratingFailure
import app.ui.HomeErrorResult
import app.ui.InProgressTaskStatus
import app.ui.LayoutMode
import app.ui.LazyOptimization
import app.ui.ListResult
import app.ui.LoadingState
import app.ui.MixStudioParams
import app.ui.MixStudioState
import app.ui.MixStudioUtils
import app.ui.MixStudioViewState
import app.ui.NewUserStatus
import app.ui.PageType
import app.ui.PreferenceStore
import app.ui.ResultsState
import app.ui.SelfAvatarLoader
import app.ui.SkippableTaskStatus
import app.ui.TransitionMode
import app.ui.ViewModelParamProvider
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class MixStudioBaseViewModel : AssemViewModel<MixStudioState>() {

    /**
     * Backing cache for getRepository when lazyMode is not negative. It stays null until the first
     * lookup, and a null lookup result is not stored, so the lookup repeats on the next call.
     */
    var statusRepository: MixStudioStatusRepository? = null

    // Set when the studio opens on the loading page; home data is then loaded before the home page is shown
    var startedFromLoading: Boolean = false

    // A negative mode makes the lazily created members use lazy delegates instead of cached fields
    val lazyMode: Int = LazyOptimization.mode

    val paramsLazy = AssemLazyValue<MixStudioParams>(true, ViewModelParamProvider(this, MixStudioParams::class.java, null))

    val repositoryLazy: Lazy<MixStudioStatusRepository?>? =
        if (lazyMode < 0) lazy {
            pluggableSpi(MixStudioStatusRepository::class.java)
        } else null

    val auxiliaryLazy: Lazy<Any?>? = if (lazyMode < 0) lazy { null } else null

    val prepareFlag = AtomicBoolean(false)

    /**
     * Runs when the state is first built, so it also sets startedFromLoading, which onEvent reads
     * later. Example: initialPage LOADING from the sticker card source gives a stack of [LOADING]
     * with CARD_BODY layout, while any other source gives DIRECT.
     */
    override fun defaultState(): MixStudioState {
        val initialPage = getParams().initialPage
        if (initialPage == PageType.LOADING) {
            startedFromLoading = true
        }
        val layoutMode =
            if (getParams().enterFrom == EnterFromSource.SA_FUSION_STICKER_CARD) LayoutMode.CARD_BODY else LayoutMode.DIRECT
        return MixStudioViewState(Collections.singletonList(initialPage), layoutMode, TransitionMode.DIRECT, null)
    }

    /**
     * Reads the flow's current value rather than waiting for an emission, and returns false when
     * no repository is found.
     */
    fun isNewUser(): Boolean {
        val repo = getRepository()
        return repo?.getTaskStatus()?.value == NewUserStatus
    }

    fun getEntrySource(): EnterFromSource = getParams().enterFrom

    /**
     * Each collected status goes through onEvent with uiState 0 and isHistoryLoad false. Skippable
     * statuses are therefore dropped, and an in-progress status always opens the generating page.
     */
    override fun onPrepared() {
        if (!MixStudioUtils.shouldUseMixStudioApiMigration()) {
            getAssemVMScope().launch {
                getRepository()?.getTaskStatus()?.collect { status ->
                    onEvent(status, 0, false)
                }
            }
        }
    }

    fun getParams(): MixStudioParams = paramsLazy.value

    /**
     * Two caching paths lead to the repository: a lazy delegate when lazyMode is negative,
     * otherwise the statusRepository field.
     */
    fun getRepository(): MixStudioStatusRepository? {
        if (lazyMode < 0) {
            return repositoryLazy?.value
        }
        return statusRepository ?: pluggableSpi(MixStudioStatusRepository::class.java).also {
            statusRepository = it
        }
    }

    /**
     * Appends the page to the end of the stack, and pages treat the last entry as the visible one.
     * Earlier entries stay below it.
     */
    fun showPage(pageType: PageType) {
        withState {
            setState {
                val viewState = this as MixStudioViewState
                viewState.copy(pageTypeStack = viewState.pageTypeStack + pageType)
            }
        }
    }

    /**
     * Branch order matters. The results case is checked before the plain in-progress case, so an
     * InProgressTaskStatus with uiState 1 opens RESULTS while uiState 0 opens GENERATING. The
     * avatar-loading branch is reached only for statuses that match none of the earlier cases.
     */
    suspend fun onEvent(taskStatus: ResultsState, uiState: Int, isHistoryLoad: Boolean) {
        if (!isHistoryLoad && taskStatus is SkippableTaskStatus) {
            return
        }
        when {
            taskStatus is CompletedTaskStatus || (taskStatus is InProgressTaskStatus && uiState > 0) -> {
                FriendsAvatarLoader(viewModelScope, getParams().friendsIdInfo?.friendUidList, false)
                showPage(PageType.RESULTS)
            }
            taskStatus is InProgressTaskStatus -> {
                FriendsAvatarLoader(viewModelScope, getParams().friendsIdInfo?.friendUidList, false)
                showPage(PageType.GENERATING)
            }
            taskStatus == HomeErrorResult -> showPage(PageType.HOME_ERROR)
            taskStatus == GeneratingErrorResult || taskStatus == GeneratingFailure -> showPage(PageType.GENERATING_ERROR)
            startedFromLoading -> {
                val selfLoader = SelfAvatarLoader(viewModelScope)
                val friendsLoader = FriendsAvatarLoader(viewModelScope, getParams().friendsIdInfo?.friendUidList, false)
                // Both loads share one 5000 ms budget, and the Pair arguments are evaluated in
                // order, self first. If the budget runs out, the result is null and
                // handleOutputData shows HOME_ERROR.
                val data = withTimeoutOrNull(5000L) {
                    Pair<Any?, Any?>(selfLoader.load(), friendsLoader.load())
                }
                handleOutputData(data)
            }
            else -> showPage(PageType.HOME)
        }
    }

    /**
     * The home page is shown for every non-null pair. Presets are cleared only when all three
     * hold: the first value is not a list result, the default friend was not found, and the entry
     * source is not the DM action bar.
     */
    private fun handleOutputData(pair: Pair<Any?, Any?>?) {
        if (pair == null) {
            showPage(PageType.HOME_ERROR)
            return
        }
        val outputFFinal = pair.first
        val listData = pair.second
        // True only when the friends result is a list holding an option whose uid equals
        // defaultFriendUid. The self result must also not be empty, and not still loading while
        // the preference is enabled.
        val isDefaultSelected = listData !is LoadingState && listData is ListResult<*> &&
            !(outputFFinal is LoadingState && PreferenceStore.isEnabled()) &&
            outputFFinal !is EmptyState &&
            (listData.data as Iterable<*>).firstOrNull {
                (it as DropdownOption).uid == getParams().friendsIdInfo?.defaultFriendUid
            } != null
        if (outputFFinal !is ListResult<*> && !isDefaultSelected && getEntrySource() != EnterFromSource.DM_ACTION_BAR) {
            getParams().presetSelection = null
            getParams().presetTemplate = null
            getParams().presetPayload = null
        }
        showPage(PageType.HOME)
    }
}
