/*
 * Builds the screen where a six-digit numeric PIN is typed and wires it to two view models.
 * buildContentView assembles a vertical group inside a frame with a nav bar. The group holds an
 * icon, a title, a subtitle, the PIN input, a hidden error message, and a row with a hidden text,
 * a link text and a hidden spinner. onViewCreated then subscribes callback objects to view-model
 * properties, and those callbacks drive later updates. The view fields stay null until
 * buildContentView runs with a context, which is why the shown methods reach views through safe
 * calls.
 */
package com.ss.android.ugc.profile.business.ur.school.verifyschool

import app.ui.AssemVMFactory
import app.ui.CampusEventTracker
import app.ui.CampusFlowStateFactory
import app.ui.CampusInfoProperty
import app.ui.CampusViewHolder
import app.ui.ConstraintLayoutParams
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.CountdownProperty
import app.ui.DimenCacheConfig
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.DslBuilderHolder
import app.ui.EnterPinShowTask
import app.ui.ErrorMessageIcon
import app.ui.FormMessageView
import app.ui.MessageStyle
import app.ui.NoopComponentMarker
import app.ui.PageEventType
import app.ui.PinInputListener
import app.ui.PinInputView
import app.ui.PinPattern
import app.ui.PinStateProperty
import app.ui.PinType
import app.ui.ResendStateProperty
import app.ui.StatusBarHeightProvider
import app.ui.SubscribeHelper
import app.ui.VerifyRequestProperty
import app.ui.VerifySchoolStateFactory
import app.ui.ViewUtils
import Y.AObjectS81S0100000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwnerKt

import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusPageAssem

import online.lihon.tiktok.R

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Passes ENTER_PIN to CampusPageAssem; both paths through buildContentView end by calling the base
 * implementation.
 */
class EnterPinPageAssem : CampusPageAssem(CampusViewHolder.ENTER_PIN) {
    // Dimensions are either computed through a lazy or cached on first use, depending on the config mode.
    var horizontalMarginCache: Int? = null
    var subtitleTopMarginCache: Int? = null
    var linkStartMarginCache: Int? = null
    var titleTopMarginCache: Int? = null
    var layoutTopMarginCache: Int? = null
    var messageTopMarginCache: Int? = null
    var iconHeightCache: Int? = null
    var inputTopMarginCache: Int? = null
    var groupTopMarginCache: Int? = null
    var spinnerSizeCache: Int? = null
    /**
     * View references set by buildContentView and read later by the page callbacks and helper
     * methods; each stays null when no context was available.
     */
    var subtitleView: TuxTextView? = null
    var pinView: PinInputView? = null
    var messageView: FormMessageView? = null
    var titleView: TuxTextView? = null
    var linkView: TuxTextView? = null
    var spinner: TuxSpinner? = null
    var pendingRequest: CoroutineJob? = null
    /**
     * Read together with isResending by updateSpinnerVisibility, so whoever flips either flag must
     * call that method afterwards for the spinner to match.
     */
    var isSubmitting = false
    var isResending = false
    var submittedPin: String? = null
    /**
     * Read once at construction; a negative mode makes every dimension getter below use its Lazy,
     * while any other value leaves the Lazy fields null and routes the getters to the nullable
     * cache fields.
     */
    val dimenMode: Int = DimenCacheConfig.mode
    /**
     * Obtained from AssemVMFactory with a scope computed for this assem; its enterFrom value is
     * what onPageShow logs with the show event.
     */
    val campusVM: CampusFlowViewModel by run {
        val campusVMClass = CampusFlowViewModel::class
        AssemVMFactory.assemVM(this, AssemVMFactory.scopeFor(this, campusVMClass), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, AObjectS81S0100000_15_I1(campusVMClass, 426), CampusFlowStateFactory.INSTANCE, null, true)
    }
    val verifySchoolVM: VerifySchoolViewModel by run {
        val verifySchoolVMClass = VerifySchoolViewModel::class
        AssemVMFactory.assemVM(this, AssemVMFactory.scopeFor(this, verifySchoolVMClass), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, AObjectS81S0100000_15_I1(verifySchoolVMClass, 425), VerifySchoolStateFactory.INSTANCE, null, true)
    }
    /**
     * Built only when dimenMode is negative, and the getters apply !! only under that same test,
     * so a null Lazy is never dereferenced.
     */
    val layoutTopMarginLazy: Lazy<Int>? = if (dimenMode < 0) lazy { DimenUtils.roundToInt(DpConverter.dpToPx(63)) } else null
    val horizontalMarginLazy: Lazy<Int>? = if (dimenMode < 0) lazy { DimenUtils.roundToInt(DpConverter.dpToPx(32)) } else null
    val iconHeightLazy: Lazy<Int>? = if (dimenMode < 0) lazy { DimenUtils.roundToInt(DpConverter.dpToPx(80)) } else null
    val titleTopMarginLazy: Lazy<Int>? = if (dimenMode < 0) lazy { DimenUtils.roundToInt(DpConverter.dpToPx(16)) } else null
    val subtitleTopMarginLazy: Lazy<Int>? = if (dimenMode < 0) lazy { DimenUtils.roundToInt(DpConverter.dpToPx(12)) } else null
    val inputTopMarginLazy: Lazy<Int>? = if (dimenMode < 0) lazy { DimenUtils.roundToInt(DpConverter.dpToPx(24)) } else null
    val messageTopMarginLazy: Lazy<Int>? = if (dimenMode < 0) lazy { DimenUtils.roundToInt(DpConverter.dpToPx(12)) } else null
    val groupTopMarginLazy: Lazy<Int>? = if (dimenMode < 0) lazy { DimenUtils.roundToInt(DpConverter.dpToPx(20)) } else null
    val linkStartMarginLazy: Lazy<Int>? = if (dimenMode < 0) lazy { DimenUtils.roundToInt(DpConverter.dpToPx(4)) } else null
    val spinnerSizeLazy: Lazy<Int>? = if (dimenMode < 0) lazy { DimenUtils.roundToInt(DpConverter.dpToPx(20)) } else null
    var pinBuffer = ""
    /**
     * Created on first access of value, which happens when buildContentView casts it to
     * PinInputListener for the PIN view.
     */
    val pinListener = lazy(AwS518S0100000_15_I1(this, 1120))

