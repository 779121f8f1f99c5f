package app.ui

import Y.ACListenerS162S0100000_35_I1
import Y.ACListenerS420S0100000_35_I1
import Y.AObserverS223S0100000_35_I1
import Y.ARunnableS124S0100000_28_I1
import Y.ARunnableS131S0100000_35_I1
import Y.ARunnableS86S0200000_35_I1

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.EditEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.HideNoticeBoardWhenUseTemplate
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.HidePreviewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.NoticeBoardBoarderViewRotationEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.NoticeBoardBoarderViewScaleEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.ScrollEndEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.ShowDottedViewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.ShowTemplateDialogWhenTemplateEditDialogDismiss
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.template.TemplateSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.android.livesdk.util.currentPlayEntity
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS431S0200000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import kotlin.math.absoluteValue

import online.lihon.tiktok.R

class NoticeBoardDialog3(@JvmField val previewInfo: PreviewInfo) : BaseDialog5(previewInfo.context), BoardTemplateConfig {
    @JvmField
    val flavor = FeatureFlags52.value
    @JvmField
    val presenter = DraftPresenter2(this)
    @JvmField
    val adapterLazy = LazyFactory.create(AwS538S0100000_35_I1(this, 1223))
    @JvmField
    val animatorLazy = if (flavor < 0)
        LazyFactory.create(AwS538S0100000_35_I1(this, 1224))
    else
        null

    override fun getDialogContext(): Context = previewInfo.context

    override fun getSurfaceView() = surfaceView

    override fun getItems(): List<BoardItem> = items

    override fun refreshList() {
        recyclerView?.let { view ->
            val visible = view.visibility == 0
            if (visible) {
                (adapterLazy.value as PreviewAdapter).items = presenter.previewItems
                (adapterLazy.value as PreviewAdapter).notifyDataSetChanged()
            }
        }
    }

    override fun scheduleUpdate() {
        ViewUtils4.runOnUiThread(AwS538S0100000_35_I1(this, 1219))
    }

    override fun onNoticeBoardEdited() {
        Logger13.info("NoticeBoardDialog", "onNoticeBoardEdited")
        edited = true
        recyclerView?.let { recyclerView ->
            if (!ViewUtils4.isVisible(recyclerView) || getAlphaAnimator().isRunning) {
                return@let
            }
            ViewUtils4.runOnUiThread(AwS431S0200000_35_I1(this, recyclerView, 111))
        }
    }

    fun isSingleBlankItem(): Boolean {
        return items.size == 1 && items[0].data.text.isBlank()
    }

    // Hides the other items and applies the pending action
    fun applyPendingAction() {
        if (items.size == 1 && items[0].data.text.isBlank()) {
            pendingAction = null
        }
        pendingAction?.let { action ->
            for (item in items) {
                if (item.slot.uuid != selectedItem?.slot?.uuid) {
                    item.view.setState(ViewState10.INVISIBLE)
                    item.slot.setEnable(true)
                }
            }
            action.item.view.setState(ViewState10.INVISIBLE)
            presenter.execute(action)
            contentGroup?.let { group ->
                HandlerHook.viewPostDelay(group, ARunnableS131S0100000_35_I1(action, 132), 30L)
            }
        }
        pendingAction = null
    }

    fun hideOtherItems() {
        for (item in items) {
            selectedItem?.let {
                if (item.slot.uuid != selectedItem?.slot?.uuid) {
                    item.view.setState(ViewState10.INVISIBLE)
                }
            }
        }
    }

    fun showTemplateSheet() {
        previewInfo.dataChannel?.let { channel ->
            (channel.query(FragmentManagerKey::class.java) as FragmentManager?)?.let { fragmentManager ->
                val stemHolder = StemHolder(
                    context,
                    windowCallback,
                    previewInfo.dataChannel,
                    previewInfo,
                    StemInfo(
                        pnsScene = SheetCloseMode.CLOSE_ONLY,
                        pnsReopenType = ReopenType.NONE
                    )
                )
                val fragment = TemplateSheetFragment().apply {
                    this.templateHolder = stemHolder
                    this.tabListener =
                        AwS538S0100000_35_I1(this@NoticeBoardDialog3, 1222)
                }
                templateSheetFragment = fragment
                FragmentNavigator2.show(
                    fragmentManager, fragment, "TemplateSheetFragment", null, 0
                )
            }
        }
    }

