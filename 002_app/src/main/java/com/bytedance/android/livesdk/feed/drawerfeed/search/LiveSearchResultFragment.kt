/*
 * Runs a search page inside a drawer: a text box, an intermediate pane for history or suggestions,
 * and a result container fragment that is added only when a search first runs. Keywords go through
 * performSearch into applySearchRequest, which adds the container, forwards the request, switches
 * the view model's mode LiveData to results and updates the saved keyword history. showHistory and
 * showSuggestions switch the mode back and run a transaction on the added container. The view
 * model and searchState are the shared state: onCreate must create the view model before
 * onCreateView attaches observers to it, and updateSearchVisibility sends resume, hint and drawer
 * changes to whichever pane is present.
 */
package com.bytedance.android.livesdk.feed.drawerfeed.search

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ActivityHost
import app.ui.DebugConfig
import app.DispatchTouchListener
import app.ui.EditTextUtils
import app.EditorActionListener
import app.EncodedText
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.IntermediateContainerView
import app.ui.LayoutInflaterHelper
import app.ui.ListUtils2
import app.ui.MultiTextWatcher
import app.ui.ProfileTabReporter
import app.SearchDrawer
import app.SearchEventReporter
import app.SearchHistory
import app.SearchHost
import app.SearchInputFilter
import app.SearchParam
import app.SearchRequest
import app.ShowHistoryState
import app.ShowResultState
import app.ui.SugKeyword
import app.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.livesdk.feed.drawerfeed.search.result.LiveSearchContainerFragment
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.utils.KeyBoardUtil
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import callbacks.ActionObserver
import callbacks.CancelClickListener
import callbacks.ResultObserver
import callbacks.ShowKeyboardRunnable
import callbacks.TouchListener
import callbacks.ViewClickListener
import online.lihon.tiktok.R

class LiveSearchResultFragment : BaseFragment(), SearchHost {

    @JvmField
    var searchInput: EditText? = null
    @JvmField
    var intermediateContainer: IntermediateContainerView? = null
    @JvmField
    var cancelButton: View? = null
    @JvmField
    var extraActionView: View? = null
    @JvmField
    var resultContainerFragment: LiveSearchContainerFragment? = null
    @JvmField
    var intermediateViewModel: LiveSearchIntermediateViewModel? = null
    @JvmField
    var drawer: SearchDrawer? = null
    @JvmField
    var initialSearchParam: SearchParam? = null
    /**
     * Set true in onPause and false in onResume.
     */
    @JvmField
    var isPaused: Boolean = false
    /**
     * Last visibility sent by updateSearchVisibility; it lets repeated calls with the same result
     * do nothing.
     */
    @JvmField
    var isPageVisible: Boolean = false
    /**
     * Set by recordSearchEvent, cleared by reset, and reported again by restoreLastSearch.
     */
    @JvmField
    var lastSearchSource: String? = null
    @JvmField
    var currentKeyword: String = ""
    /**
     * 2 while history or suggestions show, 1 after a result request; it starts at 2, and
     * restoreLastSearch acts only in state 2.
     */
    @JvmField
    var searchState: Int = 2

    /**
     * Showing is handed to HandlerHook.viewPost as a ShowKeyboardRunnable rather than done inline;
     * hiding happens at once and also hides the cursor. A null input does nothing.
     */
    fun toggleKeyboard(show: Boolean) {
        val input = searchInput ?: return
        if (show) {
            HandlerHook.viewPost(input, ShowKeyboardRunnable(this, input, 23))
        } else {
            KeyBoardUtil.hideKeyboard(context, input)
            input.isCursorVisible = false
        }
    }

    /**
     * Reports only when saved history is null or empty: with even one saved keyword nothing is
     * reported and lastSearchSource keeps its old value.
     */
    fun recordSearchEvent(keyword: String?, source: String?) {
        val hasHistory = SearchHistory.loadHistory().let { history -> history != null && !history.isEmpty() }
        if (hasHistory) return
        SearchEventReporter.report(keyword, source)
        lastSearchSource = source
    }

    fun showHistory() {
        searchState = 2
        // The value is written only when it differs, so observers are not notified again for a
        // mode already shown.
        intermediateViewModel?.mode()?.let { liveData ->
            if (liveData.value != ShowHistoryState) {
                liveData.value = ShowHistoryState
            }
        }
        // With no container, or one not yet added, only the state and mode change.
        val container = resultContainerFragment ?: return
        if (container.isAdded) {
            val tx = childFragmentManager.beginTransaction()
            tx.LJIJ(container)
            tx.LJIIJJI()
        }
    }

