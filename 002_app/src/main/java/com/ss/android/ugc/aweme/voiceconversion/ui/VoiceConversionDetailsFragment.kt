package com.ss.android.ugc.aweme.voiceconversion.ui

import app.ui.AssemViewModelFactory
import app.ui.AvatarView
import app.ui.AwemeListCallback
import app.ui.BarrageSlideListener
import app.ui.ColorResolver
import app.ui.CoroutineLauncher
import app.ui.DefaultTipsHelper
import app.ui.DefaultViewModelLoader
import app.ui.DensityUtils
import app.ui.DetailPagerAdapter
import app.ui.DetailsRequestProperty
import app.ui.FragmentPagerAdapterImpl
import app.ui.ImageRequestBuilder
import app.ui.ImageUrlList
import app.ui.LoadDetailsCoroutine
import app.ui.NetworkUtils
import app.ui.NumberFormatter
import app.ui.OverScrollMode
import app.ui.RefreshLayout
import app.ui.ScrollAnimationUtils
import app.ui.ScrollMode
import app.ui.StatusBinder
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SubscriberConfig
import app.ui.ToastBuilder
import app.ui.ViewUtils
import app.ui.VmArgumentsAcceptor

import app.listener.InfoClickListener
import app.listener.StateObserver
import app.listener.TitleClickListener
import app.listener.ViewClickListener
import app.listener.ViewModelKeyProvider

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.challenge.ui.BaseDetailFragment
import com.ss.android.ugc.aweme.detail.AbstractDetailFragment
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.voiceconversion.model.VoiceConversionDetailsResponse
import com.ss.android.ugc.aweme.voiceconversion.model.VoiceConversionStruct
import com.ss.android.ugc.aweme.voiceconversion.viewmodel.VoiceConversionConversionDetailsViewModel

import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1

import online.lihon.tiktok.R

class VoiceConversionDetailsFragment : BaseDetailFragment() {
    lateinit var statusView: StatusView
    lateinit var headerLayout: RelativeLayout
    lateinit var contentLayout: RelativeLayout
    var detailId = ""
    lateinit var listFragment: VoiceConversionDetailAwemeListFragment
    lateinit var refreshLayout: RefreshLayout
    lateinit var listContainer: ViewGroup
    var lastBottom = -1
    lateinit var headerView: View
    lateinit var loadingHelper: DefaultTipsHelper
    lateinit var iconView: TuxIconView

    lateinit var subtitleView: TuxTextView
    lateinit var creatorNameView: TuxTextView
    lateinit var contentExplainView: TuxTextView
    lateinit var viewCountView: TuxTextView
    lateinit var coverView: AvatarView
    var description = ""
    var creatorId = ""
    var titleAnimated = false
    var music: Music? = null

    val vm: VoiceConversionConversionDetailsViewModel by run {
        val kClass = VoiceConversionConversionDetailsViewModel::class
        AssemVMLazy(
            AssemViewModelFactory.ownerProducer(this, kClass),
            ViewModelKeyProvider(kClass, 592),
            VmArgumentsAcceptor(),
            AssemViewModelFactory.storeProducer(this),
            AssemViewModelFactory.hostProducer(this),
            ViewModelKeyProvider(this, 593),
            DefaultViewModelLoader.instance
        )
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjMjICw2KyoiPyohOyHELIOSwjJ2EmIWsaJiYwLQYjJzk2OjYlJiEXLTEtICMgDjctLiI2JjE="
    }

    override fun getCurId(): String {
        return detailId
    }

