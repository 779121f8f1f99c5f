/*
 * Hosts an editor sticker layer: a FrameLayout sized to the media canvas, with a sticker engine
 * set up for text, info and lyric stickers, exposed through the panel interface. bindStickerView
 * must run first, because it creates the layer and engine once, guarded by initialized. Most other
 * methods forward to the engine null-safely and do nothing or return empty results before then.
 * Sticker models that are added or replaced pass through the interceptor list before reaching the
 * engine, and selected stickers are mirrored into the edit model's sticker model. The geometry
 * methods read and write scale, translation and pivot on the same layer view.
 */
package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.AObserverS211S0100000_23_I1
import Y.AObserverS224S0100000_36_I1
import Y.ARunnableS87S0200000_36_I1
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editorpro.framework.datastore.EditModelProvider
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import online.lihon.tiktok.R

class TrackTask(
    host: SceneHost,
    override val diContainer: DiContainer,
) : BaseComponent2(diContainer), StickerPanelView3, DiContainerOwner {

    /**
     * Set by the first bindStickerView; later binds skip creating the layer and engine but still
     * run the text-sticker diff and the posted init steps.
     */
    var initialized: Boolean = false
    /**
     * observeVisibility replaces this instance wholesale, so observers attached to the old
     * instance stop receiving values; the first bind observes whichever instance is current at
     * that moment.
     */
    var visibleLiveData = MutableLiveData<Boolean>()
    /**
     * observeLoading replaces this instance; getLoadingLiveData returns whichever instance is
     * current.
     */
    var enabledLiveData = MutableLiveData<Boolean>()
    private val rootEditModel: VideoPublishEditModel by DiProvider.resolve(
        diContainer,
        VideoPublishEditModel::class.java,
        null,
    )
    val textStickerApi: AudioResult by DiProvider.resolve(diContainer, AudioResult::class.java, null)
    val infoStickerApi: StickerEditor by DiProvider.resolve(diContainer, StickerEditor::class.java, null)
    val lyricStickerApi: CoverApi by DiProvider.resolve(diContainer, CoverApi::class.java, null)
    /**
     * Nullable resolution, so the state-event subscription in bindStickerView is skipped when it
     * is absent.
     */
    private val editorProStateApi: EpStateApi? by DiProvider.resolve(diContainer, EpStateApi::class.java, null)
    var stickerLayout: FrameLayout? = null
    @JvmField
    val stickerState = LoadingState23(host.requireActivity())
    /**
     * Null until the first bindStickerView; every forwarding method checks it first.
     */
    var stickerEngine: StickerEngine? = null
    /**
     * Receives whatever getEditModel5 returns at construction, which is null when EditModelFlags
     * is off.
     */
    val editHelper = StickerEditHelper(getEditModel5())
    /**
     * Read once at construction; a negative value selects the lazy holder, otherwise presenter
     * falls back to cachedPresenter.
     */
    var presenterModeFlag = FeatureFlags52.defaultMode
    var lazyPresenterHolder: Lazy<EditService2>? = if (presenterModeFlag < 0) {
        lazy(AwS539S0100000_36_I1(this, 997))
    } else null
    var cachedPresenter: EditService2? = null
    val playbackListener = EditorChangeListener(
        AwS539S0100000_36_I1(this, 999),
    )
    /**
     * Created on first use and shared by the layer background set at bind and by showBackground.
     */
    val placeholderDrawable: Lazy<Drawable> = lazy(AwS526S0100000_23_I1(this, 1011))
    /**
     * applyInterceptors runs these in insertion order; add does not dedupe, so a listener added
     * twice transforms twice, and a remove drops only its first occurrence.
     */
    val stickerInterceptors = ArrayList<TextListener>()

    /**
     * Each branch yields at most one presenter per instance: the lazy holder or the cached value.
     * The first access happens when the engine is built, which passes presenter to
     * StickerManager3.
     */
    private val presenter: EditService2
        get() = if (presenterModeFlag < 0) {
            lazyPresenterHolder!!.value
        } else {
            cachedPresenter ?: createPresenter().also { cachedPresenter = it }
        }

    /**
     * Keeps only the TEXT-type engine items that are TrackItem instances; with no engine or no
     * items it returns an empty list.
     */
    override fun getTrackItems(): List<TrackItem> {
        val engine = stickerEngine ?: return emptyList()
        val source = engine.getStickerItemsOf(StickerType.TEXT) ?: return emptyList()
        return source.filterIsInstance<TrackItem>()
    }

    override fun getStickerView(): View? = stickerLayout

    override fun getStickerSession(): StickerSession? = stickerEngine?.getStickerSession()

    fun getEditModel5(): VideoPublishEditModel? {
        return if (EditModelFlags.enabled) {
            EditModelProvider.Companion.current().editModel
        } else {
            null
        }
    }

    /**
     * Returns [left, top, width, height], with width and height scaled. Example of the centred
     * branch: view 1080x1920, scale 0.5, translation (0,-100) gives center (540,960), size 540x960
     * and dy 100, so left = 540-270+0 = 270 and top = 960-480-100 = 380. With no layer it returns
     * four zeros.
     */
    override fun getStickerBounds(): IntArray {
        val view = stickerLayout ?: return intArrayOf(0, 0, 0, 0)
        val center = PointF(view.width / 2.0f, view.height / 2.0f)
        val width = view.width * view.scaleX
        val height = view.height * view.scaleY
        val dx = -view.translationX
        val dy = -view.translationY
        // When the pivot sits at the top edge, left comes straight from view.x and top from the
        // negated translationY.
        return if (view.pivotY.toInt() == 0) {
            intArrayOf(view.x.toInt(), dy.toInt(), width.toInt(), height.toInt())
        } else {
            intArrayOf(
                (center.x - width / 2 + dx).toInt(),
                (center.y - height / 2 - dy).toInt(),
                width.toInt(),
                height.toInt(),
            )
        }
    }

    /**
     * Routes every engine sticker through selectSticker, which upserts non-empty models into the
     * edit model and removes empty ones, so this re-syncs the edit model rather than deleting from
     * the engine.
     */
    override fun clearStickers() {
        val engine = stickerEngine ?: return
        engine.getStickers()?.forEach { selectSticker(it) }
    }

    /**
     * Keeps only the INFO-type items that are TextShadow5 instances.
     */
    override fun getTextStyles(): List<TextShadow5> {
        val engine = stickerEngine ?: return emptyList()
        val source = engine.getStickerItemsOf(StickerType.INFO) ?: return emptyList()
        return source.filterIsInstance<TextShadow5>()
    }

    override fun getStickerState(): StickerState = stickerState

    override fun getFrameState(): FilterRootView.OnGestureListener? = stickerEngine?.getGestureListener()

    override fun getStickers(): List<StickerModel> = stickerEngine?.getStickers() ?: emptyList()

    override fun getLoadingLiveData(): MutableLiveData<Boolean> = enabledLiveData

    override fun getApiComponent(): ApiComponent {
        // The result of asStickerPanel is discarded, and this is returned as the ApiComponent.
        asStickerPanel()
        return this
    }

    /**
     * map calls onBackPressed on every sticker info before firstOrNull looks, so all of them get
     * the call even after one consumes it; null infos yield null, and the result is true only if
     * at least one returned true.
     */
    override fun onBackPressed(): Boolean {
        return stickerEngine?.getStickerInfos()
            ?.map { it?.onBackPressed() }
            ?.firstOrNull { it == true }
            ?: false
    }

    override fun onPause() {
        super.onPause()
        // The same setting gates both adding and removing, pairing this removal with onResume.
        if (EditorPlaybackSettings.isEnabled()) {
            host()?.removeEditorListener(playbackListener)
        }
    }

    override fun onResume() {
        super.onResume()
        if (EditorPlaybackSettings.isEnabled()) {
            host()?.addEditorListener(playbackListener)
        }
    }

    override fun getVisibilityLiveData(): MutableLiveData<Boolean> = visibleLiveData

    /**
     * When StickerFlags is off, it returns a MentionState with no avatar, nickname or label and
     * size 0. Otherwise it reads the current user for each field.
     */
    fun buildUserInfo(): MentionState {
        if (!(StickerFlags.enabled.value)) {
            return MentionState(null, null, 0.0f, null, 1023)
        }
        val avatar = ServiceLocator5.get().getAccountService().currentUser
        val avatarUrl = avatar?.avatarThumb
        val nickname = if (AvatarFlags.showLabel()) {
            // StringBuilderUtils.release returns the built text, so the nickname becomes "@"
            // followed by the resolved nickname; each obtained builder is released once.
            val sb = StringBuilderUtils.obtain().append('@')
            val user = ServiceLocator5.get().getAccountService().currentUser
            sb.append(ResourceUtils3.nickname(user, ActivityResolver.resolveActivity(this).resources))
            StringBuilderUtils.release(sb)
        } else {
            val user = ServiceLocator5.get().getAccountService().currentUser
            ResourceUtils3.nickname(user, ActivityResolver.resolveActivity(this).resources)
        }
        val avatarSize = if (AvatarFlags.isLarge()) 17.0f else 15.0f
        val label = StringBuilderUtils.obtain().append("").let { builder ->
            val ctx = ActivityResolver.resolveActivity(this)
            val user = ServiceLocator5.get().getAccountService().currentUser
            StringBuilderUtils.release(builder.append(ResourceUtils3.displayName(ctx, user)))
        }
        // A null nickname becomes an empty string.
        return MentionState(avatarUrl, nickname ?: "", avatarSize, label, 63)
    }

    override fun setVisibility(value: Int) {
        stickerLayout?.let { ViewUtils.setVisibility(value, it) }
    }

    override fun setTextListener(listener: TextListener?) {
        // Removes the first matching interceptor; an absent or null listener leaves the list
        // unchanged.
        stickerInterceptors.remove(listener)
    }

    override fun setTextStyleListener(listener: TextListener) {
        stickerInterceptors.add(listener)
    }

    override fun removeSticker(type: StickerType) {
        // Refreshes the track item of every TEXT-type engine item.
        stickerEngine?.getStickerItemsOf(StickerType.TEXT)?.forEach { it.getTrackItem().refresh() }
    }

    override fun addTrackListener(listener: StickerItem8) {
        stickerEngine?.addStickerEventListener(listener)
    }

    override fun removeTrackListener(listener: StickerItem8) {
        stickerEngine?.removeStickerEventListener(listener)
    }

    override fun observeLoading(liveData: MutableLiveData<Boolean>) {
        enabledLiveData = liveData
    }

    override fun observeVisibility(liveData: MutableLiveData<Boolean>) {
        visibleLiveData = liveData
    }

    /**
     * Matches only text, info and lyric models, returning the first in engine order whose uuid
     * equals the argument; other model types never match.
     */
    override fun getStickerByUuid(uuid: String): StickerModel? {
        return stickerEngine?.getStickers()?.firstOrNull {
            (it is TextStickerModel && it.uuid == uuid) ||
                (it is InfoStickerModel && it.uuid == uuid) ||
                (it is LyricStickerModel && it.uuid == uuid)
        }
    }

    override fun setOnStickerChanged(stickerChanged: GestureListener?) {
        stickerEngine?.setStickerListener(stickerChanged)
    }

    // Applies the clipping to the sticker layer, its parent and its grandparent.
    override fun setContainerClipChildren(clip: Boolean) {
        stickerLayout?.setClipChildren(clip)
        val parent = stickerLayout?.parent
        if (parent is ViewGroup) {
            parent.setClipChildren(clip)
            val grandParent = parent.parent
            if (grandParent is ViewGroup) {
                grandParent.setClipChildren(clip)
            }
        }
    }

    override fun showBackground(show: Boolean) {
        // Reuses the same placeholder drawable that bindStickerView sets on the layer.
        stickerLayout?.background = if (show) getLoadingDrawable() else null
    }

    override fun setStickerCallback(stickerId: Int, callback: Function1<StickerModel, Unit>?) {
        val engine = stickerEngine ?: return
        listOf(callback)
        // Forwards the id to the engine's click handling; before the engine exists nothing
        // happens.
        engine.onStickerClicked(stickerId)
    }

    override fun setStickersEnabled(type: StickerType, enabled: Boolean) {
        // Applies the flag to each item of the given type, using that item's own model.
        stickerEngine?.getStickerItemsOf(type)?.forEach { it.setItemEnabled(it.getItemModel(), enabled) }
    }

    // Scales and offsets the sticker layer so it covers the given display rectangle.
    override fun setDisplayPos(x: Int, y: Int, width: Int, height: Int) {
        // Example: view 1080x1920 with target (0,240,540,960) gives scale 0.5 and center
        // (540,960), so tx = -(540-270-0) = -270 and ty = 960-480-240 = 240. With the pivot at the
        // center, the scaled layer spans 270..810 and 480..1440, and after translation it spans
        // 0..540 and 240..1200. width / 2 and height / 2 are integer divisions.
        val view = stickerLayout ?: return
        val scaleX = width.toFloat() / view.width
        val scaleY = height.toFloat() / view.height
        val size = PointF(view.width / 2.0f, view.height / 2.0f)
        val tx = -(size.x - width / 2 - x)
        val ty = size.y - height / 2 - y
        view.pivotX = size.x
        view.pivotY = size.y
        ViewUtils.setScaleX(view, scaleX)
        ViewUtils.setScaleY(view, scaleY)
        ViewUtils.setTranslationY(view, -ty)
        // With LayoutFlags on, the horizontal offset is dropped and the layer stays centred on its
        // pivot.
        val offset = if (LayoutFlags.enabled.value) 0.0f else tx
        ViewUtils.setTranslationX(view, offset)
    }

    override fun getStickersOf(type: StickerType): List<StickerModel> {
        return stickerEngine?.getStickersByType(type) ?: emptyList()
    }

    override fun getStickerAt(id: Int): StickerModel? = stickerEngine?.getStickerModelById(id)

    override fun selectSticker(model: StickerModel) {
        // Before the engine exists, the edit model is left untouched.
        if (stickerEngine == null) return
        if (model.isNotEmptyModel()) {
            getEditModel5()?.creativeModel?.stickerModel?.let { ListUtils12.upsertSticker(it, model) }
        } else {
            getEditModel5()?.creativeModel?.stickerModel?.let { ListUtils12.removeSticker(it, model) }
        }
    }

    override fun updateStickers(stickers: List<StickerModel>, mode: CommitMode) {
        // After the engine update, clearStickers re-syncs every engine sticker into the edit
        // model.
        stickerEngine?.updateStickers(stickers, mode)
        clearStickers()
    }

    override fun addStickers(models: List<StickerModel>, mode: CommitMode) {
        // Interceptors apply here and in replaceSticker only; updateStickers and commitSticker
        // pass models through unchanged.
        val adjusted = models.map { applyInterceptors(it) }
        stickerEngine?.batchUpdateStickers(adjusted, mode)
    }

    override fun replaceSticker(sticker: StickerModel, mode: CommitMode): StickerModel? {
        return stickerEngine?.updateStickerAndCommit(applyInterceptors(sticker), mode)
    }

    /**
     * Folds the model through the interceptors: with [A, B] the result is
     * B.transform(A.transform(model)).
     */
    private fun applyInterceptors(model: StickerModel): StickerModel {
        var current = model
        stickerInterceptors.forEach { current = it.transform(current) }
        return current
    }

    override fun setStickerOrder(id: Int, order: StickerCallback4?) {
        stickerEngine?.bindStickerListenerById(id, order)
    }

    override fun attachSticker(type: StickerType, stickerListener: StickerCallback4?) {
        stickerEngine?.setListenerForType(type, stickerListener)
    }

    override fun commitSticker(sticker: StickerModel, mode: CommitMode) {
        stickerEngine?.refreshSticker(sticker, mode)
    }

    override fun applyTextStyle(
        type: StickerType,
        style: String,
        callback: Function1<StickerModel?, Unit>?,
    ) {
        stickerEngine?.openSticker(type, null, null, style, callback)
    }

    override fun setStickerListener(stickerListener: StickerCallback4) {
        stickerEngine?.addStickerInterceptor(stickerListener)
    }

    override fun setStickerTransform(width: Int?, translationY: Float?, pivotY: Float?) {
        // Uses the runtime's initial media size and returns without changes when either dimension
        // is 0, so no argument is applied.
        val media = host()?.getMediaSession()?.mediaRuntimeApi?.initSize ?: PairIntInt(0, 0)
        if (media.first == 0 || media.second == 0) return
        // Mutates the existing layout params in place; nothing happens when the layer or its
        // params are null.
        stickerLayout?.layoutParams?.width = media.first
        stickerLayout?.layoutParams?.height = media.second
        if (width != null) {
            // The scale divides the given width by the media height; for example, width 540 on a
            // 1080x1920 media gives 540/1920 = 0.28125 on both axes.
            val scale = width.toFloat() / media.second
            stickerLayout?.let { view ->
                ViewUtils.setScaleX(view, scale)
                ViewUtils.setScaleY(view, scale)
            }
            media.first
        }
        translationY?.let { value ->
            stickerLayout?.let { view ->
                ViewUtils.setTranslationY(view, value)
                // Setting translationY also resets the horizontal translation to 0.
                ViewUtils.setTranslationX(view, 0.0f)
            }
        }
        pivotY?.let { value ->
            stickerLayout?.let { view ->
                view.pivotY = value
                // The horizontal pivot is re-centred on the layer's current width whenever pivotY
                // is set.
                view.pivotX = view.width.toFloat() / 2
            }
        }
    }

    override fun reorderStickers(ids: List<Int>, reason: String, mode: CommitMode) {
        // Passes the ids, reason and mode to the engine's removeStickers.
        stickerEngine?.removeStickers(ids, reason, mode)
    }

    override fun seekSticker(id: Int, immediate: Boolean, mode: CommitMode) {
        stickerEngine?.seekStickerAt(id, null, immediate, mode)
    }

    fun createPresenter(): EditService2 {
        // Creates a new TrackPresenter on each call; the presenter getter caches the result.
        return TrackPresenter(this)
    }

    private fun createStickerCallback(): StickerItem8 = StickerCallbackAdapter(this)

    private fun getLoadingDrawable(): Drawable = placeholderDrawable.value

    /**
     * Builds one config each for text, info and lyric stickers, all sharing a 0.2 to 10 scale
     * range. Text may move only when StickerFlags is on, may rotate, and scales only when the edit
     * model enables text scaling. Info moves under the same flag, does not rotate, and always
     * scales. Lyric always moves, rotates and scales.
     */
    private fun createStickerEngine(
        parentContainer: FrameLayout,
        layerContainer: FrameLayout,
        creativeInfo: CreativeInfo,
        containerWidth: Int,
    ): StickerEngine {
        val autoPickEnabled = StickerFlags.enabled.value
        val editModel = getEditModel5()
        val textScaleEnabled = editModel != null && EditModelUtils.isTextScaleEnabled(editModel)
        val textStickerConfig = StickerCallbacks3(
            type = StickerType.TEXT,
            interactionFlags = 0,
            useHandler = false,
            allowDuplicate = false,
            allowEdit = false,
            allowMove = autoPickEnabled,
            allowRotate = true,
            callbacks = ArrayList(),
            scaleRange = Pair(0.2f, 10.0f),
            requireConfirm = false,
            enableScale = textScaleEnabled,
            enableTransform = true,
            singleSelect = false,
            applyFlagged = false,
            skipResetScale = false,
            rules = StickerSpec(39),
            extra = 1771138,
        )
        val infoStickerConfig = StickerCallbacks3(
            type = StickerType.INFO,
            interactionFlags = 0,
            useHandler = false,
            allowDuplicate = false,
            allowEdit = false,
            allowMove = autoPickEnabled,
            allowRotate = false,
            callbacks = ArrayList(),
            scaleRange = Pair(0.2f, 10.0f),
            requireConfirm = false,
            enableScale = true,
            enableTransform = true,
            singleSelect = false,
            applyFlagged = false,
            skipResetScale = false,
            rules = StickerSpec(37),
            extra = 1771138,
        )
        val lyricStickerConfig = StickerCallbacks3(
            type = StickerType.LYRIC_STICKER,
            interactionFlags = 0,
            useHandler = false,
            allowDuplicate = false,
            allowEdit = false,
            allowMove = true,
            allowRotate = true,
            callbacks = ArrayList(),
            scaleRange = Pair(0.2f, 10.0f),
            requireConfirm = false,
            enableScale = true,
            enableTransform = true,
            singleSelect = false,
            applyFlagged = false,
            skipResetScale = false,
            rules = StickerSpec(38),
            extra = 1771138,
        )
        // The configs go to the engine in this order.
        val renderParams = arrayListOf(textStickerConfig, infoStickerConfig, lyricStickerConfig)
        // The draft path is resolved for the image-sticker business type of the given creative
        // info.
        val draftPath = PathBuilder2.getDraftPath(
            ServiceLocator5.get().getCreativeService().getPathService(),
            creativeInfo,
            DraftBizType.IMAGE_STICKER,
            null,
            false,
            12,
        )
        val engineParams = StickerParams(
            draftPath = draftPath,
            businessTag = null,
            sessionType = 0,
            extraConfig = null,
            mediaInfo = null,
            autoKeyboard = false,
            readOnly = false,
            flag1 = false,
            noStickerFlag = false,
            stickerCallbacks = renderParams,
            editorSource = StickerSource.EDITOR_PRO,
            enableAudio = true,
            enableMedia = false,
            wrapMode = false,
            panelHeight = 0,
            forcePanelHeight = false,
            reserved = 509946,
        )
        // Reading presenter here creates the presenter if it does not exist yet.
        val engine = StickerManager3(
            context = ActivityResolver.resolveContext(this),
            container = parentContainer,
            layerContainer = layerContainer,
            config = engineParams,
            presenter = presenter,
            editorDataSource = this,
        )
        // The event listener is attached and the pool is published to stickerState before
        // initService runs.
        engine.addStickerEventListener(createStickerCallback())
        stickerState.stickerRegistry = engine.stickerPool
        engine.initService()
        return engine
    }

    /**
     * Does nothing without a host. Otherwise it takes the stage node or a deep clone, depending on
     * ProfileFlags, and returns without posting if the cast yields null. A valid model is posted
     * to Dispatcher4 together with this.
     */
    fun applyNleModel() {
        val editor = host() ?: return
        val model = EditPageUtils.nleNode(editor).let {
            val node = NLEModel.dynamicCast(
                if (ProfileFlags.stage()) it.getStage() else it.deepClone(),
            )
            node ?: return
        }
        Dispatcher4.post(AwS432S0200000_36_I1(this, model, 79))
    }

    /**
     * Resolves a layer size, creates the layer, engine and observers on the first call, and logs
     * how the engine's text stickers differ from the edit model's. It then hides the layer and
     * posts the remaining setup to the view queues.
     */
    override fun bindStickerView(
        parentContainer: FrameLayout,
        layerContainer: FrameLayout,
        creativeInfo: CreativeInfo?,
        editorHost: EditorHost3,
        forceInit: Boolean,
    ) {
        // The size lives in an ObjectRef handed to StickerEngineInitTask, so the task sees the
        // resolved value.
        val mediaSizeRef = kotlin.jvm.internal.Ref.ObjectRef<PairIntInt>().apply {
            val media = host()
            val canvas = media?.getMediaSession()?.mediaRuntimeApi?.initSize ?: PairIntInt(0, 0)
            element = canvas
            // Without a runtime size, derive it from the screen width and the canvas ratio.
            if (canvas.first == 0 || element!!.second == 0) {
                // Without a host the ratio falls back to 0.5625; a 1080-pixel screen then gives
                // 1080 / 0.5625 = 1920.
                val ratio = host()?.let { EditPageUtils.nleNode(it).canvasRatio } ?: 0.5625f
                element = PairIntInt(
                    ScreenUtils3.getScreenWidth(parentContainer.context),
                    (ScreenUtils3.getScreenWidth(parentContainer.context) / ratio).toInt(),
                )
            }
        }
        if (!initialized) {
            // Subscribes to the editor state event only on the first bind, and only when the state
            // API resolved.
            editorProStateApi?.getStateEvent()?.LIZ(this, AObjectS235S0100000_23_I1(this, 250))
            initialized = true
            // The layer gets the placeholder background and the resolved media size, with gravity
            // 1 (Gravity.CENTER_HORIZONTAL) inside the parent.
            val container = FrameLayout(parentContainer.context).apply {
                id = R.id.h7_
                background = getLoadingDrawable()
                ViewUtils.setLayoutParams(
                    this,
                    FrameLayout.LayoutParams(
                        mediaSizeRef.element!!.first,
                        mediaSizeRef.element!!.second,
                    ).apply { gravity = 1 },
                )
            }
            parentContainer.addView(container)
            stickerLayout = container
            ViewUtils.setupLayer(container)
            // The engine's container is the new layer, not parentContainer; a null creativeInfo
            // becomes an empty CreativeInfo.
            stickerEngine = createStickerEngine(
                parentContainer = container,
                layerContainer = layerContainer,
                creativeInfo = creativeInfo ?: CreativeInfo(),
                containerWidth = mediaSizeRef.element!!.first,
            )
            // These observers use this as the lifecycle owner and are registered only once, on the
            // first bind.
            host()?.getNleProvider()?.getLiveData("selected_nle_track_slot")?.observe(
                this,
                AObserverS211S0100000_23_I1(this, 235),
            )
            host()?.getNleProvider()?.getLiveData("set_sticker_visible")?.observe(
                this,
                AObserverS224S0100000_36_I1(this, 104),
            )
            getVisibilityLiveData().observe(this, AObserverS211S0100000_23_I1(this, 236))
        }
        // Diff between the engine's text stickers and the creative model's, for diagnostics and restore.
        val nleStickers = stickerEngine?.getStickersByType(StickerType.TEXT)?.filterIsInstance<TextStickerModel>()
        val creativeStickers = getEditModel5()?.creativeModel?.stickerModel?.textStickerModels
        // missing holds engine text stickers absent from the edit model, which is all of them when
        // the creative list is null. updated holds creative ones present in the engine. added
        // holds creative ones absent from it, which is all of them when the engine list is null.
        // Example: engine {a,b} and creative {b,c} give missing [a], updated [b] and added [c].
        val missing = nleStickers?.filter { sticker ->
            creativeStickers?.any { it.uuid == sticker.uuid } != true
        }
        val updated = creativeStickers?.filter { creative ->
            nleStickers?.any { it.uuid == creative.uuid } == true
        }
        val added = creativeStickers?.filter { creative ->
            nleStickers?.none { it.uuid == creative.uuid } != false
        }
        LogUtils.log(
            LogTags4.DEFAULT,
            "AutoPickTextDiag",
            "EditorProStickerEngineComponent.initStickerEngine diff " +
                "isRestore=$forceInit nle=${TextStickerDiagnostics.describeModel(host()?.let { EditPageUtils.nleNode(it) }, 6)} " +
                "old=${TextStickerDiagnostics.describeTextModels(8, nleStickers?.let { ArrayList(it) })} " +
                "new=${TextStickerDiagnostics.describeTextModels(8, creativeStickers)} " +
                "removed=${TextStickerDiagnostics.describeTextModels(8, missing?.let { ArrayList(it) })} " +
                "update=${TextStickerDiagnostics.describeTextModels(8, updated?.let { ArrayList(it) })} " +
                "add=${TextStickerDiagnostics.describeTextModels(8, added?.let { ArrayList(it) })}",
        )
        // Without a layer, nothing is hidden or posted.
        val view = stickerLayout ?: return
        // The layer stays fully transparent until the posted work runs.
        ViewUtils.setAlpha(view, 0.0f)
        // The init task goes to parentContainer's queue with the size ref, restore flag and diff
        // lists; the second runnable goes to the layer view's own queue.
        StickerEngineInitTask(parentContainer, view, mediaSizeRef, this, forceInit, editorHost, missing, added, updated)
            .let { HandlerHook.viewPost(parentContainer, it) }
        HandlerHook.viewPost(view, ARunnableS87S0200000_36_I1(view, this, 26))
    }

    /**
     * Returns this instance typed as the panel interface.
     */
    fun asStickerPanel(): StickerPanelView3 = this

}
