package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor

import app.ui.ViewUtils
import app.ui.EncodedText
import app.ui.EditTextUtils
import app.ui.CoroutineLauncher
import app.ui.ServiceLocator7
import app.ui.BooleanRef
import app.ui.ScreenUtils4
import app.ui.ViewVisibility
import app.ui.RoomIdProvider
import app.ui.DialogUtils
import app.ui.ViewUtils4
import app.ui.ViewHider2
import app.ui.BaseDialog3
import app.ui.TextDictionary
import app.ui.TextHeaderTextView
import app.ui.HeaderStatus
import app.ui.ClickTracker3
import app.ui.ToastUtils
import app.ui.EventLogger18
import app.ui.StrUtil
import app.ui._0Snq
import app.ui.TextInputWatcher
import app.ui.EditorTab
import app.ui.EntryType
import app.ui.KeyboardStateListener
import app.ui._1HLh
import app.ui.FontItemView
import app.ui.FontPickerView
import app.ui.ColorPaletteView

import Y.ACListenerS139S0100000_12_I1
import Y.ACListenerS162S0100000_35_I1
import Y.AObserverS223S0100000_35_I1
import Y.ARunnableS108S0100000_12_I1
import Y.ARunnableS131S0100000_35_I1
import Y.ARunnableS86S0200000_35_I1

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.viewModelScope

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.fragment.BaseTextHeaderSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.settings.EnableTextHeaderOfficialStarlingEditorSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.viewmodel.BaseTextHeaderViewModel
import com.bytedance.android.livesdk.utils.KeyBoardUtil
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel

import app.ui.click.AbS54S0100000_12_I1

import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1

import online.lihon.tiktok.R

import webcast.data.multi_guest_play.TextHeaderRecordInfo