    override fun dismiss() {
        if (stateLiveData.value == InputMode2.INPUT) {
            stateLiveData.value = InputMode2.TEXT_STYLE
        }
        stateObserver?.let {
            stateLiveData.removeObserver(it)
        }
        previewInfo.dataChannel?.removeObservers(this)
        items.clear()
        presenter.let {
            it.previewInfo?.dataChannel?.removeObservers(it)
            it.editor?.removeConsumer(it.editorConsumer)
            for (data in it.draftItems) {
                CloudDraftItemManager.release(data)
            }
        }
        disposables.dispose()
        val type = dismissType
        contentGroup?.let { view ->
            HandlerHook.viewPost(view, ARunnableS86S0200000_35_I1(type, this, 74))
        }
        dismissType = DismissType.NORMAL
        NoticeboardTracker.unregister(templateStateLazy.value as TemplateStateObserver)
        NoticeboardTracker.unregister(templateLazy.value as TemplateObserver)
        CloudDraftItemManager.release((adapterLazy.value as PreviewAdapter).draftItem)
        super.dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        windowCallback = DialogWindowCallback(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        windowCallback = null
    }

    override fun show() {
        if (!NoticeBoardSdk.initSucceeded) {
            Logger13.error("NoticeBoardDialog", "init sdk failed")
            return
        }
        // The API hook decides whether the base show() runs
        val extraInfo = HookExtraInfo(
            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+mRsEIix6zmUcBwbyL0ej0znPyXhkjA4ffPpsTQ7PoQ4GWjdV0oTLpkLPbFYK7l6ec6M/HT9MD6W3YvvnEGNK4vU5eagcwdnUOrwzM=",
            null
        )
        val hookResult = ApiInvokeHook().preInvoke(
            300000,
            "com/bytedance/android/live/liveinteract/multiguestv3/main/theme/noticeboard/common/multicanvas/NoticeBoardBaseDialog",
            "show", this, arrayOf<Any>(), "void", HookCallInfo(false, "()V", extraInfo)
        )
        if (!hookResult.intercepted) {
            val receiver = hookResult.args?.get(0) ?: this
            (receiver as NoticeBoardDialog3).superShow()
        }
        EventLogger18.logShow(MultiCanvasUtils.getEnterFrom(previewInfo.scene), PanelType.CANVAS, "in_spots")
    }

    override fun dismissWithType(type: DismissType) {
        dismissType = type
        dismiss()
        DialogHelper.onDialogDismissed(this)
    }

    fun createItemView(slot: NLETrackSlot): BoardItem {
        val itemView = BoardItemView(context, previewInfo.dataChannel)
        layoutItemView(slot, itemView)
        itemView.isFocusable = true
        itemView.isFocusableInTouchMode = true
        itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        val data = TextDataFactory.fromSlot(slot)
        return BoardItem(itemView, slot, data).also { item ->
            itemView.accessibilityDelegate = ItemAccessibilityDelegate(item, this)
            itemView.setAction(ItemActionsOfPage(item, this))
        }
    }

    fun layoutItemView(
        slot: NLETrackSlot,
        itemView: BoardItemView
    ) {
        val rect = presenter.getSlotRect(slot)
        val text = MultiCanvasUtils.getSlotText(slot)
        if (ViewUtils4.isTrue(text?.isEmpty())) {
            val minSize = itemView.getDefaultTextWidthAndHeight()
            rect.left = rect.left - minSize.first / 2
            rect.right = rect.right + minSize.first / 2
            rect.top = rect.top - minSize.second / 2
            rect.bottom = rect.bottom + minSize.second / 2
        }
        val padding = ResourceUtils.dp2px(48f)
        val width = (rect.width().absoluteValue + padding).toInt()
        val height = (rect.height() + padding).toInt()
        if (itemView.parent == null) {
            gestureView?.addView(
                itemView,
                FrameLayout.LayoutParams(
                    width,
                    height
                )
            )
        } else {
            if (itemView.layoutParams.width != width || itemView.layoutParams.height != height) {
                itemView.layoutParams.width = width
                itemView.layoutParams.height = height
                val layoutParams = itemView.layoutParams
                ViewUtils2.beforeTransform(itemView)
                itemView.layoutParams = layoutParams
            }
        }
        val left = if (RtlUtils.isRtl(context)) {
            -(rect.left - padding / 2)
        } else {
            rect.left - padding / 2
        }
        ViewUtils2.beforeTransform(itemView)
        itemView.translationX = left
        val top = rect.top - padding / 2
        ViewUtils2.beforeTransform(itemView)
        itemView.translationY = top
        val rotation = -slot.rotation
        ViewUtils2.beforeTransform(itemView)
        itemView.rotation = rotation
    }

    override fun getLayoutId() = R.layout.ghe

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(-1, -1)

        previewInfo.onCreateAction.invoke()

        val widthSize = ResourceUtils.getScreenHeight() * 0.7f - ResourceUtils.dp2px(140f)

        if (widthSize < ResourceUtils.getScreenWidth()) {
            val frame = findViewById<FrameLayout>(R.id.j1f)
            if (frame != null) {
                ViewUtils.setLayoutParams(
                    frame,
                    findViewById<View>(R.id.j1f)?.layoutParams?.apply {
                        this.width = widthSize.toInt()
                    })
            }

            contentWidth = (widthSize - ResourceUtils.dp2px(16f) * 2).toInt()
            contentHeight = contentWidth
        } else {
            contentWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(16f) * 2).toInt()
            contentHeight = contentWidth
        }

