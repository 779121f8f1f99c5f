package app.ui

import app.listener.ChangeObserver
import app.listener.ClickListener
import app.listener.LiveDataObserver
import app.listener.TouchListener
import app.listener.UpdateListener

import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import com.bytedance.als.FeatureAlsLogicContainer
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel

import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

import online.lihon.tiktok.R

class TextEditPanelScene : BaseFragment2<TextEditState, TextEditPanelCallbacks>() {

    // A negative mode makes the player host and the text editor come from lazy providers.
    @JvmField
    val apiLevel: Int = OrigamiFlags.mode
    @JvmField
    val playerLazy = if (apiLevel < 0) LazyValues.create(AwS526S0100000_23_I1(this, 1004)) else null
    @JvmField
    val textEditorLazy = if (apiLevel < 0) LazyValues.create(AFwS144S0000000_23_I1.`get$arr$`(482)) else null

    @JvmField
    var _player: EditorHost3? = null
    @JvmField
    var _textEditor: TrackStickerApi? = null
    @JvmField
    var panelLayout: EditorStateMachine3? = null

    @JvmField
    var textViewModel: TextViewModel? = null
    @JvmField
    var creativeComponent: CreativeComponent? = null
    @JvmField
    var fontPanelViewModel: ControlBarA? = null
    @JvmField
    var controlBarB: ControlBarB? = null
    @JvmField
    var controlBarC: ControlBarC? = null
    @JvmField
    var effectViewModel: EffectViewModel? = null
    @JvmField
    var colorViewModel: ColorViewModel? = null
    @JvmField
    var flagStateController: FlagStateController? = null

