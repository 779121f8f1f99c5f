/*
 * Keeps the list of sticker views on an editing canvas, together with the collaborators that
 * build, render and commit them. Each collaborator comes from a getter that either creates and
 * caches it on first use or, when sdkMode is negative, reads a lazy delegate. initService must run
 * before stickers are built: it fills the registry's params, creates the plugins, wires the
 * controller and handler callbacks and starts observing editor state. After that, buildStickerView
 * turns models into views and appends them to stickerList. The update and remove methods find
 * views by id, pause their node controllers and go through commitEditor.
 */
package app.ui

import android.content.Context
import android.graphics.RectF
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lambdas.StickerMapCallable

/**
 * Every getter that builds a collaborator also registers it with the registry. The registry
 * therefore ends up holding each piece that was handed out, except itself.
 */
class StickerManager3(
    @JvmField val context: Context,
    @JvmField val containerLayout: FrameLayout,
    @JvmField val overlayLayout: FrameLayout,
    @JvmField val editorParams: StickerEditorParams,
    @JvmField val editorHost: EditService2,
    @JvmField val lifecycleOwner: LifecycleOwner
) : RecordStickerManager {

    companion object {
        /**
         * Logs a click_sticker_bubble event with the given action under the key action. It uses no
         * instance state, so it needs no manager.
         */
        @JvmStatic
        fun trackBubbleClick(action: String) {
            val props = EventParams3()
            props.put("action", action)
            EventTracker2.log("click_sticker_bubble", props.params)
        }
    }

    @JvmField
    var sessionHelper: StickerSessionModule? = null
    @JvmField
    var sessionHolder: StickerTouchEmulator? = null
    /**
     * These caches are filled by the getters only when sdkMode is zero or positive. Each stays
     * null until its getter first runs.
     */
    @JvmField
    var editorCache: EditorContext? = null
    @JvmField
    var layerResolver: StickerLayerResolver? = null
    @JvmField
    var stickerHandler: StickerHandler? = null
    @JvmField
    var stickerRegistry: AbilityProvider4? = null
    @JvmField
    var editorStateHolder: StateHolder<StateWrapper3>? = null

    // A negative mode resolves the collaborators through the lazy delegates instead of the cached fields.
    @JvmField
    val sdkMode = FeatureFlags52.value

    /**
     * This is non-null exactly when sdkMode is negative. The getters apply !! to these delegates
     * under that same test, so the two conditions must stay identical.
     */
    @JvmField
    val lazyRegistry: Lazy<AbilityProvider4>? = if (sdkMode < 0) lazy { AbilityProvider4() } else null
    @JvmField
    val lazyStateWrapper: Lazy<StateHolder<StateWrapper3>>? =
        if (sdkMode < 0) lazy { StateHolder(StateWrapper3(true)) } else null

    /**
     * The pool registers itself while the object is being built, which calls getStickerRegistry
     * during construction. That works only because lazyRegistry and stickerRegistry are declared
     * above this line; moving it higher would hit an uninitialised delegate.
     */
    @JvmField
    val stickerPool = StickerPool().also { getStickerRegistry().register(it) }

    /**
     * Creating the handler calls getStickerFactory first, so the factory is created and registered
     * before the handler.
     */
    @JvmField
    val lazyStickerHandler: Lazy<StickerHandler>? = if (sdkMode < 0) lazy {
        StickerHandler(containerLayout, overlayLayout, editorHost.editorSession(), getStickerFactory(), lifecycleOwner)
            .also { getStickerRegistry().register(it) }
    } else null
    /**
     * stickerList is declared further down, but this block runs only on first access after
     * construction, so the controller receives the manager's stickerList object.
     */
    @JvmField
    val lazyPresenter: Lazy<EditorContext>? = if (sdkMode < 0) lazy {
        EditorContext(
            context, containerLayout, overlayLayout, editorHost,
            editorParams, lifecycleOwner, stickerList, getStickerRegistry()
        ).also { getStickerRegistry().register(it) }
    } else null
    @JvmField
    val lazyLayoutHelper = if (sdkMode < 0) lazy(AwS539S0100000_36_I1(this, 1341)) else null

    /**
     * Holds every sticker view in insertion order, and all id lookups scan it linearly.
     * buildStickerView picks ids that no current entry uses.
     */
    @JvmField
    val stickerList = mutableListOf<StickerItem7<StickerModel>>()
    @JvmField
    val stickerEventListeners = mutableListOf<StickerItem8>()
    /**
     * A callback added through addStickerInterceptor is attached to the existing views at once and
     * to every view that buildStickerView creates later.
     */
    @JvmField
    val stickerInterceptors = mutableListOf<StickerCallback4>()
    /**
     * initService fills this from editorParams.callbacks, and this same list object is what the
     * layer resolver is given.
     */
    @JvmField
    val stickerPlugins = mutableListOf<StickerViewFactory2<*>>()

    @JvmField
    val lazyStickerFactory: Lazy<StickerLayerResolver>? = if (sdkMode < 0) lazy {
        StickerLayerResolver(stickerPlugins, editorParams).also { getStickerRegistry().register(it) }
    } else null
    @JvmField
    val lazyStickerHelper = if (sdkMode < 0) lazy(AwS539S0100000_36_I1(this, 1339)) else null
    /**
     * Created lazily in both modes; initService forces it and registers it.
     */
    @JvmField
    val lazyAnimator = lazy { StickerAnimateGuard(context, containerLayout) }

    /**
     * Returns the same controller on every call in either mode. The cached branch builds it with
     * the live stickerList and the registry, registers it, then stores it.
     */
    fun getEditController(): EditorContext {
        if (sdkMode < 0) {
            return lazyPresenter!!.value
        }
        var cached = editorCache
        if (cached == null) {
            cached = EditorContext(
                context, containerLayout, overlayLayout, editorHost,
                editorParams, lifecycleOwner, stickerList, getStickerRegistry()
            )
            getStickerRegistry().register(cached)
            editorCache = cached
        }
        return cached
    }

    /**
     * Creates and registers one resolver over stickerPlugins and editorParams. Plugins added to
     * that list afterwards are seen through the list it holds.
     */
    fun getStickerFactory(): StickerLayerResolver {
        if (sdkMode < 0) {
            return lazyStickerFactory!!.value
        }
        var cached = layerResolver
        if (cached == null) {
            cached = StickerLayerResolver(stickerPlugins, editorParams)
            getStickerRegistry().register(cached)
            layerResolver = cached
        }
        return cached
    }

    /**
     * The handler receives editorHost.editorSession() and the factory once, when it is created.
     * Asking for the handler first therefore also creates the factory.
     */
    fun getStickerHandler(): StickerHandler {
        if (sdkMode < 0) {
            return lazyStickerHandler!!.value
        }
        var cached = stickerHandler
        if (cached == null) {
            cached = StickerHandler(containerLayout, overlayLayout, editorHost.editorSession(), getStickerFactory(), lifecycleOwner)
            getStickerRegistry().register(cached)
            stickerHandler = cached
        }
        return cached
    }

    /**
     * Root of the other getters. It registers nothing itself; it only receives registrations and
     * params entries.
     */
    fun getStickerRegistry(): AbilityProvider4 {
        if (sdkMode < 0) {
            return lazyRegistry!!.value
        }
        var cached = stickerRegistry
        if (cached == null) {
            cached = AbilityProvider4()
            stickerRegistry = cached
        }
        return cached
    }

    /**
     * Returns a new helper bound to this manager on every call.
     */
    override fun createSessionHelper() = StickerSessionHelper(this)

    override fun getPool() = stickerPool

    /**
     * Must run once before stickers are built. It exposes the three shared lists under fixed keys
     * and the editor host under its class's qualified name; the key becomes empty if that name is
     * null.
     */
    override fun initService() {
        getStickerRegistry().params["StickerList"] = stickerList
        getStickerRegistry().params["StickerEventList"] = stickerEventListeners
        getStickerRegistry().params["StickerChangeInterceptorList"] = stickerInterceptors
        val key = EditService2::class.qualifiedName
        getStickerRegistry().params[key ?: ""] = editorHost
        getStickerRegistry().register(lazyAnimator.value)
        getStickerRegistry().register(editorParams)
        getStickerRegistry().register(StickerLifecycleBinder(lifecycleOwner, getStickerRegistry()))
        getStickerRegistry().register(getEditController())
        // Plugins are created in callback order, and getEditController returns the same controller
        // on each pass. A factory that returns null adds nothing, so stickerPlugins can be shorter
        // than the callback list.
        for (callbacks in editorParams.callbacks) {
            val result = callbacks.viewFactory.create(
                context, containerLayout, overlayLayout, lifecycleOwner,
                editorHost, getEditController(), editorParams, getStickerRegistry()
            )
            if (result != null) {
                stickerPlugins.add(result)
            }
        }
        // These are wired after the plugins exist. onRelease later removes the three controller
        // handlers that toggleListeners(true) adds just below.
        getStickerHandler().onStickerAdded = StickerTouchHandler2(this)
        getEditController().stickerPresenter = BaseStickerPresenter2(this)
        getEditController().gestureCallback = StickerGestureCallback2(this)
        getEditController().onStickerAction = { toggleStickerEnabled(it) }
        getEditController().onRelease = { toggleListeners(false) }
        toggleListeners(true)
        // The observer is bound to lifecycleOwner at STARTED, and its callback re-renders every
        // attached view through refreshPresenters.
        getEditorStateHolder().stateOf(StateKeyEditor).observe(lifecycleOwner, Lifecycle.State.STARTED, {
            refreshPresenters()
        })
    }

    override fun withEditorState(action: (StateWrapper3) -> Unit) {
        action(getEditorStateHolder().value)
    }

    /**
     * The work runs in StickerMapCallable submitted to TaskExecutor, so the callback is not
     * guaranteed to have run when this returns.
     */
    override fun fetchStickerMap(callback: (Map<Int, String>) -> Unit) {
        TaskExecutor.submit(StickerMapCallable(this, callback, 1))
    }

    /**
     * An unknown id is ignored. Every matched item receives the model, but only BaseStickerView3
     * items are re-rendered, and no commit happens.
     */
    override fun updateSticker(model: StickerModel) {
        findStickerById(model.id)?.let { stickerItem ->
            stickerItem.onModelUpdated(model)
            if (stickerItem is BaseStickerView3<*>) {
                val typedItem = stickerItem as BaseStickerView3<StickerModel>
                getEditController().getRenderer().render(typedItem)
            }
        }
    }

    /**
     * Maps each view to currentModel() in stickerList order.
     */
    override fun getStickerModels() = stickerList.map { it.currentModel() }

    override fun getStickersByType(type: StickerType) = stickerList.filter { it.getStickerType() == type }.map { it.currentModel() }

    override fun dispatchStickerAction(stickerId: Int) {
        getEditController().onStickerAction(stickerId)
    }

    /**
     * A text sticker with templates enabled that is not template text is blocked. In RTL it shows
     * the first toast and stops; otherwise it opens only while the story config reports recording,
     * else it shows the second toast. Example: enableTextTemplate true, isTemplateText false, LTR,
     * no story wrapper: isRecording stays false, so the second toast appears and nothing opens. An
     * allowed sticker is made visible and opened with an empty source and a no-op completion.
     */
    override fun onStickerClicked(stickerId: Int) {
        val stickerItem = findStickerById(stickerId) ?: return
        val model = stickerItem.currentModel()
        var isTemplateBlocked = false
        if (model is TextStickerModel
            && model.textTemplateModel.enableTextTemplate
            && !StickerUtils2.isTemplateText(model)
        ) {
            isTemplateBlocked = true
            if (RtlUtils2.isRtl()) {
                val toastBuilder = ToastBuilder3(context)
                toastBuilder.setText(2131851803)
                toastBuilder.show()
                return
            }
        }
        var isRecording = false
        val storyWrapper = editorHost.getStoryWrapper()
        if (storyWrapper != null) {
            val config = storyWrapper.getConfig()
            // A missing wrapper or config counts as not recording.
            isRecording = config?.isRecording ?: false
        }
        if (isTemplateBlocked && !isRecording) {
            val toastBuilder = ToastBuilder3(context)
            toastBuilder.setText(2131851807)
            toastBuilder.show()
            return
        }
        stickerItem.setVisible(true)
        openSticker(model.stickerType, stickerItem, null, "", {})
    }

    /**
     * Produces one entry per configured callback, in callback order, using that callback type's
     * view factory.
     */
    override fun getBackPressedListeners() =
        editorParams.callbacks.map { getStickerFactory().viewFactoryFor(it.type) }
            .map { it.getBackPressedListener() }

    override fun setAllVisible(visible: Boolean) {
        stickerList.forEach { it.setVisible(visible) }
    }

    override fun updateEditorState(action: (StateWrapper3) -> StateWrapper3) {
        getEditorStateHolder().update(action, true)
    }

    /**
     * stickerArea gets a new RectF built from the layout's rect. The hint is shown with 0f as its
     * fifth argument, then dismissal is scheduled with the layout's type and duration.
     */
    override fun applyStickerLayout(layoutInfo: StickerLayout) {
        with(getEditController().touchHandler()) {
            stickerArea = RectF(layoutInfo.rect)
            showStickerHint(
                layoutInfo.rect,
                layoutInfo.type,
                layoutInfo.x,
                layoutInfo.y,
                0f,
                layoutInfo.label
            )
            scheduleDismiss(layoutInfo.type, layoutInfo.duration)
        }
    }

    /**
     * The callback is stored for future views and also attached to every current BaseStickerView3.
     */
    override fun addStickerInterceptor(callback: StickerCallback4) {
        stickerInterceptors.add(callback)
        stickerList.filterIsInstance<BaseStickerView3<*>>().forEach { it.addCallback(callback) }
    }

    /**
     * Removes the given listener from every BaseStickerView3 in the list; other items are skipped.
     */
    override fun setStickerListener(listener: GestureListener) {
        stickerList.forEach { item ->
            if (item is BaseStickerView3<*>) {
                val typedItem = item as BaseStickerView3<StickerModel>
                typedItem.removeListener(listener)
            }
        }
    }

    /**
     * The factory's back-pressed listener for the type is cast to T without a runtime check, so a
     * wrong T fails only where the caller uses the value.
     */
    override fun <T> getStickerInfo(type: StickerType): T? {
        @Suppress("UNCHECKED_CAST")
        return getStickerFactory().viewFactoryFor(type).getBackPressedListener() as T?
    }

    /**
     * Empty input returns before any commit, and unknown ids are skipped. Each found view is given
     * the model with false as the second argument. Views whose controller is a
     * NodeEnableController have sync turned off and are collected so they can be resumed after the
     * one commit.
     */
    override fun updateStickers(
        models: List<StickerModel>,
        mode: CommitMode
    ) {
        if (models.isEmpty()) return
        val disabledControllers = mutableListOf<NodeEnableController>()
        for (model in models) {
            val stickerItem = findStickerById(model.id)
            stickerItem?.onModelChanged(model, false)
            val controller = stickerItem?.getController()
            if (controller is NodeEnableController) {
                controller.syncEnabled = false
                disabledControllers.add(controller)
            }
        }
        // Every collected controller enters update mode before the single commitEditor call. They
        // are released only afterwards, so the whole batch goes through one commit.
        disabledControllers.forEach { it.beginUpdate() }
        commitEditor(mode)
        disabledControllers.forEach {
            it.syncEnabled = true
            it.endUpdate()
        }
    }

    /**
     * Builds a new view through buildStickerView, which appends it to stickerList. A commit runs
     * only when the view's node controller is a NodeEnableController. The returned model may carry
     * a different id from the input.
     */
    override fun updateStickerAndCommit(
        model: StickerModel,
        mode: CommitMode
    ): StickerModel {
        return buildStickerView(model).let { view ->
            val controller = view.getNodeController()
            if (controller is NodeEnableController) {
                controller.beginUpdate()
                controller.syncEnabled = true
                commitEditor(mode)
                controller.endUpdate()
            }
            view.currentModel()
        }
    }

    /**
     * Calls updateStickers once per StickerType with COMMIT. Types with no stickers return early,
     * so each type that has stickers triggers its own commit.
     */
    override fun commitAllStickers() {
        StickerType.values().forEach { type ->
            val typeModels = getStickersOfType(type).map { it.currentModel() }
            updateStickers(typeModels, CommitMode.COMMIT)
        }
    }

    /**
     * Builds one view per model and starts an update on each node controller, then commits once.
     * Afterwards only NodeEnableController controllers get sync and endUpdate. Example: two models
     * with id 0 and existing ids up to 5 receive 6 and then 7, because each new view joins
     * stickerList before the next id is picked. The result keeps input order.
     */
    override fun batchUpdateStickers(
        models: List<StickerModel>,
        mode: CommitMode
    ): List<StickerModel> {
        val views = mutableListOf<BaseStickerView3<StickerModel>>()
        for (model in models) {
            val view = buildStickerView(model)
            view.getNodeController().beginUpdate()
            views.add(view)
        }
        commitEditor(mode)
        for (view in views) {
            val shouldCommit = view.getNodeController()
            if (shouldCommit is NodeEnableController) {
                shouldCommit.syncEnabled = true
                shouldCommit.endUpdate()
            }
        }
        val result = mutableListOf<StickerModel>()
        for (view in views) {
            result.add(view.currentModel())
        }
        return result
    }

    /**
     * Attaches the listener to the view with this id if that view is a BaseStickerView3; otherwise
     * does nothing.
     */
    override fun bindStickerListenerById(
        marker: Int,
        listener: GestureListener
    ) {
        findStickerById(marker)?.let { item ->
            if (item is BaseStickerView3<*>) {
                val typedItem = item as BaseStickerView3<StickerModel>
                typedItem.addListener(listener)
            }
        }
    }

    /**
     * Same outcome as bindStickerListenerById, found by scanning stickerList directly.
     */
    override fun bindStickerListenerSafe(
        marker: Int,
        listener: GestureListener
    ) {
        val item = stickerList.firstOrNull { it.getStickerId() == marker }
        if (item is BaseStickerView3<*>) {
            val typedItem = item as BaseStickerView3<StickerModel>
            typedItem.addListener(listener)
        }
    }

    /**
     * Attaches to this one view only. Unlike addStickerInterceptor, it does not store the callback
     * for later views.
     */
    override fun addStickerInterceptorById(
        marker: Int,
        callback: StickerCallback4
    ) {
        val item = stickerList.firstOrNull { it.getStickerId() == marker }
        if (item is BaseStickerView3<*>) {
            val typedItem = item as BaseStickerView3<StickerModel>
            typedItem.addCallback(callback)
        }
    }

    /**
     * A null type selects every sticker. Example with duration 5000: a clipped sticker at
     * 1000..7000 becomes 1000..5000, a clipped one at 6000..8000 is removed with
     * EXCEED_VIDEO_LENGTH, and an unclipped one is set to 0..5000. After each range change,
     * listeners tracking that type receive the id.
     */
    override fun adjustStickersForDuration(
        duration: Int,
        type: StickerType?
    ) {
        // targets is a separate filtered list, so removeStickerById can remove from stickerList
        // without disturbing this loop.
        val targets = stickerList.filter { type == null || it.getStickerType() == type }
        for (item in targets) {
            val model = item.currentModel()
            val progress = model.baseModel
            if (progress.isManuallyClipped) {
                if (progress.startTime >= duration.toFloat()) {
                    removeStickerById(
                        progress.id,
                        "EXCEED_VIDEO_LENGTH",
                        true,
                        CommitMode.COMMIT
                    )
                } else if (progress.endTime > duration.toFloat()) {
                    item.onScaleChanged(progress.startTime, duration.toFloat(), RangeChangeType.NORMAL)
                    stickerEventListeners.filter {
                        StickerArrayUtils.contains(item.getStickerType(), it.getTrackedTypes())
                    }.forEach { it.onStickerTimeChanged(progress.id) }
                }
            } else {
                item.onScaleChanged(0f, duration.toFloat(), RangeChangeType.NORMAL)
                stickerEventListeners.filter {
                    StickerArrayUtils.contains(item.getStickerType(), it.getTrackedTypes())
                }.forEach { it.onStickerTimeChanged(progress.id) }
            }
        }
    }

    override fun setListenerForType(
        type: StickerType,
        listener: GestureListener
    ) {
        for (item in stickerList) {
            if ((item as? BaseStickerView3<*>)?.getStickerType() == type
            ) {
                val typedItem = item as BaseStickerView3<StickerModel>
                typedItem.addListener(listener)
            }
        }
    }

    /**
     * An unknown id returns at once. wasActive is read before onModelChanged, because the model
     * change can change which controller the item reports. If neither the old nor the new
     * controller is a NodeEnableController, it returns without committing. If only the old one
     * was, it commits with nothing to resume.
     */
    override fun refreshSticker(
        model: StickerModel,
        mode: CommitMode
    ) {
        val item = findStickerById(model.id) ?: return
        val wasActive = item.getController() is NodeEnableController
        item.onModelChanged(model, false)
        var activeController: NodeEnableController? = null
        if (item.getController() is NodeEnableController) {
            val controller = item.getController() as NodeEnableController
            controller.syncEnabled = false
            controller.beginUpdate()
            activeController = controller
        } else if (!wasActive) {
            return
        }
        commitEditor(mode)
        activeController?.let {
            it.syncEnabled = true
            it.endUpdate()
        }
    }

    /**
     * Unknown ids are skipped, and every matched item must be a BaseStickerView3 or the cast
     * throws. Each matched view is unregistered from the pool, released with true and dropped from
     * the list. All event listeners are then told of every removal, whatever their tracked types.
     * A single commit follows, unless RemoveFlags.skipEmpty is set and nothing was removed.
     */
    override fun removeStickers(
        markers: List<Int>,
        reason: String?,
        mode: CommitMode
    ) {
        val removedModels = mutableListOf<StickerModel>()
        for (marker in markers) {
            val item = stickerList.firstOrNull { it.getStickerId() == marker } ?: continue
            val view = item as BaseStickerView3<StickerModel>
            stickerPool.unregister(view.getListenerHolder())
            val controller = view.getNodeController()
            if (controller is NodeEnableController) {
                controller.syncEnabled = false
            }
            item.release(true)
            stickerList.remove(item)
            removedModels.add(view.currentModel())
        }
        if (RemoveFlags.skipEmpty.value && removedModels.isEmpty()) return
        for (model in removedModels) {
            stickerEventListeners.forEach {
                it.onStickerRemoved(model, reason ?: "")
            }
        }
        commitEditor(mode)
    }

    /**
     * Ids are collected first because removeStickerById changes stickerList. Each removal then
     * commits on its own.
     */
    override fun removeStickersByType(
        type: StickerType
    ) {
        val matchingIds = mutableListOf<Int>()
        for (item in stickerList) {
            if (item.getStickerType() == type) {
                matchingIds.add(item.getStickerId())
            }
        }
        for (id in matchingIds) {
            removeStickerById(id, null, true, CommitMode.COMMIT)
        }
    }

    /**
     * true adds the controller's touch, bounds and hit handlers to the pool's items. false removes
     * each of them that is present. initService adds them, and the controller's onRelease removes
     * them.
     */
    fun toggleListeners(shouldAdd: Boolean) {
        if (shouldAdd) {
            stickerPool.items.add(getEditController().touchHandler())
            stickerPool.items.add(getEditController().boundsHandler())
            stickerPool.items.add(getEditController().hitHandler())
        } else {
            val touchHandler = getEditController().touchHandler()
            if (stickerPool.items.contains(touchHandler)) {
                stickerPool.items.remove(touchHandler)
            }
            val boundsHandler = getEditController().boundsHandler()
            if (stickerPool.items.contains(boundsHandler)) {
                stickerPool.items.remove(boundsHandler)
            }
            val hitHandler = getEditController().hitHandler()
            if (stickerPool.items.contains(hitHandler)) {
                stickerPool.items.remove(hitHandler)
            }
        }
    }

    /**
     * Only COMMIT and DONE reach the editor, and only when the host holds one. beforeCommit runs
     * first. DONE commits and then calls done. Any other mode returns without touching the editor.
     */
    fun commitEditor(mode: CommitMode) {
        if (mode != CommitMode.COMMIT
            && mode != CommitMode.DONE
        ) return
        val nleEditor = editorHost.getEditorHolder()
            ?.getNleEditor()
            ?: return
        editorHost.beforeCommit()
        when (mode) {
            CommitMode.COMMIT -> nleEditor.commit()
            CommitMode.DONE -> {
                nleEditor.commit()
                nleEditor.done()
            }
            else -> {}
        }
    }

    /**
     * The steps run in order: pick an id, create the model and view, append the view, lay out or
     * render it, register it with the pool and listeners, attach config, observers and
     * interceptors, then start text setup. Id example: with existing ids 3 and 7, a model id of 3
     * or 0 becomes 8, while 5 stays 5.
     */
    fun buildStickerView(model: StickerModel): BaseStickerView3<StickerModel> {
        // Keeps the model's own id unless it is unset or already taken.
        val resolvedId = if (model.id > 0 && stickerList.none { it.getStickerId() == model.id }) {
            model.id
        } else {
            (stickerList.maxOfOrNull { it.getStickerId() } ?: 0) + 1
        }
        val viewModel = getStickerFactory()
            .viewFactoryFor(model.stickerType)
            .createModel(model, resolvedId)

        // Measured on the new model before the view exists. A zero or negative width or height
        // sends the view through onAfterCreate and an action instead of a direct render.
        val needsLayout = viewModel.baseModel.run { width <= 0 || height <= 0 }
        val factory = getStickerFactory()
        val stickerType = model.stickerType
        val viewFactory = factory.viewFactoryFor(stickerType)
        // When no configured callback matches the type, the view gets callbacks with a
        // DefaultViewFactory.
        val matchedParams = factory.editorParams.callbacks.firstOrNull { it.type == stickerType }
        val view = viewFactory.createView(
            viewModel,
            matchedParams ?: StickerCallbacks3(viewFactory = DefaultViewFactory()),
            lifecycleOwner
        )
        if (LayoutFlags.isMinFontEnabled() && model is TextStickerModel) {
            val textModel = model.textTemplateModel
            if (!textModel.enableTextTemplate) {
                // Example: scale 0.5 and font size 20 give 10. If the threshold is 12, the passed
                // model records 10 as its minimum font size. Template-enabled text is left alone.
                val fontSize = model.baseStickerModel.scale * model.fontModel.fontSize
                val threshold = LayoutFlags.minFontSize(null)
                if (fontSize < threshold) {
                    model.compatModel.setMinFontSize(fontSize)
                }
            }
        }
        stickerList.add(view)
        getEditController().getRenderer()
        // Template text that comes from a template with a non-blank uuid is neither laid out nor
        // rendered here.
        if (!(viewModel is TextStickerModel
                && viewModel.compatModel.isFromPugcTemplate
                && StickerUtils2.isTemplateText(viewModel)
                && viewModel.textTemplateModel.templateuuid.isNotBlank())
        ) {
            if (needsLayout) {
                view.onAfterCreate()
                view.invokeAction(AwS432S0200000_36_I1(view, this, 132))
            } else {
                getEditController().getRenderer().render(view)
            }
        }
        val listenerHolder = view.getListenerHolder()
        Dispatchers2.runOnMain {
            stickerPool.register(listenerHolder, editorParams)
        }
        val interceptor = StickerTouchGuard(view, this)
        view.addListener(interceptor)
        val bounds = view.getConfigStore().value.bounds
        // When both bounds are -1 the view gets no presenter config. Otherwise it takes the
        // controller's config, which is created and stored on the controller if it is still
        // missing.
        if (bounds.first != -1f || bounds.second != -1f) {
            val editController = getEditController()
            val presenterConfig = if (editController.sdkMode < 0) {
                editController.lazyPresenterConfig.value
            } else {
                editController.presenterConfig ?: PresenterConfig(
                    editController.context,
                    editController.containerLayout,
                    editController.overlayLayout,
                    editController.editorSession
                ).also { editController.presenterConfig = it }
            }
            view.setPresenterConfig(presenterConfig)
        }
        // One observer per state key, each bound to this view and this manager and observing with
        // lifecycleOwner at STARTED.
        view.getConfigStore().stateOf(HotSpotStateKey)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS401S0200000_36_I1(view, this, 128))
        view.getConfigStore().stateOf(SaveStickerStateKey)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS401S0200000_36_I1(view, this, 129))
        view.getConfigStore().stateOf(ModelChangeStateKey)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS401S0200000_36_I1(view, this, 131))
        view.getConfigStore().stateOf(HintStateKey)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS401S0200000_36_I1(view, this, 133))
        view.getConfigStore().stateOf(DraftTipStateKey)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS401S0200000_36_I1(view, this, 141))
        view.getConfigStore().stateOf(EditingStateKey)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS401S0200000_36_I1(view, this, 142))
        view.getConfigStore().stateOf(SubtitleStateKey)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS401S0200000_36_I1(view, this, 145))
        view.getConfigStore().stateOf(HandleListStateKey)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS401S0200000_36_I1(view, this, 148))
        view.getConfigStore().stateOf(DoneStateKey)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS401S0200000_36_I1(view, this, 122))
        view.getConfigStore().stateOf(CanvasStateKey)
            .observe(lifecycleOwner, Lifecycle.State.STARTED, AwS401S0200000_36_I1(view, this, 123))
        // Attaches the interceptors added earlier, so a new view matches the existing ones.
        for (callback in stickerInterceptors) {
            view.addCallback(callback)
        }
        // launch on Dispatchers.Main dispatches rather than running inline, so initTextView starts
        // only after this method returns.
        CoroutineScope(Dispatchers.Main).launch {
            view.initTextView()
        }
        return view
    }

    /**
     * Starts from StateWrapper3(true) in both modes, and returns the same holder on every call.
     */
    fun getEditorStateHolder(): StateHolder<StateWrapper3> {
        if (sdkMode < 0) {
            return lazyStateWrapper!!.value
        }
        var holder = editorStateHolder
        if (holder == null) {
            holder = StateHolder(StateWrapper3(true))
            editorStateHolder = holder
        }
        return holder

    }

    /**
     * Re-applies the current model. The second argument is false only for template text that the
     * story wrapper reports as locked; with no wrapper it is true. An unknown id does nothing.
     */
    fun toggleStickerEnabled(marker: Int) {
        findStickerById(marker)?.let { stickerItem ->
            val model = stickerItem.currentModel()
            val textModel = model as? TextStickerModel
            var preventChange = false
            if (textModel != null && StickerUtils2.isTemplateText(textModel)) {
                val storyWrapper = editorHost.getStoryWrapper()
                if (storyWrapper != null && storyWrapper.isTemplateLocked(textModel)) {
                    preventChange = true
                }
            }
            stickerItem.onModelChanged(model, !preventChange)
        }
    }

    override fun addStickerEventListener(listener: StickerItem8) {
        stickerEventListeners.add(listener)
    }

    override fun removeStickerEventListener(listener: StickerItem8) {
        if (stickerEventListeners.contains(listener)) {
            stickerEventListeners.remove(listener)
        }
    }

    /**
     * Returns null for an unknown id.
     */
    override fun getStickerModelById(stickerId: Int): StickerModel? {
        return stickerList.firstOrNull { it.getStickerId() == stickerId }?.currentModel()
    }

    override fun getStickersOfType(type: StickerType): List<StickerItem7<StickerModel>> {
        return mutableListOf<StickerItem7<StickerModel>>().also { result ->
            for (view in stickerList) {
                if (view.getStickerType() == type) {
                    result.add(view)
                }
            }
        }
    }

    override fun findStickerById(stickerId: Int): StickerItem7<StickerModel>? {
        return stickerList.firstOrNull { it.getStickerId() == stickerId }
    }

    /**
     * Returns null for an unknown id, and the item must be a BaseStickerView3. The commit runs
     * after release but while the view is still in stickerList. Only listeners tracking this
     * sticker's type are notified, and the removed model is returned.
     */
    override fun removeStickerById(
        stickerId: Int,
        reason: String?,
        releaseRes: Boolean,
        mode: CommitMode
    ): StickerModel? {
        val view = stickerList.firstOrNull { it.getStickerId() == stickerId } ?: return null
        val item = view as BaseStickerView3<StickerModel>
        stickerPool.unregister(item.getListenerHolder())
        val controller = item.getNodeController()
        if (controller is NodeEnableController) {
            controller.syncEnabled = false
        }
        item.release(releaseRes)
        commitEditor(mode)
        stickerList.remove(view)
        stickerEventListeners.filter {
            StickerArrayUtils.contains(item.getStickerType(), it.getTrackedTypes())
        }.forEach {
            it.onStickerRemoved(item.currentModel(), reason ?: "")
        }
        return item.currentModel()
    }

    override fun loadStickers(
        type: StickerType,
        models: List<StickerModel>,
        source: String?,
        onStart: () -> Unit,
        onComplete: () -> Unit
    ) {
        getStickerFactory().viewFactoryFor(type)
            .loadStickers(type, models, source, onStart, onComplete)
    }

    /**
     * Prepares the host, forces the layer when the flag is on, passes 2 to setEditMode and shows a
     * new session helper. The type's factory, taken from the handler, then opens the editor with
     * the handler's onStickerAdded.
     */
    override fun openSticker(
        type: StickerType,
        view: StickerItem7<out StickerModel>,
        gestureAction: InspirationAction?,
        sourceAction: String,
        onComplete: (StickerModel) -> Unit
    ) {
        editorHost.prepareEdit()
        if (ForceLayerFlag.enabled.value) {
            getEditController().isForcingLayer = true
        }
        editorHost.setEditMode(2)
        StickerSessionHelper(this).show()
        val handler = getStickerHandler()
        val factory = handler.stickerFactory
        val onStickerAdded = handler.onStickerAdded
        factory.viewFactoryFor(type).openEditor(
            view, gestureAction, onStickerAdded, sourceAction, onComplete
        )
    }

    /**
     * Re-renders only BaseStickerView3 items that report themselves attached; the rest are
     * skipped.
     */
    override fun refreshPresenters() {
        for (sticker in stickerList) {
            if (sticker is BaseStickerView3<*>) {
                @Suppress("UNCHECKED_CAST")
                val item = sticker as BaseStickerView3<StickerModel>
                if (item.isAttached()) {
                    getEditController().getRenderer().render(item)
                }
            }
        }
    }


}