    /**
     * Both branches yield the same 63 dp value in pixels. With a non-negative mode, the first call
     * converts and stores the result in layoutTopMarginCache, and later calls return the stored
     * Int without converting again.
     */
    private val layoutTopMargin: Int
        get() {
            if (dimenMode < 0) {
                return layoutTopMarginLazy!!.value
            }
            var value = layoutTopMarginCache
            if (value == null) {
                value = DimenUtils.roundToInt(DpConverter.dpToPx(63))
                layoutTopMarginCache = value
            }
            return value
        }

    /**
     * Public, and applied as both the start and end margin of the group, so the content is inset
     * equally on each side.
     */
    val horizontalMargin: Int
        get() {
            if (dimenMode < 0) {
                return horizontalMarginLazy!!.value
            }
            var value = horizontalMarginCache
            if (value == null) {
                value = DimenUtils.roundToInt(DpConverter.dpToPx(32))
                horizontalMarginCache = value
            }
            return value
        }

    /**
     * Fixes the icon row height, while its width (-2, wrap content) follows the drawable.
     */
    private val iconHeight: Int
        get() {
            if (dimenMode < 0) {
                return iconHeightLazy!!.value
            }
            var value = iconHeightCache
            if (value == null) {
                value = DimenUtils.roundToInt(DpConverter.dpToPx(80))
                iconHeightCache = value
            }
            return value
        }

    private val titleTopMargin: Int
        get() {
            if (dimenMode < 0) {
                return titleTopMarginLazy!!.value
            }
            var value = titleTopMarginCache
            if (value == null) {
                value = DimenUtils.roundToInt(DpConverter.dpToPx(16))
                titleTopMarginCache = value
            }
            return value
        }

    private val subtitleTopMargin: Int
        get() {
            if (dimenMode < 0) {
                return subtitleTopMarginLazy!!.value
            }
            var value = subtitleTopMarginCache
            if (value == null) {
                value = DimenUtils.roundToInt(DpConverter.dpToPx(12))
                subtitleTopMarginCache = value
            }
            return value
        }

    private val inputTopMargin: Int
        get() {
            if (dimenMode < 0) {
                return inputTopMarginLazy!!.value
            }
            var value = inputTopMarginCache
            if (value == null) {
                value = DimenUtils.roundToInt(DpConverter.dpToPx(24))
                inputTopMarginCache = value
            }
            return value
        }