    override fun getFragmentPagerAdapter(): DetailPagerAdapter {
        mFragments = ArrayList()
        mFragmentList = ArrayList()
        mFragmentTypes = ArrayList()
        var fragment: Fragment? = childFragmentManager.findFragmentByTag(
            AbstractDetailFragment.FRAGMENT_TAG + "0"
        )
        if (fragment !is VoiceConversionDetailAwemeListFragment) {
            val id = detailId
            val callback = AwemeListCallback()
            val newFragment = VoiceConversionDetailAwemeListFragment()
            fragment = newFragment
            val bundle = Bundle()
            bundle.putInt("detail_aweme_list_type", 72)
            ViewUtils.putString("event_label", "vc_page", bundle)
            ViewUtils.putString("detail_id", id, bundle)
            newFragment.arguments = bundle
            newFragment.awemeListCallback = callback
            newFragment.isCurrentTab = mCurPos == 0
            newFragment.isDetailPage = true
        }
        listFragment = fragment as VoiceConversionDetailAwemeListFragment
        mFragments.add(listFragment)
        mFragmentList.add(listFragment)
        mFragmentTypes.add(72)
        return FragmentPagerAdapterImpl(childFragmentManager, mFragmentList, mFragmentTypes)
    }

    override fun isRegisterEventBus(): Boolean {
        return false
    }

    override fun getLabelName(i: Int): String {
        return "vc_page"
    }

    override fun getShootWayLabel(): String {
        return "vc_page"
    }

    override fun onPause() {
        super.onPause()
        vm.player().pause()
    }

    fun bindDetails(detailsResponse: VoiceConversionDetailsResponse?) {
        if (!isViewValid) return
        refreshLayout.setRefreshing(false)
        ViewUtils.setStatusViewVisibility(statusView, View.GONE)
        val info: VoiceConversionStruct? = detailsResponse?.info
        description = info?.description ?: ""
        creatorId = info?.creatorUserId.toString()
        val title = mTitle
        ViewUtils.setTextVisibility(View.VISIBLE, title)
        title.setTextColor(ColorResolver.getColor(R.attr.a2a, requireContext()))
        if (title is TuxTextView) {
            title.setTuxFont(33)
        }
        title.text = getString(2131822478, description)
        subtitleView.text = description
        info?.iconUrl?.urlList?.takeIf { list -> list.isNotEmpty() }?.let { list ->
            val builder = ImageRequestBuilder(ImageUrlList(list))
            builder.context = requireContext()
            coverView.display(builder.build())
        }

        ViewUtils.setIconVisibility(iconView, View.VISIBLE)
        ViewUtils.setIconClickListener(iconView, ViewClickListener(this, 170))
        val videoCount = info?.videoCount ?: 0L
        viewCountView.text = String.format(getString(2131838913), NumberFormatter.formatCount(videoCount))

        if (info != null && info.showCreatorProfile &&
            (info.creatorUserName?.length ?: 0) > 0) {
            headerView.findViewById<View>(R.id.voice_creator_arrow)?.let { arrow ->
                ViewUtils.setViewVisibility(View.VISIBLE, arrow)
            }
            creatorNameView.text = info.creatorUserName
            ViewUtils.setTuxTextVisibility(creatorNameView, View.VISIBLE)
            contentExplainView.text = getString(2131822967, info.creatorUserName)
            ViewUtils.setTuxTextVisibility(contentExplainView, View.VISIBLE)

            ViewUtils.setTuxTextClickListener(
                creatorNameView,
                InfoClickListener(this, info, 77)
            )
        }

        detailsResponse?.info?.let { responseInfo ->
            listFragment.voiceDescription = responseInfo.description
        }
    }

    override fun onScroll(scrollY: Int, scrollYOffset: Int) {
        super.onScroll(scrollY, scrollYOffset)
        if (lastBottom != listContainer.bottom) {
            listContainer.bottom
            mTitleColorCtrl.bottom
            headerLayout.height
            DensityUtils.dpToPx(20f, requireContext())
            lastBottom = listContainer.bottom
        }
        headerLayout.background = if (scrollY == 0) {
            ColorDrawable(Color.TRANSPARENT)
        } else {
            ColorDrawable(ColorResolver.getColor(R.attr.bx, headerLayout.context))
        }
        // Title alpha follows the scroll offset, clamped to [0, 1]
        val alpha = (scrollY.toFloat() / 1).coerceIn(0f, 1f)
        ViewUtils.setViewAlpha(alpha, mTitle)
        titleAnimated = ScrollAnimationUtils.updateTitle(alpha, titleAnimated, this)
    }