    /**
     * A null request or a blank query is dropped before any state changes.
     */
    fun applySearchRequest(request: SearchRequest?) {
        if (request == null) return
        if (request.query.isNullOrBlank()) return

        // The container is created once and reused for every later search.
        if (resultContainerFragment == null) {
            resultContainerFragment = LiveSearchContainerFragment()
        }

        val container = resultContainerFragment
        // It is added to R.id.vhp under its tag only while not yet added, so repeated searches
        // reuse the same instance.
        if (container == null || !container.isAdded) {
            container?.let {
                val tx = childFragmentManager.beginTransaction()
                tx.LIZJ(R.id.vhp, it, "live_search_container")
                tx.LJIIJJI()
            }
        }

        resultContainerFragment?.applyRequest(request)

        searchState = 1
        intermediateViewModel?.mode()?.let { liveData ->
            if (liveData.value != ShowResultState) {
                liveData.value = ShowResultState
            }
        }

        // Moves the keyword to the front of the user's history, keeping at most 10 entries.
        val keyword = request.query
        // History is kept only for a current user id; with no user the list is left as it is.
        val userId = UserService.getInstance().user()?.currentUserId
        if (userId != null && !keyword.isNullOrBlank()) {
            val history = SearchHistory.historyList
            val index = history.indexOf(keyword)
            // Index 0 means the keyword is already first, so nothing is changed or saved. Example:
            // [a, b, c] with c gives index 2, removal leaves [a, b], then insertion gives [c, a,
            // b]. A new keyword with 10 saved gives index -1, the last entry is dropped, and the
            // list stays at 10.
            if (index != 0) {
                if (index > 0) {
                    history.remove(keyword)
                }
                if (history.size >= 10) {
                    ListUtils2.removeLast(history)
                }
                ListProtector.add(history, 0, keyword)
                SearchHistory.saveHistory(userId.toString())
            }
        }
    }

    /**
     * A blank keyword leaves the mode unchanged but still sets state 2 and runs the container
     * transaction. Unlike showHistory, the mode is set without comparing it first.
     */
    fun showSuggestions(keyword: String?) {
        searchState = 2
        if (!keyword.isNullOrBlank()) {
            intermediateViewModel?.let { vm ->
                vm.mode().value = SugKeyword(keyword)
            }
        }

        val container = resultContainerFragment ?: return
        if (container.isAdded) {
            val tx = childFragmentManager.beginTransaction()
            tx.LJIJ(container)
            tx.LJIIJJI()
        }
    }

    /**
     * Returns early when not added, since applySearchRequest uses childFragmentManager, which
     * needs an attached fragment. Each search made here uses the source "normal_search".
     */
    fun performSearch(keyword: String?) {
        if (!isAdded) return
        if (keyword.isNullOrBlank()) return
        currentKeyword = keyword
        searchInput?.setText(keyword)
        val request = SearchRequest()
        request.query = keyword
        request.source = "normal_search"
        applySearchRequest(request)
    }

    override fun asFragment(): Fragment = this

