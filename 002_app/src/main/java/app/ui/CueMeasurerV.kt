package app.ui

import Y.AnimatorEndListener
import Y.DelayedRunnable
import Y.ProgressUpdateListener

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import com.bytedance.android.livesdk.broadcast.LiveCenterCueEvent
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterECSuggestionDurationSetting
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterECSuggestionSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.bytedance.android.livesdk.model.message.AnchorReminderWordInfoMsg

import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS123S0201000_28_I1

import online.lihon.tiktok.R

/**
 * 运营位 EC 建议卡片：显示倒计时秒数，到时自动隐藏。
 * 同类卡片再次到来时，复用现有卡片更新文案。
 */
class CueMeasurerV(
    view: View,
    var reminderInfo: AnchorReminderWordInfoMsg
) : BaseCenterItem(ItemType5.EC_SUGGEST, 8, 0) {

    private val rootContainer: ViewGroup? = view.findViewById(R.id.gup)
    private val backgroundView: AlphaViewWrapper? = view.findViewById(R.id.bsz)
    private val titleText: TextView? = view.findViewById(R.id.gur)
    private val contentText: TextView? = view.findViewById(R.id.guq)
    private val interpolator = LazyFactory2.create(AFwS152S0000000_28_I1.`get$arr$`(252))

    private val hideTask = DelayedRunnable(this, 217)
    private val countdownTask = DelayedRunnable(this, 216)

    private var shownAtMillis: Long = 0L
    private var dismissReported: Boolean = false
    private var countdownSeconds = 0

    init {
        // 查找 unc 视图，结果未使用
        view.findViewById<View>(R.id.unc)
    }

    override fun getLegacyType(): Int = 37

    override fun getContentView(): View? = rootContainer

    override fun getSizeTier(): Int = 1

    override val displayOrder: Int = 72

    override fun canReplace(other: BaseCenterItem): Boolean =
        other is ViolationState || other is CueMeasurerU || other is CueMeasurerV

    override fun cancelPending() {}

    override fun onSiblingChanged(other: BaseCenterItem) {
        if (other is CueMeasurerV) {
            updateMessage(other.reminderInfo)
        }
    }

    override fun bind(cz: ConstraintSetBuilder) {
        titleText?.let {
            val template = reminderInfo.title
            val pattern = template?.defaultPattern.orEmpty()
            it.text = TextFormatter.format(template, pattern).toString()
        }
        contentText?.text = reminderInfo.content
        MainHandler2.removeCallbacks(countdownTask)
        countdownSeconds = LiveCenterECSuggestionDurationSetting.value
        contentText?.text = reminderInfo.content.replace(
            "{countdown}",
            countdownSeconds.toString()
        )
        MainHandler2.postDelayed(countdownTask, 1_000)
        cz.setWidth(R.id.gup, ResourceUtils.dp(64f).toInt())
        updateBackground(firstTime = true)

        entranceWidget?.view?.requestLayout()
        rootContainer?.let { container ->
            container.viewTreeObserver?.let { observer ->
                val listener = GlobalLayoutDispatcher3(this, 3)
                observer.addOnGlobalLayoutListener(listener)
                ListenerTracker.register(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
    }

    override fun animateIn() {
        val animeDuration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 300L
        shownAtMillis = System.currentTimeMillis()
        if (LiveCenterECSuggestionSetting.isEnabled) {
            val suggestionId = reminderInfo.suggestionId
            if (suggestionId.isNotEmpty() && suggestionId != "0") {
                CoroutineLauncher3.launch(AppCoroutineScope.scope, "live_center_ec_suggest") {
                    SuggestionCacheManager.reportShow(suggestionId)
                }
            }
        }
        // 启动倒计时
        MainHandler2.removeCallbacks(countdownTask)
        countdownSeconds = LiveCenterECSuggestionDurationSetting.value
        contentText?.text = reminderInfo.content.replace(
            "{countdown}",
            countdownSeconds.toString()
        )
        //开始倒计时
        MainHandler2.postDelayed(countdownTask, 1_000)

        val fadeIn = ObjectAnimator.ofFloat(rootContainer, View.ALPHA, 0f, 1f)
        fadeIn.duration = animeDuration
        ViewUtils.startAnimator(fadeIn)

        // 总时长到了隐藏卡片
        MainHandler2.postDelayed(
            hideTask,
            LiveCenterECSuggestionDurationSetting.value * 1000L
        )
    }

    override fun animateOut(onEnd: AwS123S0201000_28_I1) {
        MainHandler2.removeCallbacks(countdownTask)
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
                "ec_live_copilot",
                false,
                null
            )
        }

        MainHandler2.removeCallbacks(hideTask)
        dataChannel?.wI0(LiveCenterCueEvent::class.java, 0f)
        updateBackground(firstTime = false)

        val anim = ValueAnimator.ofFloat(1f, 0f)
        anim.duration = hideDuration
        anim.interpolator = interpolator.value
        anim.addUpdateListener(ProgressUpdateListener(this, 51))
        anim.addListener(AnimatorEndListener(this, onEnd, 9))
        anim.start()
    }

    fun updateMessage(info: AnchorReminderWordInfoMsg) {
        reminderInfo = info
        titleText?.let {
            val template = info.title
            val pattern = template?.defaultPattern.orEmpty()
            it.text = TextFormatter.format(template, pattern).toString()
        }
        contentText?.text = reminderInfo.content
        // 重置隐藏定时
        MainHandler2.removeCallbacks(hideTask)
        MainHandler2.postDelayed(
            hideTask,
            LiveCenterECSuggestionDurationSetting.value * 1000L
        )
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
