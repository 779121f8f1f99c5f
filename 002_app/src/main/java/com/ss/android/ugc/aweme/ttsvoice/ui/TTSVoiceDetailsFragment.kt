package com.ss.android.ugc.aweme.ttsvoice.ui

import Y.ACListenerS105S0200000_24_I1
import Y.ACListenerS151S0100000_24_I1
import Y.ACListenerS157S0100000_30_I1
import Y.AObjectS89S0100000_24_I1
import Y.AObserverS212S0100000_24_I1
import Y.ATListenerS353S0200000_24_I1

import app.ui.AiTipsHelper
import app.ui.AnchorRouteCallback
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.CoroutineLauncher
import app.ui.DefaultTipsHelper
import app.ui.DefaultVmConfig
import app.ui.DensityUtils3
import app.ui.DetailPagerAdapter
import app.ui.DetailsStateProperty
import app.ui.FragmentPagerAdapterImpl
import app.ui.HeaderAnimator
import app.ui.ImageRequestBuilder
import app.ui.ImageUrlList
import app.ui.InstantCloneGate
import app.ui.LoadDetailsBlock
import app.ui.NetworkUtils2
import app.ui.NumberFormatter
import app.ui.OverScrollMode
import app.ui.RefreshLayout
import app.ui.ScrollAnimationUtils
import app.ui.ScrollMode
import app.ui.StatusBinder
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.SubscribeConfig2
import app.ui.ThemeColors
import app.ui.ToastBuilder
import app.ui.TouchFeedback
import app.ui.ViewUtils
import app.ui.VmLazyOptions
import app.ui.VoiceAnchorGate
import app.ui.VoiceAnchorTracker
import app.ui.VoiceAwemeListProvider
import app.ui.VoiceCloneEventReporter
import app.ui.VoiceCoverView
import app.ui.VoiceFeatureFlags
import app.ui.VoiceRouteOpener

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.challenge.ui.BaseDetailFragment
import com.ss.android.ugc.aweme.detail.AbstractDetailFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.aweme.ttsvoice.model.TTSVoiceDetailsResponse
import com.ss.android.ugc.aweme.ttsvoice.repo.TTSVoiceRecordService
import com.ss.android.ugc.aweme.ttsvoice.viewmodel.TTSVoiceDetailsViewModel
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.click.AbS61S0100000_21_I1
import app.ui.click.AbS63S0100000_24_I1
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

class TTSVoiceDetailsFragment : BaseDetailFragment() {

    lateinit var aiTipsHelper: AiTipsHelper
    lateinit var defaultTipsHelper: DefaultTipsHelper
    lateinit var guideContainer: RelativeLayout
    lateinit var contentLayout: RelativeLayout
    lateinit var statusView: StatusView
    lateinit var awemeListFragment: TTSVoiceDetailAwemeListFragment
    lateinit var refreshLayout: RefreshLayout
    lateinit var headerContainer: ViewGroup
    lateinit var headerView: View
    lateinit var topBarView: View
    lateinit var bottomBarView: View
    lateinit var backIcon: TuxIconView
    lateinit var moreIcon: TuxIconView
    lateinit var nameText: TuxTextView
    lateinit var creatorText: TuxTextView
    lateinit var viewCountText: TuxTextView
    lateinit var voiceCover: VoiceCoverView
    lateinit var creatorContainer: View
    var music: Music? = null
    var titleVisible = false
    var voiceId: String = ""
    var voiceDescription: String = ""
    var lastListBottom: Int = -1

    val vm: TTSVoiceDetailsViewModel by run {
        val viewModelClass = TTSVoiceDetailsViewModel::class
        val keyFactory = AObjectS89S0100000_24_I1(viewModelClass, 565)
        AssemVMLazy(
            AssemVMFactory.storeProducer(this, viewModelClass),
            keyFactory,
            DefaultVmConfig(),
            AssemVMFactory.ownerProducer(this),
            AssemVMFactory.scopeProducer(this),
            AObjectS89S0100000_24_I1(this, 566),
            VmLazyOptions.DEFAULT
        )
    }

    override fun getResId(): Int {
        return R.layout.g2f
    }

    override fun getCurId(): String {
        return voiceId
    }

    override fun getShootWayLabel(): String {
        return "tts_page"
    }

    override fun getLabelName(i: Int): String {
        return "tts_page"
    }

    override fun isRegisterEventBus(): Boolean {
        return false
    }

