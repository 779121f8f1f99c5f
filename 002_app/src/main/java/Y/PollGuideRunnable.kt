package Y

import X.AdContext
import X.AppLogger2
import X.CommentTracker
import X.ExceptionFilter
import X.GuideManager
import X.LandPageSession
import X.PopupBuilder3
import X.PopupPosition
import X.StringBuilderUtils
import X.TraceLogger
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardIconGroupAssem
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.enterMethod
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AwS139S0110000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1

class PollGuideRunnable(
    @JvmField var target: Any?,
    @JvmField var flag: Boolean,
    @JvmField var extra: Any?,
    @JvmField val type: Int,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                runShowPollGuide(this)
                return
            }
            1 -> {
                runBindWithView(this)
                return
            }
            else -> return
        }
    }

    fun showPollGuide() {
        val pollButton = target as KeyboardIconGroupAssem
        val pollGuideEnabled = pollButton.pollGuideEnabled
        if (pollGuideEnabled && pollButton.canShowPollGuide(true)) {
            val assem = target as KeyboardIconGroupAssem
            assem.pendingPollGuideTask = null
            val context = (extra as TuxIconView).context
            val iconView = extra as TuxIconView
            val clickCallback = AwS139S0110000_37_I1(target as KeyboardIconGroupAssem, flag, 0)
            val dismissCallback = AwS139S0110000_37_I1(target as KeyboardIconGroupAssem, flag, 1)
            val popupBuilder = PopupBuilder3(context)
            popupBuilder.config.anchorView = iconView
            popupBuilder.setTextRes(2131829426)
            val config = popupBuilder.config
            config.position = PopupPosition.TOP
            config.autoDismiss = true
            config.autoDismissDelay = 5000L
            config.outsideTouchable = true
            popupBuilder.setClickListener(LambdaClickListener(clickCallback, 44), true)
            popupBuilder.setShowCallback(AFwS146S0000000_24_I1.`get$arr$`(37))
            popupBuilder.setOnDismiss(AwS571S0100000_37_I1(dismissCallback, 96))
            assem.pollGuidePopup = popupBuilder.build()
            val popup = (target as KeyboardIconGroupAssem).pollGuidePopup
            popup?.show()
            CommentTracker.reportShow(
                (target as KeyboardIconGroupAssem).getCommentSource()?.let { aweme(it) },
                "comment_poll",
                (target as KeyboardIconGroupAssem).getCommentSource()?.let { enterFrom(it) },
                (target as KeyboardIconGroupAssem).getCommentSource()?.let { enterMethod(it) },
                null,
                null,
                null,
            )
            return
        }
        val assem = target as KeyboardIconGroupAssem
        assem.pollGuideShowing = false
        assem.pendingPollGuideTask = null
        if (flag) {
            GuideManager.dismissGuide("poll_guide")
        }
    }

    fun bindWithView() {
        val state = (target as LandPageSession).state
        if (state != null) {
            state.isTTWeb = flag
        }
        val builder = StringBuilderUtils.obtain()
            .append("bind with view. isTTWeb:").append(flag)
            .append(", \n lifecycleId: ")
        val lifecycle = extra as AdContext?
        val builder1 = builder.append(lifecycle?.hashCode())
            .append(" \n cid: ").append((target as LandPageSession).cid)
            .append(" \n schemaurl: ")
        val lifecycle1 = extra as AdContext?
        AppLogger2.log(
            AppLogger2.instance,
            StringBuilderUtils.release(builder1.append(lifecycle1?.getLoadUrl())),
            null,
            "CommerceLandPageSSPLifeCycle_",
            2,
        )
    }

    override fun toString(): String {
        return type.toString() + "_" + super.toString()
    }

    companion object {

        @JvmStatic
        fun runShowPollGuide(runnable: PollGuideRunnable) {
            TraceLogger.beginSection("KeyboardIconGroupAssem@a073.showPollGuideIfNeed$1")
            try {
                runnable.showPollGuide()
            } catch (it: Throwable) {
                if (!ExceptionFilter.isIgnorable(it)) {
                    throw it
                }
            }
            TraceLogger.endSection("KeyboardIconGroupAssem@a073.showPollGuideIfNeed$1")
        }

        @JvmStatic
        fun runBindWithView(runnable: PollGuideRunnable) {
            TraceLogger.beginSection("CommerceLandPageSSPLifeCycle@86e2.bindWithView$1")
            try {
                runnable.bindWithView()
            } catch (it: Throwable) {
                if (!ExceptionFilter.isIgnorable(it)) {
                    throw it
                }
            }
            TraceLogger.endSection("CommerceLandPageSSPLifeCycle@86e2.bindWithView$1")
        }
    }
}
