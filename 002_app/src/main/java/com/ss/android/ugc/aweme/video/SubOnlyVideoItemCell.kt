package com.ss.android.ugc.aweme.video

import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.ImageLoader
import app.ui.ImageSizeUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.AttrResolver
import app.ui.PageType
import app.ui.ParamBuilder
import app.ui.ResourceUtils
import app.ui.ScoreFormatter
import app.ui.SubVideoItem
import app.ui.ThumbCoverCallback
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ui.ViewUtils

import app.listener.AwemeActionListener
import app.listener.DraftGroupListener

import online.lihon.tiktok.R

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.android.livesdk.comp.api.subscription.setting.PrivilegePageVideoListSetting
import com.bytedance.android.livesdk.comp.api.subscription.setting.SubscriptionPhotoTextConsumptionKillswitch
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.feed.model.isTop
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService

import kotlin.jvm.internal.AFwS159S0000000_34_I1

class SubOnlyVideoItemCell : PowerCell<SubVideoItem>() {
    private val featureFlag = FeatureFlags.SERVICE_LOOKUP_MODE
    private val serviceLazy: LazyValue<IExternalService>? =
        if (featureFlag < 0) LazyFactory.createLazy(AFwS159S0000000_34_I1.`get$arr$`(228)) else null
    private var externalService: IExternalService? = null
    fun getExternalService(): IExternalService {
        if (featureFlag < 0) {
            return serviceLazy!!.value
        }
        var service = externalService
        if (service == null) {
            service = ServiceManager.get().getService(IExternalService::class.java)
            externalService = service
        }
        return service
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflater = ViewUtils.inflater(parent.context)
        return ViewUtils.inflate(inflater, R.layout.dn_, parent, false)
    }

