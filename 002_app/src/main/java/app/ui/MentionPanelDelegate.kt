/*
 * Drives an @-mention candidate panel inside a chat input. It gets a per-conversation view model
 * from the hosting fragment and binds the skeleton, horizontal list and empty views lazily on the
 * first show. Visibility changes go through one shared value animator and a layout listener. The
 * attached and shown flags gate the calls: show binds views if needed, hide does nothing before
 * attachment, and detach tears down observers, coroutines and the view itself. Mention edits write
 * straight into the view model's mention list.
 */
package app.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.skeleton.TuxSkeletonLayout
import com.ss.android.ugc.aweme.im.activestatus.api.analytics.ActivityStatusAnalyticsCommonLifecycleOwner
import com.ss.android.ugc.aweme.mention.view.MentionPanelObserver
import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import pipController.ViewHelper
import online.lihon.tiktok.R

/**
 * UI delegate for displaying @-mention candidates in the chat input panel.
 * Handles show/hide animations, RecyclerView binding, skeleton loading
 * and active status tracking.
 */
class MentionPanelDelegate(
    val rootView: View,
    val fragmentRef: WeakReference<Fragment>,
    conversationId: String,
    val listener: MentionPanelListener,
    val cornerColor: Int,
    val skeletonEnabled: Boolean,
    val extras: Map<String, String>,
) : MentionPanel {

    // ── ViewModel ──────────────────────────────────────────────────────
    val viewModel: MentionPanelViewModel? = run {
        // The fragment is held weakly, so if it is already gone no view model is created, and
        // every call that relies on the view model below becomes a no-op or returns false.
        val fragment = fragmentRef.get() ?: return@run null
        // Keying by conversation id gives each conversation its own instance in the same
        // fragment's store; for example, id 42 yields the key MentionPanelViewModel-42.
        val key = StringBuilder().append("MentionPanelViewModel-").append(conversationId).toString()
        ViewModelProviders.of(
            fragment,
            MentionPanelViewModelFactory(conversationId, rootView.context.getString(R.string.lvp), extras),
        ).get(key, MentionPanelViewModel::class.java)
    }

    // ── Active status handling ─────────────────────────────────────────
    val activeStatusHandler: MessageListPresenter? = run {
        // A presenter is created when the chat service or conversation cannot be found, when the
        // conversation is not a group chat, or when the experiment flag is on; otherwise this
        // stays null, and show, hide and detach skip bind and unbind.
        val chatService = ServiceRegistry2.getService<ChatMessageService>(ChatMessageService.INSTANCE)
        val conversation = chatService?.findMessage(conversationId)
        if (chatService == null || conversation == null ||
            !conversation.isGroupChat ||
            ExperimentFlags.isEnabled(
                "group_chat_operation_enable_activity_status",
                conversationId,
                ChatSessionType.current(),
                false,
            )
        ) {
            ActiveStatusProvider.get()
                .createPresenter(MessageListType.GROUP_MENTION, false) as MessageListPresenter
        } else {
            null
        }
    }

    /**
     * Its sessions are paired: beginSession runs in show, and endSession runs in hide and detach.
     */
    val analyticsOwner = ActivityStatusAnalyticsCommonLifecycleOwner(fragmentRef.get(), false)

    // ── Adapter ────────────────────────────────────────────────────────
    val adapter = MentionAdapter(conversationId, activeStatusHandler, analyticsOwner)

    // ── Child views (bound in bindViews) ───────────────────────────────
    var skeletonLayout: TuxSkeletonLayout? = null
    /**
     * These stay null until bindViews runs, which is why visibleTarget and updateSkeleton
     * null-check every access.
     */
    var recyclerView: RecyclerView? = null
    var emptyView: View? = null

    // ── Async helpers ──────────────────────────────────────────────────
    val scope = CoroutineScopeFactory.create(Dispatchers2.getMain() + JobFactory.create())
    var job: CoroutineJob? = null
    /**
     * A non-null launchJob stops bindViews from registering the lifecycle observer and start
     * coroutine twice; detach clears it so that a later bind registers them again.
     */
    var launchJob: AutoCutJob? = null
    var lifecycleObserver: LifecycleEventObserver? = null
    /**
     * Set only at the very end of bindViews and cleared in detach; hide returns early while it is
     * false.
     */
    @Volatile var attached: Boolean = false

    // ── Theme / animation state ────────────────────────────────────────
    var themeColor: Int = 0
    @Volatile var shown: Boolean = false
    val animationDuration = 150L

    // Lazily created animator when the flag is negative
    val animatorLazy = if (FeatureFlags9.LAZY_LOAD < 0) {
        // When LAZY_LOAD is negative the animator lives in this lazy holder; otherwise
        // getOrCreateAnimator builds one and caches it in animator. Both choices read the same
        // flag during construction.
        LazyFactory.create<ValueAnimator> {
            ValueAnimator.ofFloat(0f, 1f).apply { duration = animationDuration }
        }
    } else null
    var animator: ValueAnimator? = null

    val argbEvaluator = if (FeatureFlags9.LAZY_LOAD < 0) {
        LazyFactory.create<ArgbEvaluator> { ArgbEvaluator() }
    } else null
    /**
     * Each frame stores the animated fraction in heightRatio and sets the height of the
     * visibleTarget view to its current height times one minus that fraction; for example, 0.25
     * makes it 75% of its current height.
     */
    val updateListenerLazy = LazyFactory.create<ValueAnimator.AnimatorUpdateListener> {
        ValueAnimator.AnimatorUpdateListener { animation ->
            heightRatio = animation.animatedValue as Float
            visibleTarget()?.let { ViewUtils.setHeight(it, it.height * (1 - heightRatio)) }
        }
    }

    // ── Height ratio / layout listener ─────────────────────────────────
    var heightRatio: Float = 0f
    /**
     * Registered on the root view's tree observer in show, and removed before each new animation
     * and on detach.
     */
    var layoutListener: LayoutListener? = null
    val lazyFlag = FeatureFlags9.LAZY_LOAD

    /**
     * Removal is skipped when the tree observer is no longer alive, but the reference is dropped
     * either way, so the next show registers a fresh listener.
     */
    fun removeLayoutListener() {
        layoutListener?.let { listener ->
            if (rootView.viewTreeObserver.isAlive) {
                ViewUtils.removeLayoutListener(rootView.viewTreeObserver, listener)
            }
            layoutListener = null
        }
    }

    // Returns the skeleton if it is visible, otherwise the recycler view
    fun visibleTarget(): View? {
        // With no skeleton bound, the list is always the target; while the skeleton is visible, it
        // receives the height changes instead.
        val skeleton = skeletonLayout ?: return recyclerView
        return if (skeleton.visibility == View.VISIBLE) skeleton else recyclerView
    }

    // ── Layout manager ─────────────────────────────────────────────────
    val layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)

    // ── Public API delegation ──────────────────────────────────────────

    override fun scrollToTop() {
        // Position 0 is the first candidate at the start edge, because the layout manager is
        // horizontal and not reversed.
        layoutManager.scrollToPosition(0)
    }

    /**
     * The list is refilled in place and no refresh follows, unlike in addMention and
     * removeMention.
     */
    override fun replaceMentions(mentions: List<String>) {
        viewModel?.let { vm ->
            vm.mentions.clear()
            vm.mentions.addAll(mentions)
        }
    }

    override fun hasMentions(): Boolean {
        return viewModel?.mentions?.isNotEmpty() == true
    }

    override fun removeMention(uid: String, params: MentionParams?) {
        val vm = viewModel ?: return
        vm.mentions.remove(uid)
        val isEmpty = vm.mentions.isEmpty()
        // When the last mention is removed, the view model's mentions are cleared asynchronously
        // on its own scope. Tracking fires only for removals that came from the panel, and refresh
        // runs whenever a view model exists.
        if (isEmpty) vm.viewModelScope.launch { vm.clearMentions() }
        if (params?.source == MentionSource.MENTION_PANEL) {
            MentionEventTracker.trackEvent(
                vm.conversationId, "delete_text", null, uid,
                params.sourceType, vm.sourceId, params.index, params.extra,
            )
        }
        vm.refresh()
    }

    override fun addMention(uid: String) {
        val vm = viewModel ?: return
        // Empty uids are ignored, so neither the list nor a refresh is touched.
        if (uid.isNotEmpty()) {
            vm.mentions.add(uid)
            vm.refresh()
        }
    }

    override fun clearKeyword() {
        viewModel?.let { it.keyword = "" }
    }

    override fun filterMentions(text: String) {
        val vm = viewModel ?: return
        // The ROOT locale keeps lowercasing independent of the device language, so "ALI" always
        // becomes "ali".
        val keyword = text.lowercase(java.util.Locale.ROOT)
        vm.keyword = keyword

        // The full candidate set is filtered first. If the filtered live data then holds entries,
        // the candidates are reset on the view model scope; if not, a non-empty keyword is
        // filtered again against an empty list.
        val allCandidates = vm.dataSource.candidates.value
        vm.filterCandidates(keyword, allCandidates)

        val currentCandidates = vm.candidatesLiveData.value
        if (currentCandidates != null && currentCandidates.isNotEmpty()) {
            vm.viewModelScope.launch { vm.resetCandidates() }
        } else if (vm.keyword.isNotEmpty()) {
            vm.viewModelScope.launch { vm.filterCandidates(keyword, emptyList()) }
        }
    }

    override fun hide(onComplete: (() -> Unit)?) {
        // Before bindViews has run, onComplete is not invoked at all.
        if (!attached) return
        // When the panel is already hidden, the completion runs synchronously, so reset still
        // reaches detach.
        if (!shown) {
            onComplete?.invoke()
            return
        }

        activeStatusHandler?.unbind()
        analyticsOwner.endSession()
        shown = false
        viewModel?.resetState()
        listener.onHide()

        removeLayoutListener()

        // Old listeners are removed before cancel, so a show or hide still in flight cannot fire
        // its end callback. reverse then plays the 0-to-1 range backward, with onComplete handed
        // to the new listener.
        getOrCreateAnimator().run {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
            addUpdateListener(updateListenerLazy.value)
            addListener(MentionPanelAnimatorListener(this@MentionPanelDelegate, onComplete))
            reverse()
        }
    }

    fun getOrCreateAnimator(): ValueAnimator {
        // The animator is shared by show and hide, which is why both strip its listeners before
        // using it.
        val base = if (lazyFlag < 0) {
            animatorLazy!!.value
        } else {
            animator ?: run {
                val a = ValueAnimator.ofFloat(0f, 1f)
                a.duration = animationDuration
                animator = a
                a
            }
        }
        return base
    }

    // ── Internal helpers ───────────────────────────────────────────────

    fun bindViews() {
        // These lookups search rootView, so the panel layout must already be inflated into it.
        skeletonLayout = rootView.findViewById(R.id.ovx)
        recyclerView = rootView.findViewById(R.id.ovy)
        emptyView = rootView.findViewById(R.id.or3)

        // Style skeleton background
        skeletonLayout?.let { skeleton ->
            skeleton.background = GradientDrawableBuilder().apply {
                color = cornerColor
                topLeftRadius = DpConverter.toPx(8)
                bottomLeftRadius = DpConverter.toPx(8)
            }.build(rootView.context)
        }

        // Determine skeleton visibility
        val isLoading = viewModel?.dataSource?.loading?.value ?: false
        // The skeleton reflects the data source's loading state at bind time, and defaults to not
        // loading when there is no view model.
        updateSkeleton(isLoading)

        // Style & configure RecyclerView
        recyclerView?.let { rv ->
            rv.background = GradientDrawableBuilder().apply {
                color = cornerColor
                topLeftRadius = DpConverter.toPx(8)
                bottomLeftRadius = DpConverter.toPx(8)
            }.build(rv.context)
            rv.layoutManager = layoutManager
            rv.itemAnimator = null
            adapter.cornerColor = cornerColor
            adapter.doneLiveData = viewModel?.doneLiveData
            rv.adapter = adapter
        }

        // Empty view click hides the panel
        emptyView?.let { ev ->
            ViewUtils.bindClickListener(View.OnClickListener { hide(null) }, ev)
        }

        // Theme color
        val activity = ActivityResolver.findActivity(rootView.context)
        // Without a resolvable activity, themeColor keeps its default of 0.
        if (activity != null) {
            themeColor = ViewHelper.resolveColor(R.attr.pe, activity)
        }

        // Start observing live data from ViewModel
        if (launchJob == null) {
            // If the fragment is already gone, nothing is registered and launchJob stays null, so
            // a later bind tries again. The start coroutine runs on the view lifecycle scope once
            // that lifecycle reaches STARTED.
            viewModel?.let { vm ->
                val frag = fragmentRef.get()
                if (frag != null) {
                    val observer = MentionPanelObserver(this)
                    frag.lifecycle.addObserver(observer)
                    lifecycleObserver = observer
                    launchJob = frag.viewLifecycleOwner.lifecycleScope.launchWhenStarted(
                        MentionPanelStartCoroutine(vm, this),
                    )
                }
            }
        }

        // Set last, so hide only acts once all views and observers are in place.
        attached = true
    }

    fun updateSkeleton(isLoading: Boolean) {
        // For example, when skeletons are enabled and loading is true, the list becomes INVISIBLE
        // and keeps its layout space. When loading ends while the skeleton was visible, the list
        // is resized by heightRatio and shown, and the skeleton becomes GONE.
        val showSkeleton = skeletonEnabled && isLoading
        if (showSkeleton) {
            recyclerView?.let { ViewUtils.setViewVisibility(it, View.INVISIBLE) }
        } else if (skeletonLayout?.visibility == View.VISIBLE) {
            recyclerView?.let { ViewUtils.setHeight(it, it.height * (1 - heightRatio)) }
            recyclerView?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
        }
        skeletonLayout?.let {
            ViewUtils.applyVisibility(it, if (showSkeleton) View.VISIBLE else View.GONE)
        }
        skeletonLayout?.setLoading(showSkeleton)
    }

    // ── Lifecycle ──────────────────────────────────────────────────────

    override fun detach() {
        // Teardown runs roughly in the reverse order of bindViews and show: listener, start
        // coroutine, lifecycle observer, job, tracking, then view model state.
        removeLayoutListener()
        launchJob?.cancel(null)
        launchJob = null

        lifecycleObserver?.let { observer ->
            fragmentRef.get()?.lifecycle?.removeObserver(observer)
        }
        lifecycleObserver = null

        job?.cancel(null)
        job = null

        activeStatusHandler?.unbind()
        analyticsOwner.endSession()
        viewModel?.resetState()
        // Unlike hide, detach also empties the mention list and refreshes.
        viewModel?.let { vm ->
            vm.mentions.clear()
            vm.refresh()
        }

        shown = false
        // Clearing attached makes the next show run bindViews and register the observers again.
        attached = false
        ViewUtils.setVisibilityOf(View.GONE, rootView)

        val parent = rootView.parent
        // The root view is taken out of its parent only when that parent is a ViewGroup.
        if (parent is ViewGroup) ViewUtils.removeFromParent(rootView, parent)
    }

    override fun reset() {
        // detach runs on the hide completion path, or at once if the panel is already hidden; when
        // the panel is not attached, neither hide nor detach runs.
        hide { detach() }
    }

    override fun show() {
        if (!attached) bindViews()
        // Binding happens lazily before this check, and an already visible panel returns here, so
        // repeated calls do not restart tracking.
        if (shown) return

        // Start active status tracking
        activeStatusHandler?.bind()
        analyticsOwner.beginSession()
        shown = true

        // Refresh candidates on panel show
        viewModel?.let { vm ->
            val ds = vm.dataSource
            val chatService = ds.conversationRepository
            val conv = chatService?.findMessage(ds.conversationId)
            // Group chats rebuild candidates only after their members have loaded; all other
            // conversations refresh their single-chat candidates.
            if (conv != null && conv.isGroupChat) {
                if (ds.membersLoaded) ds.rebuildGroupCandidates(true)
            } else {
                ds.refreshSingleChatCandidates()
            }
        }

        val frag = fragmentRef.get()
        val vm = viewModel
        if (frag != null && vm != null) {
            // The refresh runs on the fragment's view lifecycle scope, so it is cancelled when
            // that view is destroyed.
            frag.viewLifecycleOwner.lifecycleScope.launch { vm.refresh() }
        }

        // If no target view is bound, or the target is not attached to a parent, show stops here
        // after tracking and the shown flag have already been updated.
        val target = visibleTarget() ?: return
        if (target.parent == null) return
        removeLayoutListener()

        // The shared animator is cleared and cancelled but not started here; the root view is made
        // visible directly and the adapter redraws every item.
        getOrCreateAnimator().run {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
            ViewUtils.setVisibilityOf(View.VISIBLE, rootView)
            adapter.notifyDataSetChanged()
            listener.onShow()
        }

        // The layout listener is added last, after the root view has become visible.
        val lisr = LayoutListener(this)
        layoutListener = lisr
        ViewUtils.addLayoutListener(rootView.viewTreeObserver, lisr)
    }
}