    override fun getFragmentPagerAdapter(): DetailPagerAdapter? {
        mFragments = mutableListOf()
        mFragmentList = mutableListOf<AmeBaseFragment>()
        mFragmentTypes = mutableListOf<Int>()
        // Reuse the list fragment restored by the child fragment manager, if any
        var fragment1: Fragment? = childFragmentManager.findFragmentByTag(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(AbstractDetailFragment.FRAGMENT_TAG)
                    .append('0')
            )
        )
        if (fragment1 !is TTSVoiceDetailAwemeListFragment) {
            val tts_id = voiceId
            val provider = VoiceAwemeListProvider()
            val fragment = TTSVoiceDetailAwemeListFragment()
            fragment1 = fragment.apply {
                arguments = Bundle().apply {
                    putInt("detail_aweme_list_type", 33)
                    ViewUtils.putString("event_label", "tts_page", this)
                    ViewUtils.putString("detail_id", tts_id, this)
                }
                listProvider = provider
                isCurrentPage = this@TTSVoiceDetailsFragment.mCurPos == 0
                isDetailPage = true
            }
        }
        awemeListFragment = fragment1 as TTSVoiceDetailAwemeListFragment
        mFragments.add(awemeListFragment)
        mFragmentList.add(awemeListFragment)
        mFragmentTypes.add(33)
        return FragmentPagerAdapterImpl(childFragmentManager, mFragmentList, mFragmentTypes)
    }

    override fun onPause() {
        super.onPause()
        vm.audioPlayer().pause()
    }

    fun reuseVoice() {
        vm.audioPlayer().pause()
        TTSVoiceRecordService.getVoiceReuseService().reuseVoice(
            viewLifecycleOwner,
            requireActivity(),
            music,
            music?.convertToMusicModel(),
            voiceDescription,
            voiceId,
            TTS_VOICE_DETAILS_FRAGMENT
        )
    }

    override fun createAnimator(group: ViewGroup): HeaderAnimator {
        return if (InstantCloneGate.isEnabled()) {
            aiTipsHelper.createAnimator(group)
        } else {
            defaultTipsHelper.createAnimator(group)
        }
    }

    override fun initArguments(bundle: Bundle?) {
        val str = bundle?.getString("voice_id", "") ?: ""
        voiceId = str
        music = bundle?.getSerializable("music_model") as? Music
        bundle?.getString("audio_tool_origin_from")
    }

    override fun initView(view: View) {
        super.initView(view)
        contentLayout = view.findViewById(R.id.z9g)
        statusView = view.findViewById(R.id.x73)
        refreshLayout = view.findViewById(R.id.u3x)
        headerContainer = view.findViewById(R.id.k1n)
        topBarView = view.findViewById(R.id.ctc)
        bottomBarView = view.findViewById(R.id.cpo)
        headerView = ViewUtils.inflate(layoutInflater, R.layout.g2g, headerContainer, true)
        backIcon = headerView.findViewById(R.id.rgt)
        moreIcon = headerView.findViewById(R.id.atx)
        nameText = headerView.findViewById(R.id.ctd)
        creatorText = headerView.findViewById(R.id.voice_creator)
        viewCountText = headerView.findViewById(R.id.view_count)
        voiceCover = headerView.findViewById(R.id.voice_cover)
        creatorContainer = headerView.findViewById(R.id.ctg)
        guideContainer = view.findViewById(R.id.x46)
        defaultTipsHelper = DefaultTipsHelper(requireContext(), this.layoutInflater, R.string.f6b)
        aiTipsHelper = AiTipsHelper(requireContext(), this.layoutInflater)
        if (InstantCloneGate.isEnabled()) {
            val creativeToolsService = pluggableSpi(
                CreativeToolsPluginService::class.java
            )
            if (creativeToolsService != null && creativeToolsService.isEnabled(this.activity)) {
                aiTipsHelper.attach(guideContainer)

                AttrResolver.resolveColor(R.attr.ew, requireContext())?.let { color ->
                    aiTipsHelper.apply {
                        val tipsText = requireContext().getString(2131860911)
                        val titleView = tipsView?.findViewById<TextView>(R.id.llo)
                        titleView?.text = tipsText
                        val iconView = tipsView?.findViewById<TuxIconView>(R.id.llp)
                        iconView?.setIconRes(R.raw.icon_ai_self)
                        titleView?.setTextColor(color)
                        iconView?.setTintColor(color)
                    }
                }

                val tryIt = view.findViewById<ConstraintLayout>(R.id.u1j)
                val guide = view.findViewById<ConstraintLayout>(R.id.lmg)
                ViewUtils.setClickListener(
                    ACListenerS151S0100000_24_I1(AwS558S0100000_24_I1(this, 603), 149),
                    tryIt
                )
                ViewUtils.setClickListener(
                    ACListenerS151S0100000_24_I1(AwS555S0100000_21_I1(this, 520), 149),
                    guide
                )
                aiTipsHelper.run {
                    guideFeedback = TouchFeedback(guide.findViewById(R.id.lln))
                    tryItFeedback = TouchFeedback(tryIt.findViewById(R.id.x45))
                    guideFeedback?.setPressAction(AFwS146S0000000_24_I1.`get$arr$`(681))
                    tryItFeedback?.setPressAction(AFwS146S0000000_24_I1.`get$arr$`(681))
                    guide.setOnTouchListener(ATListenerS353S0200000_24_I1(this, guide, 1))
                    tryIt.setOnTouchListener(ATListenerS353S0200000_24_I1(this, tryIt, 2))
                }
                VoiceCloneEventReporter.report("VDP", "show", false)
            } else {
                defaultTipsHelper.attach(guideContainer)
                val tryIt = view.findViewById<View>(R.id.x42)
                ViewUtils.setClickListener(
                    ACListenerS151S0100000_24_I1(AwS558S0100000_24_I1(this, 604), 149),
                    tryIt
                )
            }
        } else {
            defaultTipsHelper.attach(guideContainer)
            val tryIt = view.findViewById<View>(R.id.x42)
            ViewUtils.setClickListener(
                ACListenerS151S0100000_24_I1(AwS558S0100000_24_I1(this, 604), 149),
                tryIt
            )
        }
    }

    override fun onScroll(i: Int, i1: Int) {
        super.onScroll(i, i1)
        if (lastListBottom != headerContainer.bottom) {
            headerContainer.bottom
            mTitleColorCtrl.bottom
            contentLayout.height
            DensityUtils3.dp2px(20.0f, requireContext())
            lastListBottom = headerContainer.bottom
        }
        contentLayout.background =
            if (i == 0) ColorDrawable(contentLayout.context.getColor(R.color.a15))
            else ColorDrawable(ThemeColors.getColor(R.attr.bx, contentLayout.context))
        val scrollPercent = i / 1f
        val contentAlpha = scrollPercent.coerceIn(0.0f, 1.0f)
        ViewUtils.setAlpha(contentAlpha, mTitle)
        titleVisible = ScrollAnimationUtils.updateTitle(contentAlpha, titleVisible, this)
        val headerAlpha = (i.toFloat() / i1).coerceIn(0.0f, 1.0f)
        val localIsEnable = VoiceFeatureFlags.isEnabled()
        if (localIsEnable) {
            ViewUtils.setViewAlpha(topBarView, 1.0f - headerAlpha)
            ViewUtils.setVisibility(if (headerAlpha != 1.0f) View.GONE else View.VISIBLE, bottomBarView)
        }
    }

    override fun onScrolled(f: Float, f1: Float) {
        titleVisible = ScrollAnimationUtils.onScrolled(f, f1, titleVisible, this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (voiceId.isEmpty()) {
            activity?.finish()
            return
        }
        ViewUtils.setAlpha(0f, mTitle)
        ViewUtils.setTitleClickListener(mTitle, ACListenerS157S0100000_30_I1(this, 297))
        ViewUtils.setClickListener(
            ACListenerS151S0100000_24_I1(AwS558S0100000_24_I1(this, 605), 149),
            mBackBtn
        )
        refreshLayout.setOverScrollMode(OverScrollMode.NONE)
        refreshLayout.setScrollMode(ScrollMode.NONE)
        refreshLayout.setNestedHeader(null)
        vm.eventLiveData.observe(viewLifecycleOwner, AObserverS212S0100000_24_I1(this, 27))
        vm.asyncSubscribe(
            DetailsStateProperty.INSTANCE,
            SubscribeConfig2().apply {
                keySelector = AFwS239S0000000_24_I1.`get$arr$`(44)
            },
            AwS558S0100000_24_I1(this, 601),
            onSuccess = AwS558S0100000_24_I1(this, 602)
        )
        if (VoiceFeatureFlags.isEnabled() || VoiceAnchorGate.isEnabled()) {
            ViewUtils.setVisibility(View.VISIBLE, topBarView)
            ViewUtils.setClickListener(AbS63S0100000_24_I1(this, 39, 42, 42), topBarView)
            ViewUtils.setClickListener(AbS63S0100000_24_I1(this, 40, 42, 42), bottomBarView)
        }
        loadData(false, false)
    }

    fun openAnchorPage(context: Context) {
        if (VoiceFeatureFlags.isEnabled()) {
            VoiceRouteOpener.instance.open(context, "voice_anchor")
        } else if (VoiceAnchorGate.isEnabled()) {
            val currentUserId = ServiceManager.get().getService(
                IAccountService::class.java
            ).userService().getCurUserId()
            // The first visit is reported with 1, later visits with 0
            val keva = VoiceAnchorTracker.keva
            if (keva.value.getInt("is_first_enter", 1) == 1) {
                VoiceAnchorTracker.report(1, "voice_anchor", currentUserId)
                keva.value.storeInt("is_first_enter", 0)
            } else {
                VoiceAnchorTracker.report(0, "voice_anchor", currentUserId)
            }
            val url = VoiceAnchorGate.signUpConfig.value.webUrl
            SmartRouter.buildRoute(context, url ?: "").open(0, AnchorRouteCallback(currentUserId))
        }
    }

    fun loadData(z: Boolean, z1: Boolean) {
        if (!isViewValid) {
            refreshLayout.setRefreshing(false)
            return
        }
        ViewUtils.setStatusViewVisibility(statusView, View.VISIBLE)
        if (!NetworkUtils2.isConnected(requireContext())) {
            ToastBuilder(this).apply {
                setText(R.string.ca7)
                show()
            }
            statusView.setStatus(
                StatusModel().apply {
                    StatusBinder.setRetry(this, AwS527S0100000_24_I1(this@TTSVoiceDetailsFragment, 987))
                }
            )
            refreshLayout.setRefreshing(false)
            return
        }
        statusView.showLoading()
        val model = vm
        val attachScope = model.assemVMScope
        val args = voiceId
        CoroutineLauncher.launch(
            attachScope,
            null,
            null,
            LoadDetailsBlock(
                model,
                args,
                null
            ), 3
        )
        if (z && mFragments != null) {
            mFragments.forEach {
                it.loadData(false, false)
            }
        }
    }

    fun bindDetails(response: TTSVoiceDetailsResponse?) {
        if (!isViewValid()) return
        refreshLayout.setRefreshing(false)
        ViewUtils.setStatusViewVisibility(statusView, View.GONE)
        val voiceStruct = response?.ttsVoiceStruct?.firstOrNull()
        voiceDescription = voiceStruct?.description ?: ""
        mTitle.apply {
            ViewUtils.setTextViewVisibility(View.VISIBLE, this)
            setTextColor(ThemeColors.getColor(R.attr.a2a, requireContext()))
            (this as? TuxTextView)?.setTuxFont(33)
            text = getString(R.string.f5i, voiceDescription)
        }
        ViewUtils.setClickListener(AbS61S0100000_21_I1(this, 37), moreIcon)
        nameText.text = voiceDescription
        val urlList = voiceStruct?.iconUrl?.urlList
        if (urlList != null && urlList.isNotEmpty()) {
            val requestBuilder = ImageRequestBuilder(ImageUrlList(urlList))
            requestBuilder.context = requireContext()
            voiceCover.LIZ(requestBuilder.build())
        }
        ViewUtils.setIconVisibility(backIcon, View.VISIBLE)
        ViewUtils.setIconClickListener(backIcon, ACListenerS151S0100000_24_I1(this, 150))
        val videoCount = voiceStruct?.videoCount?.toLong() ?: 0L
        viewCountText.text = String.format(getString(2131838913), NumberFormatter.format(videoCount))
        voiceStruct?.apply {
            ViewUtils.setVisibility(
                if (!creatorUserName.isNullOrEmpty()) View.VISIBLE else View.GONE,
                creatorContainer
            )
            if (showCreatorProfile && !creatorUserName.isNullOrEmpty()) {
                headerView.findViewById<View>(R.id.voice_creator_arrow)?.let {
                    ViewUtils.setVisibility(View.VISIBLE, it)
                }
                creatorText.text = creatorUserName
                ViewUtils.setTextVisibility(creatorText, View.VISIBLE)
                ViewUtils.setTextClickListener(
                    creatorText,
                    ACListenerS105S0200000_24_I1(this@TTSVoiceDetailsFragment, this, 54)
                )
            }
        }
        response?.ttsVoiceStruct?.firstOrNull()?.let {
            awemeListFragment.voiceDescription = it.description
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjE4Ojk8HELIOSISYpZzo6ZhEYGhk8ISYpDSonKSwgOgkhKSIhLCEn"

        private const val TTS_VOICE_DETAILS_FRAGMENT = "ttsvoice_detail_fragment_tag"
    }
}