        contentGroup = findViewById(R.id.uvj)
        contentGroup?.let { group ->
            constraintLayout = group.findViewById(R.id.pe9)
            dataChannelView = group.findViewById(R.id.fpf)

            val setting = MultiguestNoticeboardV2Setting
            if (setting.templateEnable()) {
                templateContainer = group.findViewById<ViewGroup?>(R.id.zh8)?.apply {
                    ViewVisibility.setVisibility(View.VISIBLE, this)
                }
                leftIcon = group.findViewById(R.id.k9h)
                rightIcon = group.findViewById(R.id.i57)
                titleText = group.findViewById(R.id.za3)
                previewIcon = group.findViewById(R.id.e_f)
            } else {
                templateContainer = group.findViewById<ViewGroup?>(R.id.zh7)?.apply {
                    ViewVisibility.setVisibility(View.VISIBLE, this)
                }
                leftIcon = group.findViewById(R.id.k9f)
                rightIcon = group.findViewById(R.id.i56)
                titleText = group.findViewById(R.id.title)
                previewIcon = group.findViewById(R.id.e_e)
            }

            leftIcon?.setLabel(ResourceUtils.getString(2131852922))
            rightIcon?.setLabel(ResourceUtils.getString(2131842135))
            previewIcon?.setLabel(ResourceUtils.getString(2131842180))

            dataChannelView?.setDataChannel(previewInfo.dataChannel)

            titleText?.setText(if (setting.isPreviewEnable()) 2131857149 else 2131856092)
            previewView = findViewById(R.id.hhc)
            previewView?.let { view ->
                val layoutParams = view.layoutParams
                layoutParams.height = (ResourceUtils.getScreenHeight() * 0.345F).toInt()
                ViewUtils.applyLayoutParams(view, layoutParams)
            }

            extraContainer = group.findViewById(R.id.f5z)

            val gesture = group.findViewById<GestureLayout>(R.id.xvp)
            gesture.setOnGestureListener(CanvasGestureListener(this))
            gestureView = gesture

            val surface = SurfaceView(context).apply {
                clipToOutline = true
                outlineProvider = SurfaceOutlineProvider(this)
            }
            surfaceView = surface

            gestureView?.addView(
                surface, FrameLayout.LayoutParams(
                    contentWidth,
                    contentHeight
                ).apply {
                    gravity = Gravity.CENTER
                })

            MultiCanvasUtils.runWhenReady(AwS431S0200000_35_I1(presenter, previewInfo, 114), null)

            templateButton = ServiceLocator7.get(IHostMultiCanvas::class.java)
                .createEntryView(context, AwS538S0100000_35_I1(this, 1225))

            if (setting.templateEnable()) {
                templateButton?.id = View.generateViewId()
                val layout = constraintLayout
                if (layout != null) {
                    val button = templateButton
                    if (button != null) {
                        val buttonSize = 32f
                        ViewUtils.applyLayoutParams(
                            button,
                            ConstraintLayoutParams(
                                ResourceUtils.dp2px(buttonSize).toInt(),
                                ResourceUtils.dp2px(buttonSize).toInt()
                            )
                        )
                        layout.addView(button)
                        val constraintSet = ConstraintSetCompat()
                        constraintSet.cloneFrom(layout)
                        dataChannelView?.let { header ->
                            constraintSet.connect(button.id, 3, header.id, 3, ResourceUtils.dp2px(16f).toInt())
                        }
                        constraintSet.connect(button.id, 7, layout.id, 7, ResourceUtils.dp2px(16f).toInt())
                        constraintSet.applyTo(layout)
                    }
                }
            } else {
                findViewById<ViewGroup>(R.id.j1f)?.also { parent ->
                    parent.addView(
                        templateButton,
                        FrameLayout.LayoutParams(
                            ResourceUtils.dp2px(24f).toInt(),
                            ResourceUtils.dp2px(24f).toInt()
                        ).apply {
                            marginEnd = ResourceUtils.dp2px(12f).toInt()
                            topMargin = ResourceUtils.dp2px(12f).toInt()
                            gravity = Gravity.END or Gravity.TOP
                        }
                    )
                }
            }

            if (setting.isPreviewEnable()) {
                contentGroup?.let {
                    HandlerHook.viewPost(it, ARunnableS124S0100000_28_I1(this, 266))
                }
            }
            if (setting.templateEnable()) {
                val tipView = findViewById<View>(R.id.q4y)
                ViewUtils4.setOnDebounceClick(500L, tipView, AwS569S0100000_35_I1(this, 515))
                templateTipView = tipView
                ViewVisibility.setVisibility(View.VISIBLE, tipView)
            }

            loadingView = LoadingView(context).also {
                val visibility = it.visibility
                it.visibility = View.GONE
                VisibilityMonitor.onVisibilityChanged(visibility, View.GONE, it)
            }
            gestureView?.addView(
                loadingView, FrameLayout.LayoutParams(
                    contentWidth,
                    contentHeight
                )
            )

            leftIcon?.setOnLongClickListener(LongClickListeners.DEFAULT)
            leftIcon?.let {
                if (RtlUtils.isRtl(context)) {
                    ViewUtils.setScaleX(it, -1F)
                }
                ViewUtils4.setOnDebounceClick(2000L, it, AwS552S0100000_18_I1(this, 996))
            }

            rightIcon?.let {
                if (RtlUtils.isRtl(context)) {
                    ViewUtils.setScaleX(it, -1F)
                }
                ViewUtils4.setOnDebounceClick(2000L, it, AwS552S0100000_18_I1(this, 997))
            }

            previewIcon?.let {
                ViewUtils4.setOnDebounceClick(500L, it, AwS569S0100000_35_I1(this, 511))
            }

            val tipText = findViewById<AppCompatTextView>(R.id.uis)
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.tintColor = ResourceUtils.getColorFromAttr(R.attr.f2x, context)
            iconBuilder.iconRes = R.raw.icon_exclamation_mark_triangle_inline
            val iconSize = 12f
            iconBuilder.width = ResourceUtils.dp2px(iconSize).toInt()
            iconBuilder.height = ResourceUtils.dp2px(iconSize).toInt()
            tipText.setCompoundDrawablesWithIntrinsicBounds(iconBuilder.build(context), null, null, null)

            val button = group.findViewById<ActionButton3?>(R.id.fg3)
            if (button != null) {
                ViewUtils.setOnClickListener(button, ACListenerS162S0100000_35_I1(this, 114))
            }
            actionButton = button
            button?.setText(
                when (previewInfo.scene) {
                    NoticeBoardType.PREVIEW_SETTING,
                    NoticeBoardType.PREVIEW_BOARD_ICON,
                    NoticeBoardType.PREVIEW_PLAYBOOK,
                    NoticeBoardType.PREVIEW_TOOLBAR_PLAYBOOK,
                    NoticeBoardType.PLAYBOOK_EDIT -> {
                        2131856030
                    }

                    else -> {
                        2131856016
                    }
                }
            )

            inputView = ViewUtils.inflate(
                ClickTracker3.wrap(ViewUtils.getLayoutInflater(context)),
                R.layout.ghb,
                findViewById<ViewGroup>(R.id.cig),
                false
            ) as ViewGroup?
            inputView?.apply {
                ViewUtils4.setupPanel(this)

                inputHintView = findViewById<TuxTextView>(R.id.yx2)?.also {
                    it.hint = "${ResourceUtils.getString(2131856024)}..."

                    ViewUtils.setTextClickListener(it, ACListenerS162S0100000_35_I1(this@NoticeBoardDialog3, 115))

                    ViewUtils.addGlobalLayoutListener(
                        it.viewTreeObserver,
                        LayoutListenerLambda(
                            it,
                            7
                        )
                    )
                }

                inputContainer = findViewById(R.id.yx1)

                val confirmView = findViewById<View>(R.id.dw4)
                ViewUtils.bindClickListener(
                    ACListenerS162S0100000_35_I1(this@NoticeBoardDialog3, 116),
                    confirmView
                )
                inputConfirmView = confirmView

                inputFrame = findViewById(R.id.ldx)

                val editText = findViewById<EditText>(R.id.h5f)
                editText.setHint(2131856024)
                editText.addTextChangedListener(TextWatcherDispatcher(this@NoticeBoardDialog3, 8))
                editText.setOnEditorActionListener(InputEditorActionListener(this@NoticeBoardDialog3))
                editText.addOnLayoutChangeListener(
                    ACListenerS420S0100000_35_I1(
                        this@NoticeBoardDialog3,
                        6
                    )
                )
                inputEditText = editText

                val closeIcon = findViewById<TuxIconView>(R.id.h2l)
                ViewUtils.setIconClickListener(closeIcon, ACListenerS162S0100000_35_I1(this@NoticeBoardDialog3, 117))
                closeIcon.accessibilityDelegate = ButtonAccessibilityDelegate()

                findViewById<ViewGroup?>(R.id.iyb)?.let { listContainer ->
                    var listView: ListTaskRunner? = null
                    val factory = MultiCanvasUtils.getTemplateListFactory()
                    if (factory != null) {
                        val baseContext = this@NoticeBoardDialog3.context
                        val listContext =
                            if (!ViewUtils4.useDefaultContext() && FeatureGate23.isEnabledFor(currentPlayEntity()))
                                LayoutInflaterHelper.wrapContext(baseContext)
                            else
                                baseContext
                        listView = factory.createListView(
                            listContext,
                            AFwS211S0000000_35_I1.`get$arr$`(240),
                            ListScene.NOTICE_BOARD,
                            AwS569S0100000_35_I1(this@NoticeBoardDialog3, 512)
                        )
                    }
                    listTaskRunner = listView
                    listContainer.addView(listView)
                }

                val host = findViewById<RecyclerHost>(R.id.egd)
                val colorAdapter = MultiTypeAdapter()
                colorAdapter.register(
                    ColorItem::class.java,
                    ColorItemBinder(ColorSelectListener(this@NoticeBoardDialog3))
                )
                val colorList = ObjectList()
                colorList.addAll(TextColors.colors.map { color ->
                    ColorItem(
                        color
                    )
                })
                colorAdapter.items = colorList
                adapter = colorAdapter
                host.adapter = colorAdapter
                host.clipToPadding = false
                recyclerHost = host
            }

            findViewById<ViewGroup?>(R.id.cig)?.apply {
                addView(inputView!!)
            }

            when (previewInfo.scene) {
                NoticeBoardType.UNKNOWN,
                NoticeBoardType.PREVIEW_SETTING,
                NoticeBoardType.PREVIEW_BOARD_ICON,
                NoticeBoardType.PREVIEW_PLAYBOOK,
                NoticeBoardType.PREVIEW_TOOLBAR_PLAYBOOK,
                NoticeBoardType.PLAYBOOK_EDIT -> {
                }

                NoticeBoardType.PLAYBOOK,
                NoticeBoardType.AUTO_APPLY,
                NoticeBoardType.TOOLBAR_PLAYBOOK,
                NoticeBoardType.TOOLBAR,
                NoticeBoardType.SETTING_PANEL,
                NoticeBoardType.TEXT_HEADER,
                NoticeBoardType.MASK,
                NoticeBoardType.DESIGN_PANEL -> {
                    extraContainer?.let {
                        val board = BoardStateManager.holder.getInstance().currentBoard()
                        if (board != null) {
                            it.addView(
                                NoticeBoardView(
                                    context,
                                    board,
                                    AwS414S0200000_18_I1(board, this@NoticeBoardDialog3, 263)
                                ).apply {
                                    noticeBoardView = this
                                },
                                if (MultiguestNoticeboardV2Setting.templateEnable()) 2 else 1
                            )
                        }
                    }
                }
            }

            if (MultiguestNoticeboardV2Setting.isPreviewEnable()) {
                findViewById<TextView?>(R.id.uis)?.text = ResourceUtils.getString(2131856029)
            } else {
                findViewById<TextView?>(R.id.uis)?.text = ResourceUtils.getString(2131856028)
            }
        }

