package app.ui

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.click.TrackedClickListener
import app.clickguard.ClickGuardWrapper
import app.listeners.HighlightClickHandler
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.aweme.tools.sticker.core.editview.StatusBarAdaptSoftKeyBoardListener
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel
import java.util.GregorianCalendar
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class LiveCountDownEditView(context: Context, abilityProvider: AbilityProvider4) :
    BaseStickerView4(context, null as AttributeSet?, 0) {

    var keyboardHeight = 0
    var stateContainer: StateHolder<LiveCountDownStickerModel>? = null
    var editContainer: StateHolder<LiveCountDownStickerModel>? = null
    var currentModel: LiveCountDownStickerModel? = null

    val hintTexts = PermissionStore()
    var cancelButton: TextView? = null
    var completeButton: TextView? = null
    var hintType = 0
    var hintView: TextView? = null
    var contentLayout: FrameLayout? = null
    var overlayLayout: FrameLayout? = null

    var pointProvider: (() -> Point)? = null
    val mobServiceLazy = LazyFactory.create(AwS539S0100000_36_I1(abilityProvider, 1414))
    var editState = EditState8.EDIT_QUITED
    var titleCallback: TitleEditCallback? = null
    var stickerEditListener: StickerEditListener? = null
    val liveCountDownViewLazy = LazyFactory.create(AwS539S0100000_36_I1(context, 1413))
    val animViewLazy = LazyFactory.create(AwS539S0100000_36_I1(context, 1412))
    var editPending = true

    private val animStickerView: LiveCountDownStickerView
        get() = animViewLazy.value as LiveCountDownStickerView

    override fun hideEditor() {
        val lastVisibility = visibility
        visibility = 8
        VisibilityAnimator.animate(lastVisibility, 8, this)
        editContainer!!.dispatch(AFwS213S0000000_36_I1.`get$arr$`(503), true)
        stateContainer!!.dispatch(AFwS213S0000000_36_I1.`get$arr$`(504), true)
        this.editPending = false
        val callback = stickerEditListener
        if (callback != null) {
            val currentModel = currentModel
            val updatedModel = currentModel!!.copy(
                currentModel.baseStickerModel,
                (stateContainer!!.value as LiveCountDownStickerModel).title,
                (stateContainer!!.value as LiveCountDownStickerModel).endTime,
                (stateContainer!!.value as LiveCountDownStickerModel).lastEditTime,
                currentModel.subscribeNum,
                currentModel.subscribe,
                currentModel.textAlreadyExpired,
                currentModel.textTobeSubscribed,
                currentModel.textAlreadySubscribed,
                currentModel.maxLine,
                false, currentModel.editable, true
            )
            callback.onModelChanged(updatedModel, false)
        }
    }

    override fun showEditor() {
        editContainer!!.dispatch(AFwS213S0000000_36_I1.`get$arr$`(505), true)
        stateContainer!!.dispatch(AFwS213S0000000_36_I1.`get$arr$`(506), true)
        liveCountDownStickerView.edLiveTitle?.requestFocus()
        var hintViews = animStickerView
        this.positionHintBelow(hintViews!!)
        updateHintText(0)
        ViewUtils.setViewVisibility(0, hintView)
    }

    override fun onEditDismiss() {
        stickerEditListener?.notifyDismissed(true)
    }

    // True when an end time is set, lies in the future and differs from now to the minute.
    fun isEndTimeChanged(): Boolean {
        if ((stateContainer!!.value as LiveCountDownStickerModel).endTime == 0L) {
            return false
        }
        val before = GregorianCalendar()
        before.setTimeInMillis((stateContainer!!.value as LiveCountDownStickerModel).endTime)
        val end = GregorianCalendar()
        end.setTimeInMillis(System.currentTimeMillis())
        if (end.timeInMillis > (stateContainer!!.value as LiveCountDownStickerModel).endTime) {
            return false
        }
        return before[1] != end[1] || before[2] != end[2] || before[5] != end[5] || before[11] != end[11] || before[12] != end[12]
    }

    fun updateConfirmButton() {
        updateHintText(-1)
        completeButton?.let {
            val edLiveTitle = liveCountDownStickerView.edLiveTitle
            var readText = edLiveTitle?.let { titleView ->
                EditTextUtils.readText(
                    titleView,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUTCht9H4lAYPe+C+y1xhFJ1VDSby5gWRL060TeXVI2LSscvfhJiERHGfYmBTaQh0ORXvUp+gE7N70=",
                        null as String?
                    )
                )
            }
            ViewUtils.setAlpha(
                if (edLiveTitle != null && readText != null && readText.length != 0 && isEndTimeChanged()) 1.0f else 0.5f,
                (it as View))
        }
    }

    fun commitEdit() {
        this.editState = EditState8.EDIT_QUITED
        editContainer!!.dispatch(AwS570S0100000_36_I1(this, 999), true)
        stateContainer!!.dispatch(AFwS213S0000000_36_I1.`get$arr$`(507), true)
        if ((stateContainer!!.value as LiveCountDownStickerModel).title.isNullOrEmpty()) {
            editContainer!!.dispatch(AFwS213S0000000_36_I1.`get$arr$`(508), true)
        }

        val animView = animStickerView
        val baseStickerModel = (stateContainer!!.value as LiveCountDownStickerModel).baseStickerModel
        val copy = baseStickerModel.copy(
            baseStickerModel.id,
            baseStickerModel.zIndex,
            baseStickerModel.type,
            baseStickerModel.left,
            baseStickerModel.top,
            baseStickerModel.centerX,
            baseStickerModel.centerY,
            baseStickerModel.width,
            baseStickerModel.height,
            baseStickerModel.containerLeft,
            baseStickerModel.containerTop,
            baseStickerModel.containerWidth,
            baseStickerModel.containerHeight,
            baseStickerModel.mediaWidth,
            baseStickerModel.mediaHeight,
            baseStickerModel.isEmbed,
            baseStickerModel.compilePath,
            baseStickerModel.centerXInVideo,
            baseStickerModel.centerYInVideo,
            baseStickerModel.widthInVideo,
            baseStickerModel.heightInVideo,
            baseStickerModel.translateX,
            baseStickerModel.translateY,
            baseStickerModel.scale,
            0.0f,
            baseStickerModel.startTime,
            baseStickerModel.endTime,
            baseStickerModel.isManuallyClipped,
            baseStickerModel.uiStartTime,
            baseStickerModel.uiEndTime,
            baseStickerModel.visible,
            baseStickerModel.alpha,
            baseStickerModel.highlightState,
            baseStickerModel.stickerSource,
            baseStickerModel.keyframes,
            baseStickerModel.enableNLEChange
        )
        val baseStickerModel1 = editContainer!!.value.baseStickerModel
        val targetModel = baseStickerModel1.copy(
            baseStickerModel1.id,
            baseStickerModel1.zIndex,
            baseStickerModel1.type,
            baseStickerModel1.left,
            baseStickerModel1.top,
            baseStickerModel1.centerX,
            baseStickerModel1.centerY,
            baseStickerModel1.width,
            baseStickerModel1.height,
            baseStickerModel1.containerLeft,
            baseStickerModel1.containerTop,
            baseStickerModel1.containerWidth,
            baseStickerModel1.containerHeight,
            baseStickerModel1.mediaWidth,
            baseStickerModel1.mediaHeight,
            baseStickerModel1.isEmbed,
            baseStickerModel1.compilePath,
            baseStickerModel1.centerXInVideo,
            baseStickerModel1.centerYInVideo,
            baseStickerModel1.widthInVideo,
            baseStickerModel1.heightInVideo,
            baseStickerModel1.translateX,
            baseStickerModel1.translateY,
            currentModel!!.baseStickerModel.scale,
            baseStickerModel1.rotation,
            baseStickerModel1.startTime,
            baseStickerModel1.endTime,
            baseStickerModel1.isManuallyClipped,
            baseStickerModel1.uiStartTime,
            baseStickerModel1.uiEndTime,
            baseStickerModel1.visible,
            baseStickerModel1.alpha,
            baseStickerModel1.highlightState,
            baseStickerModel1.stickerSource,
            baseStickerModel1.keyframes,
            baseStickerModel1.enableNLEChange
        )
        animaToModel(animView, copy, targetModel)
    }

    fun updateHintText(type: Int) {
        this.hintType = type
        if (type == -1) {
            hintView!!.text = ""
        } else if (type == 0) {
            if (hintTexts.prefs.getBoolean("has_live_cd_edit_hint_show", false)) {
                hintView!!.text = ""
            } else {
                hintView!!.setText(2131835514)
            }
        } else if (type == 1) {
            if (hintTexts.prefs.getBoolean("has_live_cd_edit_hint_show", false)) {
                hintView!!.text = ""
            } else {
                hintView!!.setText(2131829966)
            }
        } else if (type == 2) {
            hintView!!.setText(2131829939)
        } else if (type == 3) {
            hintView!!.setText(2131829937)
        } else if (type == 4) {
            hintView!!.setText(2131829938)
        }
    }

    fun finishEdit(show: Boolean) {
        stateContainer!!.dispatch(AFwS213S0000000_36_I1.`get$arr$`(501), true)
        if ((stateContainer!!.value as LiveCountDownStickerModel).title != liveCountDownStickerView.edLiveTitle?.let {
                EditTextUtils.readTitle(
                    it,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUTCht9H4lAYPe+C+y1xhFJ1VDSby5gWRL060TeXVI2LSscvfhJiERGBesgIhSQgV+nWNky3wLWUyyrD/JNzeIWzw==",
                        null as String?
                    )
                )
            }.toString()) {
            stateContainer!!.dispatch(AwS570S0100000_36_I1(this, 1000), true)
        }
        ViewUtils.setViewVisibility(8, hintView)
        this.editPending = false
        if (show) {
            if (StringUtils4.isEmptyText((stateContainer!!.value as LiveCountDownStickerModel).title)) {
                stateContainer!!.dispatch(AwS570S0100000_36_I1(this, 996), true)
            } else {
                mobService?.setEditing(true)
                stateContainer!!.dispatch(AFwS213S0000000_36_I1.`get$arr$`(502), true)
                liveCountDownStickerView.edLiveTitle?.let {
                    hideKeyboard(it)
                }
            }
        }
        this.editContainer!!.dispatch(AwS570S0100000_36_I1(this, 998), true)
        if (this.keyboardHeight > 0) {
            this.editState = EditState8.EDIT_CLOSING
            liveCountDownStickerView.edLiveTitle?.let {
                hideKeyboard(it)
            }
        } else {
            commitEdit()
        }
    }

    fun positionHintBelow(view: View) {
        val layoutParams = hintView!!.layoutParams as MarginLayoutParams
        val location = IntArray(2)
        view.getLocationInWindow(location)
        layoutParams.topMargin = location[1] + view.height + DimenConverter3.dpToPx(8.0, context)
        layoutParams.width = ScreenUtils.getScreenWidth(context)
        ViewUtils.updateLayoutParams(hintView, layoutParams)
    }

    override fun onKeyboardHeightChanged(height: Int) {
        setOverlayBottomMargin(height)
        this.keyboardHeight = height
        if (this.editState == EditState8.EDIT_OPENING) {
            this.editState = EditState8.EDITING
            var edLiveCountDownSticker: LiveCountDownStickerView = liveCountDownStickerView
            ViewUtils2.prepareForAnimation(edLiveCountDownSticker)
            edLiveCountDownSticker.translationX = 0.0f
            edLiveCountDownSticker = liveCountDownStickerView
            ViewUtils2.prepareForAnimation(edLiveCountDownSticker)
            edLiveCountDownSticker.translationY = 0.0f
            if (currentModel!!.title.isNullOrEmpty()) {
                editContainer!!.dispatch(AwS570S0100000_36_I1(this, 997), true)
            }
            editContainer!!.dispatch(AFwS213S0000000_36_I1.`get$arr$`(499), true)
            stateContainer!!.dispatch(AFwS213S0000000_36_I1.`get$arr$`(500), true)
            val animView = animStickerView
            val baseStickerModel = editContainer!!.value.baseStickerModel
            val baseStickerModel1 = (stateContainer!!.value as LiveCountDownStickerModel).baseStickerModel
            val animaFromModel =
                baseStickerModel1.copy(
                    baseStickerModel1.id,
                    baseStickerModel1.zIndex,
                    baseStickerModel1.type,
                    baseStickerModel1.left,
                    baseStickerModel1.top,
                    baseStickerModel1.centerX,
                    baseStickerModel1.centerY,
                    baseStickerModel1.width,
                    baseStickerModel1.height,
                    baseStickerModel1.containerLeft,
                    baseStickerModel1.containerTop,
                    baseStickerModel1.containerWidth,
                    baseStickerModel1.containerHeight,
                    baseStickerModel1.mediaWidth,
                    baseStickerModel1.mediaHeight,
                    baseStickerModel1.isEmbed,
                    baseStickerModel1.compilePath,
                    baseStickerModel1.centerXInVideo,
                    baseStickerModel1.centerYInVideo,
                    baseStickerModel1.widthInVideo,
                    baseStickerModel1.heightInVideo,
                    baseStickerModel1.translateX,
                    baseStickerModel1.translateY,
                    baseStickerModel1.scale,
                    0.0f,
                    baseStickerModel1.startTime,
                    baseStickerModel1.endTime,
                    baseStickerModel1.isManuallyClipped,
                    baseStickerModel1.uiStartTime,
                    baseStickerModel1.uiEndTime,
                    baseStickerModel1.visible,
                    baseStickerModel1.alpha,
                    baseStickerModel1.highlightState,
                    baseStickerModel1.stickerSource,
                    baseStickerModel1.keyframes,
                    baseStickerModel1.enableNLEChange
                )
            animateFromModel(animView, baseStickerModel, animaFromModel)
        }
    }

    override fun onKeyboardHidden(height: Int) {
        super.onKeyboardHidden(height)
        this.keyboardHeight = 0
        if (this.editState == EditState8.EDIT_CLOSING) {
            commitEdit()
        }
    }

    override fun getStickerContainerTranslationX(): Float {
        return 0.0f
    }

    override fun getStickerContainerTranslationY(): Float {
        return (contentLayout!!.bottom + contentLayout!!.top) / 2 - ((top + bottom) / 2).toFloat()
    }

    override fun getStickerInitTranslationY(): Float {
        if (currentModel!!.title.isNullOrEmpty()) {
            return 0.0f
        }
        val f =
            currentModel!!.baseStickerModel.centerY + currentModel!!.baseStickerModel.translateY
        val i = currentModel!!.baseStickerModel.containerTop
        val center = (top + bottom) / 2
        return (f + i.toFloat()) - center.toFloat()
    }

    override fun getAlphaView(): View? {
        return overlayLayout
    }

    override fun getSoftKeyBoardListenerInstance(): SoftKeyBoardListener {
        return StatusBarAdaptSoftKeyBoardListener(
            ContextUtils2.getActivity(
                context
            )
        )
    }

    override fun setOverlayBottomMargin(height: Int) {
        var marginLayoutParams: MarginLayoutParams? =
            overlayLayout!!.layoutParams as? MarginLayoutParams
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = height
        }
        ViewUtils.applyLayoutParams(overlayLayout!!, marginLayoutParams)
        if (height > 0) {
            marginLayoutParams = contentLayout!!.layoutParams as? MarginLayoutParams
            if (marginLayoutParams != null) {
                marginLayoutParams!!.bottomMargin = 0
            }
            ViewUtils.applyLayoutParams(contentLayout!!, marginLayoutParams)
        }
    }

    override fun setBottomMargin(height: Int) {
        val marginLayoutParams: MarginLayoutParams? =
            contentLayout!!.layoutParams as? MarginLayoutParams
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = height
        }
        ViewUtils.applyLayoutParams(contentLayout!!, marginLayoutParams)
    }

    fun bindModel(
        model: LiveCountDownStickerModel,
        pointProvider: AwS539S0100000_36_I1,
        lifecycleOwner: LifecycleOwner
    ) {
        val baseStickerModel = model.baseStickerModel
        val bool: Boolean = true
        this.stateContainer = StateHolder(
            model.copy(
                baseStickerModel,
                model.title,
                model.endTime,
                model.lastEditTime,
                model.subscribeNum,
                model.subscribe,
                model.textAlreadyExpired,
                model.textTobeSubscribed,
                model.textAlreadySubscribed,
                model.maxLine,
                true, bool, false
            )
        )
        this.editContainer = StateHolder(
            model.copy(
                model.baseStickerModel,
                model.title,
                model.endTime,
                model.lastEditTime,
                model.subscribeNum,
                model.subscribe,
                model.textAlreadyExpired,
                model.textTobeSubscribed,
                model.textAlreadySubscribed,
                model.maxLine,
                true, model.editable, false
            )
        )
        this.currentModel = model
        setBackgroundColor(DarkModeChecker.resolveColor(R.attr.a1x, context))
        ViewUtils.inflate(ViewUtils.inflaterFor(context), R.layout.d_x, this, true)
        val contentView = findViewById<View>(R.id.nj9)
        var frameLayout = contentView as FrameLayout?
        this.contentLayout = frameLayout
        frameLayout = findViewById<View>(R.id.nke) as FrameLayout?
        this.overlayLayout = frameLayout
        val hintTextView = findViewById<View>(R.id.nj_) as TextView?
        this.hintView = hintTextView
        val completeView =
            findViewById<View>(R.id.tv_layout_live_cd_sticker_complete)
        val completeTextView = completeView as TextView?
        completeButton = completeTextView
        if (completeTextView != null) {
            ViewUtils.setAlpha(0.5f, completeTextView)
        }
        val cancelView =
            findViewById<View>(R.id.tv_layout_live_cd_sticker_cancel)
        val cancelTextView = cancelView as TextView?
        cancelButton = cancelTextView
        val layoutParams = FrameLayout.LayoutParams(-2, -2)
        contentLayout!!.addView(liveCountDownStickerView, layoutParams)
        addView(animStickerView, layoutParams)
        liveCountDownStickerView.let {
            val visibility = it.visibility
            it.visibility = 4
            VisibilityAnimator.animate(visibility, 4, it)
        }
        animStickerView!!.let {
            val visibility2 = it.getVisibility()
            it.setVisibility(4)
            VisibilityAnimator.animate(visibility2, 4, it)
        }
        var stickerView = liveCountDownStickerView
        stickerView.bind(lifecycleOwner, stateContainer)
        animStickerView.bind(lifecycleOwner, editContainer)
        var overlayView = overlayLayout as View?
        ViewUtils.setClickListener(overlayView, HighlightClickHandler(this, 34))
        completeButton?.let {
            ViewUtils.setGuardedClickListener(
                it as View,
                HighlightClickHandler(this, 35)
            )
        }
        cancelButton?.let {
            ViewUtils.setGuardedClickListener(
                it as View, HighlightClickHandler(
                    this, 36
                )
            )
        }
        val countDownView = stickerView.llCountDown
        if (countDownView != null) {
            val listener: View.OnClickListener = HighlightClickHandler(this, 37)
            val guardedListener: View.OnClickListener =
                if (FeatureFlags8.clickGuardEnabled) ClickGuardWrapper(listener) else listener
            val trackedListener = TrackedClickListener(guardedListener)
            if (AppEnvironment.instance.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(countDownView)
            }
            countDownView.setOnClickListener(trackedListener)
        }
        this.pointProvider = pointProvider
        stickerView = liveCountDownStickerView
        stickerView.edLiveTitle?.let {
            val onChange = AwS562S0100000_28_I1(this, 648)
            val textWatcher = TitleTextWatcher(it, onChange)
            it.addTextChangedListener(textWatcher)
        }
    }

    val mobService: MobService2?
        get() = mobServiceLazy.value as MobService2?

    val liveCountDownStickerView: LiveCountDownStickerView
        get() = liveCountDownViewLazy.value as LiveCountDownStickerView
}
