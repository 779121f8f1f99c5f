/*
 * Shows a detail page for one origin item. The arguments supply the ids, a presenter loads a
 * DuetDetailModel, and the result either fills the header through the info binder or puts an empty
 * or error state into the status view. Every load, bind and failure path branches on whether the
 * network standard UI service is enabled: when it is, the refresh layout and loading controller
 * handle loading and retry; otherwise the status view and a toast do. The pager holds one list
 * fragment, and scrolling fades the title bar in between two offsets measured from the header and
 * anchor views.
 */
package com.ss.android.ugc.aweme.duet.ui

import app.ui.AwemeListParams
import app.ui.ClickNavigator
import app.ui.DetailPagerAdapter
import app.ui.DuetDetailView
import app.ui.DuetInfoBinder
import app.ui.DuetPresenter
import app.ui.FragmentPagerAdapterImpl
import app.ui.ListUtils
import app.ui.LoadingController
import app.ui.LoadingHelper
import app.ui.OverScrollMode
import app.ui.PagerView
import app.ui.RefreshLayout
import app.ui.RemindType
import app.ui.ScrollMode
import app.ui.StatusBinder
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.TuxIconParams
import app.ui.ToastBuilder
import app.ui.ViewUtils
import app.ui.BarrageSlideAnimator
import app.ui.BarrageSlideListener

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.aweme.challenge.ui.BaseDetailFragment
import com.ss.android.ugc.aweme.detail.AbstractDetailFragment
import com.ss.android.ugc.aweme.duet.model.DuetDetailModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.net.ui.INetworkStandardUIService

import java.util.ArrayList

import online.lihon.tiktok.R

/**
 * The presenter gets this fragment as its detailView in onViewCreated, and bindDetail and
 * handleLoadFailure are the DuetDetailView callbacks implemented here.
 */
