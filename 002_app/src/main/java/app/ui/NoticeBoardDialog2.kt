package app.ui

import Y.ACListenerS162S0100000_35_I1
import Y.ACListenerS420S0100000_35_I1
import Y.AObserverS223S0100000_35_I1
import Y.ARunnableS131S0100000_35_I1
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.EditEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.NoticeBoardBoarderViewRotationEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.NoticeBoardBoarderViewScaleEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.ScrollEndEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.ShowDottedViewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.template.MultiGuestBoardTemplateOfficialConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.android.livesdk.util.getCurrentPlayEntity
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS431S0200000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class NoticeBoardDialog2(
    context: Context,
    val dataChannel: DataChannel?,
    val presenterConfig: BoardState3,
    val onDismissCallback: () -> Unit
) : BaseDialog5(context) {

    companion object {
        val extraPadding = dp(24)
        val basePadding = dp(12)
    }

    var contentContainer: ViewGroup? = null
    var videoPreviewView: View? = null
    var confirmButton: ActionButton3? = null
    var hostMultiCanvasView: View? = null
    var boardContainer: ViewGroup? = null
    var titleContainer: ViewGroup? = null
    var overlayView: View? = null
    var titleView: TextView? = null
    var liveDialog: LiveDialog? = null
    var closeIconView: View? = null
    var outlineSurfaceView: SurfaceView? = null
    var gestureLayout: GestureFrameLayout? = null
    var inputContainer: ViewGroup? = null
    var inputFooter: ViewGroup? = null
    var inputActions: ViewGroup? = null
    var inputHintView: TuxTextView? = null
    var inputEditText: EditText? = null
    var inputCancelView: View? = null
    var stickerPanelView: View? = null
    var templateListView: RecyclerHost? = null
    var templateAdapter: MultiTypeAdapter? = null
    var selectedHolder: AffiliateCtaHolder? = null
    var valueObserver: Observer<InputMode2>? = null
    var progressView: LoadingView? = null
    var pendingAction: PendingAction4? = null

    val presenter = TemplateEditPresenter(this, dataChannel)
    val items = CopyOnWriteArrayList<AffiliateCtaHolder>()
    val inputModeData: MutableLiveData<InputMode2> = MutableLiveData(InputMode2.NORMAL)

    var canvasWidth = 800
    var canvasHeight = 500

    fun isSingleEmptyItem(): Boolean {
        if (items.size == 1 && items[0].info.text.isBlank()) {
            return true
        }
        return false
    }

    fun flushPendingOperation() {
        if (isSingleEmptyItem()) {
            pendingAction = null
        }
        pendingAction?.let { currentAction ->
            items.forEach {
                if (it.slot.uuid != selectedHolder?.slot?.uuid) {
                    it.itemView.setState(ViewState10.INVISIBLE)
                    it.slot.setEnable(true)
                }
            }
            currentAction.holder.itemView.setState(ViewState10.INVISIBLE)

            presenter.submitOperation(currentAction)
            contentContainer?.let {
                HandlerHook.viewPostDelay(
                    it,
                    ARunnableS131S0100000_35_I1(
                        currentAction,
                        143
                    ), 30L
                )
            }
        }
        pendingAction = null
    }

    fun hideInvisibleItems() {
        items.forEach {
            if (selectedHolder != null && it.slot.uuid != selectedHolder?.slot?.uuid) {
                it.itemView.setState(ViewState10.INVISIBLE)
            }
        }
    }

    override fun dismiss() {
        if (inputModeData.value == InputMode2.INPUT) {
            inputModeData.value = InputMode2.TEXT_STYLE
        }
        valueObserver?.let { inputModeData.removeObserver(it) }
        dataChannel?.s53(this)
        items.clear()

        // Release the presenter's editor resources
        CoroutineScope(Dispatchers.IO).launch {
            presenter.releaseDraft()
        }
        presenter.editor?.removeConsumer(presenter.editorConsumer)
        presenter.previewRenderer.release()
        presenter.subscription?.dispose()
        presenter.subscription = null

        super.dismiss()
    }

    override fun show() {
        if (InitSdkHelper.inited) {
            super.show()
        } else {
            Logger13.warn("NoticeBoardDialog", "init sdk failed")
        }
    }

    fun createTrackItem(slot: NLETrackSlot): AffiliateCtaHolder {
        val itemView = TrackItemView(context, dataChannel)
        layoutItemView(slot, itemView)
        return AffiliateCtaHolder(itemView, slot, TextInfoParser.parse(slot)).apply {
            itemView.setAction(ItemActionsOfDialog(this, this@NoticeBoardDialog2))
        }
    }

    fun rotateSelected(rotation: Float) {
        selectedHolder?.let {
            val newRotation = (it.itemView.rotation + rotation) % 360

            presenter.submitOperation(
                PendingAction4(
                    OperationType.ROTATE,
                    holder = it,
                    angle = -newRotation
                )
            )

            it.itemView.rotation = newRotation
        }
    }

    fun scaleSelected(scaleFactor: Float) {
        selectedHolder?.let {
            val slot = it.slot
            val oldFactor = slot.scale
            val oldRect = presenter.measureSlot(slot)
            if (scaleFactor <= 1) {
                if (oldRect.height() <= 40)
                    return
            } else {
                if (oldRect.width() >= screenWidth() * 2 || (oldFactor * scaleFactor) >= 5)
                    return
            }

            presenter.submitOperation(
                PendingAction4(
                    OperationType.SCALE,
                    scaleFactor = oldFactor * scaleFactor,
                    holder = it
                )
            )

            layoutItemView(it.slot, it.itemView)
        }
    }

    fun selectItem(holder: AffiliateCtaHolder?) {
        this.selectedHolder = holder
        holder?.let {
            val text = it.info.text

            inputCancelView?.apply {
                isClickable = !text.isBlank()
                alpha = if (text.isBlank()) 0.5f else 1f
            }
        }
    }

    fun applyOperation(operation: OperationType) {
        selectedHolder?.let {
            presenter.submitOperation(PendingAction4(operation, holder = it))

            layoutItemView(it.slot, it.itemView)

            if (inputModeData.value == InputMode2.INPUT) {
                it.itemView.setState(
                    if (it.info.text.isEmpty()) {
                        ViewState10.SHOW_DOTTED_DEFAULT
                    } else {
                        ViewState10.SHOW_DOTTED
                    }
                )
            } else if (inputModeData.value == InputMode2.TEXT_STYLE) {
                it.itemView.setState(ViewState10.SHOW_BTN_BORDER)
            }
        }
    }

    override fun getLayoutId() = R.layout.gkp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        val maxW = (screenHeight() * 0.7f) - dp(140)
        if (maxW < screenWidth()) {
            findViewById<FrameLayout>(R.id.j1f)?.apply {
                layoutParams = this@NoticeBoardDialog2.findViewById<View>(R.id.j1f)?.layoutParams?.apply {
                    width = maxW.toInt()
                }
            }

            canvasWidth = (maxW - dp(16) * 2).toInt()
            canvasHeight = canvasWidth
        } else {
            canvasWidth = (screenWidth() - dp(16) * 2).toInt()
            canvasHeight = canvasWidth
        }

        val container = findViewById<ViewGroup>(R.id.uvj)
        contentContainer = container
        if (container != null) {
            val titleGroup = container.findViewById<ViewGroup>(R.id.zh8)
            titleContainer = titleGroup
            titleGroup?.visibility = View.VISIBLE

            overlayView = container.findViewById(R.id.i57)
            titleView = container.findViewById(R.id.za3)
            closeIconView = container.findViewById(R.id.e_f)

            findViewById<ChannelBindingView>(R.id.fpf)!!
                .setDataChannel(dataChannel)

            titleView?.setText(
                if (MultiguestNoticeboardV2Setting.isPreviewEnable()) 2131857149 else 2131856092
            )

            videoPreviewView = findViewById(R.id.hhc)
            videoPreviewView?.apply {
                val params = layoutParams
                params.height = (screenHeight() * 0.345f).toInt()
                layoutParams = params
            }

            boardContainer = container.findViewById(R.id.f5z)
            gestureLayout = container.findViewById<GestureFrameLayout>(R.id.xvp)!!.apply {
                setOnGestureListener(GestureListener(this@NoticeBoardDialog2))
            }

            val surfaceView = SurfaceView(context).apply {
                setClipToOutline(true)
                outlineProvider = OutlineProvider(this)
            }
            outlineSurfaceView = surfaceView

            gestureLayout?.addView(
                surfaceView,
                FrameLayout.LayoutParams(canvasWidth, canvasHeight).apply {
                    gravity = Gravity.CENTER
                })

            Logger13.info("TemplateEditDialogPresenter_Noticeboard", "init")
            MultiCanvasUtils.execute(AwS431S0200000_35_I1(presenter, presenterConfig, 124), null)

            hostMultiCanvasView = ServiceLocator.get(IHostMultiCanvas::class.java)
                .i51(context, AwS538S0100000_35_I1(this, 1263))
            findViewById<ViewGroup>(R.id.j1f)!!.addView(
                hostMultiCanvasView,
                FrameLayout.LayoutParams(dp(32f).toInt(), dp(32f).toInt()).apply {
                    marginEnd = dp(16f).toInt()
                    topMargin = dp(16f).toInt()
                    gravity = Gravity.END or Gravity.TOP
                }
            )

            val loadingView = LoadingView(context).apply {
                visibility = View.GONE
            }
            progressView = loadingView

            gestureLayout?.addView(
                loadingView,
                FrameLayout.LayoutParams(
                    canvasWidth,
                    canvasHeight
                )
            )

            overlayView?.let {
                if (RtlUtils.isRtl(context)) {
                    it.translationX = -1f
                }
                delayClick(500L, it, AwS552S0100000_18_I1(this, 1044))
            }
            closeIconView?.let {
                delayClick(500L, it, AwS569S0100000_35_I1(this, 551))
            }

            findViewById<AppCompatTextView>(R.id.uis)!!.setCompoundDrawablesWithIntrinsicBounds(
                TuxIconParams().apply {
                    tintColor = resolveColor(R.attr.f2x, context)
                    iconRes = R.raw.icon_exclamation_mark_triangle_inline
                    width = dp(12f).toInt()
                    height = dp(12f).toInt()
                }.build(context),
                null,
                null,
                null
            )

            confirmButton = container.findViewById<ActionButton3>(R.id.fg3)?.apply {
                setOnClickListener(ACListenerS162S0100000_35_I1(this@NoticeBoardDialog2, 125))
            }
            confirmButton?.setText(2131856030)

            inputContainer = InflaterWrapper.wrap(LayoutInflater.from(context)).inflate(
                R.layout.ghb,
                findViewById<ViewGroup>(R.id.cig),
                false
            ) as? ViewGroup

            inputContainer?.let { inputGroup ->
                prepareContainer(inputGroup)

                inputHintView = inputGroup.findViewById<TuxTextView>(R.id.yx2)?.apply {
                    hint = resString(2131856024) + "..."
                    setOnClickListener(ACListenerS162S0100000_35_I1(this@NoticeBoardDialog2, 126))
                    viewTreeObserver.addOnGlobalLayoutListener(
                        LayoutListenerLambda(
                            this,
                            8
                        )
                    )
                }

                inputActions = inputGroup.findViewById(R.id.yx1)

                inputCancelView = inputGroup.findViewById<View>(R.id.dw4)?.apply {
                    setOnClickListener(ACListenerS162S0100000_35_I1(this@NoticeBoardDialog2, 127))
                }

                inputFooter = inputGroup.findViewById(R.id.ldx)

                inputEditText = inputGroup.findViewById<EditText>(R.id.h5f)!!.apply {
                    setHint(2131856024)
                    addTextChangedListener(TextWatcherDispatcher(this@NoticeBoardDialog2, 9))
                    setOnEditorActionListener(EditorActionListener(this@NoticeBoardDialog2))
                    addOnLayoutChangeListener(ACListenerS420S0100000_35_I1(this@NoticeBoardDialog2, 7))
                }

                if (NoticeboardTracker.isEnabled()) {
                    inputEditText?.filters = arrayOf(
                        InputFilter.LengthFilter(
                            MultiGuestBoardTemplateOfficialConfigSetting.value.maxEditText.toInt()
                        )
                    )
                }

                inputGroup.findViewById<TuxIconView>(R.id.h2l)!!.apply {
                    setOnClickListener(ACListenerS162S0100000_35_I1(this@NoticeBoardDialog2, 129))
                    setAccessibilityDelegate(ItemAccessibilityDelegate())
                }

                inputGroup.findViewById<ViewGroup>(R.id.iyb)?.let { panelGroup ->
                    val panelView = MultiCanvasUtils.getPanelLoader()?.let { loader ->
                        val panelContext =
                            if (!isKeyboardShown() && FeatureGate23.isHit(getCurrentPlayEntity())) {
                                LayoutInflaterHelper.wrap(context)
                            } else {
                                context
                            }
                        loader.load(
                            panelContext,
                            AFwS211S0000000_35_I1.`get$arr$`(240),
                            TemplateSource.NOTICE_BOARD,
                            AwS569S0100000_35_I1(this, 566)
                        )
                    }
                    stickerPanelView = panelView
                    panelGroup.addView(panelView)
                }

                val listView = inputGroup.findViewById<RecyclerHost>(R.id.egd)!!
                val adapter = MultiTypeAdapter().apply {
                    register(
                        TemplateItem::class.java,
                        TemplateItemBinder(TemplateItemFactory(this@NoticeBoardDialog2))
                    )
                    items = ObjectList().apply {
                        addAll(TemplateTypes.ids.map { TemplateItem(it) })
                    }
                }
                templateAdapter = adapter
                listView.setAdapter(adapter)
                listView.clipToPadding = false
                templateListView = listView
            }

            findViewById<ViewGroup>(R.id.cig)?.addView(inputContainer)
        }

        if (MultiguestNoticeboardV2Setting.isPreviewEnable()) {
            findViewById<TextView>(R.id.uis)?.text = resString(2131856029)
        } else {
            findViewById<TextView>(R.id.uis)?.text = resString(2131856028)
        }

        valueObserver = AObserverS223S0100000_35_I1(this, 101).also {
            inputModeData.observeForever(it)
        }

        dataChannel?.let {
            it.v53(NoticeBoardBoarderViewRotationEvent::class.java, this, AwS569S0100000_35_I1(this, 552))

            it.v53(NoticeBoardBoarderViewScaleEvent::class.java, this, AwS569S0100000_35_I1(this, 553))

            it.v53(ScrollEndEvent::class.java, this, AwS569S0100000_35_I1(this, 554))

            it.v53(EditEvent::class.java, this, AwS569S0100000_35_I1(this, 555))

            it.v53(ShowDottedViewEvent::class.java, this, AwS569S0100000_35_I1(this, 556))
        }
    }

    fun layoutItemView(slot: NLETrackSlot, view: TrackItemView) {
        val trackSlot = presenter.measureSlot(slot)

        // An empty text slot is grown by the default text size
        if (MultiCanvasUtils.getSlotText(slot)?.isEmpty() == true) {
            view.getDefaultTextWidthAndHeight().let {
                trackSlot.left -= (it.first / 2).toFloat()
                trackSlot.right += (it.first / 2).toFloat()
                trackSlot.top -= (it.second / 2).toFloat()
                trackSlot.bottom += (it.second / 2).toFloat()
            }
        }

        val padding = (basePadding * 2f) + extraPadding
        val viewWidth = (abs(trackSlot.width()) + padding).toInt()
        val viewHeight = (trackSlot.height() + padding).toInt()
        if (view.parent == null) {
            gestureLayout?.addView(
                view,
                FrameLayout.LayoutParams(viewWidth, viewHeight)
            )
        } else {
            if (view.layoutParams.width != viewWidth || view.layoutParams.height != viewHeight) {
                view.layoutParams.width = viewWidth
                view.layoutParams.height = viewHeight

                view.setLayoutParams(view.layoutParams)
            }
        }

        view.apply {
            translationX =
                if (RtlUtils.isRtl(this@NoticeBoardDialog2.context))
                    -(trackSlot.left - padding / 2f)
                else
                    trackSlot.left - padding / 2f
            translationY = (trackSlot.top - (padding / 2f))
            rotation = -slot.rotation
        }
    }

    fun updateTextAsync(rawText: String?, safeText: String?, showOverflow: Boolean) {
        postOnMain(TextUpdateTask(showOverflow, this, rawText, safeText))
    }
}
