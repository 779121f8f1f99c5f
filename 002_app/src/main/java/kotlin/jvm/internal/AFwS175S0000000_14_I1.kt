package kotlin.jvm.internal

import adapter.AnimatorListenerGroup

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import app.ActionButton
import app.ui.ActionDispatcher
import app.ApplyNode
import app.AttrResolver
import app.BasicApplyFilter
import app.BasicApplyResolver
import app.BasicCheckFilter
import app.BasicCheckResolver
import app.BasicEntryResolver
import app.BasicFinishFilter
import app.BasicFinishResolver
import app.CheckNode
import app.ClassNameFilter
import app.ComponentBuilder
import app.ConvertNode
import app.CreativeServices
import app.DialogBuilder
import app.DimenUtils
import app.ui.DpConverter
import app.DraftDescriber
import app.EntryNode
import app.EventLogger
import app.EventServiceProvider
import app.FileCheckGuard
import app.FileUtils
import app.FinishNode
import app.ui.FlagState
import app.ui.FlowGraphBuilder
import app.FullApplyFilter
import app.FullApplyResolver
import app.FullConvertFilter
import app.FullConvertMapper
import app.FullConvertResolver
import app.FullDownloadFilter
import app.FullDownloadResolver
import app.FullEntryResolver
import app.FullFinishFilter
import app.FullFinishResolver
import app.FullIntentExtra
import app.FullIntentResolver
import app.FullTransformFilter
import app.FullTransformMapper
import app.FullTransformResolver
import app.ui.GradientDrawableBuilder
import app.HostActivity
import app.IntentNode
import app.LambdaBase
import app.ui.LayoutParamsFactory
import app.ui.LongParser
import app.MediaInfo
import app.PanelView
import app.ui.ParamBuilder
import app.ui.ProgressFrameLayout
import app.RoundingUtils
import app.StyledView
import app.TaskConfig
import app.TemplateZipDownloader
import app.TransformNode
import app.ValueHolder
import app.ValueWrapper
import app.ViewUtils

import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.keva.Keva
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.creative.model.AutoPickTemplateDraft
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.MiniOspBottomWidget
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.hangout.component.tab.MultiTopLivePlayTabAssem
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.poi.collect.detailfeed.PoiFeedBottomViewMoreAssem
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

import java.lang.ref.Reference

import kotlin.text.b0

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
open class AFwS175S0000000_14_I1 : LambdaBase(), Function1<Any?, Any?> {

    companion object {

        @JvmStatic
        fun `invoke$166`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val segment = o as NLESegment
            val builder = StringBuilder().append("resType = ")
            val resource = segment.resource
            val typePart = builder.append(resource?.resourceType)
                .append(", resFile = ")
            val fileResource = segment.resource
            val filePart = typePart.append(fileResource?.resourceFile)
                .append(", exists? ")
            val exists: String
            if (FileCheckGuard.shouldSkip()) {
                exists = " null"
            } else {
                val existsResource = segment.resource
                exists = FileUtils.exists(existsResource?.resourceFile).toString()
            }
            return filePart.append(exists).append('\n').toString()
        }

