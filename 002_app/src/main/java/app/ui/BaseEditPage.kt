package app.ui

import android.view.KeyEvent
import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS17S0002000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

abstract class BaseEditPage(
    sceneHost: SceneHost,
    private val diContainer: DiContainer,
    val showEmptyState: Boolean
) : BaseComponent<AudienceDialog, ColorToolHolderB, SettingsState4, ActionHolder7>(sceneHost),
    AudienceDialog, DiContainerOwner, BackPressListener2 {
    private val editPreviewApi: EditPreviewApi by DiContainerKt.delegate(getDiContainer(), EditPreviewApi::class.java, null)
    val model: VideoPublishEditModel by DiContainerKt.delegate(getDiContainer(), VideoPublishEditModel::class.java, null)
    var cachedEditor: NLEEditor? = null
    var showing = false
    val flagValue = FeatureFlags52.flagValue

    // A negative flag value switches the editor lookup to this lazy initializer.
    var editorLazy: Lazy<*>? = if (flagValue < 0) lazy(AwS539S0100000_36_I1(this, 758)) else null

    private val avListenableActivityRegistry: AVListenableActivityRegistry by DiContainerKt.delegate(getDiContainer(), AVListenableActivityRegistry::class.java, null)

    private val editSecondPageState: EditSecondPageState? by DiContainerKt.lazyDelegate(getDiContainer(), EditSecondPageState::class.java, null)

    final override fun getDiContainer(): DiContainer {
        return this.diContainer
    }

    open fun onDismissed() {
    }

    abstract fun bindModel(bindData: BindData)

    abstract fun prepareView()

    open fun onBind(bindData: BindData) {
    }

    override fun onEditEvent(event: ImageEditEvent) {
        post(AwS570S0100000_36_I1(event, 535))
    }

    open fun onShowingChanged(z: Boolean) {
    }
    fun postSlotChange(mNLESlot: NLETrackSlot?) {
        post(AwS570S0100000_36_I1(mNLESlot, 534))
    }

    fun postSlotAction(event: ImageEditEvent) {
        post(AwS570S0100000_36_I1(event, 533))
    }

    private fun applySlotAction(mNLETrackSlot: NLETrackSlot) {
        postSlotAction(SlotActionFactory.create(mNLETrackSlot))
    }

    private fun postCanvasSize(w: Int, h: Int) {
        post(AwS17S0002000_36_I1(w, h, 3))
    }

    companion object {
        @JvmStatic
        fun getEditPreviewApiOf(itr: BaseEditPage): EditPreviewApi {
            return itr.editPreviewApi
        }
    }

    open fun hideEditor() {
        super.hide()
        showing = false
        if (showEmptyState) {
            val liveData = this.editPreviewApi.emptyStateData()
            liveData.setValue(AiLiveEmptyState.hidden())
        }
        val state = this.editSecondPageState
        if (state != null) {
            state.dispatch(AFwS213S0000000_36_I1.`get$arr$`(294))
        }
    }

    public fun updateCanvasSize() {
        val canvasWidth: Int
        val canvasHeight: Int
        val editor = getEditor()
        if (editor != null) {
            val nleModel = editor.model
            canvasWidth = if (nleModel != null) Rules.getCanvasWidth(nleModel) else 0
        } else {
            canvasWidth = 0
        }
        val editorForRatio = getEditor()
        val canvasHeightRef = canvasWidth / (if (editorForRatio != null) {
            val modelForRatio = editorForRatio.model
            if (modelForRatio != null) modelForRatio.getCanvasRatio() else 1.0f
        } else 1.0f)
        canvasHeight = canvasHeightRef.toInt()
        postCanvasSize(canvasWidth, canvasHeight)
        val slot = getMainTrackSlot()
        if (slot != null) {
            applySlotAction(slot)
        }
    }

    override fun getActionFactory(): Function0<ActionHolder7> {
        return AwS539S0100000_36_I1(this, 759)
    }

    override fun getStateFactory(): Function0<SettingsState4> {
        return AwS539S0100000_36_I1(this, 757)
    }

    public override fun isShowing(): Boolean {
        return this.showing
    }

    public fun getEditor(): NLEEditor? {
        if (flagValue < 0) {
            return editorLazy!!.value as NLEEditor?
        }
        var editor = cachedEditor
        if (editor == null) {
            val editSource = editPreviewApi.getEditSource()
            val editorHolder = if (editSource != null) NleEditorRegistry.find(editSource.getNleSource()) else null
            editor = editorHolder?.nleEditor
            cachedEditor = editor
        }
        return editor
    }

    open fun getMainTrackSlot(): NLETrackSlot? {
        val mainSlot = getEditor()?.model?.mainTrack?.getSlotByIndex(0)
        postSlotChange(mainSlot)
        return mainSlot
    }

    override fun onCreate() {
        super.onCreate()
        avListenableActivityRegistry.register(this)
    }

    override fun show() {
        showing = true
        if (showEmptyState) {
            val liveData = this.editPreviewApi.emptyStateData()
            liveData.setValue(AiLiveEmptyState.visible())
        }
        prepareView()
        super.show()
        updateCanvasSize()
        post(AFwS213S0000000_36_I1.`get$arr$`(296))
        val state = this.editSecondPageState
        if (state != null) {
            state.dispatch(AFwS213S0000000_36_I1.`get$arr$`(297))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != 4 || !showing) {
            return false
        }
        post(AFwS213S0000000_36_I1.`get$arr$`(295))
        return true
    }

}
