/*
 * Decides whether the editor shows its guide popup or slide guide for the current edit model.
 * handleEditorEntry tries, in order, a social-camera override, a scene guide, a pending-mode guide
 * and a transient guide, and otherwise falls back to checkGuide. checkGuide runs entry, account,
 * H5, creative and popup-setting checks, then asks an EditGuideState shared through
 * EditSessionHolder, which may answer at once or fetch asynchronously. The sticker domain and
 * toolbar come from the DI container either through Lazy holders or through manual caches, chosen
 * once by domainLookupMode.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.social.creation.api.SocialCameraEditorService
import editguide.EditGuideState
import editsession.EditSessionHolder
import pendingguide.EditPendingGuideBackend

/**
 * 编辑页引导管理器。
 */
class EditorProGuidePresenter(
    val editorProApi: HostActivity,
    val editModel: VideoPublishEditModel,
    val apiProvider: () -> DiContainer?
) : () -> DiContainer?, EditGuideManager {

    /**
     * Used only when domainLookupMode is 0 or more; a null cast result is not stored, so the
     * lookup repeats on the next read.
     */
    var cachedToolbar: EditToolbarView? = null
    var cachedStickerDomain: StickerDomain? = null

    /** 本次编辑已触发过引导 */
    var guideTriggered = false

    /** 小于 0 时通过 lazy 读取 domain，否则首次读取后缓存 */
    val domainLookupMode: Int = DomainLookupConfig.mode

    /**
     * Created only when domainLookupMode is negative; the getters dereference these with !! under
     * that same condition, so the two must stay in step.
     */
    val lazyStickerDomain: Lazy<StickerDomain?>? =
        if (domainLookupMode < 0) lazy { apiProvider()?.get(null, StickerDomain::class.java) } else null

    val lazyToolbarEditDelegate: Lazy<EditToolbarView?>? =
        if (domainLookupMode < 0) lazy { stickerDomain as? EditToolbarView } else null

    val guideBinding = GuidePresenterBinding(this)

    init {
        GuidePresenterObserver(this)
    }

    val stickerDomain: StickerDomain?
        get() {
            if (domainLookupMode < 0) {
                return lazyStickerDomain!!.value
            }
            // A null result is not cached, so the container is asked again on every read until it
            // returns a domain.
            var domain = cachedStickerDomain
            if (domain == null) {
                domain = apiProvider()?.get(null, StickerDomain::class.java)
                cachedStickerDomain = domain
            }
            return domain
        }

    /** 当前宿主对应的引导状态，宿主变化时重新创建 */
    fun obtainGuideState(): EditGuideState? {
        // The state lives in EditSessionHolder, so it is reused only while it belongs to this same
        // host; a different host gets a fresh state.
        val current = EditSessionHolder.guideState
        if (current == null || current.host != editorProApi) {
            if (editorProApi is HostActivity) {
                EditSessionHolder.guideState = EditGuideState(editorProApi, editModel) { stickerDomain }
            }
        }
        // With a user ID present, each call clears popupResult and recomputes firstTimeForUser, so
        // the cached result read by checkGuide survives only when no user ID is available.
        if (AccountServiceProvider.get().getAccountService().getCurrentUserID() != null) {
            val state = EditSessionHolder.guideState
            if (state != null) {
                state.popupResult = null
                state.firstTimeForUser =
                    !GuidePrefs.isGuideRecorded(AccountServiceProvider.get().getAccountService().getCurrentUserID())
            }
        }
        return EditSessionHolder.guideState
    }

    /**
     * 引导弹窗是否应该展示。
     */
    val shouldShowGuide: Boolean
        get() = GuideFeatureGate.shouldShowGuide &&
            !GuideShownPrefs.store.getBoolean("guide_shown", false) &&
            !EditModelUtils.isGuideExcluded(editModel)

    /**
     * Returns true whenever the gates pass and the entry is unrestricted, even on repeat calls;
     * the side effects run only on the first call per presenter.
     */
    fun tryShowSlideGuide(): Boolean {
        CommerceServiceHolder.getCommerceService()
        val commerceMode = CommerceGuideConfig.mode()
        val commerceAllowsGuide = { CommerceGuideConfig.allowsGuide(commerceMode) }
        val slideGuideSuppressed = { GuideSuppressionSettings.isSlideGuideSuppressed() }
        // A setting value of 1 turns the sticker guidance off; the default 0 leaves it on.
        if (AbSettings.get().getIntValue(31744, 0, "creative_tool_offline_editor_guidance_sticker", true) != 1 &&
            commerceAllowsGuide() && !slideGuideSuppressed()
        ) {
            if (!EditEntryChecker.isRestrictedEntry(editModel, false)) {
                if (!guideTriggered) {
                    guideTriggered = true
                    val container = apiProvider()
                    if (container != null) {
                        container.getScope(EditorScope::class.java, null)
                            .findApi(SlideGuideApi::class.java)
                            ?.setInteractionEnabled(false)
                    }
                    GuidePrefs.markShown("has_show_slide_guide_v2")
                }
                return true
            }
        }
        return false
    }

    /**
     * Lets the presenter itself serve as the container provider function.
     */
    override fun invoke(): DiContainer? = apiProvider()

    /**
     * Marks the guide as triggered only on a positive answer, then forwards the answer unchanged.
     */
    override fun requestGuide(callback: (Boolean) -> Unit) {
        checkGuide { shouldShow ->
            if (shouldShow) {
                guideTriggered = true
            }
            callback(shouldShow)
        }
    }

    fun checkGuide(callback: (Boolean) -> Unit) {
        if (EditEntryChecker.isRestrictedEntry(editModel, false)) {
            callback(false)
            return
        }
        if (AccountServiceProvider.get().getAccountService().isRestrictedMode()) {
            callback(false)
            return
        }
        // A pending H5 guide is computed up front but only acts after the DM, exclusion and
        // creative checks pass.
        val isH5GuidePending = "editor_pro_h5" == editModel.mShootWay && !GuidePrefs.store.getBoolean("guideShownH5", false)
        if (!editModel.isEnterFromDM() && !EditModelUtils.isGuideExcluded(editModel)) {
            if (CreativeGuideFilter.shouldSkipGuide(editModel.creativeModel)) {
                callback(false)
                return
            }
            // This shortcut sets guideTriggered itself, before any popup-state lookup.
            if (PublishParamsFactory.canShowEditorGuide(editModel) && isH5GuidePending) {
                guideTriggered = true
                callback(true)
                return
            }
            if (PublishParamsFactory.canShowEditorGuide(editModel)) {
                val state = obtainGuideState()
                if (state != null) {
                    val onResult: (Boolean) -> Unit = { show -> callback(show) }
                    val currentUserID = AccountServiceProvider.get().getAccountService().getCurrentUserID()
                    val skipPopup = GuidePrefs.shouldSkipPopup()
                    // The experiment can cancel the skip preference: skip=true and experiment=true
                    // gives false, skip=true and experiment=false gives true, skip=false gives
                    // false.
                    val popupBlocked = if (skipPopup && GuideExperimentHolder.guideExperiment.value) false else skipPopup
                    // All three must hold: the popup setting is not 1, login is not required or
                    // the user ID is non-blank and not "0", and the popup is not blocked.
                    if (AbSettings.get().getIntValue(31744, 0, "creative_tool_offline_editor_guidance_popup", true) != 1 &&
                        (!GuideLoginRequirement.isRequired() || !currentUserID.isBlank() && currentUserID != "0") &&
                        !popupBlocked
                    ) {
                        // Order matters: dismissal wins over forcing, and both win over a cached
                        // or fetched result.
                        if (state.isDismissed) {
                            onResult(false)
                            return
                        }
                        if (state.isForced) {
                            onResult(true)
                            return
                        }
                        if (state.hasPendingQuery || state.hasCompletedQuery) {
                            val cached = state.popupResult
                            if (cached != null) {
                                onResult(cached)
                                return
                            }
                            // The fetched result is stored on the state so later checks reuse it
                            // until obtainGuideState clears it.
                            state.fetchResult { result ->
                                state.popupResult = result
                                onResult(result)
                            }
                            return
                        }
                    } else {
                        onResult(false)
                    }
                }
                return
            }
            callback(false)
            return
        }
        callback(false)
    }

    /**
     * The first branch that handles the entry reports true and returns; otherwise control ends in
     * checkGuide through EditGuideGate.
     */
    fun handleEditorEntry(editInfo: VideoPublishEditModel?, callback: EditPublishCallback?) {
        val socialEntrance = pluggableSpi(SocialCameraEditorService::class.java)
        if (socialEntrance != null && socialEntrance.customEnterToFix(editorProApi, editInfo)) {
            callback?.invoke(true)
            return
        }

        if (editModel != null &&
            !EditModelChecks.isSceneGuideSuppressed(editModel) && SlideGuideSettings.isEnabled() &&
            (EditModelUtils.isPrimaryEditScene(editModel) || EditModelUtils.isSecondaryEditScene(editModel))
        ) {
            // True when editInfo's creative model carries a nowsShootModel; passed to
            // EditGuideGate with checkGuide's answer.
            val isDouCut = editInfo?.creativeModel?.nowsShootModel != null
            val onGuideFinished: (Boolean) -> Unit = { finished -> callback?.invoke(finished) }
            checkGuide { skipSubsequence ->
                EditGuideGate.handleGuideCallback(skipSubsequence, isDouCut, onGuideFinished)
            }
            return
        }

        // A nonzero pending-mode state claims the entry; otherwise the pending mode guide is reset
        // and the transient check runs next.
        if (editInfo == null || !EditModelUtils.isGuideExcluded(editInfo)) {
            if (PendingGuideSwitch.isEnabled() && EditPendingGuideBackend.isModePendingGuideEnabled()) {
                if (EditPendingGuideBackend.pendingModeGuideState() != 0) {
                    val hisBt = stickerDomain
                    hisBt?.setItemWithCallback(17, false, null)
                    callback?.invoke(true)
                    return
                }
                EditPendingGuideBackend.resetModePendingGuide()
            }
        }
        if (editInfo == null || !EditModelUtils.isGuideExcluded(editInfo)) {
            if (PendingGuideSwitch.isEnabled() && EditPendingGuideBackend.isTransientGuideEnabled()) {
                val study = EditPendingGuideBackend.transientFlag()
                // Only flag values 1 and 2 claim the entry; any other value starts a new query and
                // falls through to the default checkGuide path.
                if (study == 1 || study == 2) {
                    val hisBt = stickerDomain
                    hisBt?.setItemWithCallback(17, false, null)
                    callback?.invoke(true)
                    return
                }
                EditPendingGuideBackend.queryTransientFlag()
            }
        }

        val isDouCut = editInfo?.creativeModel?.nowsShootModel != null
        val onGuideFinished: (Boolean) -> Unit = { finished -> callback?.invoke(finished) }
        checkGuide { skipSubsequence ->
            EditGuideGate.handleGuideCallback(skipSubsequence, isDouCut, onGuideFinished)
        }
    }

    /**
     * Same two lookup modes as stickerDomain; the toolbar is the sticker domain cast to
     * EditToolbarView, or null if it is not one.
     */
    val toolbarEditDelegate: EditToolbarView?
        get() {
            if (domainLookupMode < 0) {
                return lazyToolbarEditDelegate!!.value
            }
            var toolbar = cachedToolbar
            if (toolbar == null) {
                val bt = stickerDomain
                toolbar = bt as? EditToolbarView
                cachedToolbar = toolbar
            }
            return toolbar
        }
}