    private val messageTopMargin: Int
        get() {
            if (dimenMode < 0) {
                return messageTopMarginLazy!!.value
            }
            var value = messageTopMarginCache
            if (value == null) {
                value = DimenUtils.roundToInt(DpConverter.dpToPx(12))
                messageTopMarginCache = value
            }
            return value
        }

    private val groupTopMargin: Int
        get() {
            if (dimenMode < 0) {
                return groupTopMarginLazy!!.value
            }
            var value = groupTopMarginCache
            if (value == null) {
                value = DimenUtils.roundToInt(DpConverter.dpToPx(20))
                groupTopMarginCache = value
            }
            return value
        }

    private val linkStartMargin: Int
        get() {
            if (dimenMode < 0) {
                return linkStartMarginLazy!!.value
            }
            var value = linkStartMarginCache
            if (value == null) {
                value = DimenUtils.roundToInt(DpConverter.dpToPx(4))
                linkStartMarginCache = value
            }
            return value
        }

    /**
     * Public and used as both width and height of the spinner, so the spinner is square.
     */
    val spinnerSize: Int
        get() {
            if (dimenMode < 0) {
                return spinnerSizeLazy!!.value
            }
            var value = spinnerSizeCache
            if (value == null) {
                value = DimenUtils.roundToInt(DpConverter.dpToPx(20))
                spinnerSizeCache = value
            }
            return value
        }

    override fun backgroundColor() = 0

