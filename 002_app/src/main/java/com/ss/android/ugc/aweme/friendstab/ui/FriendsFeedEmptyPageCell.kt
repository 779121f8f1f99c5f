package com.ss.android.ugc.aweme.friendstab.ui

import app.ui.AccountServiceHolder
import app.ui.AwemeHelper
import app.ui.ComplianceGate
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableUtils
import app.ui.EmptyPageDiffItem
import app.ui.EmptyPageLayoutHelper
import app.ui.EmptyPageLogger
import app.ui.EventParams3
import app.ui.EventStatus
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.ImageLoader
import app.ui.ImageViewTarget
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MapUtils2
import app.ui.QrCodeExperiment
import app.ui.ResourceHolder
import app.ui.ShareChannelCallable
import app.ui.ShareCompletionListener
import app.ui.SharePackageBuilder
import app.ui.SharePanelConfig2
import app.ui.TaskExecutor
import app.ui.TextLayoutBuilder
import app.ui.UserService2
import app.ui.ViewInflater2
import app.ui.ViewUtils

import Y.ItemObserver

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.helper.FriendsEmptyPageSharePackage
import com.ss.android.ugc.aweme.friendstab.service.IFriendsTabV3Service
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.share.improve.channel.CopyLinkChannel
import com.ss.android.ugc.aweme.share.improve.channel.UserQrCodeChannel

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1

import online.lihon.tiktok.R

class FriendsFeedEmptyPageCell : PowerCell<EmptyPageDiffItem>() {
    var featureEnabledCache: TextLayoutBuilder? = null
    var mainSectionVm: FriendsEmptyPageMainSectionVM? = null
    var diContainer: FriendsEmptyPageRootVM? = null
    var changeAvatarApi = false
    var apiComponent = false

    // A negative mode means the view models are provided lazily instead of being looked up
    val avatarView = FeatureFlags52.value
    val editPreviewApi = AtomicBoolean(false)
    val editExitApi: LazyValue<*>? = if (avatarView < 0)
        LazyFactory.create(AwS527S0100000_24_I1(this, 136))
    else null
    val aiLivePhotoApi: LazyValue<*>? = if (avatarView < 0)
        LazyFactory.create(AwS527S0100000_24_I1(this, 138))
    else null
    val editStickerScene: LazyValue<*>? = if (avatarView < 0)
        LazyFactory.create(AFwS146S0000000_24_I1.`get$arr$`(105))
    else null
    val buildFlag: LazyValue<*> = LazyFactory.create(AwS527S0100000_24_I1(this, 137))