    @JvmField
    var lastTextEvent: String? = null
    @JvmField
    var lastHeight = 0
    @JvmField
    var animating = false
    @JvmField
    val textPaint: TextPaint = TextPaint()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.y1)
        val view = ViewUtils.inflate(inflater, R.layout.c4n, group, false)
        ViewUtils.setVisibility(8, view)
        panelLayout = EditorStateMachine3(
            view.findViewById<View>(R.id.f16),
            view.findViewById<View>(R.id.z7s),
            mParentScene
        )
        return view as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val model = EditModelProviderHolder.getProvider()?.editModel ?: VideoPublishEditModel()
        SyncUiContext.sync()
        KeyboardHeightMonitor.smoothScrollDown()
        KeyboardHeightMonitor.resetHeight()
        AlsApiHelper.registerApi(this, AFwS213S0000000_36_I1.`get$arr$`(317))
        AlsComponentHelper.registerComponentDefault(
            this,
            "EPTextEditPanelScene",
            false,
            AwS570S0100000_36_I1(this, 635),
            2
        )
        AlsLogicHelper.registerLogic(this, "EPTextEditPanelScene", AwS401S0200000_36_I1(model, this, 93))

        val container = AlsLogicHelper.getLogicContainer(this) as FeatureAlsLogicContainer
        val managers = requireNotNull(container.LLJL)
        textViewModel = managers.resolve(null, TextViewModel::class.java) as TextViewModel?
        creativeComponent = managers.resolve(null, CreativeComponent::class.java) as CreativeComponent?
        fontPanelViewModel = managers.resolve(null, ControlBarA::class.java) as ControlBarA?
        controlBarB = managers.resolve(null, ControlBarB::class.java) as ControlBarB?
        controlBarC = managers.resolve(null, ControlBarC::class.java) as ControlBarC?
        effectViewModel = managers.resolve(null, EffectViewModel::class.java) as EffectViewModel?
        colorViewModel = managers.resolve(null, ColorViewModel::class.java) as ColorViewModel?
        flagStateController = managers.resolve(null, FlagStateController::class.java) as FlagStateController?
        subscribe(
            getStore(),
            TextEditShowProperty.INSTANCE,
            Lifecycle.State.STARTED,
            AwS570S0100000_36_I1(this, 643)
        )
        mView?.findViewById<FrameLayout>(R.id.cl0)?.let {
            ViewUtils.setOnClickListener(it, ClickListener(this, 79))
        }
        mView?.findViewById<View>(R.id.ss6)?.setOnTouchListener(TouchListener(this, 12))
        subscribe(
            getStore(),
            TextEditExpandProperty.INSTANCE,
            Lifecycle.State.STARTED,
            AwS568S0100000_34_I1(this, 254)
        )
        textViewModel?.getTextData()?.observe(this, LiveDataObserver(this, 203))
        creativeComponent?.getSelectionData()?.observe(this, LiveDataObserver(this, 205))
        creativeComponent?.getEnabledData()?.observe(this, ChangeObserver(this, 248))
        creativeComponent?.setInputListener(TextInputListener(this))
        creativeComponent?.setHintText(requireSceneContext().getString(2131821625))
        subscribe(
            getStore(),
            TextInputStateProperty.INSTANCE,
            Lifecycle.State.STARTED,
            AwS557S0100000_23_I1(this, 794)
        )

        BaseFragment2.subscribeWithDefault(this, getStore(), EffectStyleProperty.INSTANCE, AwS570S0100000_36_I1(this, 645))
        BaseFragment2.subscribeWithDefault(this, getStore(), EffectSelectProperty.INSTANCE, AwS570S0100000_36_I1(this, 647))

        subscribe(getStore(), OptionBarStateProperty.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 644))
        controlBarC?.setOptionListener(OptionBarListener(this))
        subscribe(
            getStore(),
            TextInputEventProperty.INSTANCE,
            Lifecycle.State.STARTED,
            AwS570S0100000_36_I1(this, 646)
        )
        BaseFragment2.subscribeWithDefault(this, getStore(), TextEditEventProperty.INSTANCE, AwS570S0100000_36_I1(this, 648))

        subscribe(
            getStore(),
            FontPanelStateProperty.INSTANCE,
            Lifecycle.State.STARTED,
            AwS570S0100000_36_I1(this, 637)
        )

        fontPanelViewModel?.setFontListener(FontPanelListener(this))
        subscribe(
            getStore(),
            TextInputFontProperty.INSTANCE,
            Lifecycle.State.STARTED,
            AwS570S0100000_36_I1(this, 638)
        )

        subscribe(getStore(), StyleBarStateProperty.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 640))
        controlBarB?.setStyleListener(StyleBarListener(this))
        subscribe(getStore(), TextInputAlignProperty.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 642))
        effectViewModel?.setEffectListener(EffectListener(this))
        subscribe(getStore(), TextInputEffectProperty.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 639))
        effectViewModel?.getEffectData()?.observe(this, LiveDataObserver(this, 204))
        subscribe(getStore(), TextInputPositionProperty.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 641))
        flagStateController?.getFlagData()?.observe(this, ChangeObserver(this, 249))
        subscribe(
            getStore(),
            TextEditPreviewProperty.INSTANCE,
            Lifecycle.State.STARTED,
            AwS570S0100000_36_I1(this, 636)
        )
    }

    fun handleTextEvent(videoData: TabType4?) {
        if (lastTextEvent == null) {
            lastTextEvent = videoData?.toString()
        }
        if (videoData != null) {
            lastTextEvent = videoData.toString()
        }
        getTextEditor().setEnterMethod(lastTextEvent ?: TabType4.CLICK_ICON.toString())
        lastTextEvent = null
    }

    fun setTextBoxExpanded(enabled: Boolean) {
        val mEditTextView = mView?.findViewById<View>(R.id.h5f) ?: return
        val height = if (enabled) expandedHeight else -2
        if (mEditTextView.layoutParams == null || mEditTextView.layoutParams.height != height) {
            mEditTextView.layoutParams?.height = height
            mEditTextView.requestLayout()
        }
    }

    fun isEnableInfo(): Boolean {
        return MultiDiffAdapter.stripAlphaChannel() && requireSceneContext().resources.configuration.smallestScreenWidthDp >= 600
    }

    fun updateLayoutHeights() {
        val panelView = mView?.findViewById<View>(R.id.cl0)
        if (panelView != null) {
            panelView.layoutParams?.height = panelLayout?.getPanelHeight() ?: 0
        }
        val root = mView ?: return
        val measuredHeight = root.measuredHeight
        // The area above the panel takes the rest of the measured height.
        mView?.findViewById<View>(R.id.ss6)?.layoutParams?.height =
            measuredHeight - (panelLayout?.getPanelHeight() ?: 0)
    }

    fun syncControlBarHeights() {
        val panel = panelLayout ?: return
        val height = panel.getControlBarHeight()
        fontPanelViewModel?.setBarHeight(height)
        controlBarB?.setBarHeight(height)
        controlBarC?.setBarHeight(height)
    }

    fun animateDismiss(snap: Int, onDismiss: () -> Unit) {
        animating = false
        updateLayoutHeights()
        val layout = mView?.findViewById<FrameLayout>(R.id.cl0)
        if (layout != null) {
            ViewUtils.setLayoutAlpha(layout, 1.0f)
        }
        mView?.findViewById<View>(R.id.dqr)?.let { view ->
            view.layoutParams?.height = snap
            view.requestLayout()
        }
        val panel = panelLayout ?: return
        val host = getPlayer()
        val onShown = AwS432S0200000_36_I1(this, onDismiss, 78)
        val player = host?.player ?: return
        val viewport = player.getViewport() ?: return
        val scene = panel.parentScene as? EditorRootScene ?: return
        val nav = scene.editorContext?.navBarView ?: return
        val navHeightValue = nav.getNavBarHeight()

        panel.coordinatorView?.let { overlay ->
            ViewUtils.setTranslationY(overlay, 0.0f)
            ViewUtils.setAlpha(overlay, 0.0f)
            ViewUtils.setVisibility(0, overlay)
            overlay.animate()?.setListener(null)?.cancel()
            overlay.animate()?.alpha(1.0f)?.setDuration(200L)?.start()
        }
        panel.sliderView?.let { cover ->
            ViewUtils.setAlpha(cover, 0.0f)
            ViewUtils.setVisibility(0, cover)
            cover.animate()?.setListener(null)?.cancel()
            cover.animate()?.alpha(1.0f)?.setDuration(200L)?.start()
        }

        UiThreadHandler.postDelayed(300L, AwS539S0100000_36_I1(onShown, 993))
        if (!PreviewUtils.canAppendPreview(panel.parentScene as? SceneHost)) {
            val livePlayerEpisodeNumIndicator: View? = panel.parentScene?.findViewById(R.id.gpm)
            if (livePlayerEpisodeNumIndicator != null) {
                ViewUtils.setVisibility(4, livePlayerEpisodeNumIndicator)
            }
        }
        // Slide the navigation bar up and move the panel content back into place.
        if (navHeightValue > 0) {
            nav.animate()?.setListener(null)?.setUpdateListener(null)?.cancel()
            AnimatorCleaner.clear(nav)
            nav.translationY = 0.0f
            nav.animate()?.translationY(-navHeightValue.toFloat())?.setDuration(200L)
                ?.setUpdateListener(UpdateListener(viewport, navHeightValue, player, 0))?.start()
            val content: View? = panel.parentScene?.findViewById(R.id.cl0)
            if (content != null) {
                ViewUtils.setTranslationY(content, navHeightValue.toFloat())
                content.animate()?.setListener(null)?.setUpdateListener(null)?.cancel()
                content.animate()?.translationY(0.0f)?.setDuration(200L)?.start()
            }
        }
    }

    fun ellipsizeForFont(text: String, font: TextFontModel): String {
        textPaint.textSize = DpConverter.dpToPx(font.fontSize).toFloat()
        textPaint.typeface = FontManager.getTypeface(font.fileName)
        return LineWrapper.wrapText(text, mView?.context, textPaint)
    }

    fun getPlayer(): EditorHost3? {
        if (apiLevel < 0) {
            return playerLazy!!.value as EditorHost3?
        }
        return _player ?: BottomBarProvider.provide(this).also { _player = it }
    }

    fun getTextEditor(): TextEditLogger {
        if (apiLevel < 0) {
            return textEditorLazy!!.value as TextEditLogger
        }
        var editor = _textEditor
        if (editor == null) {
            val model = EditModelProviderHolder.getProvider()?.editModel ?: VideoPublishEditModel()
            editor = TrackStickerApi(model, true)
            _textEditor = editor
        }
        return editor
    }

    companion object {
        // Height of the expanded text box in pixels.
        @JvmField
        val expandedHeight: Int =
            DimenUtils.toPixelSize(DpConverter.dpToPx(if (DeviceUtils4.isTallLayout()) 48f else 37f))
    }
}