    override fun buildContentView() {
        // Without a context, no views are built and only the base method runs, leaving every view
        // field null.
        val context = supervisor.context ?: run {
            super.buildContentView()
            return
        }
        // The nav bar is added to the frame before the group, so the group, added later, draws
        // above it.
        val navBar = StatusBarHeightProvider.createNavBar(context, AwS518S0100000_15_I1(this, 1118))
        val group = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val imageView = ImageView(context).apply { setImageDrawable(DrawableBuilder().apply { iconRes = R.drawable.vq }.build(context)) }
        // In this method -2 is LayoutParams.WRAP_CONTENT and -1 is MATCH_PARENT.
        group.addView(imageView, LinearLayout.LayoutParams(-2, iconHeight).apply { gravity = Gravity.CENTER_HORIZONTAL })
        group.addView(TuxTextView(context).apply {
            setText(2131848506)
            setTuxFont(123)
            setTuxTextSize(28f)
            setTextColorRes(R.attr.a2b)
            setGravity(Gravity.CENTER)
        }, LinearLayout.LayoutParams(-2, -2).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = titleTopMargin
        })
        group.addView(TuxTextView(context).apply {
            setText(2131848522)
            setTuxFont(41)
            setTextColorRes(R.attr.a2a)
            setGravity(Gravity.CENTER)
        }, StatusBarHeightProvider.linearLayoutParams(-1, -2, topMargin = subtitleTopMargin))
        // The subtitle is the last child added so far, so it is read back by index. Inserting
        // another child before this line would make the cast pick the wrong view.
        subtitleView = group.getChildAt(group.childCount - 1) as TuxTextView
        pinView = PinInputView(context).apply {
            // Split the mask into group lengths at space or dash separators
            val groupLengths = ArrayList<Int>()
            var groupStart = 0
            "******".forEachIndexed { index, c ->
                if (c == ' ' || c == '-') {
                    groupLengths.add(index - groupStart)
                    groupStart = index + 1
                }
            }
            // The 6 is the mask length. "******" has no separator, so groupStart stays 0 and the
            // list ends as [6], giving one group of six digits.
            groupLengths.add(6 - groupStart)
            pattern = PinPattern(groupLengths)
            pinType = PinType.NUMERIC
            // First access of pinListener.value happens here, creating the listener.
            listener = pinListener.value as PinInputListener
            isAutoWidth = true
            isDeleteAllAfterError = false
        }.also {
            group.addView(it, LinearLayout.LayoutParams(-1, -2).apply { topMargin = inputTopMargin })
        }
        messageView = FormMessageView(context).apply {
            messageStyle = MessageStyle.ERROR
            message = context.getString(2131848533)
            messageIcon = ErrorMessageIcon()
            // 8 is View.GONE. The message stays hidden, with its default text, until
            // showErrorMessage replaces the text and shows it.
            ViewUtils.setVisibility(8, this)
        }.also {
            group.addView(it, StatusBarHeightProvider.linearLayoutParams(-1, -2, topMargin = messageTopMargin))
        }
        val container = ConstraintLayout(context).also {
            group.addView(it, StatusBarHeightProvider.linearLayoutParams(-1, -2, topMargin = groupTopMargin))
        }
        // A generated id is needed because the link is constrained to the title's end. The 0 used
        // in these constraints is ConstraintLayout's PARENT_ID.
        val titleId = View.generateViewId()
        titleView = StatusBarHeightProvider.createTextView(context, 42, R.attr.a2i, 2131848502).apply {
            id = titleId
            ViewUtils.setVisibility(8, this)
        }.also {
            container.addView(it, ConstraintLayoutParams(-2, -2).apply {
                startToStart = 0
                topToTop = 0
                bottomToBottom = 0
            })
        }
        // While the title is GONE, ConstraintLayout collapses it to a point at the parent start,
        // so the link sits at the row start with only linkStartMargin before it.
        linkView = StatusBarHeightProvider.createTextView(context, 42, R.attr.a2d).also {
            container.addView(it, ConstraintLayoutParams(-2, -2).apply {
                startToEnd = titleId
                topToTop = 0
                bottomToBottom = 0
                marginStart = linkStartMargin
            })
        }
        spinner = TuxSpinner(context).apply {
            ViewUtils.setVisibility(8, this)
        }.also {
            // Pinned to the row's end and vertically centred by the top and bottom constraints,
            // independent of the title and link.
            container.addView(it, ConstraintLayoutParams(spinnerSize, spinnerSize).apply {
                endToEnd = 0
                topToTop = 0
                bottomToBottom = 0
            })
        }
        // The content layout is set before the base buildContentView is called, so the base runs
        // with the page content already in place.
        FrameLayout(context).apply {
            addView(navBar)
            addView(group, FrameLayout.LayoutParams(-1, -2).apply {
                topMargin = layoutTopMargin
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
            })
        }.also(::setContentLayout)
        super.buildContentView()
    }

    override fun onPageShow() {
        CampusEventTracker.logPageEvent(campusVM.enterFrom, PageEventType.SHOW)
        pinView?.focusInput()
        // Clearing the PIN on each show means a return to this page starts from an empty input
        // rather than the previous digits.
        pinView?.setPin("", true)
        // Launched in the page's lifecycle scope, so the task is cancelled when that lifecycle is
        // destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, EnterPinShowTask(this, null), 3)
    }

    override fun onPagePause() {
        handlePagePause()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Subscribes after super.onViewCreated. Three verifySchoolVM properties (PIN state, resend
        // state, countdown) and one campusVM property each get their own callback object bound to
        // this assem.
        SubscribeHelper.selectSubscribe(this, verifySchoolVM, PinStateProperty.INSTANCE, null, AwS580S0100000_15_I1(this, 164), 6)
        SubscribeHelper.selectSubscribe(this, campusVM, CampusInfoProperty.INSTANCE, null, AwS580S0100000_15_I1(this, 165), 6)
        SubscribeHelper.selectSubscribe(this, verifySchoolVM, ResendStateProperty.INSTANCE, null, AwS580S0100000_15_I1(this, 166), 6)
        SubscribeHelper.selectSubscribe(this, verifySchoolVM, CountdownProperty.INSTANCE, null, AwS580S0100000_15_I1(this, 167), 6)
        // The verify request reports through three separate callbacks, for failure, loading and
        // success, rather than one property observer.
        verifySchoolVM.asyncSubscribe(VerifyRequestProperty.INSTANCE, this, onFail = AwS549S0100000_15_I1(this, 544), onLoading = AwS518S0100000_15_I1(this, 1119), onSuccess = AwS549S0100000_15_I1(this, 545))
    }

    /**
     * Shows the text in two places: on the PIN input through showError and in the message view,
     * which it also makes visible. For example, a text "Wrong code" replaces the default message
     * and appears under the input.
     */
    fun showErrorMessage(errorMessage: String) {
        pinView?.showError(errorMessage)
        messageView?.let {
            it.message = errorMessage
            ViewUtils.setVisibility(View.VISIBLE, it)
        }
    }

    /**
     * Visible while either flag is true. For example, isResending true with isSubmitting false
     * gives VISIBLE, and both false gives GONE.
     */
    fun updateSpinnerVisibility() {
        spinner?.let { ViewUtils.setVisibility(if (isResending || isSubmitting) View.VISIBLE else View.GONE, it) }
    }

    companion object {
        @JvmField
        val oneMinuteMillis = TimeUnit.MINUTES.toMillis(1)
    }
}