    override fun hideKeyboard() {
        toggleKeyboard(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model outlives view recreation and exists before
        // onCreateView reads it.
        intermediateViewModel = ViewModelProviders.of(this).get(LiveSearchIntermediateViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(LayoutInflaterHelper.wrapInflater(inflater), R.layout.gpp, container, false)

        searchInput = view.findViewById(R.id.htb) as EditText?
        searchInput?.let { input ->
            input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            input.hint = context?.resources?.getString(2131853833)
            input.filters = arrayOf<InputFilter>(SearchInputFilter())
            input.addTextChangedListener(MultiTextWatcher(this, 7))
        }

        searchInput?.setOnTouchListener(TouchListener(this, 9))

        searchInput?.setOnEditorActionListener(EditorActionListener(this))

        cancelButton = view.findViewById(R.id.tv_search_cancel) as View?
        cancelButton?.let { btn ->
            ViewUtils.bindClickListener(CancelClickListener(this, 228), btn)
        }

        extraActionView = view.findViewById(R.id.cv7) as View?
        extraActionView?.let { btn ->
            ViewUtils.bindClickListener(ViewClickListener(this, 188), btn)
        }

        intermediateContainer = view.findViewById(R.id.ves) as IntermediateContainerView?
        intermediateContainer?.let { container ->
            val fragmentManager = childFragmentManager
            container.containerFragmentManager = fragmentManager
            val existing = fragmentManager.findFragmentByTag("tag_live_search_intermediate")
            container.containerFragmentManager?.beginTransaction()?.let { tx ->
                if (existing is LiveSearchIntermediateFragment) {
                    container.intermediateFragment?.let {
                        tx.LJJII(it)
                        tx.LJIIJJI()
                    }
                } else {
                    // A new fragment gets this page as owner, is added to R.id.ves under the tag,
                    // and is stored on the container.
                    val fragment = LiveSearchIntermediateFragment()
                    fragment.owner = this@LiveSearchResultFragment
                    tx.LJIJI(R.id.ves, fragment, "tag_live_search_intermediate")
                    tx.LJIIJJI()
                    container.intermediateFragment = fragment
                }
            }
        }

        intermediateContainer?.setOnDispatchTouchEventListener(DispatchTouchListener(this))

        // Both observers use the fragment itself as lifecycle owner, not viewLifecycleOwner.
        intermediateViewModel?.let { vm ->
            vm.queryResult()?.observe(this, ResultObserver(this, 57))
        }

        intermediateViewModel?.let { vm ->
            vm.pendingAction()?.observe(this, ActionObserver(this, 114))
        }

        // Failures while setting the view-tree owners or binding the activity are caught, so the
        // view is still returned.
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the text box and the view model's LiveData when the fragment is destroyed.
        reset()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        updateSearchVisibility()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        updateSearchVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        intermediateViewModel?.let { vm ->
            vm.timestamp = System.currentTimeMillis().toString()
        }

        // A preset non-blank query runs straight away and skips the history and suggestion choice
        // below.
        val param = initialSearchParam
        if (param != null && ViewUtils4.isNotBlankText(param.query)) {
            performSearch(param.query)
            return
        }

        val hasHistory = SearchHistory.loadHistory().let { history -> history != null && !history.isEmpty() }
        val input = searchInput
        val keyword = input?.let {
            EditTextUtils.getEditable(
                it,
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7S+2DnkbzffxjyqvOq01IYdy3U3sot4Nq0BUPT9XZNE/sSZ7pF27HePL3ouwTvs9x/3jOcyVKVKNBnC0LKZZ0sHPGw==",
                    null
                )
            )?.toString()
        }

        when {
            hasHistory -> showHistory()
            !keyword.isNullOrBlank() -> {
                showSuggestions(keyword)
                toggleKeyboard(true)
            }
            else -> {
                recordSearchEvent(keyword, "search")
                toggleKeyboard(true)
            }
        }
    }

    fun updateSearchVisibility() {
        // Visible only when the hint is set, the fragment is resumed and the drawer is open; a
        // null drawer counts as closed.
        val shouldShow = userVisibleHint && isResumed && drawer?.isOpen() == true
        if (isPageVisible == shouldShow) return
        isPageVisible = shouldShow

        // An added result container gets the change; otherwise the intermediate pane does.
        if (shouldShow) {
            if (resultContainerFragment?.isAdded == true) {
                resultContainerFragment?.updateVisibility(true)
            } else {
                intermediateContainer?.setActive(true)
            }
        } else {
            if (resultContainerFragment?.isAdded == true) {
                resultContainerFragment?.updateVisibility(false)
            } else {
                intermediateContainer?.setActive(false)
            }
        }
    }

    fun reset() {
        searchInput?.setText("")
        searchInput?.setSelection(0)
        currentKeyword = ""
        intermediateViewModel?.let { vm ->
            vm.queryResult()?.value = Pair("", -1)
            vm.pendingAction()?.value = null
            vm.mode()?.value = ShowResultState
        }
        lastSearchSource = null
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var userVisible = isVisibleToUser
        // The hook may skip this call or replace its argument.
        val hookResult = HookCallBuilder().call(
            10502,
            "com/bytedance/android/livesdk/feed/drawerfeed/search/LiveSearchResultFragment",
            "setUserVisibleHint",
            this,
            arrayOf<Any?>(userVisible),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7S+2DnkbzffxjyqvOq01IYdy3U3sot4Nq0BUPT9XZNE/sSZ7pF27HePL3ouwTvs93fbZyn9R3radSuGSE9bUAs7v/YHCsmY=",
                    null
                )
            )
        )
        // If the hook says skip, neither super nor the visibility update runs.
        if (hookResult.hookSkip) return
        val hookArgs = hookResult.hookArgs
        if (hookArgs != null) {
            val arg = hookArgs[0]
            if (arg != null) {
                // A non-null first hook argument replaces the caller's value; it must be a Boolean
                // or the cast throws.
                userVisible = arg as Boolean
            }
        }
        // super receives false whenever the drawer is closed or missing, and
        // updateSearchVisibility then reads that hint.
        val shouldBeVisible = userVisible && drawer?.isOpen() == true
        super.setUserVisibleHint(shouldBeVisible)
        updateSearchVisibility()
        // The debug report uses the unadjusted value, so it can fire while the drawer is closed.
        if (!DebugConfig.isDisabled() && DebugConfig.debugFlag && userVisible) {
            ProfileTabReporter.report(LiveSearchResultFragment::class.java)
        }
    }

    override fun restoreLastSearch() {
        // Acts only while history or suggestions show and no history is saved.
        if (searchState == 2 &&
            SearchHistory.loadHistory().let { history -> history == null || history.isEmpty() }) {
            val input = searchInput
            if (input != null) {
                val editable = EditTextUtils.getEditable(
                    input,
                    EncodedText(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7S+2DnkbzffxjyqvOq01IYdy3U3sot4Nq0BUPT9XZNE/sSZ7pF27HePL3ouwTvs9wf1+H0skrPYu4t2crxnQFxME",
                        null
                    )
                )
                // Text in the box means the page is not empty, so nothing is reported.
                if (editable != null && !editable.isBlank()) return
            }
            if (ViewUtils4.isNotBlankText(lastSearchSource)) {
                // Reports the remembered source with an empty keyword.
                SearchEventReporter.report("", lastSearchSource ?: "")
            }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LiApLWE3OiQ7HELIOSLD01LSAoZzw2KTcvIWEfITMpGioyOiYkGyogPSk4Dz0yLygpJzs="
    }
}