    override fun onBindItemView(item: SubVideoItem) {
        super.onBindItemView(item)
        val promoLayout = itemView.findViewById<RelativeLayout>(R.id.vu1)
        ViewUtils.setVisibility(promoLayout, View.GONE)
        ViewUtils.setViewVisibility(View.VISIBLE, itemView.findViewById(R.id.ck7))
        itemView.findViewById<View>(R.id.exl)?.let {
            ViewUtils.setViewVisibility(View.GONE, it)
        }
        item.aweme?.let { aweme ->
            itemView.findViewById<View>(R.id.xlv)?.let { distributeBtn ->
                ViewUtils.setViewVisibility(View.VISIBLE, distributeBtn)
                ViewUtils.bindClickListener(
                    AwemeActionListener(
                        this,
                        aweme,
                        110
                    ), distributeBtn
                )
            }
            itemView.findViewById<TextView>(R.id.viewer_count)?.let { rightAlignedTextView ->
                if (!(SubscriptionPhotoTextConsumptionKillswitch.isDisabled() && item.pageType == PageType.PRIVILEGE_PAGE)) {
                    aweme.statistics?.let {
                        rightAlignedTextView.text =
                            ScoreFormatter.format(it.playCount)
                    }
                } else {
                    ViewUtils.setViewVisibility(View.GONE, rightAlignedTextView)
                }
            }
            itemView.findViewById<View>(R.id.rgd)?.let { totalViewerTextView ->
                if (SubscriptionPhotoTextConsumptionKillswitch.isDisabled() && item.pageType == PageType.PRIVILEGE_PAGE) {
                    ViewUtils.setViewVisibility(View.GONE, totalViewerTextView)
                }
            }
            itemView.findViewById<TuxIconView>(R.id.unm)?.let { starIconView ->
                var whetherShowVisibility = View.GONE
                if (!(SubscriptionPhotoTextConsumptionKillswitch.isDisabled() && item.pageType == PageType.PRIVILEGE_PAGE) && aweme.isSubOnlyVideo()) {
                    whetherShowVisibility = View.VISIBLE
                    val starIconParams = TuxIconParams()
                    starIconParams.iconRes = R.raw.icon_star_ring
                    starIconParams.tintAttr = R.attr.er
                    starIconParams.width = DimenUtils.roundToPx(DpConverter.dpToPx(16))
                    starIconParams.height = DimenUtils.roundToPx(DpConverter.dpToPx(16))
                    starIconView.setTuxIcon(starIconParams)
                }
                ViewUtils.setTuxIconVisibility(starIconView, whetherShowVisibility)
            }
            itemView.findViewById<View>(R.id.nx3)?.run {
                val whetherShowVisibility =
                    if (aweme.awemeType == 150) View.VISIBLE else View.GONE
                ViewUtils.setViewVisibility(whetherShowVisibility, this)
            }
            itemView.findViewById<SmartImageView>(R.id.video_image_hold)?.let { coverUrl ->
                loadCoverImage(coverUrl, aweme.video?.cover, Bitmap.Config.ARGB_8888)
            }
            itemView.findViewById<TuxTag>(R.id.tv_top)?.run {
                ViewUtils.setTagVisibility(this, if (aweme.isTop) View.VISIBLE else View.GONE)
            }
            // the status checks below only run when no mask is shown
            var maskShown = false
            for (videoMaskInfo in aweme.videoMaskInfos) {
                if (videoMaskInfo?.showMask == true) {
                    val bottomShareWise =
                        itemView.findViewById<RelativeLayout>(R.id.vu1)
                    ViewUtils.setVisibility(bottomShareWise, View.VISIBLE)
                    maskShown = true
                    break
                }
            }
            if (!maskShown) {
                if (aweme.statusSafety?.isProhibited() == true) {
                    // illegal video
                    ViewUtils.setViewVisibility(
                        View.GONE,
                        itemView.findViewById(R.id.ck7)
                    )
                    val errorLayout = itemView.findViewById<View>(R.id.exl)
                    errorLayout?.let {
                        ViewUtils.setViewVisibility(View.VISIBLE, it)
                    }
                    var reason: String? = null
                    aweme.statusSafety?.let {
                        reason = it.reviewResult?.coverNotice
                    }
                    val reasonTextView = itemView.findViewById<TextView>(R.id.f72)
                    reasonTextView?.apply {
                        text = reason
                    }
                } else if (aweme.statusSafety?.isDelete() == true) {
                    // deleted video
                    val dynamicCover = aweme.video?.dynamicCover
                    val coverUrl =
                        if (aweme.video == null || dynamicCover == null) {
                            if (aweme.video?.cover?.urlList?.isEmpty() != true) {
                                aweme.video?.cover
                            } else {
                                null
                            }
                        } else {
                            dynamicCover
                        }
                    if (coverUrl != null) {
                        val deleteIcon = itemView.findViewById<TuxIconView>(R.id.unm)
                        deleteIcon?.let {
                            ViewUtils.setTuxIconVisibility(it, View.GONE)
                        }
                        itemView.findViewById<SmartImageView>(R.id.video_image_hold)
                            ?.also { smartImageView ->
                                loadCoverImage(smartImageView, coverUrl, Bitmap.Config.ARGB_8888)
                            }
                    }
                }
            }
            if (PrivilegePageVideoListSetting.isEnabled()) {
                itemView.findViewById<View>(R.id.nx2)?.also {
                    val whetherShowVisibility =
                        if (isSubOnlyPaywallShown(aweme) && hasPreviewContent(aweme)) View.GONE
                        else if (isSubOnlyPaywallShown(aweme) && aweme.contentModel?.standardBusinessModel?.cmPreviewInfo == null) View.VISIBLE
                        else View.GONE
                    ViewUtils.setViewVisibility(whetherShowVisibility, it)
                }
                itemView.findViewById<View>(R.id.nx4)?.also {
                    val whetherShowVisibility =
                        if (isSubOnlyPaywallShown(aweme) && hasPreviewContent(aweme)) View.VISIBLE
                        else if (hasPreviewContent(aweme)) View.VISIBLE
                        else View.GONE
                    ViewUtils.setViewVisibility(whetherShowVisibility, it)
                }
            }
        }

        //draft
        if (item.aweme == null) {
            item.draft?.let { draft ->
                itemView.findViewById<ViewGroup>(R.id.xlu)?.let {
                    ViewUtils.setGroupVisibility(View.VISIBLE, it)
                    ViewUtils.bindTouchListener(it, DraftGroupListener(this, 3))
                }

                val coverView = itemView.findViewById<SmartImageView>(R.id.cover)
                getExternalService().draftService()
                    .loadThumbCover(draft, null, ThumbCoverCallback(coverView, this, draft))

                itemView.findViewById<TuxTextView>(R.id.tv_draft)?.let {
                    item.draftCount?.let { draftCount ->
                        it.setTuxFont(42)
                        val text = ResourceUtils.getString(R.string.o8d, draftCount)
                        it.text = text
                    }
                }

                ParamBuilder().apply {
                    putEncoded("enter_from", "subonly_videolist")
                    EventTracker.logEvent("draft_show", values)
                }
            }
        }
    }

    fun isSubOnlyPaywallShown(aweme: Aweme): Boolean {
        aweme.contentModel?.standardBusinessModel?.subOnlyVideo.let { subOnlyVideo ->
            subOnlyVideo?.apply {
                return shouldShowPaywall == true
            }
        }
        return false
    }

    fun hasPreviewContent(aweme: Aweme): Boolean {
        return aweme.contentModel
            ?.standardBusinessModel
            ?.cmPreviewInfo
            ?.shouldShowPreview == true
                || aweme.photoModeImageInfo?.imageList?.any { imageInfo ->
            imageInfo.subscriptionInfo?.isPreview == true
        } == true
    }

    companion object {
        @JvmStatic
        fun loadCoverImage(
            smartImageView: SmartImageView?,
            picture: UrlModel?,
            config: Bitmap.Config?
        ) {
            if (picture != null && (!picture.uri.isNullOrBlank() || !picture.urlList.isNullOrEmpty())) {
                val imageRequest = ImageLoader.fromUrl(UrlModelConverter.convert(picture)).apply {
                    ImageSizeUtils.getSize(200)?.let { setSize(it) }
                    into(smartImageView)
                    setTag("sub_only_video")
                    if (config != null) {
                        decodeConfig = config
                    }
                }
                ViewUtils.load(imageRequest)
            } else {
                val placeHolder = AttrResolver.resolveAttr(R.attr.br, smartImageView!!.context)
                if (placeHolder != null) {
                    smartImageView.setActualImageResource(placeHolder)
                }
            }
        }
    }
}