    override fun onScrolled(offset: Float, slideOffset: Float) {
        titleAnimated = ScrollAnimationUtils.updateTitleOnScrolled(offset, slideOffset, titleAnimated, this)
    }

    fun refreshData(fromUser: Boolean, resetCursor: Boolean) {
        if (!isViewValid) {
            refreshLayout.setRefreshing(false)
            return
        }
        ViewUtils.setStatusViewVisibility(statusView, View.VISIBLE)
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            val toast = ToastBuilder(this)
            toast.setMessage(2131839086)
            toast.show()
            val status = StatusModel()
            StatusBinder.bind(status, AwS527S0100000_24_I1(this, 1069))
            statusView.setStatus(status)
            refreshLayout.setRefreshing(false)
            return
        }
        statusView.showLoading()
        val model = vm
        CoroutineLauncher.launch(model.assemVMScope, null, null, LoadDetailsCoroutine(model, detailId, null), 3)
        val fragments = mFragments
        if (fromUser && fragments != null) {
            for (child in fragments) {
                child.onRefresh(false, false)
            }
        }
    }

    override fun createAnimator(viewGroup: ViewGroup?): BarrageSlideListener? {
        return loadingHelper.createAnimator(viewGroup)
    }

    override fun getResId(): Int {
        return R.layout.g2d
    }

    override fun initArguments(bundle: Bundle?) {
        detailId = bundle?.getString("anchor_id", "") ?: ""
        music = bundle?.getSerializable("music_model") as? Music
        bundle?.getString("audio_tool_origin_from")
    }

    override fun initView(view: View) {
        super.initView(view)
        headerLayout = view.findViewById(R.id.z9g)
        statusView = view.findViewById(R.id.x73)
        refreshLayout = view.findViewById(R.id.u3x)
        listContainer = view.findViewById(R.id.k1n)
        headerView = ViewUtils.inflate(layoutInflater, R.layout.g2e, listContainer, true)
        iconView = headerView.findViewById(R.id.rgt)

        subtitleView = headerView.findViewById(R.id.txt_subtitle)
        creatorNameView = headerView.findViewById(R.id.voice_creator)
        contentExplainView = headerView.findViewById(R.id.voice_content_explain)
        viewCountView = headerView.findViewById(R.id.view_count)
        coverView = headerView.findViewById(R.id.voice_cover)
        contentLayout = view.findViewById(R.id.x46)
        loadingHelper = DefaultTipsHelper(requireContext(), layoutInflater, 2131822484)
        loadingHelper.attach(contentLayout)
        val findViewById = view.findViewById<View>(R.id.x42)
        ViewUtils.setViewClickListener(
            ViewClickListener(AwS558S0100000_24_I1(this, 701), 169),
            findViewById
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (detailId.isEmpty()) {
            activity?.finish()
            return
        }
        ViewUtils.setViewAlpha(0.0f, mTitle)
        ViewUtils.setTextClickListener(mTitle, TitleClickListener(this, 405))
        ViewUtils.setViewClickListener(
            ViewClickListener(AwS558S0100000_24_I1(this, 702), 169),
            mBackBtn
        )
        refreshLayout.run {
            setOverScrollMode(OverScrollMode.NONE)
            setScrollMode(ScrollMode.NONE)
            setNestedHeader(null)
        }
        vm.pageState.observe(
            viewLifecycleOwner,
            StateObserver(this, 39)
        )
        val model = vm
        val config = SubscriberConfig<Any?>()
        config.selector = AFwS239S0000000_24_I1.`get$arr$`(51)
        model.asyncSubscribe(
            DetailsRequestProperty.instance,
            config,
            AwS558S0100000_24_I1(this, 699),
            null,
            AwS558S0100000_24_I1(this, 700)
        )
        refreshData(false, false)
    }

}
