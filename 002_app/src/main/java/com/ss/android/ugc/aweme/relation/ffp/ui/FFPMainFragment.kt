/*
 * Hosts the find friends screen: it builds a nav bar and a search bar, and lets the view model
 * decide which sub fragment is shown. initViews sends debounced search text to
 * FFPMainFragmentVM.onSearchTextChanged. bindViewModels reacts to the view model's searchEvent,
 * backEvent and clearSearchEvent by pushing a search sub fragment, going back, or clearing the
 * input. onBackPressed returns from a search sub fragment to pendingFragment. The fragment
 * registers with EventBus in onCreate, then unregisters and disposes its text subscription in
 * onDestroyView; searchBar is lateinit and set only at the end of initViews, so clearSearchInput
 * needs initViews to have run first.
 */
package com.ss.android.ugc.aweme.relation.ffp.ui

import common.ViewUtils
import common.EncodedText
import common.EditTextProxy
import common.DisposableBag
import common.EventLogger2
import common.SubscribeEvent
import common.IconDrawableBuilder
import common.SchedulerProvider
import common.EventParams3
import common.AssemConfig
import common.AssemViewModelFactory
import common.ActivityScope
import common.FragmentScope
import common.EmptyCallback
import common.AssemScopes
import common.subscribe
import app.ui.FeedVmFactoryA
import app.ui.ViewModelStoreProvider
import app.ui.FeedVmFactoryC
import app.ui.FeedVmFactoryD
import app.ui.FeedVmFactoryE
import common.ShareCompleteEvent
import common.SocialApiProvider
import app.ui.NavActionsBuilder
import common.ViewModelLazyFactory
import app.ui.NavTitle
import app.ui.NavIconAction
import common.PageStyle
import common.FFPExitEvent
import common.TextChangeObservables
import app.ui.KeyboardUtils3
import common.ShareCompleteHandler
import common.ScanQrCodeProtocolHolder
import app.ui.FeatureConfig6
import app.ui.FFPMainVMState
import common.EditTextHolder2
import app.ui.SearchBarHeight
import common.QrScanLauncher
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import com.ss.android.ugc.aweme.relation.ffp.ui.search.SearchFriendsV2Fragment
import com.ss.android.ugc.aweme.relation.ffp.vm.FFPMainFragmentVM
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

/**
 * The main fragment of find friends page(FFP). It displays a nav bar, a search bar and a sub
 * fragment.
 */
class FFPMainFragment : FFPBaseFragment() {
    /**
     * Sub fragment reference kept by this fragment; nothing in this class reads or writes it.
     */
    private var attachedFragment: Fragment? = null

    /** Fragment to go back to when leaving a search sub fragment. */
    private var pendingFragment: Fragment? = null

    /** Whether the exit event should be reported. */
    var shouldReportExit = false

    /**
     * The search bar.
     */
    private lateinit var searchBar: EditTextHolder2

    /**
     * Set in initViews even when the nav bar is hidden, so it is always initialized once the view
     * exists.
     */
    private lateinit var navBar: TuxNavBar

