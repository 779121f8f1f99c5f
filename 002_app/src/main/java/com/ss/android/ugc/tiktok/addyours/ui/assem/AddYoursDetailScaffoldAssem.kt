package com.ss.android.ugc.tiktok.addyours.ui.assem

import app.lambda.PageVmLambda
import app.ui.AddYoursConstants
import app.ui.AddYoursDetailPageHierarchyData
import app.ui.AddYoursEventTagA
import app.ui.AddYoursEventTagB
import app.ui.AddYoursEventTagC
import app.ui.AddYoursEventTagD
import app.ui.AddYoursEventTagE
import app.ui.AddYoursRouteTarget
import app.ui.AssemHostUtils
import app.ui.AssemVMFactory
import app.ui.AssemVMScopes
import app.ui.AttrResolver
import app.ui.ConstraintSetBuilder
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.FragmentNavigator
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.LazyBinding
import app.ui.LoadingView
import app.ui.NoopComponentMarkerB
import app.ui.PerformanceTracer
import app.ui.PublishStatusEvent
import app.ui.StatusBinder
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.Subscribe
import app.ui.SubscribeHelper
import app.ui.TopicLoadEvent
import app.ui.TopicUpdateEvent
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.click.ClickDispatcher

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.addyours.model.AddYourRecordParam
import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tools.sticker.IAddYoursStickerRecordService
import com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursDetailViewModel

import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AFwS278S0000000_24_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS422S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class AddYoursDetailScaffoldAssem : UIContentAssem() {

    val pageVM: AddYoursDetailViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultFactory(this, AddYoursDetailViewModel::class),
        NoopComponentMarkerB,
        AssemVMScopes.DEFAULT,
        PageVmLambda(AddYoursDetailViewModel::class, 260),
        AddYoursEventTagD,
        null,
        true
    )

    val pageDataLazy = HierarchyDataLazy<AddYoursDetailPageHierarchyData>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(
            this,
            AddYoursDetailPageHierarchyData::class.java,
            "AddYoursDetailPageHierarchyData"
        )
    )

    val sharedLazy = LazyBinding.bind(AwS529S0100000_26_I1(this, 1316))

    val pageData: AddYoursDetailPageHierarchyData
        get() = pageDataLazy.value

    var statusViewCache: StatusView? = null

    var loadingViewCache: LoadingView? = null

    val statusView: StatusView?
        get() = statusViewCache ?: run {
            val v = contentView?.findViewById<StatusView>(R.id.hro)
            statusViewCache = v
            v
        }

    val loadingView: LoadingView?
        get() = loadingViewCache ?: run {
            val v = contentView?.findViewById<LoadingView>(R.id.obx)
            loadingViewCache = v
            v
        }

    var backIcon: TuxIconView? = null
    var topBar: LinearLayout? = null
    var bottomLayout: LinearLayout? = null
    var postTextView: TuxTextView? = null
    var moreIcon: TuxIconView? = null
    var frameContainer: FrameLayout? = null
    var navIcon: TuxIconView? = null
    var titleView: TuxTextView? = null
    var spacer: Space? = null
    var rootLayout: ConstraintLayout? = null

    fun launchRecord(isNewPrompt: Boolean) {
        val act = AssemHostUtils.getActivity(this) ?: return
        val aweme = if (!isNewPrompt) {
            pageData.fromAweme ?: pageVM.getState_2().topic?.video
        } else {
            null
        }
        val param = buildRecordParam(isNewPrompt)
        ServiceManager.get().getService(IAddYoursStickerRecordService::class.java)
            .createRecord(act, aweme, param)
            .launch()
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadEvent(event: TopicLoadEvent) {
        val success = event.success
        val loadParams = event.loadParams
        val topicId = event.topicId
        if (topicId != pageVM.getState_2().topic?.topicId) {
            return
        }
        loadingView!!.stopLoading()
        if (success) {
            val container = rootLayout ?: run {
                val v = contentView?.findViewById<ConstraintLayout>(R.id.qnp)
                rootLayout = v
                v
            }
            ViewVisibility.hide(container)
            return
        }
        PerformanceTracer.report(249372161, false)
        ViewVisibility.hide(loadingView)
        ViewVisibility.show(statusView)

        // Failed load: show a retry status with a refresh icon
        val status = statusView
        val model = StatusModel()
        val title = getContext_2()?.resources?.getString(2131829789) ?: ""
        val message = getContext_2()?.resources?.getString(R.string.jx8) ?: ""
        val retry = AwS422S0200000_26_I1(this, loadParams, 41)
        StatusBinder.fill(
            model,
            title,
            message,
            DimenUtils.round(DpConverter.dp(72.0)),
            DimenUtils.round(DpConverter.dp(72.0)),
            R.raw.icon_large_refresh,
            retry
        )
        status!!.setStatus(model)
    }

    override fun onParentSet() {
        super.onParentSet()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishStatus(event: PublishStatusEvent) {
        if (event.status == 2) {
            val fragment = AssemHostUtils.getFragment(this)
            if (fragment != null) {
                FragmentNavigator.navigate(fragment, AddYoursRouteTarget)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicUpdated(event: TopicUpdateEvent) {
        val topicId = event.topic.topicId
        if (topicId == pageVM.getState_2().topic?.topicId) {
            val model = pageVM
            val updatedTopic = event.topic
            model.withState(AwS391S0200000_26_I1(model, updatedTopic, 10))
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Back button
        val backBtn = backIcon ?: run {
            val v = contentView?.findViewById<TuxIconView>(R.id.e_h)
            backIcon = v
            v
        }
        ViewUtils.bindClickListener(ClickDispatcher(this, 35, 42), backBtn)

        // Dark mode handling
        val isDark = getContext_2()?.let { DarkModeChecker.isDarkMode(it) } == true
        if (isDark) {
            getContext_2()?.let { ctx ->
                AttrResolver.resolve(R.attr.a21, ctx)?.let { bgColor ->
                    contentView?.setBackgroundColor(bgColor)
                    val container = rootLayout ?: run {
                        val v = contentView?.findViewById<ConstraintLayout>(R.id.qnp); rootLayout = v; v
                    }
                    container?.setBackgroundColor(bgColor)
                }
                val frame = frameContainer ?: run {
                    val v = contentView?.findViewById<FrameLayout>(R.id.f32); frameContainer = v; v
                }
                frame?.let { container ->
                    val nav = navIcon ?: run {
                        val v = contentView?.findViewById<TuxIconView>(R.id.kko); navIcon = v; v
                    }
                    nav?.setTintColorRes(R.attr.a00)
                    val title = titleView ?: run {
                        val v = contentView?.findViewById<TuxTextView>(R.id.ywh); titleView = v; v
                    }
                    title?.setTextColorRes(R.attr.a00)
                    val tb = topBar ?: run {
                        val v = contentView?.findViewById<LinearLayout>(R.id.cz4); topBar = v; v
                    }
                    tb!!.background = null
                    container.background = ctx.getDrawable(R.drawable.a44)
                }
            }
        }

        val topBarView = topBar ?: run {
            val v = contentView?.findViewById<LinearLayout>(R.id.cz4)
            topBar = v
            v
        }
        ViewUtils.bindClickListener(ClickDispatcher(this, 55, 42), topBarView)

        val bottomLayoutView = bottomLayout ?: run {
            val v = contentView?.findViewById<LinearLayout>(R.id.d09)
            bottomLayout = v
            v
        }
        ViewUtils.bindClickListener(ClickDispatcher(this, 56, 42), bottomLayoutView)

        // When enabled, hide the top frame and spacer and let the bottom layout wrap its content
        getContext_2()?.let { ctx ->
            val postText = postTextView ?: run {
                val v = contentView?.findViewById<TuxTextView>(R.id.txt_post_new)
                postTextView = v
                v
            }
            postText!!.text = ctx.getString(R.string.without_reading_5)

            if (AddYoursConstants.IS_PART_B.value) {
                (contentView as? ConstraintLayout)?.let { cl ->

                    ViewUtils.setVisibility(
                        View.GONE,
                        frameContainer ?: run { frameContainer = contentView?.findViewById(R.id.f32); frameContainer }
                    )

                    ViewUtils.applyVisibility(
                        spacer ?: run { spacer = contentView?.findViewById(R.id.ww_); spacer },
                        View.GONE
                    )

                    (bottomLayout ?: run {
                        bottomLayout = contentView?.findViewById(R.id.d09)
                        bottomLayout
                    })!!.setPadding(
                        DimenUtils.round(DpConverter.dp(26)), 0,
                        DimenUtils.round(DpConverter.dp(26)), 0
                    )

                    ConstraintSetBuilder().apply {
                        clone(cl)
                        constrainWidth(R.id.d09, -2)
                    }.applyTo(cl)
                }
            }
        }

        // Observe ViewModel state
        SubscribeHelper.subscribe(
            this, pageVM, AddYoursEventTagB,
            subscriber = AFwS241S0000000_26_I1.`get$arr$`(187)
        )

        val moreBtn = moreIcon ?: run {
            val v = contentView?.findViewById<TuxIconView>(R.id.ee2)
            moreIcon = v
            v
        }
        ViewUtils.bindClickListener(ClickDispatcher(this, 57, 42), moreBtn)

        val model = pageVM
        selectSubscribe(
            model, AddYoursEventTagC, AddYoursEventTagE,
            DispatcherProvider.provide(model.usedInReusedScene), null,
            AFwS278S0000000_24_I1.`get$arr$`(3)
        )

        loadingView!!.startLoading()

        AssemHostUtils.getActivity(this)?.let { act ->
            val aweme = pageData.fromAweme ?: pageVM.getState_2().topic?.video
            val param = buildRecordParam(isNewPrompt = false)
            ServiceManager.get().getService(IAddYoursStickerRecordService::class.java)
                .createRecord(act, aweme, param)
                .launchNow()
        }

        SubscribeHelper.subscribe(
            this, pageVM, AddYoursEventTagA, DispatcherProvider.provideDefault(),
            AFwS241S0000000_26_I1.`get$arr$`(98)
        )
    }

    fun buildRecordParam(isNewPrompt: Boolean): AddYourRecordParam {
        val topic = if (!isNewPrompt) pageVM.getState_2().topic else null
        val stickerStruct = if (!isNewPrompt && topic != null) {
            AddYoursStickerStruct(
                topic.topicId,
                null,
                topic.text,
                0,
                null,
                topic.videoCount,
                topic.fromQuestion,
                null,
                topic.viewerInvited,
                System.currentTimeMillis(),
                14.0f,
                topic.eoyCampaign,
                topic.eoyCampaignSchema,
                topic.topicType
            ).copy(
                userAvatars = pageData.userAvatars?.asList()
            )
        } else null

        return AddYourRecordParam(
            stickerStruct,
            isNewPrompt,
            false,
            pageData.enterFromOverride ?: pageData.enterFrom,
            "add_yours",
            if (isNewPrompt) "detail_page_new_prompt" else "detail_page_shoot",
            pageData.followStatus?.toString(),
            !isNewPrompt,
            pageData.fromQaSticker,
            if (!isNewPrompt) pageData.fromAweme?.groupId else null,
            null,
            null,
            0,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            if (!isNewPrompt) pageData.fromAweme?.addYoursInfoStruct?.videoSource else null,
            null,
            null,
            null,
            true,
            false
        )
    }
}