    val mainSectionViewModel: FriendsEmptyPageMainSectionVM
        get() {
            if (avatarView < 0) {
                return editExitApi!!.value as FriendsEmptyPageMainSectionVM
            }
            if (mainSectionVm == null) {
                mainSectionVm = getFragmentViewModel(
                    FriendsEmptyPageMainSectionVM::class.java, null,
                )
                if (mainSectionVm == null) {
                    mainSectionVm = getActivityViewModel(
                        FriendsEmptyPageMainSectionVM::class.java, null,
                    )
                }
                if (mainSectionVm == null) {
                    throw IllegalStateException("cannot create ViewModel, lifecycle owner must be a Fragment or FragmentActivity")
                }
            }
            return mainSectionVm!!
        }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val rootVm = if (avatarView < 0) aiLivePhotoApi!!.value as FriendsEmptyPageRootVM?
        else diContainer ?: getFragmentViewModel(
            FriendsEmptyPageRootVM::class.java, null,
        ).also { diContainer = it }
        if (rootVm != null) {
            // Link the root view model with the main section before binding it
            val sectionVm = mainSectionViewModel
            rootVm.mainSectionVm = sectionVm
            sectionVm.editExitApi = rootVm.diContainer
            rootVm.bindSections()
        }
        val hostActivity = ContextUtils.findHostActivity(itemView.context)
        if (hostActivity != null) {
            val vm = mainSectionViewModel
            val shareContent = SharePackageBuilder()
            shareContent.desc = ""
            val curUser: User? = (AccountServiceHolder.getUserInfoProvider() as UserService2).getCurUser()
            val nickname = if (curUser == null) "" else curUser.nickname
            val shareTitle = try {
                ViewUtils.format(ResourceHolder.context.getString(2131829832), *arrayOf<Any?>(nickname))
            } catch (e: Throwable) {
                ResourceHolder.context.getString(2131829832)
            }
            shareContent.title = shareTitle
            shareContent.url = ""
            shareContent.type = "text"
            val sharePackage = FriendsEmptyPageSharePackage(shareContent, vm)
            val panelConfig = SharePanelConfig2()
            AwemeHelper.instance.bindPanel(panelConfig, hostActivity, true)
            panelConfig.sharePackage = sharePackage
            panelConfig.addChannel(CopyLinkChannel(true))
            if ((QrCodeExperiment.setting.value as Number).toInt() == 3) {
                panelConfig.addChannel(UserQrCodeChannel())
                val params = EventParams3()
                params.putEncoded("enter_from", "homepage_friends")
                params.putEncoded("action_type", "show")
                EventTracker2.logEvent("qr_code_icon", params.values)
            }
            TaskExecutor.submit(ShareChannelCallable(panelConfig)).then(ShareCompletionListener(sharePackage, this))
        }
        val roundedView = itemView.findViewById<View>(R.id.j3b)
        DrawableUtils.setCornerRadius(roundedView, null, DimenUtils.dp(DpConverter.dp(20)), null, null, false, 29)
        val lazyValue: LifecycleOwner = getCurrentLifecycleOwner() ?: return
        mainSectionViewModel.run {
            editStickerScene.observe(lazyValue, ItemObserver(this@FriendsFeedEmptyPageCell, 30))
            stickerSceneState.observe(lazyValue, ItemObserver(this@FriendsFeedEmptyPageCell, 31))
            stickerSceneError.observe(lazyValue, ItemObserver(this@FriendsFeedEmptyPageCell, 32))
        }
        val complianceService = ComplianceServiceProvider.getService()
        if (complianceService.isEnabled(false) && !ComplianceGate.isActive()) {
            itemView.findViewById<View>(R.id.j3d)?.setOnLongClickListener(buildFlag.value as View.OnLongClickListener)
        }
    }

    override fun unBind() {
        EmptyPageLogger.logEvent("friends_tab_empty", EventStatus.CANCEL, null, MapUtils2.getEventMap())
        if (!apiComponent) return

        super.unBind()

        apiComponent = false
    }

    override fun onBindItemView(item: EmptyPageDiffItem) {
        if (!apiComponent) {
            apiComponent = true
            EmptyPageLogger.logEvent("friends_tab_empty", EventStatus.SUCCESS, null, MapUtils2.getEventMap())
        }
    }

    override fun onCreateItemView(viewGroup: ViewGroup): View {
        return ViewInflater2.inflate(R.layout.ccl, ContextUtils.getContext(viewGroup.context)).apply {
            val height = viewGroup.height.toDouble()
            EmptyPageLayoutHelper.setTopMargin((0.074 * height).toInt(), this)
            EmptyPageLayoutHelper.setBottomMargin((height * 0.05).toInt(), this)
        }
    }

    fun loadPreview(width: kotlin.Int, height: kotlin.Int, path: kotlin.String) {
        val friendsTabV3Service = pluggableSpi(IFriendsTabV3Service::class.java) ?: return
        val file = friendsTabV3Service.getCachedFile(path) ?: return
        val request = ImageLoader.load(file)
        request.width = width
        request.height = height
        request.config = Bitmap.Config.RGB_565
        request.into(itemView.findViewById<View>(R.id.tvl) as ImageViewTarget?)
        request.start()
    }
}
