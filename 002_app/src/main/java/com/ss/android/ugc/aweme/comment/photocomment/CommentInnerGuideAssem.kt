package com.ss.android.ugc.aweme.comment.photocomment

import adapters.GuideAnimatorListener
import adapters.GuideRunnable
import adapters.GuideTouchListener
import android.view.View
import android.widget.LinearLayout
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.enterFrom
import app.ui.AppContextHolder3
import app.ui.CommentTracker
import app.ui.ContextSourceDelegate
import common.FeatureFlags9
import common.GuideConfig
import common.GuideDelay
import common.LayoutUtils
import common.LottieView
import app.ui.ParamBuilder
import app.ui.ScreenUtils3
import app.ui.SelectedCommentDelegate
import common.ViewUtils
import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import kotlin.text.Regex
import online.lihon.tiktok.R

class CommentInnerGuideAssem : UIContentAssem() {
    @JvmField val sourceMode = FeatureFlags9.lazyInitMode
    @JvmField val kevaLazy = if (sourceMode < 0) lazy(AFwS163S0000000_37_I1.`get$arr$`(117)) else null
    @JvmField var kevaRepo: Keva? = null
    fun getKevaRepo(): Keva = if (sourceMode < 0) kevaLazy!!.value else kevaRepo ?: Keva.getRepo("keva_comment_inner_flow").also { kevaRepo = it }
    @JvmField var guideContainer: LinearLayout? = null
    @JvmField var swipeLottieView: LottieView? = null
    @JvmField var guideTextView: TuxTextView? = null
    @JvmField val enterCommentHolder = SelectedCommentDelegate()
    @JvmField val contextSourceHolder = ContextSourceDelegate()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        guideContainer = view.findViewById(R.id.jug)
        swipeLottieView = view.findViewById(R.id.jts)
        guideTextView = view.findViewById(R.id.jw8)
        val useNewGuide = GuideConfig.useNewGuide
        if (useNewGuide) {
            swipeLottieView?.setAnimation("tt_swipe_up_tux_lottie.json")
            guideTextView?.setText(2131836328)
        }
        AppContextHolder3.ensureInitialized()
        val kevaRepo = getKevaRepo()
        val hasShow = if (useNewGuide) {
            kevaRepo.getBoolean("key_inner_flow_guide_has_show_new", false)
        } else {
            kevaRepo.getBoolean("key_inner_flow_guide_has_show", false)
        }
        val showWindow = hasShow.not()
        var canShow = false
        if (showWindow) {
            val minVersionCode = (GuideDelay.minVersionCode.value as Number).toLong()
            if (minVersionCode > 0) {
                canShow = try {
                    // 校验版本号
                    val parts = Regex("\\.").split(AppContextHolder3.getVersionName(), 0)
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    var appVersionCode = 0L
                    // 每段版本号按两位十进制拼接
                    for (part in parts) {
                        appVersionCode = (part.toIntOrNull() ?: 0) + 100 * appVersionCode
                    }
                    appVersionCode > 0 && appVersionCode < minVersionCode
                } catch (e: Throwable) {
                    false
                }
            }
        }
        if (!canShow) {
            ViewUtils.setViewVisible(View.GONE, getContentView())
            return
        }
        ViewUtils.setViewVisible(View.VISIBLE, getContentView())
        if (GuideConfig.useNewGuide) {
            getKevaRepo().storeBoolean("key_inner_flow_guide_has_show_new", true)
            swipeLottieView?.setRepeatCount(2)
            swipeLottieView?.addAnimatorListener(GuideAnimatorListener(this, 2))
            val guideOffset = (getAssemContext()?.let { ScreenUtils3.getScreenHeight(it) * 0.26 } ?: 0).toFloat()
            val statusBarHeight = getAssemContext()?.let { ScreenUtils3.getStatusBarHeight(it).toFloat() } ?: 0f
            LayoutUtils.setMarginTop((guideOffset - statusBarHeight).toInt(), swipeLottieView)
            guideTextView?.let { ViewUtils.updateVisibility(it, 0) }
        } else {
            getKevaRepo().storeBoolean("key_inner_flow_guide_has_show", true)
            swipeLottieView?.loop(true)
            guideContainer?.let {
                HandlerHook.viewPost(it, GuideRunnable(this, 28))
            }
        }
        swipeLottieView?.playAnimation()
        getContentView().setOnTouchListener(GuideTouchListener(this, 2))
        val from = enterFrom(contextSourceHolder.resolve(this))
        val cid = enterCommentHolder.resolve(this)?.enterComment?.cid
        CommentTracker.logEvent(
            ParamBuilder().apply {
                putEncoded("enter_from", from)
                putEncoded("source", "comment_panel")
                putEncoded("comment_id", cid)
            },
            "photo_comment_slide_guide_show"
        )
    }

    companion object {
        @JvmField
        val delegatedProperties = arrayOf<KProperty<*>>(
            PropertyReference1Impl(
                CommentInnerGuideAssem::class.java,
                "source",
                "getSource()Lcom/ss/android/ugc/aweme/comment/photocomment/PhotoDetailContextSource;",
                0
            ),
            PropertyReference1Impl(
                CommentInnerGuideAssem::class.java,
                "contextSource",
                "getContextSource()Lcom/ss/android/ugc/aweme/comment/model/CommentContextSource;",
                0
            )
        )
    }
}
