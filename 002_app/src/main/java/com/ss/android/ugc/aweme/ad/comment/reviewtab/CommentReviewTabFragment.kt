/*
 * Hosts a reviews tab inside a comment panel and turns panel events into actions on a
 * ReviewViewModel. The view model is created in onAttach, seven coroutines that load and observe
 * reviews start in onCreate, and onViewCreated wires up the status view, the list and a read-only
 * input panel. Selecting, dismissing and publishing each dispatch an action to the view model. The
 * action bar ability for panel 12 is registered on the first selection and cleared on dismiss and
 * destroy, with touchListenerAttached preventing a second registration. The host aweme comes from
 * a lazy resolver or from the fragment arguments, chosen by a feature flag read once per instance.
 */
package com.ss.android.ugc.aweme.ad.comment.reviewtab

import common.AbilityBinder
import app.ui.AbilityCallback3
import app.ui.AbilityHost2
import common.AbilityLoadListener
import common.AbilityLocator
import app.ui.ActivityBinder
import common.ActivityHost
import common.CoroutineLauncher
import app.ui.CommentInputPanel
import app.ui.CommentServiceProvider
import app.ui.EditTextUtils
import common.EncodedText
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import common.LazyFactory
import app.ui.Logger14
import app.ui.Logger30
import app.ui.LogConfig2
import app.ui.PanelDismissAction
import app.ui.PanelDismissListener
import app.ui.PanelVisibilityListener
import app.ui.PanelViews
import app.ui.PowerListView
import app.ui.PublishReviewAction
import app.ui.ReviewsCountObserver
import app.ui.ReviewsErrorObserver
import app.ui.ReviewsFeedLoader
import app.ui.ReviewsHostResolver
import app.ui.ReviewsInitializer
import app.ui.ReviewsRefreshObserver
import app.ui.ReviewsSortObserver
import app.ui.ReviewsStateObserver
import app.ui.ReviewViewModelFactory
import app.ui.EditTouchBlocker
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SelectionChangeAction
import app.ui.SortOrderAction
import common.StatusView
import app.ui.StringUtils3
import app.ui.ThemeFlags
import app.ui.ViewClickBinder
import app.ui.ViewCreatedAction
import app.ui.ViewModelFactory3
import common.ViewUtils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.ies.uikit.base.AbsFragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ad.comment.reviewtab.model.Review
import com.ss.android.ugc.aweme.ad.comment.reviewtab.vm.ReviewViewModel
import com.ss.android.ugc.aweme.comment.api.ICommentPageReusedProtocol
import com.ss.android.ugc.aweme.comment.api.IPageActionBarAbility
import com.ss.android.ugc.aweme.feed.model.Aweme

import java.util.ArrayList
import java.util.UUID

import kotlin.Unit
import kotlin.jvm.functions.Function0

import online.lihon.tiktok.R