        @JvmStatic
        fun `invoke$167`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return TEVideoUtils.getMetaData(o as String)
        }

        @JvmStatic
        fun `invoke$168`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return o as Boolean
        }

        @JvmStatic
        fun `invoke$169`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val view = o as View
            val translation = ObjectAnimator.ofFloat(view, "translationY", 0.0f, view.height.toFloat())
            val fade = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
            fade.addListener(AnimatorListenerGroup(view, 32))
            translation.duration = 400L
            fade.duration = 300L
            translation.interpolator = AccelerateInterpolator()
            fade.interpolator = AccelerateInterpolator()
            val set = AnimatorSet()
            set.playTogether(translation, fade)
            return set
        }

        @JvmStatic
        fun `invoke$17`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return true
        }

        @JvmStatic
        fun `invoke$170`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val view = o as View
            val translation = ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0.0f)
            val fade = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
            translation.duration = 400L
            fade.duration = 300L
            translation.interpolator = DecelerateInterpolator()
            fade.interpolator = DecelerateInterpolator()
            val set = AnimatorSet()
            set.playTogether(translation, fade)
            return set
        }

        @JvmStatic
        fun `invoke$171`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val context = o as Context
            return PanelView(context)
        }

        @JvmStatic
        fun `invoke$172`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.type = PoiFeedBottomViewMoreAssem::class
            m.containerId = online.lihon.tiktok.R.id.ee3
            return Unit
        }

        @JvmStatic
        fun `invoke$173`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val info = o as MediaInfo
            return info.width > 0 && info.height > 0
        }

        @JvmStatic
        fun `invoke$174`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return (o as MediaInfo).uri
        }

        @JvmStatic
        fun `invoke$175`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return (o as MediaInfo).path
        }

        @JvmStatic
        fun `invoke$176`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return !b0.LJJJJIZL((o as SingleImageData).srcImageInfo.path)
        }

        @JvmStatic
        fun `invoke$177`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val video = (o as Aweme).video
            val missing = video?.playAddr == null
            return (if (missing) 1 else 0).toString()
        }

        @JvmStatic
        fun `invoke$178`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val model = o as TikTokMediaModel
            return StringBuilder().append((model as MediaModel).id).append("(sel=").append(model.selectIndex)
                .append(",idx=").append(model.mediaIndex).append(')').toString()
        }

        @JvmStatic
        fun `invoke$179`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val state = o as FlagState
            state.primaryEnabled = true
            state.secondaryEnabled = true
            return Unit
        }

        @JvmStatic
        fun `invoke$18`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val button = o as ActionButton
            val shape = GradientDrawableBuilder()
            shape.colorAttr = online.lihon.tiktok.R.attr.a1b
            val radius = DimenUtils.dpToPx(24)
            shape.topStartRadius = radius
            shape.topEndRadius = radius
            shape.bottomEndRadius = radius
            shape.bottomStartRadius = radius
            button.background = shape.build(button.context)
            return Unit
        }

        @JvmStatic
        fun `invoke$180`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val shown = o as Boolean
            CreativeServices.get().sceneController().updateCurrentScene("prop_panel_show", shown)
            return Unit
        }

        @JvmStatic
        fun `invoke$181`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            (o as TaskConfig).name = "LiveRecordingsConfigTask"
            return Unit
        }

        @JvmStatic
        fun `invoke$182`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val model = o as AnchorProductInfoModel
            return StringBuilder().append("{\"product_id\":\"").append(model.extraData.productId).append("\"}").toString()
        }

        @JvmStatic
        fun `invoke$183`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val map = o as Map<String, Any?>
            EventServiceProvider.get().sendEvent("im_page_fps", map)
            return Unit
        }

        @JvmStatic
        fun `invoke$184`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val view = o as View
            return ProgressFrameLayout(view.context, null)
        }

        @JvmStatic
        fun `invoke$185`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.type = MiniOspBottomWidget::class
            m.containerId = online.lihon.tiktok.R.id.cig
            return Unit
        }

        @JvmStatic
        fun `invoke$186`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val params = o as ViewGroup.LayoutParams
            params.height = RoundingUtils.round(DimenUtils.dpToPx(0))
            params.width = -1
            return Unit
        }

        @JvmStatic
        fun `invoke$187`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.type = MultiTopLivePlayTabAssem::class
            m.containerId = online.lihon.tiktok.R.id.p1i
            return Unit
        }

        @JvmStatic
        fun `invoke$188`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val button = o as ActionButton
            val drawable = GradientDrawable()
            val context = button.context
            val color: Int = if (context != null) {
                AttrResolver.resolveColor(online.lihon.tiktok.R.attr.zz, context) ?: 0
            } else {
                0
            }
            drawable.setColor(color)
            button.background = drawable
            return Unit
        }

        @JvmStatic
        fun `invoke$189`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val s = b0.LJLJI(o as String).toString()
            return if (s.length <= 0) null else s
        }

        @JvmStatic
        fun `invoke$19`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return (ClassNameFilter.classNames.value as List<*>).contains(o!!.javaClass.name)
        }

        @JvmStatic
        fun `invoke$190`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return LongParser.parse(o as String)
        }

        @JvmStatic
        fun `invoke$191`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val aweme = o as Aweme
            return aweme.isPhotoMode() && aweme.music != null && aweme.aid != null
        }

        @JvmStatic
        fun `invoke$192`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val holder = ValueHolder(true)
            return ValueWrapper(holder)
        }

        @JvmStatic
        fun `invoke$193`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            (o as Number).toInt()
            val repo = Keva.getRepo("keva_repo_landscape_component")
            repo.storeInt("x_clicked_count", repo.getInt("x_clicked_count", 0) + 1)
            repo.storeLong("last_time_x_clicked", System.currentTimeMillis())
            return Unit
        }

        @JvmStatic
        fun `invoke$194`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val shown = o as Boolean
            CreativeServices.get().sceneController().updateCurrentScene("prop_panel_show", shown)
            return Unit
        }

        @JvmStatic
        fun `invoke$195`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return true
        }

        @JvmStatic
        fun `invoke$196`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return true
        }

        @JvmStatic
        fun `invoke$197`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            (o as View).animate()
                .translationY(0f)
                .setDuration(250L)
                .setInterpolator(DecelerateInterpolator())
                .start()
            return Unit
        }

        @JvmStatic
        fun `invoke$198`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return ViewUtils.format("%02x", arrayOf<Any?>((o as Number).toByte()))
        }

        @JvmStatic
        fun `invoke$199`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val activity = o as HostActivity
            val service: ICreativeSAAService? = pluggableSpi(ICreativeSAAService::class.java)
            if (service != null) {
                return service.activityGetLifecycleSafely(activity)
            }
            return null
        }

        @JvmStatic
        fun `invoke$2`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val model = (o as AwemeDraft).editModel.aiLivePhotoModel
            return model.isAvailable() && !model.isConsumed()
        }

        @JvmStatic
        fun `invoke$20`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            dispatcher.dispatch(AFwS134S0000000_14_I1.`get$arr$`(61))
            dispatcher.dispatch(AFwS135S0000000_15_I1.`get$arr$`(34))
            return Unit
        }

        @JvmStatic
        fun `invoke$200`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return (o as Reference<*>).get() == null
        }

        @JvmStatic
        fun `invoke$201`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$202`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val button = o as ActionButton
            val drawable = GradientDrawable()
            drawable.colors = intArrayOf(-9487105, -7391310)
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            button.background = drawable
            return Unit
        }

        @JvmStatic
        fun `invoke$203`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            (o as TaskConfig).name = "PreloadRequestMusicTask"
            return Unit
        }

        @JvmStatic
        fun `invoke$204`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val params = ParamBuilder()
            params.append(1, "click_value")
            EventLogger.logEvent("click_ad_data_consent_prompt_buttons", params.map)
            return Unit
        }

        @JvmStatic
        fun `invoke$205`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val view = o as TextView
            view.gravity = Gravity.CENTER
            view.setBackgroundResource(online.lihon.tiktok.R.drawable.b0_)
            view.setPadding(DpConverter.toPx(12), DpConverter.toPx(6), DpConverter.toPx(12), DpConverter.toPx(6))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            view.typeface = Typeface.DEFAULT_BOLD
            view.maxLines = 1
            view.minWidth = DpConverter.toPx(50)
            view.setTextColor(0xFF000000.toInt())
            return Unit
        }

        @JvmStatic
        fun `invoke$206`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val layout = o as LinearLayout
            layout.orientation = LinearLayout.VERTICAL
            val title = TextView(layout.context)
            val gravity: Int? = Gravity.CENTER
            ViewUtils.setLayoutParams(title, LayoutParamsFactory.create(-2, -2, 0, 0, null, null, null, null, null, gravity, 508))
            `get$arr$`(205).invoke(title)
            layout.addView(title)
            val divider = View(layout.context)
            ViewUtils.setLayoutParams(divider, LayoutParamsFactory.create(-1, DpConverter.toPx(6), 0, 0, null, null, null, null, null, gravity, 508))
            AwS548S0100000_14_I1(layout, 497).invoke(divider)
            layout.addView(divider)
            return Unit
        }

        @JvmStatic
        fun `invoke$207`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val state = o as FlagState
            state.primaryEnabled = true
            state.secondaryEnabled = true
            return Unit
        }

        @JvmStatic
        fun `invoke$208`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$209`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val state = o as FlagState
            state.primaryEnabled = true
            state.secondaryEnabled = true
            state.tertiaryEnabled = true
            return Unit
        }

        @JvmStatic
        fun `invoke$21`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val draft = o as AutoPickTemplateDraft
            val builder = StringBuilder().append("taskId=").append(draft.taskId)
                .append(",musicId=").append(draft.musicId).append(',')
            val nleDraft = draft.nleDraft
            return builder.append(DraftDescriber.describe(3, nleDraft)).toString()
        }

        @JvmStatic
        fun `invoke$210`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val context = o as Context
            return StyledView(context, null, 6, 0)
        }

        @JvmStatic
        fun `invoke$211`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val pair = o as Pair<*, *>
            return StringBuilder().append(pair.first as String).append('=').append(pair.second as String).toString()
        }

        @JvmStatic
        fun `invoke$212`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$213`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$214`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            (o as DialogBuilder).addButton(0, "OK", `get$arr$`(213))
            return Unit
        }

        // Each node gets optional filter, intent, transform and resolver steps; the last argument is the default-argument mask.
        @JvmStatic
        fun `invoke$215`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val graph = o as FlowGraphBuilder
            FlowGraphBuilder.addNode(graph, EntryNode.INSTANCE, null, null, null, 0, BasicEntryResolver(null), 30)
            FlowGraphBuilder.addNode(graph, CheckNode.INSTANCE, BasicCheckFilter(null), null, null, 0, BasicCheckResolver(null), 28)
            FlowGraphBuilder.addNode(graph, ApplyNode.INSTANCE, BasicApplyFilter(null), null, null, 0, BasicApplyResolver(null), 28)
            FlowGraphBuilder.addNode(graph, FinishNode.INSTANCE, BasicFinishFilter(null), null, null, 0, BasicFinishResolver(null), 28)
            return Unit
        }

        @JvmStatic
        fun `invoke$216`(i: AFwS175S0000000_14_I1?, o: Any?): Any? {
            val graph = o as FlowGraphBuilder
            FlowGraphBuilder.addNode(graph, EntryNode.INSTANCE, null, null, null, 0, FullEntryResolver(null), 30)
            FlowGraphBuilder.addNode(graph, TemplateZipDownloader.INSTANCE, FullDownloadFilter(null), null, null, 0, FullDownloadResolver(null), 28)
            FlowGraphBuilder.addNode(graph, TransformNode.INSTANCE, FullTransformFilter(null), null, FullTransformMapper(null), 0, FullTransformResolver(null), 20)
            FlowGraphBuilder.addNode(graph, IntentNode.INSTANCE, null, FullIntentExtra(null), null, 0, FullIntentResolver(null), 26)
            FlowGraphBuilder.addNode(graph, FinishNode.INSTANCE, FullFinishFilter(null), null, null, 0, FullFinishResolver(null), 28)
            FlowGraphBuilder.addNode(graph, ConvertNode.INSTANCE, FullConvertFilter(null), null, FullConvertMapper(null), 0, FullConvertResolver(null), 20)
            FlowGraphBuilder.addNode(graph, ApplyNode.INSTANCE, FullApplyFilter(null), null, null, 0, FullApplyResolver(null), 28)
            return Unit
        }
    }
}
