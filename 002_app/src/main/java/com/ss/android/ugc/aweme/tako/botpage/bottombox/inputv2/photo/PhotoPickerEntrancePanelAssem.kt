package com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.photo

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.Ability
import app.AbilityConfig
import app.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemVMFactory
import app.BottomInputVMStateInit
import app.ChatContext
import app.CollectionUtils
import app.ContentPreviewVMStateInit
import app.ui.ContextHelper
import app.CoroutineLauncher
import app.ui.DispatcherProvider
import app.FragmentPhotoProp
import app.FragmentVMStateInit
import app.GalleryAccessGate
import app.ImageSizeHelper
import app.ui.ImageUploadManager
import app.InputFlags
import app.ui.ItemDisplayView
import app.LazyFactory
import app.LocalVMScope
import app.Maps
import app.MenuWindowSelectionProp
import app.MenuWindowVMStateInit
import app.MenuWindowVisibleProp
import app.PendingMessageSignal
import app.PendingPhotoConfig
import app.PendingPhotoStore
import app.PhotoDisplayVMStateInit
import app.PhotoPickResult
import app.PhotoPickerLauncher
import app.SharedVMScope
import app.ui.SubscribeHelper
import app.TakoToast
import app.ToastBuilder
import app.ToastConfig
import app.UploadSessionRegistry
import app.UploadSettings
import app.VMOwnerSpecs
import app.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.IBottomInputHostAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.IInputInnerAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.skilllabel.ISkillLabelAbilityV2
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.BottomInputViewModel
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.TakoPhotoDisplayViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowViewModel
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewViewModel
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import java.util.Collections
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import online.lihon.tiktok.R

class PhotoPickerEntrancePanelAssem : UISlotAssem() , IPhotoPickerAbility  , AbilityProvider {
    @JvmField
    var inputInnerAbility: IInputInnerAbility? = null

    @JvmField
    var cachedContextData: ChatContext? = null

    @JvmField
    var photoPickerView: ItemDisplayView? = null

    @JvmField
    var photoPickerPresenter: ImageUploadManager? = null

    @JvmField
    var restoredFromSession: Boolean = false

    // Below zero, abilities are resolved through the lazies instead of the cached fields.
    @JvmField
    val useLazyAbility = AbilityConfig.lazyMode

    private val fragmentVM: TakoFragmentViewModel by AssemVMFactory.create(
        this, AssemVMFactory.ownerOf(this, TakoFragmentViewModel::class), SharedVMScope.INSTANCE,
        VMOwnerSpecs.of(AFwS207S0000000_33_I1.`get$arr$`(218)), { TakoFragmentViewModel::class.java.name },
        FragmentVMStateInit.INSTANCE, null, true
    )
    private val photoDisplayViewModel: TakoPhotoDisplayViewModel by AssemVMFactory.create(
        this, AssemVMFactory.ownerOf(this, TakoPhotoDisplayViewModel::class), SharedVMScope.INSTANCE,
        VMOwnerSpecs.of(AFwS207S0000000_33_I1.`get$arr$`(219)), { TakoPhotoDisplayViewModel::class.java.name },
        PhotoDisplayVMStateInit.INSTANCE, null, true
    )
    private val bottomInputViewModel: BottomInputViewModel by AssemVMFactory.create(
        this, AssemVMFactory.ownerOf(this, BottomInputViewModel::class), SharedVMScope.INSTANCE,
        VMOwnerSpecs.of(AFwS207S0000000_33_I1.`get$arr$`(216)), { BottomInputViewModel::class.java.name },
        BottomInputVMStateInit.INSTANCE, null, true
    )
    val takoMenuWindowViewModel: TakoMenuWindowViewModel by AssemVMFactory.create(
        this, AssemVMFactory.ownerOf(this, TakoMenuWindowViewModel::class), LocalVMScope.INSTANCE,
        VMOwnerSpecs.defaultSpec, { TakoMenuWindowViewModel::class.java.name },
        MenuWindowVMStateInit.INSTANCE, null, true
    )
    private val contentPreviewViewModel: TakoContentPreviewViewModel by AssemVMFactory.create(
        this, AssemVMFactory.ownerOf(this, TakoContentPreviewViewModel::class), SharedVMScope.INSTANCE,
        VMOwnerSpecs.of(AFwS207S0000000_33_I1.`get$arr$`(217)), { TakoContentPreviewViewModel::class.java.name },
        ContentPreviewVMStateInit.INSTANCE, null, true
    )

