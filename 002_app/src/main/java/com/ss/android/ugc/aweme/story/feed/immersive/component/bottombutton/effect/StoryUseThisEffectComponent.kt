package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.effect

import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import android.widget.LinearLayout
import X.AnchorType
import X.DensityUtils3
import X.DimenUtils
import X.EventParams3
import X.EventTracker2
import X.FeatureFlags52
import X.ImageLoader
import X.LayoutInitScheduler
import X.LazyFactory
import X.PropConfig
import X.ScreenUtils5
import X.StaticHelpers
import X.StoryViewHolder
import X.StringResolver3
import X.TuxIconParams
import X.UrlModelConverter
import X.ViewVisibility3
import callbacks.AnchorClickListener
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import online.lihon.tiktok.R

class StoryUseThisEffectComponent : BaseCellSlotComponent<VideoItemParams>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var viewHolder: StoryViewHolder? = null
    var tryOutContainer: LinearLayout? = null
    var propCoverView: SmartImageView? = null
    var keywordView: TuxTextView? = null
    var useEffectContainer: LinearLayout? = null
    var coverView: SmartImageView? = null
    var titleView: TuxTextView? = null
    val featureFlag = FeatureFlags52.level
    val lazyHolder = if (featureFlag < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(370)) else null

    val eventExtras = linkedMapOf<String, String>()

    override fun shouldShow(params: VideoItemParams): Boolean = slotConfig.visible

    override fun initLayout() {
        LayoutInitScheduler.schedule(this, "story_layout_two_btn_bottom", true) { super.initLayout() }
    }

    override fun onPrepare() {}
    override fun bindContent() {}

    fun reportEvent(event: String, buttonType: String) {
        val rp = EventParams3()
        rp.put("button_type", buttonType)
        rp.putAll(eventExtras)
        EventTracker2.onEvent(event, rp.map)
    }

    override fun getLayoutId(): Int = R.layout.fk5

    override fun onBind(item: Any?) {
        val data = item as VideoItemParams
        val effectAnchor = data.aweme.anchors?.firstOrNull { anchor -> anchor.type == AnchorType.PROP.TYPE } ?: return

        eventExtras["enter_from"] = data.mEventType ?: ""
        eventExtras["enter_position"] = getHierarchyData().pageContext?.pageParams?.param?.extra?.get("enter_position") ?: ""
        eventExtras["entrance_type"] = "prop"
        eventExtras["group_id"] = data.aweme?.aid ?: ""
        eventExtras["author_id"] = data.aweme?.authorUid ?: ""
        eventExtras["position"] = "video_cover"
        eventExtras["prop_id"] = effectAnchor.id

        reportEvent("story_try_out_show", "shoot")
        if ((PropConfig.layoutStyle.value as Number).toInt() == 2) {
            reportEvent("story_try_out_show", "detail_page")
        }

        titleView?.text = StringResolver3.getString(2131834297)

        if ((PropConfig.layoutStyle.value as Number).toInt() == 2) {
            val propRequest = ImageLoader.load(UrlModelConverter.convert(effectAnchor.thumbnail))
            propRequest.withContext(propCoverView?.context)
            propRequest.into(propCoverView)
            StaticHelpers.display(propRequest)
            keywordView?.text = effectAnchor.keyword
            tryOutContainer?.let { StaticHelpers.setClickListener(AnchorClickListener(this, data, effectAnchor, 0), it) }
            val drawable = TuxIconParams().apply {
                iconRes = R.raw.icon_camera_fill
                tintColorAttr = R.attr.er
            }.build(getContentView().context)
            coverView?.setImageDrawable(drawable)
        } else {
            val coverRequest = ImageLoader.load(UrlModelConverter.convert(effectAnchor.thumbnail))
            coverRequest.placeholder(R.drawable.a4l)
            coverRequest.withContext(coverView?.context)
            coverRequest.into(coverView)
            StaticHelpers.display(coverRequest)
        }

        useEffectContainer?.let { StaticHelpers.setClickListener(AnchorClickListener(this, data, effectAnchor, 1), it) }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        rootView.findViewById<RadiusLayout>(R.id.xda)?.setRadius(DimenUtils.dp(4))
        rootView.findViewById<RadiusLayout>(R.id.xd7)?.setRadius(DimenUtils.dp(4))
        useEffectContainer = rootView.findViewById(R.id.xd8)
        coverView = rootView.findViewById(R.id.xd6)
        titleView = rootView.findViewById(R.id.xd9)
        val titleMaxWidth = ScreenUtils5.getScreenWidth() * 0.8 - DensityUtils3.dip2Px(60.0f, rootView.context)
        titleView?.setMaxWidth(titleMaxWidth.toInt())

        tryOutContainer = rootView.findViewById(R.id.xdb)
        propCoverView = rootView.findViewById(R.id.xd_)
        keywordView = rootView.findViewById(R.id.xdc)

        val cfg = (PropConfig.layoutStyle.value as Number).toInt()
        if (cfg == 1) {
            tryOutContainer?.let { ViewVisibility3.gone(it) }
        } else {
            tryOutContainer?.let { ViewVisibility3.visible(it) }
            val paint: Paint = TextPaint()
            paint.textSize = DensityUtils3.dip2Px(16.0f, rootView.context)
            val maxW = minOf(
                (paint.measureText(StringResolver3.getString(2131834297)) + DensityUtils3.dip2Px(60.0f, rootView.context)).toInt(),
                (ScreenUtils5.getScreenWidth() * 0.8).toInt()
            )
            keywordView?.setMaxWidth(maxW - DensityUtils3.dip2Px(60.0f, rootView.context).toInt())
        }
    }
}
