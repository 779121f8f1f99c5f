/*
 * Shows one library page: a search field with its buttons, above a karaoke song list hosted as a
 * child fragment. onCreate reads the tab style and category id from the arguments, and
 * onViewCreated wires the search controls, starts two lifecycle-scoped coroutines, applies
 * selectTab and then puts the song list into its container. The song list comes from
 * getSongListFragment, where FeatureFlags52.value picks either a lazy holder or a cached field.
 * Either way, category 1 gets the id -997 and any other category gets -996. childFragmentLazy
 * wraps this lookup, so the fragment that is committed is the same one that later receives hidden
 * changes.
 */
package com.bytedance.android.live.effect.karaoke.view.library

import app.ui.ViewUtils
import app.ui.ActivityHost
import app.ui.LazyFactory
import app.ui.EncodedText
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.CoroutineLauncher
import app.ui.LazyFactory2
import app.ui.ActivityBinder
import app.ui.ViewUtils4
import app.ui.AlertDialogBuilder
import app.ui.KaraokeUtils
import app.ui.FeatureFlags52
import app.ui.DataChannelProvider
import app.ui.PageInitViewModelSuspend
import app.ui.PageStateWatcher
import app.ui.AnalyticsReporter8
import app.ui.SearchFocusListener
import app.ui.SongListFactory
import app.ui.MultiTextWatcher

import Y.AcS503S0100000_28_I1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSongListFragment
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS562S0100000_28_I1

import online.lihon.tiktok.R

class KaraokePageFragment : BaseFragment() {

    /**
     * Read once, when the fragment is constructed.
     */
    val songListStrategy: Int = FeatureFlags52.value
    // A negative strategy keeps the song list in a lazy holder
    val songListLazy = if (songListStrategy < 0) {
        // categoryId is read on first access, so reading this before onCreate would build the list
        // for category 0.
        LazyFactory.create {
            SongListFactory.create(
                categoryId, if (categoryId == 1) -997L else -996L, "Search")
        }
    } else null
    /**
     * Used both when committing and in onHiddenChanged; the first access creates the song list.
     */
    val childFragmentLazy =
        LazyFactory2.create { getSongListFragment() }
    /**
     * Cache for the non-negative strategy, so repeated calls return one instance.
     */
    var songListFragment: KaraokeSongListFragment? = null
    lateinit var searchInput: LiveEditText
    lateinit var clearButton: View
    lateinit var searchButton: View
    lateinit var cancelButton: View
    lateinit var confirmButton: View
    lateinit var quitButton: View
    var pageTabStyle: Int = 0
    var categoryId: Int = 0