class AnchorTextHeaderCreationSheetFragment(
    channel: DataChannel,
    val viewModel: AnchorTextHeaderViewModel?,
    val useAltTitle: Boolean,
    val maxTextLength: Long,
    val mediaNodeId: String,
    val defaultText: String,
    val isLimitEnabled: Boolean,
    val sourceType: Int,
    val onSaveCallback: ((TextHeaderRecordInfo?) -> Unit)?,
    val onShowCallback: (() -> Unit)?,
    val onCloseCallback: (() -> Unit)?,
    val isPreview: Boolean) : BaseTextHeaderSheetFragment(channel) {

    var previewContainer: View? = null
    var confirmButton: TextView? = null
    var closeIcon: LiveIconView? = null
    var fontPanel: LinearLayout? = null
    var fontPicker: FontPickerView? = null
    var textInput: TextHeaderTextView? = null
    var previewInput: TextHeaderTextView? = null
    var colorPalette: ColorPaletteView? = null
    var actionButton: View? = null
    var isSubmitting: Boolean = false
    var isLoadingPending = false
    var rootView: View? = null
    val fontItemViews = mutableListOf<FontItemView>()
    var currentTab: EditorTab = EditorTab.TEXT_FONT

    var currentResourceId: String? = viewModel?.currentContentLiveData?.value?.fontId

    val dialogLazy = RoomIdProvider.lazy(AwS538S0100000_35_I1(this, 75))
    val keyboardListener = KeyboardStateListener(this)
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    val endLoadingRunnable = ARunnableS108S0100000_12_I1(this, 11)
    var isMediaNodeLoading: Boolean = false
    var pendingTextHeader: HeaderStatus? = null

    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzs7HELIOSLSgpZzs2MDEkLC43LTdiKCEwICo+Zw49Ky0jOxs2MDEELC43LTcPOyoyPCwjJxw7LSA4Dz0yLygpJzs="

        @JvmField
        val MIN_PREVIEW_HEIGHT = ViewHider2.dpToPx(320)
    }

    override fun layoutId(): Int = R.layout.hvd

    init {
        if (mediaNodeId.isNotEmpty()) {
            isMediaNodeLoading = true
            ClickTracker3.log("startMediaNodeLoading", "AnchorTextHeaderCreationSheetFragment", 2)


            if (viewModel != null) {
                BaseTextHeaderViewModel.loadMediaNode(viewModel, mediaNodeId,
                    AwS569S0100000_35_I1(this, 57),
                    AwS546S0100000_12_I1(this, 41))
            }
        } else {
            pendingTextHeader = viewModel?.currentContentLiveData?.value?.copy()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view

        view.findViewById<View>(R.id.yu4)?.let {
            ViewUtils.bindClickListener(_1HLh.LL, it)
        }

        view.findViewById<View>(R.id.yu0)?.let {
            ViewUtils.bindClickListener(ACListenerS162S0100000_35_I1(this, 20), it)
        }

        previewContainer = view.findViewById<View?>(R.id.yu7)?.also { container ->
            container.layoutParams.apply {
                val parentHalfHeight = (ScreenUtils4.getScreenHeight(context) * 0.3f).toInt()
                height = if (parentHalfHeight < MIN_PREVIEW_HEIGHT) MIN_PREVIEW_HEIGHT else parentHalfHeight
                ViewUtils.setLayoutParams(container, this)
            }
        }

        confirmButton = view.findViewById(R.id.yv2)
        confirmButton?.text =
            if (useAltTitle) getString(
                2131856431
            )
            else getString(2131856431)
        confirmButton?.let {
            ViewUtils.bindClickListener(AbS54S0100000_12_I1(this, 2), it)
        }

        actionButton = view.findViewById(R.id.yu8)
        actionButton?.let {
            ViewUtils.bindClickListener(ACListenerS162S0100000_35_I1(this, 14), it)
        }

        view.findViewById<LiveIconView>(R.id.yu6)?.let { iconView ->
            ViewUtils.setClickListener(iconView, ACListenerS162S0100000_35_I1(this, 15))
            context?.let { context ->
                val hostIconView = ServiceLocator7.getService(IHostMultiCanvas::class.java)
                    .createIconView(context, AFwS160S0000000_35_I1.`get$arr$`(59))
                if (hostIconView is LiveIconView) {
                    if (hostIconView.icon != null) {
                        iconView.icon = hostIconView.icon
                    }
                }
            }
        }

        closeIcon = view.findViewById<LiveIconView>(R.id.yu9)?.also {
            ViewUtils.setClickListener(it, ACListenerS139S0100000_12_I1(this, 10))
        }

        fontPanel = view.findViewById(R.id.iy7)
        fontPicker = view.findViewById<FontPickerView?>(R.id.iy_)

        view.findViewById<View>(R.id.yus)?.let {
            if (EnableTextHeaderOfficialStarlingEditorSetting.getValue()) {
                ViewVisibility.setVisibility(0, it)
            } else {
                ViewHider2.hide(it)
            }
        }

        previewInput = view.findViewById<TextHeaderTextView?>(R.id.yut)?.apply {
            initPreview()
            HandlerHook.viewPost(this@apply, ARunnableS131S0100000_35_I1(this@apply, 11))
        }
        applyTextHeader(getCurrentTextHeader())

        textInput = view.findViewById<TextHeaderTextView?>(R.id.yua)?.apply {
            var ignoreChange = BooleanRef().apply {
                element = true
            }
            addTextChangedListener(TextInputWatcher(ignoreChange, this@AnchorTextHeaderCreationSheetFragment, this))

            limitEnabled = isLimitEnabled
        }

        textInput?.let {
            HandlerHook.viewPost(it, ARunnableS86S0200000_35_I1(this, view, 16))
        }

        viewModel?.currentContentLiveData?.observe(
            this,
            AObserverS223S0100000_35_I1(this, 5)
        )

        KeyBoardUtil.observeKeyboard(this, view, keyboardListener, true)

        colorPalette = view.findViewById<ColorPaletteView?>(R.id.k3z)?.apply {
            if (currentTab == EditorTab.COLOR) {
                HandlerHook.viewPost(this@apply, ARunnableS131S0100000_35_I1(this@AnchorTextHeaderCreationSheetFragment, 10))
            }
            setColorChangeListener(AwS546S0100000_12_I1(this@AnchorTextHeaderCreationSheetFragment, 45))
        }

        updateConfirmButton()

        viewModel?.fontStyleListLiveData?.observe(
            this,
            AObserverS223S0100000_35_I1(this, 4)
        )

        ClickTracker3.log("initFont", "AnchorTextHeaderCreationSheetFragment", 2)
        context?.let { context ->
            val fontData = StrUtil.findFontData(getCurrentTextHeader().fontId)
            if (fontData != null) {
                ClickTracker3.log("initFont resourceId:${fontData?.effect?.resourceId} " +
                        "fileName:${fontData?.fileName}", "AnchorTextHeaderCreationSheetFragment", 2)

                StrUtil.selectedFileName = fontData?.fileName
            }
            viewModel?.let {
                it.logInfo("initFontListData context:" + context.hashCode())
                CoroutineLauncher.launch(it.viewModelScope, null, null, _0Snq(it, context, null), 3)
            }
        }

        onShowCallback?.invoke()
        EventLogger18.logShow(MultiCanvasUtils.buildLogParams(EventLogger18.boardType), EntryType.CANVAS, "header")
    }

    override fun close(cause: Int) {
        super.close(cause)
        ClickTracker3.log("close cause:$cause", "AnchorTextHeaderCreationSheetFragment", 2)
        onCloseCallback?.invoke()
    }

    fun getCurrentTextHeader(): HeaderStatus {
        return viewModel?.currentContentLiveData?.value ?: HeaderStatus()
    }

    fun applyTextHeader(textHeader: HeaderStatus) {
        if (!EnableTextHeaderOfficialStarlingEditorSetting.getValue()) return

        var targetLiveText: String = textHeader.text

        if (!targetLiveText.isBlank()) {
            targetLiveText = TextDictionary.getInstance()
                .translate(targetLiveText)
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?: targetLiveText
        }

        previewInput?.bindHeader(textHeader.copy(text = targetLiveText))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        textInput?.requestFocus()
        textInput?.let { HandlerHook.viewPost(it, ARunnableS131S0100000_35_I1(this, 7)) }
    }

    fun updateConfirmButton() {
        val text = textInput?.let {
            EditTextUtils.getText(
                it,
                EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+mRsEIix7bsXd17byH/fj150/Gbg0qYRPGZMZRg3GtHyYRIA4t4JS0Mabp6EbB+xyscrC7Z7oH6jpiWIsLXysenEwunM7h7CXldaVF2Q90QxQIq", null)
            )
        }?.toString()

        confirmButton?.isEnabled = if (text.isNullOrEmpty()) {
            false
        } else {
            text.trim().isNotEmpty()
        }
        confirmButton?.let {
            ViewUtils.setAlpha(
                if (ViewUtils4.isTrue(it.isEnabled)) 1.0f else 0.5f,
                it
            )
        }
    }

    fun switchTab(tab: EditorTab) {
        currentTab = tab
        when (tab) {
            EditorTab.COLOR -> {
                colorPalette?.let {
                    ViewVisibility.setVisibility(0, it)
                    if (currentTab == EditorTab.COLOR) {
                        HandlerHook.viewPost(it, ARunnableS131S0100000_35_I1(this, 10))
                    }
                }
                fontPicker?.let { ViewHider2.hide(it) }
            }
            EditorTab.TEXT_FONT -> {
                fontPicker?.let { ViewVisibility.setVisibility(0, it) }
                colorPalette?.let { ViewHider2.hide(it) }
            }
        }
    }

    fun dismissDialogIfShowing() {
        if (getContext() == null) {
            return
        }
        val dialog = dialogLazy.getValue() as Dialog
        if (dialog.isShowing) {
            val value = dialogLazy.getValue() as BaseDialog3
            value.dismiss()
            DialogUtils.onDismissed(value)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialogIfShowing()

        rootView?.let { KeyBoardUtil.hideKeyboard(it, context) }
    }


    /**
     * 更新字体项的选中UI状态
     */
    fun updateFontSelection() {
        fontItemViews.forEach { item ->
            val fileName = StrUtil.selectedFileName
            if (!TextUtils.isEmpty(fileName) && fileName == item.tag) {
                if (item.styleData?.downloadStatus == 1) {
                    item.setTextFontTypeLayoutBackground(1)
                    item.refreshSelectedState()
                    item.fontData?.let { fontData ->
                        viewModel?.let {
                            val current = it.editContentLiveData.value ?: HeaderStatus()
                            it.editContentLiveData.value = current.copy(
                                fontId = fontData.effect?.resourceId ?: "",
                                fontScale = ClickTracker3.getFontScale(
                                    fontData.effect?.resourceId ?: ""
                                )
                            )
                        }
                    }
                    fontPicker?.selectItem(item)
                }
            } else {
                item.setTextFontTypeLayoutBackground(0)
            }
        }
    }

    /**
     * 上报提交事件，回调结果后关闭面板
     */
    fun submitTextHeader(showToast: Boolean, textHeader: TextHeaderRecordInfo?) {
        val recordId = textHeader?.recordId ?: 0L
        val mediaNodeId = textHeader?.mediaNodeId ?: ""
        val originRecordId = textHeader?.originRecordId ?: 0L
        val originMediaNodeId = textHeader?.originMediaNodeId ?: ""
        EventLogger18.logSubmit(
            MultiCanvasUtils.buildLogParams(EventLogger18.boardType),
            null,
            true,
            true,
            recordId.toString(),
            "personal",
            "header",
            originRecordId.toString(),
            mediaNodeId,
            originMediaNodeId
        )
        dismissDialogIfShowing()
        onSaveCallback?.invoke(textHeader)
        if (showToast) {
            val statusField = textHeader?.let { it.reviewStatus == 1 || it.reviewStatus == 2 }
            if (ViewUtils4.isTrue(statusField)) {
                ToastUtils.show(2131856436)
            } else {
                ToastUtils.show(2131856433)
            }
        }
        close(1)
    }

    /**
     * 处理媒体节点加载完成
     */
    fun endMediaNodeLoading() {
        isMediaNodeLoading = false
        ClickTracker3.log("endMediaNodeLoading", "AnchorTextHeaderCreationSheetFragment", 2)

        // 取消延迟检查
        mainHandler.removeCallbacks(endLoadingRunnable)

        if (isLoadingPending) {
            isLoadingPending = false
            dismissDialogIfShowing()
        }
    }


}
