/*
 * Shows a sticker set's detail page inside a sheet. Once the view exists, it reads the set id,
 * content type and related values from its arguments. It then builds a nav bar whose buttons
 * depend on the content type and on whether the page is first in the back stack, and installs an
 * assembler with those values. Sheet slide and index events go to every listener in
 * sheetListeners. Analytics is reported on resume when a flag is set, and an optional live feature
 * is bound after view creation and unbound when the view is destroyed.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ui.ActivityArgumentsProvider
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityScope
import app.ui.AimojiEnabledCheck
import app.ui.AssemblerInstaller
import app.ui.ClickIds
import app.ui.DensityUtils
import app.ui.DetailVMArgumentsAcceptor
import app.ui.DetailVMKeyFactory
import app.ui.DimensionUtils
import app.ui.EmptyArgumentsProducer
import app.ui.FragmentArgumentsProvider
import app.ui.FragmentRefresher
import app.ui.FragmentScope
import app.ui.HostActivityProducer
import app.ui.HostContextProducer
import app.ui.HostFragmentProducer
import app.ui.ISheetItem
import app.ui.LifecycleOwnerProducer
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.OnSheetChangeListener
import app.ui.PageConfigBuilder
import app.ui.ParentArgumentsProvider
import app.ui.ScopedVMLazyFactory
import app.ui.SelfScope
import app.ui.ServiceInjectConfig
import app.ui.StickerRepositoryHolder
import app.ui.StickerSetReportClickAction
import app.ui.StickerSetReportDismissAction
import app.ui.StickerSource
import app.ui.StickersRepositoryProvider
import app.ui.VMLazyDefaults
import app.ui.ViewModelStoreOwnerProducer
import app.ui.ViewUtils
import app.ui.installAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel
import kotlinx.coroutines.launch

/**
 * 表情包详情页
 */