    // Resolves the view model scope and builds the lazy holder of the view model.
    val ffpMainFragmentVM: FFPMainFragmentVM by run {
        // The branch below is picked by comparing this scope with ActivityScope, then with
        // FragmentScope; any other value that is not AssemConfig throws IllegalArgumentException
        // on first access of ffpMainFragmentVM.
        val scope: Any = AssemConfig
        val vmClass = FFPMainFragmentVM::class
        // Activity scope builds the lazy with the Feed factories passed true, unlike the fallback
        // branch, which passes false and uses the default owner and store providers.
        if (scope == ActivityScope) {
            AssemVMLazy(
                AssemViewModelFactory.viewModelClassProvider(this, vmClass),
                { vmClass.java.name },
                EmptyCallback(),
                FeedVmFactoryA(this, true),
                ViewModelStoreProvider(this, true),
                { this@FFPMainFragment },
                { this },
                FeedVmFactoryC(this, true),
                FeedVmFactoryD(this, true),
                FeedVmFactoryE(this, true)
            )
        } else if (scope is FragmentScope) {
            // Fragment scope delegates to ViewModelLazyFactory and passes the scope object itself,
            // with no extra factories.
            ViewModelLazyFactory.create(
                this,
                scope,
                AssemViewModelFactory.viewModelClassProvider(this, vmClass),
                { vmClass.java.name },
                { this@FFPMainFragment },
                { this },
                null,
                null,
                null
            )
        } else {
            // Only AssemConfig reaches the fallback branch without throwing.
            if (scope != AssemConfig) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemViewModelFactory.viewModelClassProvider(this, vmClass),
                { vmClass.java.name },
                EmptyCallback(),
                AssemViewModelFactory.ownerProvider(this),
                AssemViewModelFactory.storeProvider(this),
                { this@FFPMainFragment },
                { this },
                FeedVmFactoryC(this, false),
                FeedVmFactoryD(this, false),
                FeedVmFactoryE(this, false)
            )
        }
    }

    // Source page of this fragment.
    private var fromPage: String = ""

    // Source Id of this fragment.
    private var sourceId = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_ffp_main
    }

    /**
     * Holds the search text subscription from initViews; it is disposed in onDestroyView, so text
     * changes stop reaching the view model once the view is gone.
     */
    private val disposables = DisposableBag()

    /**
     * When a search sub fragment can consume back press event and has history fragment to go back,
     * go back to history fragment.
     *
     * Otherwise, return false to ask for parent activity to handle this event.
     */
    override fun onBackPressed(): Boolean {
        // Only the fragment now in the sub fragment container counts, not earlier entries.
        val topFragment = childFragmentManager.findFragmentById(R.id.ffp_sub_fragment_container)
        val history = pendingFragment
        // All three conditions must hold: for example, a SearchResultFragment on top with no
        // pendingFragment makes this return false, so the activity handles the back press.
        if (topFragment != null
            && (topFragment is SearchResultFragment || topFragment is SearchFriendsV2Fragment)
            && history != null
        ) {
            clearSearchInput()
            // The view model switches by class, so a fresh instance of the history fragment's
            // class may be shown, not the stored object.
            ffpMainFragmentVM.switchFragment(history::class)
            // Clearing the history makes a second back press fall through to the activity.
            pendingFragment = null
            return true
        }
        return false
    }

    override fun bindViewModels() {
        // SearchFriends opens the contact search on the CONTACT tab, and SearchAll opens the full
        // results on the ALL tab; any other event value is ignored.
        subscribe(ffpMainFragmentVM, FFPMainVMState::searchEvent, scheduler = AssemScopes.subscribeConfig()) {
            if (it is SearchFriends) {
                pushSearchFragment(it.keyword, SearchFriendsV2Fragment(), AddFriendsTabIndex.CONTACT)
            } else if (it is SearchAll) {
                pushSearchFragment(it.keyword, SearchResultFragment(), AddFriendsTabIndex.ALL)
            }
        }
        // Only the Never back event triggers pop2Prev, marked as not coming from a hardware back
        // press.
        subscribe(ffpMainFragmentVM, FFPMainVMState::backEvent, scheduler = AssemScopes.eventSubscribeConfig()) {
            if (it is Never) {
                pop2Prev(fromOnBackPressed = false)
            }
        }
        // Only a ByClick clear event empties the field here.
        subscribe(ffpMainFragmentVM, FFPMainVMState::clearSearchEvent, scheduler = AssemScopes.eventSubscribeConfig()) {
            if (it is ByClick) {
                clearSearchInput()
            }
        }
    }

    fun clearSearchInput() {
        // Hides the keyboard first, then removes the end action and icon, so the field shows no
        // clear button after it is emptied.
        KeyboardUtils3.hideKeyboard(activity, searchBar.editTextView)
        searchBar.setEndAction(null)
        searchBar.setInnerEmptyEndIcon(null)
        // The text is fetched through EditTextProxy and cleared in place; if it returns null,
        // nothing is cleared.
        EditTextProxy.getText(
            searchBar.editTextView,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPitb57a1T2PZzwP6Q6D0INtL6EXO+I5C7yhk7s6BnlB9zI/IY3avrNBjEkVm1A=", null)
        )?.clear()
    }

    /**
     * True only when the host page config uses the TT_NOW style; several log names and nav icons
     * branch on it.
     */
    fun isNowStyle() =
        (getHostViewModel().getPageConfig().getPageStyle() ==
            PageStyle.TT_NOW)

    /**
     * Opens the QR code scanner and logs the click.
     */
    fun openQrScanner() {
        // The mode number passed to the scanner depends on the page style: 4 for TT_NOW, otherwise
        // 6.
        QrScanLauncher.instance.open(requireContext(), if (isNowStyle()) 4 else 6, false)
        logScanIconEvent("click")
        // The same page name rule is used by logScanIconEvent, so both events report a matching
        // enter_from value.
        val pageName =
            if (isNowStyle()) "now_find_friends_page" else "find_friends_page"
        val params = EventParams3()
        params.put("enter_from", pageName)
        EventLogger2.logEvent("qr_code_scan_enter", params.params)
    }

    fun reportExitEvent() {
        // Nothing is reported unless shouldReportExit was set from outside and sourceId is not
        // empty.
        if (shouldReportExit && sourceId != "") {
            // Maps the shown sub fragment class to a tab label: either auth fragment gives
            // "authorize", RecEmptyFragment gives "invite", RecFriendsFragment gives "normal", and
            // any other class gives an empty string.
            val subTab = when (ffpMainFragmentVM.state.fragmentClz) {
                AnimationAuthFragment::class, NeedAuthFragment::class -> "authorize"
                RecEmptyFragment::class -> "invite"
                RecFriendsFragment::class -> "normal"
                else -> ""
            }
            // The exit event also carries the source page, the new count from the enter params,
            // and the source id.
            FFPExitEvent(subTab, fromPage, getEnterParams().getNewMafCount(), sourceId).report(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops the debounced text stream from calling the view model after the
        // view is destroyed.
        disposables.dispose()
        // Pairs with the register call in onCreate, so share events stop arriving once the view is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun initViews(view: View) {
        // Gives the host view model this fragment's view model, so other parts of the host can
        // reach it.
        getHostViewModel().mainFragmentVM = ffpMainFragmentVM
        // A missing arguments bundle or a missing key both count as true, which keeps the nav bar
        // shown; only an explicit false hides it.
        val disableNavLayout = arguments?.getBoolean("disable_nav_layout", true) ?: true
        navBar = view.findViewById(R.id.ffp_nav_bar)
        if (!disableNavLayout) {
            ViewUtils.setVisibility(navBar, View.GONE)
        } else {
            val navigationItem = navBar
            val navActions = NavActionsBuilder()
            val pageStyle = getHostViewModel().getPageConfig().getPageStyle()
            val startAction: NavIconAction
            // In TT_NOW style the scan icon sits at the start and is logged as shown here;
            // otherwise the start holds a back arrow that finishes the activity.
            if (pageStyle == PageStyle.TT_NOW) {
                logScanIconEvent("show")
                startAction = NavIconAction()
                val iconDrawableBuilder = IconDrawableBuilder()
                iconDrawableBuilder.iconRes = R.raw.icon_scan
                iconDrawableBuilder.tintColorRes = R.attr.text_primary
                // applyDefaults runs before the icon builder is assigned, so the custom icon is
                // not overwritten by defaults.
                startAction.applyDefaults()
                startAction.iconDrawableBuilder = iconDrawableBuilder
                startAction.setOnNavClick { openQrScanner() }
            } else {
                startAction = NavIconAction()
                startAction.applyDefaults()
                startAction.iconRes = R.raw.icon_arrow_left_ltr
                startAction.contentDescription = getString(R.string.back_button)
                startAction.setOnNavClick { requireActivity().finish() }
            }
            navActions.setStartActions(startAction)
            val navTitle = NavTitle()
            navTitle.text = getText(
                if (!FeatureConfig6.isNewUiEnabled) {
                    R.string.Find_Friends_Info
                } else {
                    R.string.sug_create_account_access_friend_desc
                }
            )
            navActions.title = navTitle
            val endAction: NavIconAction
            // The end action mirrors the start: TT_NOW puts a chevron that finishes the activity,
            // while other styles put the scan icon here, with a badge and a logged show event.
            if (getHostViewModel().getPageConfig().getPageStyle() == PageStyle.TT_NOW) {
                endAction = NavIconAction()
                val iconDrawableBuilder = IconDrawableBuilder()
                iconDrawableBuilder.iconRes = R.raw.icon_chevron_right_ltr
                iconDrawableBuilder.tintColorRes = R.attr.text_primary
                endAction.applyDefaults()
                endAction.iconDrawableBuilder = iconDrawableBuilder
                endAction.setOnNavClick { requireActivity().finish() }
            } else {
                logScanIconEvent("show")
                endAction = NavIconAction()
                endAction.applyDefaults()
                endAction.iconRes = R.raw.icon_scan
                endAction.setOnNavClick { openQrScanner() }
                // Preloads the scan protocol only when the scan icon is placed at the end.
                ScanQrCodeProtocolHolder.protocol.value.preload()
                endAction.badge = true
            }
            navActions.setEndActions(endAction)
            navigationItem.setNavActions(navActions)
            navigationItem.setDividerVisible(false)
        }
        val searchView: EditTextHolder2 = view.findViewById(R.id.ffp_search_bar)
        with(searchView) {
            // The hint and colors depend on the new UI flag; with it enabled, the hint and text
            // colors come from theme attributes.
            setSearchBarHeight(SearchBarHeight.HIGH)
            setShowSeparator(false)
            if (FeatureConfig6.isNewUiEnabled) {
                editTextView.hint = getString(R.string.search_keyword)
                val colorAttr = TypedValue()
                val theme = view.context.theme
                // The TypedValue is reused: its data holds the hint color first, then is
                // overwritten by the primary text color.
                theme.resolveAttribute(R.attr.text_hint, colorAttr, true)
                editTextView.setHintTextColor(colorAttr.data)
                theme.resolveAttribute(R.attr.text_primary, colorAttr, true)
                editTextView.setTextColor(colorAttr.data)
            } else {
                editTextView.hint = getString(R.string.add_friends_search_main)
            }
            // Debounced by 500 ms: typing "a" then "ab" within 500 ms sends only "ab" to the view
            // model, delivered on the main thread.
            val disposable = TextChangeObservables.textChanges(editTextView)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe { ffpMainFragmentVM.onSearchTextChanged(it) }
            disposables.add(disposable)
            // Consumes a finger lift that falls within the compound drawable padding from the left
            // padding edge while isEndDraw is set. For example, with paddingLeft 16,
            // compoundDrawablePadding 24 and touch x 30, 30 - 16 = 14 < 24, so the touch is
            // consumed.
            editTextView.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP &&
                    event.x - editTextView.paddingLeft < editTextView.compoundDrawablePadding &&
                    isEndDraw
                ) {
                    // performClick keeps click and accessibility handling before the end icon
                    // callback and the clear run; other touches return false so the field behaves
                    // normally.
                    v.performClick()
                    onEndIconClicked()
                    clearSearchInput()
                    true
                } else {
                    false
                }
            }
        }
        // Assigned last, after all setup, so any use of searchBar before this point would fail on
        // the uninitialized lateinit field.
        searchBar = searchView
    }

    fun logScanIconEvent(actionType: String) {
        // "action_type" is "show" when the icon is placed and "click" when it is tapped.
        val entryFrom = if (isNowStyle()) "now_find_friends_page" else "find_friends_page"
        val params = EventParams3()
        params.put("enter_from", entryFrom)
        params.put("action_type", actionType)
        EventLogger2.logEvent("scan_icon", params.params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate but unregistration in onDestroyView; the event handler
        // below guards against a missing view.
        EventBus.getDefault().register(this)
    }

    @SubscribeEvent
    fun onShareCompleteEvent(event: ShareCompleteEvent) {
        // Share events that arrive with no activity or no view are dropped.
        if (activity == null || view == null) return
        val api: IMSharePanelApi? = SocialApiProvider.getSharePanelApi()
        // The event is handled only when both the share panel API and its share service are
        // present.
        if (api != null && api.shareService != null) {
            ShareCompleteHandler.handle(this, event, null)
        }
    }

    companion object {
        /**
         * A constant page id string kept as it is, with no use in this class.
         */
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJSHELIOS4nISoiZyk1OGs5IGEVDhUBKCY9DjctLiI2JjE="
    }
}