class CommentReviewTabFragment : AbsFragment(),
    PanelDismissListener,
    PanelVisibilityListener,
    ICommentPageReusedProtocol,
    IKeyboardAbility,
    AbilityHost2,
    ScopeProvider{

    /**
     * Read once at construction; a negative value makes getAweme use the lazy resolver instead of
     * the arguments.
     */
    val featureFlag = FeatureFlags52.value
    /**
     * Built only when featureFlag is negative, so the non-null assertion in getAweme is reached
     * only when this exists.
     */
    private val lazyAweme = if (featureFlag < 0) {
        LazyFactory.lazy(ReviewsHostResolver(this))
    } else {
        null
    }
    var tabTitle: CharSequence = "Reviews"
    @JvmField
    var aweme: Aweme? = null
    var reviewViewModel: ReviewViewModel? = null
    var panelViews: PanelViews? = null
    var inputPanel: CommentInputPanel? = null
    var isPanelSelected: Boolean = false
    /**
     * True from the first selection until dismiss or destroy; while it is set, later selections do
     * not call updatePanel again.
     */
    var touchListenerAttached = false
    var panelRootView: View? = null

    /**
     * The value read from the arguments is cached in aweme, but if the argument is missing the
     * field stays null and the arguments are read again on the next call.
     */
    fun getAweme(): Aweme? {
        if (featureFlag < 0) {
            return lazyAweme!!.value as Aweme?
        }
        return aweme ?: run {
            // API 33 added a typed getSerializable; older versions use the untyped call, and the
            // safe cast turns a value of another type into null.
            val hostAweme = if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable("reviews_host_aweme", Aweme::class.java)
            else arguments?.getSerializable("reviews_host_aweme") as? Aweme
            aweme = hostAweme
            hostAweme
        }
    }

    /**
     * When LogConfig2 is enabled, the message is logged at level 3 only if debug output or the
     * "ReviewTab" tag is on; otherwise it always goes to Logger30.
     */
    private fun logDebug(message: String) {
        if (LogConfig2.isEnabled()) {
            val tagEnabled = LogConfig2.isTagEnabled("ReviewTab")
            if (Logger14.isDebugEnabled() || tagEnabled) {
                Logger14.log(3, "ReviewTab", message, tagEnabled)
            }
        } else {
            Logger30.log("ReviewTab", message)
        }
    }

    override fun checkParentScope() {
        ScopeChecker.check(
            this,
            arrayOf<Class<*>>(AdsReviewTabScope::class.java)
        )
    }
    
    /**
     * Returns a new list on each call, holding only AdsReviewTabScope, and the same holds for
     * getParentScopes.
     */
    override fun getScopes(): List<Class<*>>? {
        val list = ArrayList<Class<*>>()
        list.add(AdsReviewTabScope::class.java)
        return list
    }
    
    override fun getParentScopes(): MutableList<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(AdsReviewTabScope::class.java)
        return list
    }
    
    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {}

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {}

    override fun bindAbility(ability: Any?, liveDataObserver: Class<*>?) {
        AbilityBinder.bind(this, ability, liveDataObserver)
    }

    /**
     * Returns null for every class, so no ability can be obtained from this host through this
     * method.
     */
    override fun getAbility(ability: Class<*>?): Any? {
        return null
    }

    override fun unbindAbility(ability: Any?, liveDataObserver: Class<*>?) {
        AbilityBinder.unbind(this, ability, liveDataObserver)
    }
    // Tab metadata
    override fun getTabId(): Int {
        // The same 12 is returned by getPanelType and passed to updatePanel, so these values must
        // change together.
        return 12
    }

    override fun getTabName(): String {
        return "ads_review_tab"
    }

    // Panel lifecycle
    override fun onPanelSelectChanged(s: String?, s1: String?, selected: Boolean) {
        logDebug("onPanelSelectChanged: isSelected -> $selected")
        isPanelSelected = selected
        if (selected && !touchListenerAttached) {
            logDebug("initTouchListener")
            // Looks up the action bar ability through the nearest ability host; the lookup can
            // yield null.
            val panel = AbilityLocator.findAbility(FragmentUtils2.findAbilityHost(this, null), IPageActionBarAbility::class.java, null)
            // The first callback finishes the hosting activity, and the second calls
            // onKeyboardHidden only when it receives false.
            panel?.updatePanel(12, AbilityCallback3(
                { activity?.finish() },
                { v -> if (!v) onKeyboardHidden() }
            ))
            // Set even when no ability was found, so no later selection retries the registration
            // until a dismiss resets the flag.
            touchListenerAttached = true
        }
        val vm = reviewViewModel
        // Runs on every call, whether selected or not, so the view model always sees the latest
        // selection state.
        vm?.dispatch(SelectionChangeAction(selected))
    }

    /**
     * Unbinds the list's click binding, notifies the view model, clears the panel 12 registration
     * and resets the flag so the next selection registers again.
     */
    override fun onPanelDismiss(s: String?) {
        logDebug("onPanelDismiss")
        val pv = panelViews
        if (pv != null) {
            pv.listView?.let { ViewClickBinder.unbind(it) }
        }
        reviewViewModel?.dispatch(PanelDismissAction)
        AbilityLocator.findAbility(FragmentUtils2.findAbilityHost(this, null), IPageActionBarAbility::class.java, null)?.updatePanel(12, null)
        touchListenerAttached = false
    }

    override fun onPanelShow(s: String?) {
        logDebug("onPanelShow")
    }

    override fun onPanelLayout(view: View?, p1: Function0<Unit>?, p2: Function0<Unit>?, p3: Int, p4: Int) {}

    override fun getTabTitle(p0: Context?): CharSequence {
        return tabTitle
    }

    override fun getPanelBackground(p0: Context?): Drawable? {
        return null
    }

    override fun getPanelIcon(p0: Boolean): Drawable? {
        return null
    }

    override fun getPlaceholderIcon(): Drawable? {
        return null
    }

    override fun getPanelType(): Int? {
        return 12
    }

    // Publishing + aweme update
    override fun onAwemeUpdated(p0: Aweme?) {}

    /**
     * Builds a local Review from the typed text and dispatches it; if there is no view model yet,
     * it returns without doing anything.
     */
    override fun publishReview(text: Editable) {
        logDebug("publishReview: text -> $text")
        val reviewText = text.toString()
        val vm = reviewViewModel ?: return
        val time = ReviewViewModel.currentTimestamp()
        val uid = vm.getUserId()
        // Only the first and last part of the user id are shown on the local review
        val maskedId = if (uid.length == 0) "*" else "${StringUtils3.prefix(uid)}**${StringUtils3.suffix(uid)}"
        val currentTime = System.currentTimeMillis()
        // Joins the current milliseconds and a random UUID into one id for the locally created
        // review, so two quick publishes still get different ids.
        val fakeId = "${System.currentTimeMillis()}${UUID.randomUUID()}"
        // Besides the id, the masked id, the text and the two timestamps, every argument is a
        // zero, false or null.
        val review = Review(
            fakeId,
            false,
            0L,
            0L,
            time,
            maskedId,
            reviewText,
            0.0f,
            null,
            currentTime,
            0L,
            false
        )
        vm.dispatch(PublishReviewAction(review, false))
    }

    // Comment input panel interface
    override fun getInputText(): Editable? {
        // Returns null when the panel or its edit text is absent; otherwise EditTextUtils reads
        // the text using the encoded argument.
        val panel = inputPanel ?: return null
        val editText = panel.getEditText() ?: return null
        return EditTextUtils.getText(
            editText,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOusLZzB0T/gsVH8tkjK4TuMx1wqBHommY1+ypqufnOmlfhFYcB/h7qQChdL9Te4C/XbYjxiUkHvQW9uaF1wAhx6871THonvtjkgCyLCiEh8IBcjeVK08QZgBA==", null)
        )
    }

    override fun setInputText(text: Editable?) {
        inputPanel?.getEditText()?.setText(text)
        // Hides the send button (8 is GONE) when the text is null or empty and shows it (0 is
        // VISIBLE) otherwise.
        inputPanel?.getSendButton()?.let { ViewUtils.setVisibility(if (text.isNullOrEmpty()) 8 else 0, it) }
    }

    // IKeyboardAbility + scroll
    override fun onKeyboardHidden() {}

    override fun scrollToTop() {
        logDebug("scrollToTop")
    }

    override fun onPanelVisibilityChanged(p0: Boolean) {}

    override fun onAttach(context: Context) {
        logDebug("onAttach")
        super.onAttach(context)
        // Runs in onAttach, which comes before onCreate, so the coroutines launched there can
        // already reach reviewViewModel.
        val model = ViewModelFactory3.create(ReviewViewModel::class.java, this, null) as ReviewViewModel
        model.factory = ReviewViewModelFactory(context, this)
        reviewViewModel = model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All seven jobs run on lifecycleScope and are cancelled when the fragment is destroyed;
        // each receives this fragment.
        CoroutineLauncher.launch(lifecycleScope, null, null, ReviewsInitializer(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, ReviewsFeedLoader(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, ReviewsRefreshObserver(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, ReviewsCountObserver(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, ReviewsErrorObserver(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, ReviewsStateObserver(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, ReviewsSortObserver(this, null), 3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When THEME_ENABLED_OPTIMIZE is set, the layout is inflated through a clone of the
        // inflater that carries the comment theme context.
        val view = if (ThemeFlags.THEME_ENABLED_OPTIMIZE) {
            val commentThemeContext = CommentServiceProvider.getInstance().getCommentThemeContext(inflater.context)
            val themedInflater = inflater.cloneInContext(commentThemeContext)
            ViewUtils.inflate(themedInflater, R.layout.aha, container, false)
        } else {
            ViewUtils.inflate(inflater, R.layout.aha, container, false)
        }
        // Any failure while attaching the owners is swallowed, and the inflated view is returned
        // anyway.
        runCatching {
            view?.let { v ->
                ViewTreeLifecycleOwner.set(v, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(v, this)
                v.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        logDebug("onDestroy")
        super.onDestroy()
        // Clears the panel 12 registration again, covering a destroy that happens without a
        // dismiss.
        AbilityLocator.findAbility(FragmentUtils2.findAbilityHost(this, null), IPageActionBarAbility::class.java, null)?.updatePanel(12, null)
        touchListenerAttached = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logDebug("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Dispatched before panelViews and inputPanel are assigned, so anything it triggers cannot
        // yet use those fields.
        reviewViewModel?.dispatch(ViewCreatedAction())
        panelViews = PanelViews(
            view.findViewById<StatusView?>(R.id.uki),
            view.findViewById<PowerListView?>(R.id.ukg)
        )
        inputPanel = view.findViewById<CommentInputPanel>(R.id.i0q).also { panel ->
            // The input field only acts as a tap target; typing happens elsewhere
            panel?.inputEditText?.apply {
                isFocusable = false
                isClickable = false
                isLongClickable = false
                setOnTouchListener(EditTouchBlocker)
                // With no key listener or movement method, the field cannot take typed input or
                // move a cursor even if it somehow gets focus.
                keyListener = null
                movementMethod = null
            }
        }
        // The send button and the edit box both go to ReviewTabClickEmitter, each with its own
        // source label.
        inputPanel?.getSendButton()?.let { ViewUtils.bindListener(it, View.OnClickListener { ReviewTabClickEmitter.onBottomInputBoxClick(this@CommentReviewTabFragment, "send_button") }) }
        inputPanel?.getEditBox()?.let { ViewUtils.bindClickListener({ ReviewTabClickEmitter.onBottomInputBoxClick(this@CommentReviewTabFragment, "edit_input _box") }, it) }
        // Registers this fragment as the IKeyboardAbility under AdsReviewTabScope, so other code
        // in that scope can reach onKeyboardHidden and scrollToTop.
        AbilityLocator.register(this, AdsReviewTabScope::class.java, this, IKeyboardAbility::class.java, null, null)
        // The first entry of the ad's sort list sets the initial order; when the list is missing
        // or get yields null, no sort action is sent.
        val areaList = getAweme()?.getAwemeRawAd()?.getReviewArea()?.sortList
        if (areaList != null) {
            ListProtector.get(areaList, 0)?.let { firstSort ->
                reviewViewModel?.dispatch(SortOrderAction(firstSort.orderType))
            }
        }
    }
    
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQoZyw8JSgpJzt9HELIOSOiA6ICokPCQuZww8JSgpJzsBLTMlLDgHKScKOy40JSAiPQ=="
    }
}