    @JvmField
    val contextDataLazy = if (useLazyAbility < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null)
            ?.getLoadFlow()
            ?.current()
    } else null

    @JvmField
    val inputInnerAbilityLazy = if (useLazyAbility < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.hostOf(this), IInputInnerAbility::class.java, null)
    } else null

    override fun addPhotoToPanel(image: BaseImage, sourceId: String) {
        photoPickerView?.addPhoto(sourceId, image, null)
    }

    override fun setSelectedImages(images: List<BaseImage>) {
        val presenter = photoPickerPresenter
        if (presenter != null) {
            presenter.isAwaitingUpload = false
            for (image in images) {
                presenter.uploadedUuids.add(image.imageUuid)
            }
            val previous = UploadSessionRegistry.activeSession.getAndSet(presenter)
            if (previous != null && previous !== presenter) {
                previous.close()
            }
        }
    }

    override fun loadPhotoFromUrl(url: String, callback: ((BaseImage?, Int) -> Unit)?) {
        val activity = ContextHelper.activityOf(this)
        val onResult: (PhotoPickResult) -> Unit = { result -> onPhotoPickResult(url, result, callback) }
        if (activity != null) {
            GalleryAccessGate.runWhenAllowed { PhotoPickerLauncher.open(activity, onResult) }
        }
    }

    override fun refreshPhotoPanel(forceRefresh: Boolean) {
        if (photoPickerView?.getDisplayPhotoList().isNullOrEmpty()) return
        photoPickerView?.reset()
    }

    fun getInputInnerAbility(): IInputInnerAbility? {
        if (useLazyAbility < 0) return inputInnerAbilityLazy!!.value

        var ability = inputInnerAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.hostOf(this), IInputInnerAbility::class.java, null)
            inputInnerAbility = ability
        }
        return ability
    }

    fun getContextData(): ChatContext? {
        if (useLazyAbility < 0) return contextDataLazy!!.value

        var data = cachedContextData
        if (data == null) {
            data = AbilityLocator.find(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null)
                ?.getLoadFlow()
                ?.current()
            cachedContextData = data
        }
        return data
    }

    fun onPhotoPickResult(sourceId: String, result: PhotoPickResult, callback: ((BaseImage?, Int) -> Unit)?) {
        val code = result.code
        if (code == 0 && result.image != null) {
            val img = result.image
            val onAdded = { syncPhotosToBottomInput() }
            if (img != null) {
                photoPickerView?.addPhoto(sourceId, img, onAdded)
            }
            callback?.invoke(result.image, 0)
        } else {
            // code 4 shows no message
            if (code != 4) {
                val msg = result.message()
                if (ToastConfig.useTakoToast) {
                    TakoToast.show(LJJIZ(), msg, null, null, false, 28)
                } else {
                    val activity = ContextHelper.activityOf(this)
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val toast = ToastBuilder(activity)
                        toast.setText(msg)
                        toast.show()
                    }
                }
            }
            callback?.invoke(null, result.code)
        }

        if (result.code != 4) {
            if (InputFlags.shouldDelayScroll()) {
                getInputInnerAbility()?.scrollToBottom(200L, true)
            } else {
                getInputInnerAbility()?.scrollToBottom(0L, false)
            }
        }
    }

    override fun onDestroy() {
        val presenter = photoPickerPresenter
        if (presenter != null) {
            presenter.isDestroyed = true
            presenter.callback = null
            presenter.resultListener = null
            presenter.handler.removeCallbacksAndMessages(null)
            val reference = UploadSessionRegistry.activeSession
            // Close the session only if it is still the registered one; otherwise just cancel its uploads.
            do {
                if (reference.compareAndSet(presenter, null)) {
                    presenter.close()
                    photoPickerPresenter = null
                    super.onDestroy()
                    return
                }
            } while (reference.get() === presenter)
            for (key in CollectionUtils.toList(presenter.uploadTasks.keys)) {
                presenter.cancelUpload(key)
            }
        }
        photoPickerPresenter = null
        super.onDestroy()
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun ur(): Int = R.layout.fwy

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        photoPickerView = contentView.findViewById(R.id.r5t)

        if (UploadSettings.isEnabled()) {
            ensurePhotoPickerPresenter()
        }

        photoPickerView?.let { view ->
            view.setItemConfig { }

            view.setOnPicRemoveListener { _, _ ->
                syncPhotosToBottomInput()
            }

            view.setOnAllPicCleanListener {
                syncPhotosToBottomInput()
            }

            view.setOnPicDisplayItemCountChangedListener {
                syncPhotosToBottomInput()
            }
        }

        SubscribeHelper.selectSubscribe(this, takoMenuWindowViewModel, MenuWindowVisibleProp.INSTANCE, DispatcherProvider.main(), { _, _ ->
            refreshPhotoPanel(false)
        }, 4)
        SubscribeHelper.selectSubscribe(this, takoMenuWindowViewModel, MenuWindowSelectionProp.INSTANCE, DispatcherProvider.main(), { _, _ ->
            syncPhotosToBottomInput()
        }, 4)
        AbilityLocator.find(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
            ?.registerBeforeSendCallback { refreshPhotoPanel(false) }
        AbilityLocator.find(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
            ?.registerAfterSendCallback { syncPhotosToBottomInput() }
        SubscribeHelper.selectSubscribe(this, fragmentVM, FragmentPhotoProp.INSTANCE, null, { _, _ ->
            refreshPhotoPanel(false)
        }, 6)

        // Restore photos that were left pending by a previous page.
        if (PendingPhotoConfig.isEnabled()) {
            if (PendingPhotoStore.hasPending()) {
                val pendingState = PendingPhotoStore.state
                val pendingImages = pendingState.images
                val pendingScene = pendingState.scene
                if (pendingScene != null && pendingImages != null && !pendingImages.isEmpty()) {
                    restoredFromSession = true
                    val pendingMessage = PendingPhotoStore.state.pendingMessage
                    if (pendingMessage != null) {
                        AbilityLocator.find(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
                            ?.restorePendingMessage(pendingMessage)
                        AbilityLocator.find(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null)
                            ?.postSignal(PendingMessageSignal(pendingMessage))
                    }
                    for (image in pendingImages) {
                        photoPickerView?.addPhoto(pendingScene, image, null)
                    }
                    val guideView = AbilityLocator.find(AbilityLocator.hostOf(this), ITakoChatPageAbility::class.java, null)
                        ?.getGuideView()
                    if (guideView != null) {
                        ViewUtils.setVisibility(8, guideView)
                    }
                }
            }
        }

        val feedbarInfo = getContextData()?.feedbarDrawCreateInfo
        val guideUrls = getContextData()?.interactGuideData?.inputImageUrls
        val infoUrls = feedbarInfo?.imageUrls?.let { Collections.singletonList(it) }
        val urlGroups = if (feedbarInfo != null && feedbarInfo.valid) {
            guideUrls ?: infoUrls
        } else {
            guideUrls ?: return
        }

        if (urlGroups != null) {
            for (urls in urlGroups) {
                if (urls.isEmpty()) continue
                val first = CollectionUtils.firstOrNull(urls)
                if (first == null || !first.startsWith("https://")) {
                    val second = CollectionUtils.firstOrNull(urls)
                    if (second == null || !second.startsWith("http://")) {
                        // Local file: read its size and add it directly.
                        val path = CollectionUtils.firstOrNull(urls)
                        if (path != null) {
                            val size = ImageSizeHelper.decodeSize(getContext_2(), path)
                            val image = BaseImage(
                                width = size.width.toInt(),
                                height = size.height.toInt(),
                                localPath = path,
                            )
                            photoPickerView?.addPhoto("feed_carried", image, null)
                        }
                        continue
                    }
                }
                CoroutineLauncher.launch(lifecycleScope, null, null, {
                    val url = CollectionUtils.firstOrNull(urls)
                    if (url != null) {
                        photoPickerView?.addPhoto("feed_carried", BaseImage(imageUrl = url), null)
                    }
                }, 3)
            }
        }

        val guideData = getContextData()?.interactGuideData
        if (guideData != null && guideData.autoOpenGallery) {
            HandlerHook.viewPostDelay(LJJIZ(), Runnable {
                loadPhotoFromUrl(getSelectedSkillKey(false).orEmpty(), null)
            }, 1000L)
        }
        feedbarInfo?.valid = false
    }

    fun ensurePhotoPickerPresenter(): ImageUploadManager? {
        if (!UploadSettings.isEnabled()) return null

        val existing = photoPickerPresenter
        if (existing != null && existing.isAwaitingUpload && !existing.isDestroyed) {
            return existing
        }

        val event = AbilityLocator.find(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null)
            ?.getCommonParams() ?: Maps.empty()

        return ImageUploadManager(
            { useSelected: Boolean -> getSelectedSkillKey(useSelected) },
            event["enter_method"],
            event["enter_from"],
        ).also {
            photoPickerPresenter = it
        }
    }

    fun syncPhotosToBottomInput() {
        val positionDisplayList = photoPickerView ?: return
        val vm = bottomInputViewModel
        val displayList = CollectionUtils.toList(positionDisplayList.getDisplayPhotoList())
        val scene = positionDisplayList.getScene().takeIf { it.isNotEmpty() }
        vm.setState { copy(images = displayList, sceneName = scene) }
        vm.refreshState()
        vm.withState { state ->
            vm.scrollToPanelPosition(state.photoPanelScrollPosition)
        }
    }

    fun getSelectedSkillKey(useSelected: Boolean): String? {
        var key: String? = null
        val skillLabel = AbilityLocator.find(AbilityLocator.hostOf(this), ISkillLabelAbilityV2::class.java, null)
        if (skillLabel != null) {
            key = skillLabel.getSelectedSkillKey(useSelected)
        } else {
            val host = AbilityLocator.find(AbilityLocator.hostOf(this), IBottomInputHostAbility::class.java, null)
            if (host != null) {
                return host.getSelectedSkillKey()
            }
        }
        return key
    }

    override fun provideAbility(key: String): Ability? {
        // Only the photo picker ability key is answered, matched by its hash.
        if (key.hashCode() != 181225616) {
            return null
        }
        return this
    }
}
