/*
 * Shows the device's media in a four-column grid inside a sheet, with a title, a folder arrow, a
 * close icon and a mask, plus a bottom banner when photo access is only partial. onViewCreated
 * reads permissionState and albumViewModel once, so both and the callbacks must be assigned before
 * the view is created. It builds the grid and binds listeners, then observes their LiveData with
 * the view lifecycle so that later media, loading and permission changes reach the fragment's
 * observers. onDestroyView drops every view, adapter and callback reference. The clickReported and
 * performanceReported flags keep the album-click and performance events to at most one each until
 * they are reset.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionButton
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AlbumAdapter
import app.ui.AlbumClickEvent
import app.ui.AlbumConfig
import app.ui.AlbumSpanSizeLookup
import app.ui.AlbumViewModel
import app.ui.ArrowClickListener
import app.ui.DpConverter
import app.ui.EntryType
import app.ui.FolderAdapter
import app.ui.FullAccessObserver
import app.ui.GradientDrawableBuilder
import app.ui.GridSpacingDecoration
import app.ui.HeaderView
import app.ui.ItemClickHandler
import app.ui.LimitAccessEvent
import app.ui.LimitAccessListener
import app.ui.LimitCloseListener
import app.ui.LoadingObserver
import app.ui.MaskClickListener
import app.ui.MediaObserver
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NotchUtils
import app.ui.OnAlbumClick
import app.ui.OnBackListener
import app.ui.OnLimitClick
import app.ui.OnMediaClick
import app.ui.PartialAccessObserver
import app.ui.PerformanceEvent
import app.ui.PermissionState
import app.ui.ScreenUtils
import app.ui.ScrollToTopRunnable
import app.ui.StateListener
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.VisualSearchLogger
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams

class AlbumPreviewFragment : AmeBaseFragment(), NavBarProvider, OnBackListener {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s6IDwmKSHELIOSk/LC4hKy1iPS44LTUkJjs8ZiQgKzo+ZgQgKzo+GDcpPyY2PwM+KCg+LSs4"
    }

    var recyclerView: RecyclerView? = null
    var titleView: TuxTextView? = null
    var arrowView: TuxIconView? = null
    var closeIcon: TuxIconView? = null
    var maskView: View? = null
    var bottomLayout: LinearLayout? = null
    var limitAccessView: View? = null
    var limitCloseIcon: TuxIconView? = null

    var adapter: AlbumAdapter? = null
    var headerView: HeaderView? = null
    var folderAdapter: FolderAdapter? = null
    var sourceTag: String? = null

    /**
     * Snapshot taken in onViewCreated; hasPartialAccess is only true when hasFullAccess is false,
     * so the two are never both true.
     */
    var hasFullAccess: Boolean = false
    var hasPartialAccess: Boolean = false
    var albumViewModel: AlbumViewModel? = null
    var permissionState: PermissionState? = null

    var enterParams: PhotoSearchEnterParams? = null
    var onAlbumSelected: ((String, EntryType) -> Unit)? = null
    var onAlbumSelectedType: ((EntryType) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    /**
     * Reset only in onCreate and not in onDestroyView, so a recreated view on the same instance
     * does not log the album click again.
     */
    var clickReported = false
    /**
     * This flag and the three timing fields below are all cleared in onDestroyView, so a new view
     * can report performance once more.
     */
    var performanceReported = false
    var openTime = 0L
    var firstLoadTime = 0L
    var entryType = EntryType.ICON_ALBUM
    var searchSessionId = ""

    override val pageHost: NavActionsBuilder? get() = null

override fun onBackPress(): Boolean = false

override fun onSheetSlide(sheet: TuxSheet, b: Float) {
}

override fun onSheetStateChanged(sheet: TuxSheet, i: Int) {
    // Only state value 5 triggers the report, and repeats are ignored through clickReported.
    if (i == 5) reportAlbumClick()
}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clickReported = false
        BtmSDK.registerBtmPageOnCreate(this, "a2270.b5069", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe cast makes a result that is not a View come back as null instead of throwing.
        val v = ViewUtils.inflate(inflater, 2114125824, container, false) as? View
        // runCatching swallows any failure while wiring owners, so the inflated view is still
        // returned.
        runCatching {
            v?.let {
                it.setViewTreeLifecycleOwner(viewLifecycleOwner)
                // The view tree owners let lookups made from inside the inflated hierarchy resolve
                // to this fragment, and the tag stores the fragment on the root view.
                it.setViewTreeViewModelStoreOwner(this)
                it.setTag(2131401996, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return v
    }

    override fun onDestroyView() {
        headerView?.let { hv ->
            hv.animator?.cancel()
            ViewUtils.setAlpha(hv.contentView, 0.0f)
            hv.parent.let { (it as? ViewGroup)?.let { vg -> ViewUtils.removeFromParent(hv, vg) } }
            hv.expanded = false
        }
        // References are nulled so the destroyed views, adapters and callbacks are not held past
        // the view's life.
        recyclerView = null
        adapter = null
        headerView = null
        folderAdapter = null
        albumViewModel = null
        permissionState = null
        onAlbumSelected = null
        onAlbumSelectedType = null
        onDismiss = null
        performanceReported = false
        openTime = 0L
        searchSessionId = ""
        firstLoadTime = 0L
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hasFullAccess = permissionState?.let { ps -> ps.isFullAccess() } ?: false
        // With a null permissionState both flags end up false.
        hasPartialAccess = !hasFullAccess && (permissionState?.isPartialAccess() ?: false)
        recyclerView = view.findViewById(2114060289)
        titleView = view.findViewById(2131399914)
        arrowView = view.findViewById(2131379103)
        closeIcon = view.findViewById(2131364338)
        maskView = view.findViewById(2131367194)
        bottomLayout = view.findViewById(2131389800)
        bottomLayout?.let { bl ->
            val shape = GradientDrawableBuilder().apply {
                // Rounded 14dp background built from a color resource and applied only if the
                // bottom layout exists.
                cornerRadius = DpConverter.dpToPx(14)
                colorRes = 2131099670
            }.build(view.context)
            bl.background = shape
        }
        limitAccessView = view.findViewById(2131374985)
        limitCloseIcon = view.findViewById(2131367774)

        closeIcon?.let { ic -> ViewUtils.bindClickListener(ArrowClickListener(this), ic) }

        titleView?.let { tv ->
            // The "all" album shows a localized title.
            val key = "all"
            val value = if (key == "all") { context?.getString(2131826636) ?: key } else key
            tv.setText(value)
        }
        maskView?.let { mv -> ViewUtils.bindClickListener(MaskClickListener(this), mv) }

        context?.let { ctx ->
            adapter = AlbumAdapter(emptyList(), ItemClickHandler(this)).apply {
                // limitMode follows isLimitedAccess, which reads permissionState live rather than
                // the snapshot flags above.
                limitMode = isLimitedAccess
                onLimitClick = OnLimitClick(this@AlbumPreviewFragment)
                onAlbumClick = OnAlbumClick(this@AlbumPreviewFragment)
                onMediaClick = OnMediaClick(this@AlbumPreviewFragment)
            }

            recyclerView?.let { rv ->
                val lm = WrapGridLayoutManager(ctx, 4)
                lm.spanSizeLookup = AlbumSpanSizeLookup()
                rv.layoutManager = lm
            }

            val dp1 = ViewVisibility.dpToPx(1.0f, ctx).toInt()
            recyclerView?.addItemDecoration(GridSpacingDecoration(4, dp1, false))
            recyclerView?.adapter = adapter

            // On notched devices the bottom padding becomes nav bar height plus 30dp, and
            // clipToPadding is turned off so items scroll through that padding. At density 3 with
            // a 126px nav bar, the padding is 126 + 90 = 216px.
            if (NotchUtils.hasNotch()) {
                recyclerView?.clipToPadding = false
                val extra = ViewVisibility.dpToPx(30.0f, ctx).toInt()
                recyclerView?.let { rv ->
                    val nav = ScreenUtils.getNavBarHeight(ctx)
                    rv.setPadding(rv.paddingLeft, rv.paddingTop, rv.paddingRight, nav + extra)
                }
            }
        }

        // The banner, its show event and its listeners are set up only when access is partial but
        // not full and the config flag does not skip it.
        if (isLimitedAccess && !AlbumConfig.skipLimitTracking) {
            bottomLayout?.let { ViewUtils.showLayout(0, it) }
            VisualSearchLogger.logEvent("photo_search_limit_access_page_show", enterParams, LimitAccessEvent("change"))
            limitAccessView?.let { lav ->
                if (lav is ActionButton) {
                    val btn = lav as? ActionButton
                    btn?.let {
                        it.setStateListener(StateListener(it))
                        ViewUtils.bindClickListener(LimitAccessListener(this), it)
                    }
                }
            }

            limitCloseIcon?.let { lc ->
                ViewUtils.bindClickListener(LimitCloseListener(this), lc)
            }
        }

        // Observers are tied to viewLifecycleOwner, so they detach on their own when the view is
        // destroyed.
        albumViewModel?.getMediaData()?.observe(viewLifecycleOwner, MediaObserver(this))

        albumViewModel?.getLoadingData()?.observe(viewLifecycleOwner, LoadingObserver(this))

        permissionState?.getFullAccessLiveData()?.observe(viewLifecycleOwner, FullAccessObserver(this))

        permissionState?.getPartialAccessLiveData()?.observe(viewLifecycleOwner, PartialAccessObserver(this))

        // The adapter is seeded with whatever list is already cached, so the grid is filled before
        // the first LiveData dispatch.
        val mediaList = albumViewModel?.getMediaList() ?: emptyList()
        adapter?.updateList(mediaList)

        refreshAlbums()

        // The scroll-to-top is posted so it runs after the pending layout pass.
        if (mediaList.isEmpty()) {
            recyclerView?.let { rv -> HandlerHook.viewPost(rv, ScrollToTopRunnable(this)) }
        }
    }


    /**
     * With no view model it does nothing. With an empty album set it collapses the header and
     * drops the header and folder adapter, then hides the arrow. Otherwise it pushes the albums
     * into the existing folder adapter and shows the arrow. If folderAdapter is null, nothing is
     * pushed, but the arrow is still shown.
     */
    fun refreshAlbums() {
        val albums = albumViewModel?.getAlbums()?.toList()
        if (albums == null) return
        if (albums.isEmpty()) {
            headerView?.let { hv ->
                hv.animateShow(false)
                hv.expanded = false
            }
            folderAdapter = null
            headerView = null
            arrowView?.let { ViewUtils.setVisibility(it, 8) }
        } else {
            folderAdapter?.items = albums
            folderAdapter?.notifyDataSetChanged()
            arrowView?.let { ViewUtils.setVisibility(it, 0) }
        }
    }



    fun rotateArrow(expanded: Boolean) {
        // Rotation is absolute, so 180° means expanded and 0° collapsed, animated over 300ms from
        // the current angle.
        arrowView?.animate()?.rotation(if (expanded) 180.0f else 0.0f)?.setDuration(300L)?.start()
    }

    val isLimitedAccess: Boolean
        get() {
            // A null permissionState gives false.
            return permissionState?.isFullAccess() != true && permissionState?.isPartialAccess() == true
        }

    fun reportAlbumClick() {
        if (clickReported) return
        clickReported = true
        val pref = if (entryType == EntryType.ICON_ALBUM) "icon_album" else "extend_album"
        VisualSearchLogger.logEvent("album_photo_click", enterParams, AlbumClickEvent(pref))
    }

    /**
     * Returns quietly until every input is ready, so callers may invoke it repeatedly. The flag is
     * set only after an access mode is resolved, which leaves a state with neither access open to
     * a retry. A view model that exists but has not loaded blocks the report, while a null view
     * model does not.
     */
    fun reportPerformance() {
        if (performanceReported) return
        if (openTime <= 0L) return
        if (firstLoadTime <= 0L) return
        if (searchSessionId.length == 0) return
        albumViewModel?.let { if (!it.isAlbumLoaded()) return }
        val duration = openTime - firstLoadTime

        val accessMode = permissionState?.let { ps ->
            when {
                ps.isFullAccess() -> "authorized"
                ps.isPartialAccess() -> "limited"
                else -> return
            }
        } ?: return

        performanceReported = true

        // The bucket comes from the cached media count: 350 items gives "medium", 2000 gives
        // "xlarge", and a missing or empty list gives "empty".
        val bucket = albumViewModel?.getMediaList()
            ?.takeIf { it.isNotEmpty() }
            ?.size
            ?.let { count ->
                when {
                    count < 100 -> "small"
                    count < 500 -> "medium"
                    count < 2000 -> "large"
                    else -> "xlarge"
                }
            } ?: "empty"

        VisualSearchLogger.logEvent("search_visual_camera_performance",
            enterParams,
            PerformanceEvent(duration, duration, searchSessionId, accessMode, bucket)
        )
    }

    fun onResumeTracking() {
        // openTime is stamped only on the first resume. Later resumes keep it and just retry the
        // report.
        if (openTime <= 0L) {
            openTime = System.currentTimeMillis()
        }
        reportPerformance()
    }
}
