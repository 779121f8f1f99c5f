/*
 * Holds the EditState for the effect edit screen, seeded from MobileEffectData read off the
 * "effect_init_data" channel. It supplies an AI makeup icon controller, either from lazy holders
 * or from a cache depending on a feature-flag mode, and preloads the male and female icons once
 * prepared. Edited images are stored in slot 1 (male) or slot 2 (female) according to their
 * creator category. At submission, resolveImagePath picks the local file path for each image.
 */
package com.ss.android.ugc.aweme.prop.mobileefffect.edit

import android.net.Uri
import app.ui.AiMakeupIconController
import app.ui.AiMakeupIconManagerFactory
import app.ui.ApplicationHolder
import app.ui.AssemLazyValue
import app.ui.ChannelValueProvider
import app.ui.CoverType
import app.ui.DisposableBag
import app.ui.EditPage
import app.ui.EditState
import app.ui.EffectDraftUtils
import app.ui.EffectPublisher
import app.ui.FeatureFlags
import app.ui.FileNameHelper
import app.ui.FileUtils
import app.ui.IconDirectoryChecker
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LocalFile
import app.ui.UiEventLoading
import app.ui.ValueHolder
import app.ui.ViewModelState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.EffectImgCreator.Output
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import kotlin.text.b0

class EffectEditV2VM : AssemViewModel() {
    /**
     * submitEffect in EffectEditV2Assem publishes through this; while it is null, publishing is
     * skipped.
     */
    var publisher: EffectPublisher? = null
    var iconManagerCache: AiMakeupIconController? = null

    /**
     * Read once at construction; a negative value selects the lazy path in iconManager, and any
     * other value selects the cached path.
     */
    val stateVersion = FeatureFlags.iconManagerMode
    private val effectDataState: AssemLazyValue<MobileEffectData> =
        AssemLazyValue(true, ChannelValueProvider(this, MobileEffectData::class.java, "effect_init_data"))

    val effectData: MobileEffectData get() = effectDataState.value

    private val disposables = DisposableBag()

    // The lazy holders are only used when the icon manager mode is negative.
    private val lazyIconManager: LazyValue<*>? =
        if (stateVersion < INITIAL_VERSION) LazyFactory.lazyOf {
            AiMakeupIconManagerFactory.create()
        } else null
    private val lazyIconCache: LazyValue<*>? =
        if (stateVersion < INITIAL_VERSION) LazyFactory.lazyOf { HashMap<EditPage, String>() } else null
    private val lazyIconManagerAlt: LazyValue<*>? =
        if (stateVersion < INITIAL_VERSION) LazyFactory.lazyOf { AiMakeupIconManagerFactory.create() } else null

    /**
     * Example: mode -1 returns the lazily created alternate controller; mode 0 creates a
     * controller on first access and caches it, but a null result is not cached, so creation is
     * tried again on the next access.
     */
    val iconManager: AiMakeupIconController?
        get() {
            if (stateVersion < INITIAL_VERSION) {
                return lazyIconManagerAlt?.value as AiMakeupIconController?
            }
            return iconManagerCache ?: AiMakeupIconManagerFactory.create().also {
                iconManagerCache = it
            }
        }

    override fun defaultState(): ViewModelState {
        // Name and owner fall back to empty strings when the effect or the field is null; the
        // remaining fields start empty or at fixed defaults.
        val name = effectData.effect?.name ?: ""
        val ownerName = effectData.effect?.ownerName ?: ""
        val iconUrl: UrlModel? = effectData.effect?.iconUrl
        return EditState(
            true,
            name,
            ownerName,
            iconUrl,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            "",
            "automatic",
            UiEventLoading,
            -1L,
            1.0f,
            null,
            null,
            Pair(1.0f, 1.0f),
            null,
            null,
            null,
            ValueHolder(false)
        )
    }

    override fun onCleared() {
        // Disposes the tracked subscriptions before the base cleanup runs.
        disposables.dispose()
        super.onCleared()
    }

    override fun onPrepared() {
        // Preloads each gender's icon only when the controller has none; with a null controller,
        // both checks and both preloads do nothing.
        val manager = iconManager
        if (manager?.getIcon(EditPage.MALE) == null) {
            iconManager?.preloadIcon(EditPage.MALE)
        }
        if (iconManager?.getIcon(EditPage.FEMALE) == null) {
            iconManager?.preloadIcon(EditPage.FEMALE)
        }
    }

    fun resolveImagePath(image: EditImage): String? {
        // Tried in order: the image's own URL path if that file exists, then the draft's icon
        // path. Example: a URL path of "/a/b.png" that exists on disk is returned as is.
        val url = image.url
        if (url != null) {
            val path = url.path
            if (path != null && FileUtils.exists(path)) {
                return path
            }
        }
        // With the directory check disabled, the draft's icon path is used directly, or null when
        // there is no draft.
        if (!IconDirectoryChecker.isEnabled()) {
            return effectData.draftInfo?.let {
                EffectDraftUtils.iconPath(it)
            }
        }
        val application = ApplicationHolder.application
        // Creates a fresh controller instead of using iconManager; if it is null or its directory
        // is empty, control falls through to the draft icon path.
        val manager = AiMakeupIconManagerFactory.create()
        if (manager != null) {
            val rootPath = manager.getIconDirectory(application, false)
            if (rootPath != null && rootPath.length != 0) {
                val rootDir = LocalFile(rootPath)
                // The draft's icon path is resolved against the draft directory; without a draft
                // the result is null.
                val iconPath = effectData.draftInfo?.let {
                    FileNameHelper.resolve(LocalFile(it.draftPath), it.iconPath).absolutePath
                }
                // An icon that lies in the icon directory is not reported.
                return if (iconPath != null && FileUtils.exists(iconPath) &&
                    b0.LJJIJIIJI(iconPath, FileNameHelper.pathOf(rootDir), false)
                ) "" else iconPath
            }
        }
        return effectData.draftInfo?.let {
            EffectDraftUtils.iconPath(it)
        }
    }

    /**
     * A null output records the failed cover type instead of storing an image.
     */
    fun onEffectIconCreated(coverType: CoverType?, output: Output?) {
        if (output != null) {
            updateEditImage(
                output.effectIconUri,
                EditImageEffectImgCreatorData(
                    output.effectIconId, true, output.originIconData?.selectType, coverType,
                )
            )
        } else {
            setState { copy(iconCreateFailedType = coverType) }
        }
    }

    fun updateEditImage(imageUri: Uri?, imgCreatorData: EditImageEffectImgCreatorData?) {
        // Each image is stamped with the current time, so repeated updates with the same Uri still
        // give a distinct EditImage.
        val image = EditImage(imageUri, System.currentTimeMillis(), imgCreatorData)
        // Male icons go to editImage1 and female icons to editImage2; null creator data or any
        // other category leaves the state unchanged.
        when (imgCreatorData?.iconCategoryType) {
            CoverType.EFFECT_ICON_MALE -> setState { copy(editImage1 = ValueHolder(image)) }
            CoverType.EFFECT_ICON_FEMALE -> setState { copy(editImage2 = ValueHolder(image)) }
            else -> {} // Do nothing
        }
    }

    companion object {
        /**
         * Threshold for stateVersion: modes below it use the lazy holders.
         */
        private const val INITIAL_VERSION = 0
    }
}
