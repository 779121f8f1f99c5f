/*
 * Turns a FlagEvent3 into toolbar and sticker view-model state for the edit screen. applyState
 * routes the event's theme to one sticker toolbar state, notifies the text sticker view model when
 * disabled, then enables, selects or shows numbered toolbar items. Some of these depend on the
 * edit model, account login and commerce settings. The view models and the edit model come from
 * lazies or from one-time lookups cached in fields.
 */
package app.ui

import com.ss.android.ugc.aweme.ftc.components.sticker.core.FTCEditStickerViewModel
import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewModel
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel
import com.ss.android.ugc.aweme.internal.AVCommerceServiceImpl
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import kotlin.jvm.internal.AwS526S0100000_23_I1

class EditToolbarStateHandler(
    private val viewModelOwner: BaseMediaScene,
    private val diContainerProvider: AwS526S0100000_23_I1
) :
    ResultViewModel {
    // A negative mode resolves the view models through lazies; otherwise they are fetched once and cached.
    private val mode = FeatureFlags52.MODE
    /**
     * One-time caches filled by the getters when mode is non-negative.
     */
    private var toolbarViewModel: FTCEditToolbarViewModel? = null
    private var stickerViewModelCache: FTCEditStickerViewModel? = null
    private var stickerStateViewModel: FTCEditStickerViewModel? = null
    private var editModel: VideoPublishEditModel? = null
    private var textStickerViewModel: FTCEditTextStickerViewModel? = null

    /**
     * Null when mode is non-negative; only the negative-mode branches read these.
     */
    private val lazyEditModel = if (mode < 0) {
        LazyFactory.create(AwS526S0100000_23_I1(this, 1742))
    } else {
        null
    }

    private val lazyStickerViewModel = if (mode < 0) {
        LazyFactory.create(AwS526S0100000_23_I1(this, 1737))
    } else {
        null
    }

    private val lazyTextStickerViewModel = if (mode < 0) {
        LazyFactory.create(AwS526S0100000_23_I1(this, 1738))
    } else {
        null
    }

    private val lazyToolbarViewModel = if (mode < 0) {
        LazyFactory.create(AwS526S0100000_23_I1(this, 1739))
    } else {
        null
    }

    private val lazyStickerStateViewModel = if (mode < 0) {
        LazyFactory.create(AwS526S0100000_23_I1(this, 1741))
    } else {
        null
    }

    fun getStickerViewModel(): FTCEditStickerViewModel {
        if (mode < 0) {
            return lazyStickerViewModel?.value as FTCEditStickerViewModel
        }
        return stickerViewModelCache ?: ViewModelProviderHelper.of(viewModelOwner)
            .get(FTCEditStickerViewModel::class.java)
            .also {
                stickerViewModelCache = it
            }
    }

    fun getToolbarViewModel(): FTCEditToolbarViewModel {
        if (mode < 0) {
            return lazyToolbarViewModel?.value as FTCEditToolbarViewModel
        }
        return toolbarViewModel ?: ViewModelProviderHelper.of(viewModelOwner)
            .get(FTCEditToolbarViewModel::class.java)
            .also {
                toolbarViewModel = it
            }
    }

    /**
     * Uses a different provider call from getStickerViewModel and keeps its own cache field, so
     * the two getters are filled separately.
     */
    fun getStickerStateViewModel(): FTCEditStickerViewModel {
        if (mode < 0) {
            return lazyStickerStateViewModel?.value as FTCEditStickerViewModel
        }
        return stickerStateViewModel ?: ViewModelProviderHelper2.getProvider(viewModelOwner, null, null, 6)
            .get(FTCEditStickerViewModel::class.java)
            .also {
                stickerStateViewModel = it
            }
    }

    override fun refresh() {

    }

    /**
     * Throws if the provider returns no container; otherwise the model resolved from it is cached.
     */
    fun getEditModel(): VideoPublishEditModel {
        if (mode < 0) {
            return lazyEditModel?.value as VideoPublishEditModel
        }
        return editModel ?: (requireNotNull(diContainerProvider.invoke()) as DiContainer)
            .resolve(VideoPublishEditModel::class.java, null)
            .also { editModel = it }
    }

    /**
     * The edit model is fetched once up front and reused for every draft, music and voice-over
     * check below.
     */
    override fun applyState(event: FlagEvent3) {
        val isEnabled = event.isEnabled
        val isLocked = event.isLocked
        val theme = event.theme
        val editModel = getEditModel()
        // A locked event leaves all three sticker toolbar states untouched. Replacing takes
        // precedence over dragging, and a null LiveData value counts as false. For example,
        // replacing null and dragging true sends the theme to draggingToolbarState.
        if (!isLocked) {
            val isReplacing = getStickerStateViewModel().replacingState().getValue() as Boolean?
            if (isReplacing == true) {
                getStickerViewModel().replacingToolbarState().setValue(theme)
            } else {
                val isDragging = getStickerStateViewModel().draggingState().getValue() as Boolean?
                if (isDragging == true) {
                    getStickerViewModel().draggingToolbarState().setValue(theme)
                } else {
                    getStickerViewModel().defaultToolbarState().setValue(theme)
                }
            }
        }
        // The text sticker view model is notified only on disable. Outside the negative mode it is
        // fetched inline and cached like the other view models.
        if (!isEnabled) {
            if (mode < 0) {
                (lazyTextStickerViewModel?.value as FTCEditTextStickerViewModel).onToolbarDisabled()
            } else {
                (textStickerViewModel ?: ViewModelProviderHelper.of(viewModelOwner)
                    .get(FTCEditTextStickerViewModel::class.java)
                    .also {
                        textStickerViewModel = it
                    }).onToolbarDisabled()
            }
        }
        // The enabled flag is set before the items are refreshed and the change callback runs.
        getToolbarViewModel().toolbarEnabled().setValue(isEnabled)
        getToolbarViewModel().refreshItems()
        getToolbarViewModel().onEnabledChanged(isEnabled)
        if (editModel.mIsFromDraft) {
            // For example, enabled true on an uploaded video still gives false.
            getToolbarViewModel().setDraftEntryEnabled(isEnabled && !editModel.isUploadVideo())
        }
        // Item 8 is touched only when the user is logged in or commerce is enabled.
        if (ServiceLocator5.getInstance().accountService.isLogin() || AVCommerceServiceImpl.getInstance().isCommerceEnabled()) {
            if (!MusicEditChecker.isMusicEditDisabled(editModel)) {
                getToolbarViewModel().setItemVisible(
                    8,
                    MusicAvailabilityChecker.isMusicAvailable(
                        editModel.curMusicServerLength,
                        editModel,
                        editModel.mMusicPath
                    )
                )
                // For example, a video length of 15000 against a music length of 10000 deselects
                // item 8.
                if (getEditModel().videoLength > editModel.mCurMusicLength) {
                    getToolbarViewModel().setItemSelected(8, false)
                }
            }
            // Within this branch, item 8 follows isEnabled even when music editing is disabled.
            getToolbarViewModel().setItemEnabled(8, isEnabled)
        }
        if (AdvancedEditChecker.canEditVoiceOver(editModel)) {
            getToolbarViewModel().setItemEnabled(6, isEnabled)
        }
        // A missing recorder param counts as no recording and deselects item 6.
        if (AdvancedEditChecker.hasVoiceOverEntry(editModel)) {
            editModel.veAudioRecorderParam?.let {
                getToolbarViewModel().setItemSelected(6, it.hasRecord())
            } ?: getToolbarViewModel().setItemSelected(6, false)
        }
        // Item 7 is always made visible, whatever the event says.
        getToolbarViewModel().setItemVisible(7, true)
        getToolbarViewModel().setItemEnabled(7, isEnabled)
        getToolbarViewModel().setItemEnabled(5, isEnabled)
        getToolbarViewModel().setPanelEnabled(isEnabled)
        getToolbarViewModel().setItemEnabled(1, isEnabled)
        getToolbarViewModel().setItemEnabled(2, isEnabled)
        // Disabling also deactivates item 2, while enabling leaves its active state as it was.
        if (!isEnabled) {
            getToolbarViewModel().setItemActive(2, false)
        }
        getToolbarViewModel().setItemEnabled(3, isEnabled)
    }
}
