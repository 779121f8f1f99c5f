/*
 * Builds the archive page's chat list UI and connects it to ArchivePageViewModel. onViewCreated
 * sets up the RecyclerView, feeds each published chatItemList to the ArchiveAdapter and pushes
 * notice items from InboxArchiveNoticeViewModel into the view model. It also creates the chat list
 * repository whose config the view model later removes. The first onResume either warms up archive
 * settings or shows a one-time intro panel, counting displays in a Keva repo, and onDestroy asks
 * the notice view model to refresh.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ArchiveAdapter
import app.ui.ArchiveListener
import app.ui.ArchivePageState
import app.ui.ArchiveViewModelFactory
import app.ui.AttrResolver
import app.ui.BackgroundBuilder
import app.ui.ChatAbSwitch
import app.ui.ChatListEngineHolder
import app.ui.ConversationComponentFactory
import app.ui.ConversationPageKey
import app.ui.ConversationTypeFilter
import app.ui.CopyLinkContext
import app.ui.CountBadgeView
import app.ui.CurrentUserProvider
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.GradientDrawableBuilder
import app.ui.PanelBuilder
import app.ui.SettingsChecker
import app.ui.StringResolver3
import app.ui.ViewUtils
import app.ui.layerWithStroke
import app.ui.load
import app.ui.subscribe
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings.ArchiveSettingPageViewModel
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.aweme.inbox.widget.InboxArchiveNoticeViewModel
import online.lihon.tiktok.R

class InboxArchivePageChatListAssem : UIContentAssem() {

    /**
     * Read once at construction, so the same notice view model path is used for the whole life of
     * the assem.
     */
    val noticeViewModelMode = FeatureFlags52.value

    private var noticeViewModel: InboxArchiveNoticeViewModel? = null

    private var resumedOnce = false

    val archivePageVM: ArchivePageViewModel by assemViewModel(ArchivePageViewModel::class)
    /**
     * Created only when the mode is negative; otherwise this is null, and getNoticeViewModel
     * caches into noticeViewModel instead.
     */
    private val noticeViewModelLazy: Lazy<InboxArchiveNoticeViewModel?>? =
        if (noticeViewModelMode < 0) lazy {
            ArchiveViewModelFactory.create(this, CopyLinkContext.shared.defaultContext())
        } else null

    private val placeholderLazy = lazy { byId<View>(R.id.b_v) }
    private val recyclerViewLazy = lazy { byId<RecyclerView>(R.id.b_w) }
    private val headerLazy = lazy { byId<View>(R.id.b_x) }

    /**
     * Keys the repo by the current user type, so the intro counter is kept apart per type.
     */
    private val kevaRepo = Keva.getRepo("inbox_archive_page:" + CurrentUserProvider.currentType())

    fun getRecyclerView(): RecyclerView? {
        return recyclerViewLazy.value
    }

    fun getNoticeViewModel(): InboxArchiveNoticeViewModel? {
        // The !! holds because the lazy is non-null exactly when the mode is negative.
        if (noticeViewModelMode < 0)
            return noticeViewModelLazy!!.value
        // Creates and caches on first call; later calls, including the one in onDestroy, reuse it.
        return noticeViewModel ?: ArchiveViewModelFactory.create(
            this,
            CopyLinkContext.shared.defaultContext()
        ).also {
            noticeViewModel = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Everything below runs on the first resume only.
        if (resumedOnce) return else resumedOnce = true
        if (ChatAbSwitch.shared.isEnabled()) ArchiveSettingPageViewModel.settingsRepository.load(
            warmup = true, forward = { }
        )
        else if (SettingsChecker.shared.isEnabled()) {
            // Showing the dialog is skipped when there is no activity, when it is finishing or
            // destroyed, or when fm.LJLJJI() is true.
            if (FragmentUtils3.find(this)?.isFinishing == true) return
            if (FragmentUtils3.find(this)?.isDestroyed == true) return
            val activity = FragmentUtils3.find(this) ?: return
            val fm = activity.supportFragmentManager ?: return
            if (fm.LJLJJI()) return
            // The intro panel is shown only once per user.
            val shownCount = kevaRepo.getInt("bb_archive_intro_shown_time", 0)
            if (shownCount > 0) return
            val builder = PanelBuilder().apply {
                // With no context_2 the panel gets no custom view, while the texts below fall back
                // through safeContext.
                customView = context_2
                    ?.let { ctx ->
                        ViewUtils.inflateLayout(R.layout.d_g, ViewUtils.windowRoot(ctx), null)
                            .apply {
                                // Top-to-bottom gradient from the resolved color to 0, which is
                                // fully transparent; an unresolved attribute also gives 0.
                                findViewById<View>(R.id.b_v)?.background =
                                    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(AttrResolver.resolveColor(R.attr.a21, ctx) ?: 0, 0)).apply { gradientType = GradientDrawable.LINEAR_GRADIENT }
                                // Rounded fill from dimen u1, layered with a stroke built with a
                                // 2dp width and an 8dp corner radius.
                                findViewById<View>(R.id.b_x).background = GradientDrawableBuilder().apply {
                                    color = R.attr.a27
                                    cornerRadius = ctx.resources.getDimensionPixelOffset(R.dimen.u1).toFloat()
                                }.build(ctx).layerWithStroke(
                                    BackgroundBuilder().apply {
                                        strokeWidth = DpConverter.dp(2)
                                        cornerRadius = DpConverter.dp(8)
                                        strokeColor = R.attr.pc
                                        radius = ctx.resources.getDimensionPixelOffset(R.dimen.u1)
                                    }.build(ctx)
                                )
                                findViewById<CountBadgeView>(R.id.b_w).apply {
                                    setVariant(1)
                                    setCount(2)
                                    // Colors fall back to 0 when the attribute cannot be resolved.
                                    setBadgeBackgroundColor(AttrResolver.resolveColor(R.attr.a0q, ctx) ?: 0)
                                    setBadgeContentColor(AttrResolver.resolveColor(R.attr.a2d, ctx) ?: 0)
                                }
                            }
                    }

                layoutType = 2
                title = safeContext.getString(2131830773)
                subtitle = safeContext.getString(2131830771)
                addButton(safeContext.getString(2131830768), null)
                this.dismissible = true
                this.showClose = false
            }

            builder.build().dialog.show(
                fm,
                "archive_guide_intro_panel"
            )

            // Counted right after show is called, so the next new page instance sees a count above
            // 0 and skips the panel, whatever the user did with it.
            kevaRepo.storeInt("bb_archive_intro_shown_time", shownCount + 1)

        }
    }

    /**
     * Never null: falls back to StringResolver3.fallbackContext when context_2 is missing.
     */
    val safeContext: Context
        get() = context_2 ?: StringResolver3.fallbackContext

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        getRecyclerView()?.apply {
            layoutManager = LinearLayoutManager(context)
            // The click handler returns true for every click.
            adapter = ArchiveAdapter(
                itemClicked = { _, _ ->
                    true
                })
            // No item animator, so submitted list changes are drawn without animations.
            itemAnimator = null
        }

        subscribe(archivePageVM, ArchivePageState::state, dispatcher = DispatcherProvider.defaultDispatcher()) {
        }
        subscribe(archivePageVM, ArchivePageState::listMode) {
        }

        // A null chatItemList is sent to the adapter as an empty list.
        subscribe(archivePageVM, ArchivePageState::chatItemList) { items ->
            (getRecyclerView()?.adapter as? ArchiveAdapter)?.submitItems(items.orEmpty())
        }

        val vm = getNoticeViewModel()
        val data = vm?.getNoticeLiveData()

        if (data != null) {
            // Each emission replaces the notice items and re-runs the merge.
            data.observe(this) {
                archivePageVM.setNoticeArchiveItems(it)
            }
        } else {
            // Without notice data an empty list is set once, because the merge in the view model
            // returns early while the notice list is null.
            archivePageVM.setNoticeArchiveItems(emptyList())
        }

        val viewModel = archivePageVM
        val pageKey = ConversationPageKey(
            "archive_page",
            FilterTabType.ARCHIVE,
            setOf(ConversationTypeFilter.ALL),
            SystemClock.elapsedRealtime()
        )
        val components = ConversationComponentFactory.createComponents(pageKey, null)
        val repository = ChatListEngineHolder.get().createRepository(components)
        repository.addListener(ArchiveListener(viewModel))
        repository.setSearchKeyword("new_page_no_cache_load_more")
        // Storing the repository in chatList lets ArchivePageViewModel.onCleared remove its config
        // from the same engine holder.
        viewModel.chatList = repository
    }

    /**
     * Tells the assem framework that [onResume] has work to do.
     */
    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

        // getNoticeViewModel may create the notice view model here if it was never requested.
        getNoticeViewModel()?.refreshNotice()
    }

}