    var viewModel: KaraokeViewModel? = null
    /**
     * Records the last non-zero tab chosen on a non-karaoke channel; updateButtons reads it.
     */
    var pendingSelection: Int? = null
    var dataChannel: DataChannel? = null
    /**
     * Read by updateButtons to decide whether the quit button shows.
     */
    var searchFocused: Boolean = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        var arg = arguments
        if (arg != null) {
            // A missing key keeps the current value (0 by default).
            pageTabStyle = arg.getInt("com.bytedance.android.live.design.view.sheet.PAGE_TAB_STYLE", pageTabStyle)
            categoryId = arg.getInt("com.bytedance.android.live.effect.karaoke.CATEGORY_ID", categoryId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, attributesSet: Bundle?): View? {
        // The view tree gets the same owner tags as the library sheet, and the inflated view is
        // returned even if binding throws.
        var rootView: View? = ViewUtils.inflate(inflater, R.layout.h4p, parent, false) as? View
        try {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    this
                )
                val activity = activity
                ActivityBinder.bind(activity as? ActivityHost)
            }
            return rootView
        } catch (th: Throwable) {
            return rootView
        }
    }


    override fun onHiddenChanged(isHidden: Boolean) {
        var actualHidden = isHidden
        // The hook framework may swallow the call or replace its argument
        val hookResult = HookCallBuilder().dispatch(
            10501, "com/bytedance/android/live/effect/karaoke/view/library/KaraokePageFragment",
            "onHiddenChanged", this, arrayOf<Any?>(actualHidden), "void",
            HookConfig(false, "(Z)V",
                EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYGZ1t7inJsqfsXgzSITI9z3vCBumiQL+4J5trVizthF8DlSGT5+g+ou0zXvHIv/lSJ62Jl33oZAVdQVgHWZh5gq/6jc8=",
                    null)))
        if (hookResult.intercepted) {
            return
        }
        val hookArgs = hookResult.args
        if (hookArgs != null) {
            val arg = hookArgs[0]
            if (arg != null) {
                actualHidden = arg as Boolean
            }
        }
        super.onHiddenChanged(actualHidden)
        // Forwarding is skipped until the song list has been added by the transaction in
        // onViewCreated.
        if ((childFragmentLazy.value as Fragment).isAdded()) {
            (childFragmentLazy.value as Fragment).onHiddenChanged(actualHidden)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var data = DataChannelProvider.of(this)
        this.dataChannel = data
        viewModel = KaraokeUtils.viewModelOf(dataChannel)
        searchInput = view.findViewById(R.id.vad)
        val clearView = view.findViewById<View>(R.id.ve6)
        // The clear button is drawn at 0.34 alpha.
        ViewUtils.setAlphaFraction(clearView, 0.34f)
        clearButton = clearView
        searchButton = view.findViewById(R.id.vav)
        cancelButton = view.findViewById(R.id.e_h)
        confirmButton = view.findViewById(R.id.e_o)
        quitButton = view.findViewById(R.id.bs7)
        searchInput.setOnFocusChangeListener(SearchFocusListener(this))
        searchInput.addTextChangedListener(MultiTextWatcher(this, 8))
        // Each of the four buttons drops taps that come within 500 ms of the last accepted one.
        ViewUtils4.setDebouncedClick(500L, cancelButton, AwS562S0100000_28_I1(this, 759))
        ViewUtils4.setDebouncedClick(500L, confirmButton, AwS562S0100000_28_I1(this, 760))
        ViewUtils4.setDebouncedClick(500L, searchButton, AwS562S0100000_28_I1(this, 761))
        ViewUtils4.setDebouncedClick(500L, quitButton, AwS562S0100000_28_I1(this, 762))
        val channel = dataChannel
        // On restricted channels, only cancel and confirm are hidden; search and quit remain.
        if (channel != null && ViewUtils4.isRestrictedChannel(channel)) {
            ViewUtils4.setGone(cancelButton)
            ViewUtils4.setGone(confirmButton)
        }
        CoroutineLauncher.launch(lifecycleScope, null, null, PageInitViewModelSuspend(this, null), 3)
        selectTab(viewModel?.getTabIndex() ?: 0)
        CoroutineLauncher.launch(lifecycleScope, null, null, PageStateWatcher(this, null), 3)
        val transaction = childFragmentManager.beginTransaction()
        // Whatever is in the container is replaced by the song list; commit is asynchronous, so
        // the child is not added right away.
        transaction.replace(R.id.f5_, childFragmentLazy.value as Fragment, null)
        transaction.commit()
    }

    /**
     * Repeated calls with the same index as pendingSelection do nothing. Example: with
     * pendingSelection null, index 2 on a non-karaoke channel gives style 1 and pendingSelection
     * 2, and a second call with 2 does nothing. Index 0, or any karaoke channel, sets style 0 and
     * leaves pendingSelection as it was.
     */
    fun selectTab(tabIndex: Int) {
        val selection = pendingSelection
        if (selection == null || selection.toInt() != tabIndex) {
            val channel = dataChannel
            if ((channel != null && ViewUtils4.isKaraokeChannel(channel))
                || tabIndex == 0
            ) {
                pageTabStyle = 0
            } else {
                pageTabStyle = 1
                pendingSelection = tabIndex
            }
            updateButtons()
        }
    }

    /**
     * When the view model reports no songs and pendingSelection is not 0 (null counts as not 0),
     * quit is always hidden. Otherwise quit follows searchFocused: for example, with songs present
     * and the field focused, it is shown.
     */
    fun updateButtons() {
        val model = viewModel
        if (model != null && !model.hasSongs()) {
            val selection = pendingSelection
            if (selection == null || selection.toInt() != 0) {
                ViewUtils4.setGone(quitButton)
                return
            }
        }
        if (searchFocused) {
            ViewUtils4.setVisible(quitButton)
        } else {
            ViewUtils4.setGone(quitButton)
        }
    }

    fun showQuitDialog() {
        val alertBuilder = AlertDialogBuilder(context)
        alertBuilder.setTitle(
            2131841953
        )
        alertBuilder.setMessage(
            2131841951
        )
        alertBuilder.setPrimaryButton(
            2131841973,
            AcS503S0100000_28_I1(this, 2)
        )
        alertBuilder.setSecondaryButton(
            2131841952,
            AcS503S0100000_28_I1(this, 3)
        )
        // The dialog can be closed only through its two buttons.
        alertBuilder.cancelable = false
        alertBuilder.canceledOnTouchOutside = false
        ViewUtils.showDialog(alertBuilder.build())
        // The click is reported after the dialog is shown, whichever button is then chosen.
        AnalyticsReporter8.report(this.dataChannel, "click_quit", "")
    }

    fun getSongListFragment(): KaraokeSongListFragment {
        return if (songListStrategy < 0) {
            // The non-null assertion holds because songListLazy is created whenever the strategy
            // is negative.
            songListLazy!!.value as KaraokeSongListFragment
        } else {
            var songList = songListFragment
            if (songList == null) {
                val id = categoryId
                // Built at most once per fragment instance, then served from songListFragment.
                songList = SongListFactory.create(id,
                    if (id == 1) -997L else -996L, "Search")
                songListFragment = songList
            }
            songList
        }
    }
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiLCk1LSY4ZyQyOiHELIOSQjIip9PiwpPmE/ISc+KD0qZg4tOy48IyAcKCg2DjctLiI2JjE="
    }
}
