/*
 * Coordinates an auto-cut editing feature by turning theme lists, media lists and template ids
 * into state updates and by passing calls on to an ApplyCallback component. It looks that
 * component up through the service container, and if it is not yet registered, it queues the call
 * with whenComponentReady. Option changes go through setState, while edit-state changes such as
 * index, title and music id go through notifyUpdate. Photo mode, sound sync and the enabled flag
 * are kept in plain mutable fields that the shown methods only write.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import base.BaseComponent
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData

class AutoCutComponent(
    val serviceContainer: DiContainer
) : BaseComponent<MixEditingView, AutoCutScene, AutoCutOptions, AutoCutEditState>(),
    MixEditingView, AutoCutEditDelegate {

    companion object {
        // Last non-empty segment of a "/"-separated path, or null
        @JvmStatic
        fun String?.lastPathSegment(): String? {
            // Splits on "/" and returns the last non-empty piece, so "a/b/c.png/" gives "c.png".
            // Both a null receiver and "" give null.
            return this?.split("/")?.findLast { it.isNotEmpty() }
        }
    }

    /**
     * Written only by setEnabled.
     */
    var isEditingPhotoMode2 = false
    /**
     * Holds the sound-sync flag passed to setSoundSyncOn.
     */
    var hidden = false
    /**
     * Updated by onPhotoModeChanged from the incoming PhotoModeType.
     */
    var photoModeState = AutoCutMode.NONE

    var bgColorHolder: LazyValue<Pair<AutoCutEditState, AutoCutSelector>>? = null

    /**
     * Copies every theme with pairType NONE, then marks at most one pair. That pair is the first
     * sound-sync theme, in list order, that shares a cover file name or a music id with a feed
     * theme of one of the four feed types.
     */
    private fun buildTemplateList(originalThemes: List<AutoCutThemeData>): List<AutoCutThemeData> {
        val templates = mutableListOf<AutoCutThemeData>()
        val feedSources = mutableListOf<AutoCutThemeData>()

        for (item in originalThemes) {
            if (item.templateType == AutoCutTemplateType.SOUND_SYNC_TEMPLATE.value) {
                templates.add(item)
            }
            if (item.templateType == AutoCutTemplateType.DESIGNER_FIXED_TEMPLATE.value
                || item.templateType == AutoCutTemplateType.ALGORITHM_TEMPLATE.value
                || item.templateType == AutoCutTemplateType.AIGT.value
                || item.templateType == AutoCutTemplateType.SGT.value) {
                feedSources.add(item)
            }
        }

        val result = originalThemes.map {
            it.copy(pairType = ThemePairType.NONE)
        }

        // Check for similar templates (same cover or same music)
        for (soundSync in templates) {
            for (feed in feedSources) {
                val sameName = soundSync.coverUrl.lastPathSegment() == feed.coverUrl.lastPathSegment()
                // The null check is needed because two null cover URLs would otherwise give
                // matching last segments and count as the same cover.
                val sameCover = sameName && soundSync.coverUrl != null
                val sameMusic = soundSync.musicId == feed.musicId

                if (sameCover || sameMusic) {
                    val mergedSync = soundSync.copy(pairType = ThemePairType.SOUND_SYNC)
                    val mergedFeed = feed.copy(pairType = ThemePairType.TEMPLATE)

                    // Items are matched by equals against the original themes, and every other
                    // element keeps the NONE copy.
                    val finalResult = result.map {
                        when (it) {
                            soundSync -> mergedSync
                            feed -> mergedFeed
                            else -> it
                        }
                    }
                    // Returns on the first match, so later sound-sync and feed combinations are
                    // never checked.
                    return finalResult
                }
            }
        }

        return result
    }

    /**
     * Returns false if the NLE state has no value or cannot be converted, and otherwise returns
     * the checker's verdict.
     */
    private fun hasValidNleModel(lifecycleOwner: EditPreviewApi2): Boolean {
        val nleHolder = lifecycleOwner.nleState().value ?: return false
        val nleModel = NleModelConverter.toNleModel(nleHolder) ?: return false
        return NleModelChecker.isValid(nleModel)
    }

    /**
     * Prefers the task id of the first "chat" template info in this component's own model. Only
     * when that is missing does it use the template id of the first sorted reuse-music theme from
     * the parameter model whose source is MIX_EDITING and whose type is auto-pick or PUGC.
     */
    private fun getLatestChatTaskId(model: AutoCutModel): String? {
        val chatTaskId = this.model.creativeModel.autoPickModel.templateInfos.find {
            it.source == "chat"
        }?.taskId

        val chatTemplateId = AutoCutHelper.sortReuseMusicThemes(model).find {
            it.getSource() == AutoCutSource.MIX_EDITING
                    && (it.templateType == AutoCutTemplateType.AUTO_PICK_TEMPLATE.value
                    || it.templateType == AutoCutTemplateType.PUGC_TEMPLATE.value)
        }?.templateId

        val result = chatTaskId ?: chatTemplateId
        EditLogger.logVerbose(
            LogScene.DEFAULT,
            "EditAutoCutComponentV2",
            "getLatestChatAutoCutTemplateId: templateInfoTaskId=$chatTaskId themeTemplateId=$chatTemplateId result=$result"
        )
        return result
    }

    /**
     * Uses the factory entry when its media list is non-empty. Otherwise it falls back to
     * curMediaList, then to oriMediaList, wrapped as an ORIGIN entry. If both are empty, it
     * returns the factory entry unchanged.
     */
    private fun buildMediaResult(model: AutoCutModel): AutoCutEntry {
        val entry = AutoCutContextFactory.createMediaListInfo(
            hostActivity,
            this.model,
            serviceContainer,
            false
        )

        if (!entry.mediaList.isNullOrEmpty()) {
            return entry
        }

        val curMediaList = model.curMediaList
        val oriMediaList = model.oriMediaList
        val mediaList = if (!curMediaList.isNullOrEmpty()) {
            curMediaList
        } else if (oriMediaList.isNotEmpty()) {
            oriMediaList
        } else {
            null
        }

        EditLogger.log(
            LogCategory.DEFAULT,
            "EditAutoCutComponentV2",
            "getMediaListInfoForCompletePanel: originalSource=${entry.originalSource}, fallbackSize=${mediaList?.size ?: 0}"
        )
        return if (!mediaList.isNullOrEmpty()) {
            AutoCutEntry(mediaList, false, AutoCutType.ORIGIN)
        } else {
            entry
        }
    }

    private fun bindCoordinator(options: AutoCutFeatureFlags) {
        // The photo-mode check is read once here and passed by value into the launched block.
        val isPhotoMode = isEditingPhotoModeCheck()
        CoroutineLauncher.launchDefault(
                lifecycleScope, null, null,
                AutoCutLaunchBlock(this, options, isPhotoMode, null)
        , 3)
    }

    private fun setLoadingShown(shown: Boolean) {
        setState {
            copy(
                loadingShown = shown
            )
        }
    }

    /**
     * If the registered ApplyCallback is also an AutoCutSelectionDelegate, the theme is applied at
     * once. Any other result, null included, waits for the component to become ready and then
     * casts it.
     */
    fun openThemeAt(index: Int) {
        val themeList = themeList
        val selectedTemplateId = ListUtils.getOrNull(index, themeList)?.templateId

        val panel = serviceContainer.getService(ComponentRegistry::class.java, null).findComponent(ApplyCallback::class.java)
        if (panel is AutoCutSelectionDelegate) {
            applyTemplateItem(selectedTemplateId, this, panel)
        } else {
            serviceContainer.getService(ComponentRegistry::class.java, null).whenComponentReady(ApplyCallback::class.java) {
                applyTemplateItem(selectedTemplateId, this@AutoCutComponent, it as AutoCutSelectionDelegate)
            }
        }
    }

    fun selectIndex(index: Int) {
        // Changing the selection also clears telescopeClips, the same as setIndex.
        notifyUpdate { copy(selectedIndex = index, telescopeClips = null) }
    }

    fun setTemplateId(templateId: String?) {
        notifyUpdate { copy(templateId = templateId) }
    }

    fun setGestureEnabled(enabled: Boolean) {
        val helper: AutoCutTrackHelper = getTrackHelper()
        // Does nothing unless the model passes ReuseMusicGate.check and the gate reports itself
        // available.
        if (!ReuseMusicGate.check(helper.component.model) || !ReuseMusicGate.isAvailable()) return
        if (!enabled) {
            // Adds or removes the helper's gesture item in the timeline state, depending on the
            // flag.
            helper.component.getTimelineState().remove(helper.gestureItem.value)
        } else {
            helper.component.getTimelineState().add(helper.gestureItem.value)
        }
    }

    fun setMusicId(musicId: String?) {
        notifyUpdate { copy(musicId = musicId) }
    }

    fun setCoordinatorCallback(callback: AutoCutOptions.() -> AutoCutOptions) {
        setState(callback)
    }

    fun setEnabledFlag(enabled: Boolean) {
        setState { copy(active = enabled) }
    }

    /**
     * Runs the callback with the panel as its receiver, either now or once the component
     * registers.
     */
    fun setPanelCallback(callback: ApplyCallback.() -> Unit) {
        val panel = serviceContainer.getService(ComponentRegistry::class.java, null).findComponent(ApplyCallback::class.java)
        if (panel != null) {
            panel.callback()
        } else {
            serviceContainer.getService(ComponentRegistry::class.java, null).whenComponentReady(ApplyCallback::class.java) { it.callback() }
        }
    }

    override fun onThemeChanged(editSource: AutoCutSource) {
        setPanelCallback {
            // Inside the lambda the receiver is ApplyCallback, so this call reaches the panel's
            // onThemeChanged and does not recurse into this method.
            onThemeChanged(editSource)
        }
    }

    fun onPhotoModeChanged(type: PhotoModeType) {
        // PHOTO_MODE_NONE also sets isPhotoModeNone on the model, and SLIDE_SHOW does not. Both
        // record the current time as the clip start, while all other types only switch to
        // TEMPLATE.
        if (type == PhotoModeType.PHOTO_MODE_NONE) {
            photoModeState = AutoCutMode.NONE
            model.creativeModel.autoCutModel.isPhotoModeNone = true
            setClipStart(System.currentTimeMillis())
        } else if (type == PhotoModeType.SLIDE_SHOW) {
            photoModeState = AutoCutMode.SLIDESHOW
            setClipStart(System.currentTimeMillis())
        } else {
            photoModeState = AutoCutMode.TEMPLATE
        }
    }

    fun setIndex(index: Int) {
        notifyUpdate { copy(index = index, telescopeClips = null) }
    }

    override fun setEnabled(enabled: Boolean) {
        isEditingPhotoMode2 = enabled
    }

    fun setTitle(title: String?) {
        notifyUpdate { copy(title = title) }
    }

    override fun onApplyingStatus(status: ApplyingStatus) {
        val helper = getStateHelper()
        helper.component.setMusicSource(status)
        // The when has no else branch, so it compiles only if ApplyingStatus is a sealed type with
        // exactly these two subtypes.
        val applyingId = when (status) {
            is ApplyingStatusWithId -> status.id
            is ApplyingStatusWithName -> status.name
        }
        // Stores the id or name together with the full status, so later readers of the options see
        // both.
        helper.component.setCoordinatorCallback {
            copy(applyingId = applyingId, applyingStatus = status)
        }
        EditLogger.log(LogScene.DEFAULT, "EditAutoCutComponentV2", "emitApplyingStatus=$status")
    }

    fun setSoundSyncOn(soundSyncOn: Boolean) {
        hidden = soundSyncOn
    }

}
