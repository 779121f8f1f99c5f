/*
 * Seeds the sticker repository with the comment stickers from the current creative model, then
 * recomputes comment-sticker visibility whenever the enabled state, recording, split-shoot,
 * camera-spec or bottom-tab events fire. The repository is reached in one of two ways, chosen by
 * ComponentAsyncSetting: a callback from ComponentRegistry4 once StickerRepository4 is ready, or a
 * direct lookup that may find nothing. setStickersEnabled walks the repository's COMMENT stickers
 * and hands each one to removeSticker as a copy carrying the new enabled flag. All collaborators
 * come from diContainer through DiDelegates property delegates.
 */
package app.ui

import com.bytedance.als.MutableLiveValue
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel

class CommentStickerController(
    override val diContainer: DiContainer,
) : BaseComponent(), DiContainerOwner, CommentStickerApiComponent {

    /**
     * Starts false; any change to it triggers a visibility update through the observer that
     * bindEvents registers.
     */
    val enabledState = MutableLiveValue<Boolean>(false)

    /**
     * Read through its delegate on each access; bindEvents copies the value into a local and
     * null-checks it before use, as it does for the other injected components.
     */
    private val recordControlApi by DiDelegates.inject(diContainer, RecordControlApi::class.java, null)

    private val shortVideoContext by DiDelegates.inject(diContainer, ShortVideoContext::class.java, null)

    /**
     * Declared with injectOptional, unlike recordControlApi and bottomTabApiComponent, and
     * null-checked in bindEvents.
     */
    private val splitShootApiComponent by DiDelegates.injectOptional(diContainer, SplitShootApiComponent::class.java, null)

    private val bottomTabApiComponent by DiDelegates.inject(diContainer, BottomTabApiComponent::class.java, null)

    private val changeCameraSpecApiComponent by DiDelegates.injectOptional(
        diContainer,
        ChangeCameraSpecApiComponent::class.java,
        null
    )

    override fun onCreate() {
        super.onCreate()
        // The list is read before branching, so both paths push the same models, each with true as
        // the second argument to updateSticker.
        val models: List<CommentStickerModel> = shortVideoContext.creativeModel.stickerModel.commentStickerModels
        val container = diContainer
        // In async mode the stickers are pushed whenever the repository becomes ready, which can
        // be after onCreate returns. In sync mode a missing repository means nothing is seeded and
        // nothing is retried.
        if (ComponentAsyncSetting.isEnabled()) {
            container.requireComponent(ComponentRegistry4::class.java, null as String?)
                .onComponentReady(StickerRepository4::class.java) { repository ->
                    models.forEach { repository.updateSticker(it, true) }
                }
        } else {
            val repository = container.findComponent(null as String?, StickerRepository4::class.java)
            if (repository != null) {
                for (model in models) {
                    repository.updateSticker(model, true)
                }
            }
        }
        // Runs after seeding is requested, not after it finishes; on the async path the observers
        // can be active before the stickers reach the repository.
        bindEvents()
    }

    /**
     * The cast to CommentStickerModel throws ClassCastException if any other model is stored under
     * StickerType.COMMENT. The copy keeps every field except the enabled flag, which gets the
     * given value.
     */
    override fun setStickersEnabled(enabled: Boolean) {
        val container = diContainer
        if (ComponentAsyncSetting.isEnabled()) {
            container.requireComponent(ComponentRegistry4::class.java, null as String?)
                .onComponentReady(StickerRepository4::class.java) { repository ->
                    repository.getStickers(StickerType.COMMENT)
                        .map { it as CommentStickerModel }
                        .forEach { sticker ->
                            repository.removeSticker(
                                sticker.copy(
                                    sticker.baseStickerModel,
                                    sticker.commentStickerModel,
                                    sticker.alpha,
                                    enabled,
                                    sticker.isCommentDeleted,
                                ),
                            )
                        }
                }
        } else {
            val repository = container.findComponent(null as String?, StickerRepository4::class.java)
            if (repository != null) {
                val current = repository.getStickers(StickerType.COMMENT).map { it as CommentStickerModel }
                for (sticker in current) {
                    // With the toggle on, the enabled flag is also written into the nested base
                    // model, so both levels carry the same value. With it off, only the outer
                    // model's flag changes.
                    if (FeatureToggle16.enabled.value) {
                        val baseStickerModel = sticker.baseStickerModel
                        // Same base model with only the enabled flag replaced.
                        repository.removeSticker(
                            sticker.copy(
                                baseStickerModel.copy(
                                    baseStickerModel.id, baseStickerModel.zIndex,
                                    baseStickerModel.type, baseStickerModel.left, baseStickerModel.top,
                                    baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width,
                                    baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop,
                                    baseStickerModel.containerWidth, baseStickerModel.containerHeight,
                                    baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed,
                                    baseStickerModel.compilePath, baseStickerModel.centerXInVideo,
                                    baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo,
                                    baseStickerModel.heightInVideo, baseStickerModel.translateX,
                                    baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation,
                                    baseStickerModel.startTime, baseStickerModel.endTime,
                                    baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime,
                                    baseStickerModel.uiEndTime, enabled, baseStickerModel.alpha,
                                    baseStickerModel.highlightState, baseStickerModel.stickerSource,
                                    baseStickerModel.keyframes, baseStickerModel.enableNLEChange,
                                ),
                                sticker.commentStickerModel,
                                sticker.alpha,
                                enabled,
                                sticker.isCommentDeleted,
                            ),
                        )
                    } else {
                        // Same copy as the async branch: the base model is passed through
                        // unchanged.
                        repository.removeSticker(
                            sticker.copy(
                                sticker.baseStickerModel,
                                sticker.commentStickerModel,
                                sticker.alpha,
                                enabled,
                                sticker.isCommentDeleted,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Every source feeds the same CommentStickerVisibilityUpdater, so each event recomputes
     * visibility in the same way. A source that is null, or that returns no event, is skipped
     * without error. Observers are bound to this component's lifecycle.
     */
    private fun bindEvents() {
        val commentTypes = CommentStickerTypes.types
        val state = enabledState
        val videoContext = shortVideoContext
        val controlApi = recordControlApi
        val splitShootApi = splitShootApiComponent
        val bottomTabApi = bottomTabApiComponent
        val cameraSpecApi = changeCameraSpecApiComponent
        val updater = CommentStickerVisibilityUpdater(this)

        // Registered first, so enabledState changes are handled even when none of the optional
        // components exist.
        state.observe(this) { updater.update() }

        if (controlApi != null) {
            val recordingEvent = controlApi.recordingEvent()
            if (recordingEvent != null) {
                recordingEvent.observe(this) { updater.update() }
            }
        }

        if (splitShootApi != null) {
            val splitShootEvent = splitShootApi.splitShootEvent()
            if (splitShootEvent != null) {
                splitShootEvent.observe(this) { updater.update() }
            }
        }

        if (cameraSpecApi != null) {
            val event = cameraSpecApi.cameraSpecChangeEvent()
            if (event != null) {
                event.observe(this) { updater.update() }
            }
        }

        if (bottomTabApi != null) {
            val event = bottomTabApi.bottomTabIndexChangeEvent
            if (event != null) {
                event.observe(this) { updater.update() }
            }
        }
    }

    /**
     * Exposes the controller itself, so callers reach setStickersEnabled through this property.
     */
    override val apiComponent: ApiComponent
        get() = asApiComponent()

    fun asApiComponent(): CommentStickerApiComponent = this
}