class StickerSetDetailFragment : BaseFragment(), ISheetItem {
    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZzwnISYnLD19LCNiOjs6Ky4pOzwnJzcpHELIOSZz8yJiAgZzw2PCEpPS46JGsqOy40JSAiPWEAPCwvIiohGyA4DSonKSwgDz0yLygpJzs="
    }

    var pendingIndex: Int? = null

    /**
     * One-shot flag read in onResume; it is cleared before reporting, so each time it is set
     * yields at most one report.
     */
    var shouldReportOnResume = false

    /**
     * Fallback one-shot flag for onResume, checked only when shouldReportOnResume is false.
     */
    var pendingAnalyticsReport = false

    /**
     * Set in onViewCreated to true when the parent back stack is empty; it decides whether a
     * sticker-store page gets a close button.
     */
    var isTopLevel: Boolean = false

    @Volatile
    var stickersRepositoryHolder: StickerRepositoryHolder? = null

    /**
     * Read once at construction; a negative value is what creates stickersRepositoryLazy below.
     */
    val injectMode: Int = ServiceInjectConfig.mode

    /**
     * Filled from outside; onSheetSlide and onSheetIndexChanged call every entry in insertion
     * order.
     */
    val sheetListeners: MutableList<OnSheetChangeListener> = ArrayList()

    val liveFeature: LiveFeature? = LiveFeature.create()

    // The repository is only created lazily when the inject mode is negative.
    val stickersRepositoryLazy: Lazy<*>? =
        if (injectMode < 0) lazy(StickersRepositoryProvider()) else null

    /**
     * The delegate expression runs during construction. With activity scope, the store, lifecycle
     * and host producers get true flags and arguments come from the activity. Fragment scope uses
     * the parent's arguments. Self scope uses this fragment's default owners and arguments.
     */
    private val detailVM by run {
        val scope: Any = SelfScope.INSTANCE
        val vmClass = StickerSetDetailViewModel::class
        val keyFactory = DetailVMKeyFactory(vmClass)
        val argumentsAcceptor = DetailVMArgumentsAcceptor.INSTANCE
        if (scope == ActivityScope.INSTANCE) {
            AssemVMLazy(
                VMLazyDefaults.viewModelClass(this, vmClass), keyFactory, EmptyArgumentsProducer(),
                ViewModelStoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true),
                ActivityArgumentsProvider(this), argumentsAcceptor,
                HostFragmentProducer(this, true), HostActivityProducer(this, true),
                HostContextProducer(this, true)
            )
        } else if (scope is FragmentScope) {
            val argumentsProvider = ParentArgumentsProvider(this)
            ScopedVMLazyFactory.create(
                this, scope, VMLazyDefaults.viewModelClass(this, vmClass), keyFactory,
                argumentsProvider, argumentsAcceptor, null, null, null
            )
        } else {
            // Any scope matching none of the three cases throws while the fragment is being
            // constructed, not on first access.
            if (scope != SelfScope.INSTANCE) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                VMLazyDefaults.viewModelClass(this, vmClass), keyFactory, EmptyArgumentsProducer(),
                VMLazyDefaults.viewModelStoreOwnerProducer(this), VMLazyDefaults.lifecycleOwnerProducer(this),
                FragmentArgumentsProvider(this), argumentsAcceptor,
                HostFragmentProducer(this, false), HostActivityProducer(this, false),
                HostContextProducer(this, false)
            )
        }
    }

    /**
     * Stays -1 only until onViewCreated runs with non-null arguments.
     */
    var contentType: Int = -1

    override fun onSheetSlide(sheet: TuxSheet, progress: Float) {
        sheetListeners.forEach { it.onSheetProgress(progress) }
    }

    override fun onSheetIndexChanged(sheet: TuxSheet, index: Int) {
        sheetListeners.forEach { it.onSheetIndexChanged(index) }
    }

    /**
     * Returning false leaves back handling to the caller.
     */
    override fun onBackPress(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configurePage(PageConfigBuilder(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(
            inflater, R.layout.df_sticker_set_detail_fragment,
            container, false
        ) as? View
        // runCatching swallows any failure while wiring the owners, so the inflated view is still
        // returned.
        kotlin.runCatching {
            view?.apply {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@StickerSetDetailFragment)
                // Lets code holding only the view find this fragment through the owner tag.
                setTag(R.id.owner, this@StickerSetDetailFragment)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds only while the feature is running, mirroring the guarded bind at the end of
        // onViewCreated.
        if (liveFeature?.running() == true) {
            liveFeature?.unbind(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // If both flags are true, only this branch runs: one report is sent and
        // pendingAnalyticsReport stays true for the next resume.
        if (shouldReportOnResume) {
            shouldReportOnResume = false
            val activity = activity
            // With no activity attached, the flag is still cleared and nothing is reported; the
            // activity's hashCode string keys the report.
            if (activity != null) {
                IMStickerApi.get().imStickerAnalytics.report(activity.hashCode().toString())
            }
        } else if (pendingAnalyticsReport) {
            pendingAnalyticsReport = false
            val activity = activity
            if (activity != null) {
                IMStickerApi.get().imStickerAnalytics.report(activity.hashCode().toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
        }

        // Bundle.getLong returns 0 for a missing key, so this return triggers only when arguments
        // is null.
        val packId = arguments?.getLong("sticker_set_id") ?: return
        // Likewise getInt yields 0 for an absent "content_type", so contentType becomes 0 rather
        // than staying -1.
        contentType = arguments?.getInt("content_type") ?: return
        val type = contentType
        val uid = arguments?.getString("uid")
        val conversationId = arguments?.getString("conversation_id")
        // Zero back-stack entries means this page is the first one shown in the parent.
        isTopLevel = parentFragmentManager.backStackEntryCount == 0
        val vm: String = arguments?.getString("vm") ?: ""
        // A value of any other type fails the safe cast and becomes null instead of throwing.
        val eventTrackingMap: Map<String, Any>? =
            arguments?.getSerializable("event_tracking_map") as? Map<String, Any>

        val topNav = view.findViewById<TuxNavBar>(R.id.aweme_navbar)
        with(topNav.findViewById<View>(R.id.normal_nav_back_btn)) {
            // 44 passes through DimensionUtils.toDp and then DensityUtils.toPx before it becomes
            // the back button's pixel height.
            DensityUtils.toPx(DimensionUtils.toDp(44)).let {
                layoutParams.height = it
            }
        }

        val moreActionBar = NavBarIconConfig().apply {
            reset()
            iconRes = R.drawable.ic_livepush_more_selected
            isEnabled = true
            setClickAction(StickerSetReportClickAction(this@StickerSetDetailFragment))
        }
        val closeActionBar = NavBarIconConfig()
        // The pull-down icon is used only when the Aimoji check passes and the type is
        // COMMENT_LIST; every other case gets the close icon.
        val closeIcon =
            if (AimojiEnabledCheck.isEnabled() && type == StickerSource.COMMENT_LIST.type) R.drawable.df_panel_pull_down else R.drawable.ic_close
        closeActionBar.apply {
            reset()
            iconRes = closeIcon
            isEnabled = true
            setClickAction(StickerSetReportDismissAction(this@StickerSetDetailFragment))
        }
        val navActions = NavActions().apply {
            // In that same case, "more" moves to the start and close to the end, the reverse of
            // the default layout.
            if (AimojiEnabledCheck.isEnabled() && type == StickerSource.COMMENT_LIST.type) {
                setStart(*arrayOf<NavAction>(moreActionBar))
                setEnd(*arrayOf<NavAction>(closeActionBar))
            } else {
                setEnd(*arrayOf<NavAction>(moreActionBar))
                // Here && binds tighter than ||. A store page pushed onto a stack gets close at
                // the start, a top-level store page gets no close button, and a comment-list page
                // without Aimoji always gets one.
                if (type == StickerSource.STICKER_STORE.type && !isTopLevel || type == StickerSource.COMMENT_LIST.type)
                    setStart(*arrayOf<NavAction>(closeActionBar))
            }
        }

        topNav.setNavActions(navActions)
        ViewUtils.bindClickListener(ClickIds.NAV_BAR, view)

        // Runs after the nav bar is configured, passing the parsed argument values; uid,
        // conversationId and the map may be null.
        installAssem(
            block = AssemblerInstaller(
                type, packId, this, uid, conversationId, vm, eventTrackingMap
            )
        )
        // The binding gets a FragmentRefresher for this fragment and is undone in onDestroyView.
        if (liveFeature?.running() == true) {
            liveFeature?.bind(this, FragmentRefresher(this))
        }
    }

}