class DuetDetailFragment : BaseDetailFragment(), DuetDetailView {

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiHELIOSE5LDt9PSxiDTo2PAEpPS46JAM+KCg+LSs4"
    }

    @JvmField
    var pager: PagerView? = null
    private var curId: String? = null
    @JvmField
    var authorId: String? = null
    @JvmField
    var originItemId: String? = null
    @JvmField
    var listFragment: DuetAwemeListFragment? = null
    lateinit var presenter: DuetPresenter
    private val infoBinder by lazy {
        DuetInfoBinder()
    }
    /**
     * The first access reads refreshLayout, so it must come after the view exists; the same holds
     * for every lazy view lookup below, which caches its first result (null for the plain lookups,
     * a failed cast for statusView and refreshLayout).
     */
    private val loadingController by lazy {
        LoadingController().apply {
            mRefreshLayout = refreshLayout
        }
    }
    private val retryView by lazy {
        view?.findViewById<View>(R.id.d7b)
    }

    private val headerView by lazy {
        view?.findViewById<View>(R.id.ccm)
    }

    private val anchorView by lazy {
        view?.findViewById<View>(R.id.cbd)
    }

    val statusView: StatusView by lazy {
        view?.findViewById<View>(R.id.lkq) as StatusView
    }

    val refreshLayout: RefreshLayout by lazy {
        view?.findViewById<View>(R.id.bst) as RefreshLayout
    }

    private val loadingHelper by lazy {
        LoadingHelper()
    }
    /**
     * A value of zero means the offset has not been measured yet; onScroll fills each offset once.
     */
    private var startOffset: Float = 0f
    private var endOffset: Float = 0f

    /**
     * Set only by a bindDetail that has a cover; in non-standard mode it decides whether a later
     * failure hides the status view or shows a retry state.
     */
    private var hasLoaded: Boolean = false
    private var enterFrom: String = ""
    private var fromGroupId: String = ""

    /**
     * Missing enter_from, origin_item_id and from_group_id become empty strings, while curId and
     * authorId stay null; originItemId is the id passed to every presenter.loadData call.
     */
    override fun initArguments(arguments: Bundle?) {
        arguments?.getString("enter_method")
        enterFrom = arguments?.getString("enter_from") ?: ""
        curId = arguments?.getString("id")
        authorId = arguments?.getString("author_id")
        originItemId = arguments?.getString("origin_item_id") ?: ""
        fromGroupId = arguments?.getString("from_group_id") ?: ""
    }

    override fun getResId(): Int = R.layout.g1y

    override fun getLabelName(position: Int): String {
        return "duet_page"
    }

    override fun getShootWayLabel(): String {
        return "duet_page"
    }

    override fun isRegisterEventBus(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        infoBinder.bindView(view)

        super.onViewCreated(view, savedInstanceState)

        // In standard mode the refresh layout stays hidden until bindDetail shows it, and
        // pull-to-refresh reloads; otherwise pulling, over-scroll and the nested header are turned
        // off.
        if (ServiceManager.get().getService(INetworkStandardUIService::class.java).isStandardUIEnable) {
            ViewUtils.setLayoutVisibility(refreshLayout, View.GONE)
            refreshLayout.setOnRefreshListener {
                refresh()
            }
        } else {
            refreshLayout.setOverScrollMode(OverScrollMode.NONE)
            refreshLayout.setScrollMode(ScrollMode.NONE)
            refreshLayout.setNestedHeader(null)
        }

        ViewUtils.setClickListener(View.OnClickListener {
            refresh()
        }, retryView)

        // The presenter is created after super.onViewCreated and before the first refresh, which
        // dereferences it.
        presenter = DuetPresenter()
        presenter.detailView = this
        // onDestroyView clears pager, so a recreated view looks it up again here.
        if (pager == null) {
            pager = this.view?.findViewById(R.id.bs7)
        }
        ViewUtils.setPagerListener(pager, View.OnClickListener {
            activity?.onBackPressed()
        })
        refresh()
    }

    fun refresh() {
        // While the refresh layout is still hidden (no successful bind yet), handleError(null)
        // first puts the status view into an error state whose retry calls refresh; the loading
        // controller also gets refresh as its retry and a start time.
        if (ServiceManager.get().getService(INetworkStandardUIService::class.java).isStandardUIEnable) {
            if (refreshLayout.visibility != View.VISIBLE) {
                handleError(null)
            }
            loadingController.retryAction = {
                refresh()
            }
            loadingController.startTime = System.currentTimeMillis()
            statusView.reset()
            presenter.loadData(originItemId)
        } else {
            ViewUtils.setViewVisibility(statusView, View.VISIBLE)
            statusView.reset()
            presenter.loadData(originItemId)
        }
    }

    /**
     * Shows the error state through ClickNavigator with a retry that calls refresh, then makes the
     * status view visible.
     */
    private fun handleError(e: Throwable?) {
        ClickNavigator.showError(statusView, "DuetDetail", e) {
            refresh()
        }

        ViewUtils.setViewVisibility(statusView, View.VISIBLE)
    }

    override fun getCurId(): String {
        return curId ?: ""
    }

    /**
     * All three fragment lists are rebuilt on each call, and the pager gets exactly one page.
     */
    override fun getFragmentPagerAdapter(): DetailPagerAdapter {
        mFragments = ArrayList()
        mFragmentList = ArrayList()
        mFragmentTypes = ArrayList()

        // A fragment restored under tag FRAGMENT_TAG plus '0' is reused as is, keeping its old
        // arguments; anything else is replaced by a new DuetAwemeListFragment.
        var fragment = childFragmentManager.findFragmentByTag(
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(AbstractDetailFragment.FRAGMENT_TAG).append('0'))
        )
        if (fragment !is DuetAwemeListFragment) {
            val detailId = originItemId
            val topAwemeId = curId
            val eventType = enterFrom
            val groupId = fromGroupId
            val awemeListParams = AwemeListParams(detailId)
            fragment = DuetAwemeListFragment().apply {
                arguments = Bundle().apply {
                    // The value 24 is used both as this list type and as the page type added to
                    // mFragmentTypes below.
                    putInt("detail_aweme_list_type", 24)
                    ViewUtils.putArg("event_label", "duet_page", this)
                    ViewUtils.putArg("detail_id", detailId, this)
                    // Both ids are quoted and joined into a bracketed string; for detailId a1 and
                    // curId b2 the value is ["a1", "b2"].
                    ViewUtils.putArg(
                        "top_aweme_ids",
                        ListUtils.listOf(
                            StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder().append('"').append(detailId).append('"')
                            ),
                            topAwemeId?.let {
                                StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder().append('"').append(it).append('"')
                                )
                            }
                        ).joinToString(", ", "[", "]"),
                        this
                    )
                    putBoolean("extra_challenge_is_hashtag", false)
                    ViewUtils.putArg("extra_challenge_hashtag_name", "", this)
                    ViewUtils.putArg("detail_aweme_from", eventType, this)
                    ViewUtils.putArg("detail_aweme_from_aid", groupId, this)
                }
                this.listParams = awemeListParams
                // The new list starts selected only when the pager's current position is 0.
                this.selectedOnStart = this@DuetDetailFragment.mCurPos == 0
                this.keepAlive = true
            }
        }

        listFragment = fragment
        mFragments.add(fragment)
        mFragmentList.add(fragment)
        mFragmentTypes.add(24)

        return FragmentPagerAdapterImpl(childFragmentManager, mFragmentList, mFragmentTypes)
    }

    override fun bindDetail(model: DuetDetailModel) {
        // Results that arrive after the view is gone are dropped.
        if (!isViewValid) return

        val cover = model.cover
        // A missing cover or a cover with an empty uri counts as no video: the status view shows
        // the empty state, the header is not bound and hasLoaded stays false.
        if (cover == null || TextUtils.isEmpty(cover.uri)) {
            ViewUtils.setViewVisibility(statusView, View.VISIBLE)

            val model1 = StatusModel().apply {
                statusCode = 0
                icon = TuxIconParams().apply {
                    mResId = R.raw.icon_large_no_video
                    mColorAttr = R.attr.a2i
                }
                description = getString(R.string.oe0)
            }

            statusView.setStatus(model1)
        } else {
            if (ServiceManager.get().getService(INetworkStandardUIService::class.java).isStandardUIEnable) {
                ViewUtils.setLayoutVisibility(refreshLayout, View.VISIBLE)
                refreshLayout.setRefreshing(false)
                loadingController.hideLoading()
            }

            hasLoaded = true

            ViewUtils.setViewVisibility(statusView, View.GONE)

            infoBinder.bind(model)

            val remindType = model.remindType
            val type = RemindType.fromType(remindType)
            // Duet-not-allowed and sound-not-ready hide retryView and the start-record entry;
            // other known types show retryView, and an unknown type leaves it unchanged.
            if (type != null) {
                when (type) {

                    RemindType.REMIND_DUET_NOT_ALLOWED,
                    RemindType.REMIND_SOUND_NOT_READY -> {
                        ViewUtils.setVisibilityOf(View.GONE, retryView!!)
                        hideStartRecord()
                    }

                    else -> ViewUtils.setVisibilityOf(View.VISIBLE, retryView!!)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pager = null
    }

    override fun createAnimator(animLayout: ViewGroup): BarrageSlideListener {
        val context = requireContext()
        return BarrageSlideAnimator(context, animLayout)
    }

    /**
     * In non-standard mode a toast always appears; after an earlier successful bind the status
     * view is hidden, else it shows a status whose action calls refresh. In standard mode the
     * loading controller shows the error with refresh as retry.
     */
    override fun handleLoadFailure(e: Exception) {
        if (!isViewValid) return
        if (!ServiceManager.get().getService(INetworkStandardUIService::class.java).isStandardUIEnable) {
            ToastBuilder(this).apply {
                setTextRes(R.string.jhl)
                show()
            }
            if (hasLoaded) {
                ViewUtils.setViewVisibility(statusView, View.GONE)
            } else {
                ViewUtils.setViewVisibility(statusView, View.VISIBLE)

                statusView.setStatus(StatusModel().apply {
                    StatusBinder.bind(this) {
                        refresh()
                    }
                })
            }
        } else {
            loadingController.retryAction = { refresh() }
            loadingController.onError(e)
        }
    }

    override fun onScroll(l: Int, t: Int) {
        super.onScroll(l, t)
        // startOffset is the distance from the title bar's bottom to the header's bottom, measured
        // only while the header is visible; a missing title bar counts as 0.
        if (startOffset == 0f && headerView!!.visibility == View.VISIBLE) {
            startOffset = (headerView!!.bottom - (mTitleColorCtrl?.bottom ?: 0)).toFloat()
        }
        if (endOffset == 0f) {
            endOffset = (anchorView!!.bottom - (mTitleColorCtrl?.bottom ?: 0)).toFloat()
        }
        // Fade the title bar in while scrolling from the header to the anchor view.
        var alpha = (l - startOffset) / (endOffset - startOffset)
        // With startOffset 100 and endOffset 300, l = 200 gives 0.5, l = 130 gives 0.15 and is
        // forced to 0, and any l above 300 is clamped to 1, so the bar stays hidden over the first
        // fifth of the range and then appears at just above 0.2.
        if (alpha <= 0.2) {
            alpha = 0f
        } else if (alpha > 1) {
            alpha = 1f
        }
        ViewUtils.setAlpha(mTitleColorCtrl, alpha)
    }
}