        val observer = AObserverS223S0100000_35_I1(this, 97)
        stateObserver = observer
        stateLiveData.observeForever(observer)

        previewInfo.dataChannel?.let { channel ->
            channel.observeEvent(
                NoticeBoardBoarderViewRotationEvent::class.java,
                this,
                AwS569S0100000_35_I1(this, 517)
            )
            channel.observeEvent(
                NoticeBoardBoarderViewScaleEvent::class.java,
                this,
                AwS569S0100000_35_I1(this, 518)
            )
            channel.observeEvent(
                ScrollEndEvent::class.java,
                this,
                AwS569S0100000_35_I1(this, 519)
            )
            channel.observeEvent(EditEvent::class.java, this, AwS569S0100000_35_I1(this, 520))
            channel.observeEvent(
                ShowDottedViewEvent::class.java, this, AwS569S0100000_35_I1(this, 506)
            )
            channel.observeEvent(HidePreviewEvent::class.java, this, AwS552S0100000_18_I1(this, 994))
            channel.observeEvent(
                HideNoticeBoardWhenUseTemplate::class.java,
                this,
                AwS569S0100000_35_I1(this, 508)
            )
            channel.observeEvent(
                ShowTemplateDialogWhenTemplateEditDialogDismiss::class.java,
                this,
                AwS569S0100000_35_I1(this, 516)
            )
        }
        val scene = previewInfo.scene
        if (scene == NoticeBoardType.PREVIEW_SETTING ||
            scene == NoticeBoardType.PREVIEW_BOARD_ICON ||
            scene == NoticeBoardType.PREVIEW_PLAYBOOK ||
            scene == NoticeBoardType.PREVIEW_TOOLBAR_PLAYBOOK ||
            scene == NoticeBoardType.PLAYBOOK_EDIT
        ) {
            ServiceLocator7.get(IInteractService::class.java).sendLinkSignal(previewInfo.dataChannel, disposables, "NoticeBoardDialog")
        }
        if (MultiguestNoticeboardV2Setting.templateEnable()) {
            NoticeboardTracker.register(1, templateStateLazy.value as TemplateStateObserver)
        }
    }

    override fun updateTranslatedTexts(sourceKeyList: List<AffiliateInfo>, translatedTextList: List<AffiliateInfo>) {
        items.forEach { item ->
            sourceKeyList.forEachIndexed { index, starlingKey ->
                if (item.data.text == starlingKey.text) {
                    item.data.text = ListProtector.get(translatedTextList, index).text
                }
            }
        }
        items.forEach {
            presenter.execute(
                PendingAction4(
                    ActionType.TEXT, item = it
                )
            )
        }

        Logger13.info(
            "starling_template",
            "updateTextByTranslatedTexts, starlingKetList: $sourceKeyList, translatedTextList: $translatedTextList"
        )
    }

    fun onItemClicked(item: BoardItem?) {
        item?.let {
            if (selectedItem != item) {
                selectedItem?.view?.setState(ViewState10.INVISIBLE)
                selectItem(item)
            }
            stateLiveData.value = when (item.data.text.isBlank()) {
                true -> InputMode2.INPUT
                false -> InputMode2.TEXT_STYLE
            }
        }
    }

    fun applyAction(action: ActionType) {
        selectedItem?.let {
            presenter.execute(
                PendingAction4(
                    action, item = it
                )
            )
            layoutItemView(it.slot, it.view)
            if (stateLiveData.value == InputMode2.INPUT) {
                it.view.setState(
                    if (it.data.text.isEmpty()) {
                        ViewState10.SHOW_DOTTED_DEFAULT
                    } else {
                        ViewState10.SHOW_DOTTED
                    }
                )
            } else if (stateLiveData.value == InputMode2.TEXT_STYLE) {
                it.view.setState(ViewState10.SHOW_BTN_BORDER)
            }
        }
    }

    fun rotateSelected(delta: Float) {
        selectedItem?.let {
            val rotation = (it.view.rotation + delta) % 360
            presenter.execute(
                PendingAction4(
                    ActionType.ROTATE, rotate = -rotation, item = it
                )
            )
            ViewUtils2.beforeTransform(it.view)
            it.view.rotation = rotation
        }
    }

    fun scaleSelected(delta: Float) {
        selectedItem?.let {
            val originScale = it.slot.scale
            val rect = presenter.getSlotRect(it.slot)
            if (delta <= 1 && rect.height() <= 40 ||
                delta > 1 && (rect.width() >= ResourceUtils.getScreenWidth() * 2 || delta * originScale >= 5)
            ) {
                return
            }
            val scale = originScale * delta
            presenter.execute(
                PendingAction4(
                    ActionType.SCALE, scale = scale, item = it
                )
            )
            layoutItemView(it.slot, it.view)
        }
    }

    fun selectItem(item: BoardItem?) {
        selectedItem = item
        if (item != null) {
            val text = item.data.text
            inputConfirmView?.apply {
                isClickable = !text.isBlank()

                ViewUtils.setAlpha(
                    this, if (text.isBlank()) {
                        0.5F
                    } else {
                        1F
                    }
                )
            }
        }
    }

    fun getAlphaAnimator(): ObjectAnimator {
        return if (flavor < 0) {
            animatorLazy!!.value as ObjectAnimator
        } else {
            alphaAnimator ?: ObjectAnimator.ofFloat(recyclerView, View.ALPHA, 1f, 0f).also {
                alphaAnimator = it
            }
        }
    }

    private fun superShow() {
        super.show()
    }

    @JvmField
    var alphaAnimator: ObjectAnimator? = null
    @JvmField
    var contentGroup: ViewGroup? = null
    @JvmField
    var previewView: View? = null
    @JvmField
    var constraintLayout: ConstraintLayout? = null
    @JvmField
    var dataChannelView: DataChannelView? = null
    @JvmField
    var actionButton: ActionButton3? = null
    @JvmField
    var templateButton: View? = null
    @JvmField
    var templateTipView: View? = null
    @JvmField
    var templateSheetFragment: TemplateSheetFragment? = null
    @JvmField
    var extraContainer: ViewGroup? = null
    @JvmField
    var templateContainer: ViewGroup? = null
    @JvmField
    var leftIcon: TuxIconView? = null
    @JvmField
    var rightIcon: TuxIconView? = null
    @JvmField
    var titleText: TextView? = null
    @JvmField
    var previewIcon: TuxIconView? = null
    @JvmField
    var noticeBoardView: NoticeBoardView? = null
    @JvmField
    var surfaceView: SurfaceView? = null
    @JvmField
    var gestureView: GestureLayout? = null
    @JvmField
    var inputView: ViewGroup? = null
    @JvmField
    var inputFrame: ViewGroup? = null
    @JvmField
    var inputContainer: ViewGroup? = null
    @JvmField
    var inputHintView: TuxTextView? = null
    @JvmField
    var inputEditText: EditText? = null
    @JvmField
    var inputConfirmView: View? = null
    @JvmField
    var listTaskRunner: View? = null
    @JvmField
    var recyclerHost: RecyclerHost? = null
    @JvmField
    var adapter: MultiTypeAdapter? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var edited = false
    @JvmField
    val items = CopyOnWriteArrayList<BoardItem>()
    @JvmField
    var selectedItem: BoardItem? = null
    @JvmField
    val stateLiveData = MutableLiveData<InputMode2>(InputMode2.NORMAL)
    @JvmField
    var stateObserver: AObserverS223S0100000_35_I1? = null
    @JvmField
    var loadingView: LoadingView? = null
    @JvmField
    var pendingAction: PendingAction4? = null
    @JvmField
    var windowCallback: DialogWindowCallback? = null
    @JvmField
    var dismissType = DismissType.NORMAL

    @JvmField
    var contentWidth: Int = 800
    @JvmField
    var contentHeight: Int = 500
    @JvmField
    val disposables = DisposableBag()

    @JvmField
    val templateStateLazy = LazyFactory.create(AwS538S0100000_35_I1(this, 1221))
    @JvmField
    val templateLazy = LazyFactory.create(AwS538S0100000_35_I1(this, 1220))
}
