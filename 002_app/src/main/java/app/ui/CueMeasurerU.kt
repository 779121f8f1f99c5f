package app.ui

import Y.AnimatorEndListener
import Y.DelayedRunnable
import Y.ProgressUpdateListener

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.TextView

import com.bytedance.android.livesdk.broadcast.LiveCenterCueEvent
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.bytedance.android.livesdk.model.message.AnchorReminderWordInfoMsg

import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS123S0201000_28_I1

import online.lihon.tiktok.R

class CueMeasurerU(
    view: View,
    var reminderInfo: AnchorReminderWordInfoMsg
) : BaseCenterItem(ItemType5.ANCHOR_CUE, 8, 0) {

    private val interpolator = LazyFactory2.create(AFwS152S0000000_28_I1.`get$arr$`(254))
    private val backgroundView: AlphaViewWrapper? = view.findViewById(R.id.bsz)
    private val rootContainer: ViewGroup? = run {
        val v = view.findViewById<View>(R.id.fmk)
        (if (v is ViewStub) ViewUtils.inflate(v) else v) as? ViewGroup
    }
    private val titleText: TextView? = view.findViewById(R.id.fmm)
    private val contentText: TextView? = view.findViewById(R.id.fml)
    private val autoHideTask = DelayedRunnable(this, 220)

    private var shownAtMillis: Long = 0L
    private var dismissReported: Boolean = false

    private val autoHideDelayMillis = 10_000L

    init {
        // 查找 unc 视图，结果未使用
        view.findViewById<View>(R.id.unc)
    }


    override fun getLegacyType(): Int = 37

    override fun getContentView(): View? = rootContainer

    override fun getSizeTier(): Int = 1


    override val displayOrder: Int = 72

    override fun canReplace(other: BaseCenterItem): Boolean =
        other is ViolationState

    override fun cancelPending() {}

    override fun bind(cz: ConstraintSetBuilder) {
        titleText?.let {
            val template = reminderInfo.title
            val pattern = template?.defaultPattern.orEmpty()
            it.text = TextFormatter.format(template, pattern).toString()
        }
        contentText?.text = reminderInfo.content

        cz.setWidth(R.id.fmk, ResourceUtils.dp(64f).toInt())

        updateBackground(firstTime = true)

        entranceWidget?.view?.requestLayout()
        rootContainer?.let { container ->
            container.viewTreeObserver?.let { observer ->
                val listener = GlobalLayoutDispatcher3(this, 4)
                observer.addOnGlobalLayoutListener(listener)
                ListenerTracker.register(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
    }

    override fun animateIn() {
        val animeDuration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 300L
        shownAtMillis = System.currentTimeMillis()

        val suggestionId = reminderInfo.suggestionId
        if (suggestionId.isNotEmpty() && suggestionId != "0") {
            CoroutineLauncher3.launch(AppCoroutineScope.scope, "report_suggestion_show", 0, TaskPriority.LOW) {
                SuggestionTypeConfig.reportShow(suggestionId)
            }
        }

        val fadeIn = ObjectAnimator.ofFloat(rootContainer, View.ALPHA, 0f, 1f)
        fadeIn.duration = animeDuration
        ViewUtils.startAnimator(fadeIn)

        MainHandler2.postDelayed(autoHideTask, autoHideDelayMillis)
    }

    override fun animateOut(onEnd: AwS123S0201000_28_I1) {
        val hideDuration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L

        if (!dismissReported) {
            dismissReported = true
            val showDuration = if (shownAtMillis == 0L) 0L
                else System.currentTimeMillis() - shownAtMillis
            EventTracker11.reportCuesMsgClick(
                dataChannel,
                reminderInfo.messageKey,
                EcClickData.SUB_TYPE_DISAPPEAR.type,
                showDuration,
                reminderInfo.suggestionTemplateId,
                "",
                false,
                null
            )
        }

        MainHandler2.removeCallbacks(autoHideTask)
        dataChannel?.wI0(LiveCenterCueEvent::class.java, 0f)
        updateBackground(firstTime = false)

        val anim = ValueAnimator.ofFloat(1f, 0f)
        anim.duration = hideDuration
        anim.interpolator = interpolator.value
        anim.addUpdateListener(ProgressUpdateListener(this, 58))
        anim.addListener(AnimatorEndListener(this, onEnd, 12))
        anim.start()
    }

    fun updateBackground(firstTime: Boolean) {
        val vw = backgroundView ?: return
        val ctx = vw.context ?: return
        val isRtl = ResourceUtils.isRtl()
        val drawable = if (firstTime) {
            if (isRtl) ctx.getDrawable(R.drawable.esf) else ctx.getDrawable(R.drawable.ese)
        } else {
            if (isRtl) ctx.getDrawable(R.drawable.esr) else ctx.getDrawable(R.drawable.esn)
        }
        backgroundView?.background = drawable
    }
}
