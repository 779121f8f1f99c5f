/*
 * Binds one effect-sticker item in a profile's effect list: it lays out its thumbnails, fills in
 * the text, a status tag and the cover, and wires taps to either the recorder or an editor. The
 * constructor and init block fix the thumbnail sizes, corner radii and placeholders once. After
 * that, onBind re-applies everything for each NewFaceStickerBean and posts a prop_card_show event,
 * and reportExposure posts the click and show analytics. openRecordByStatus and openAmeEditor are
 * the two navigation paths onBind chooses between. loadAigeSessionId and parseChatSessionId read a
 * chat session id out of effect JSON and return null on any failure.
 */
package com.ss.android.ugc.profile.business.effect.adapter

import app.ui.AppContextHolder3
import common.AttrResolver
import common.AwemeClickEvent
import common.AwemeStatsRecorder
import app.ui.BaseEventBuilder
import app.ui.BlurTransformEffect
import app.ui.CoverImageView
import app.ui.CreationIdGenerator
import common.CreationParams
import app.ui.DimenUtils
import app.ui.DpConverter
import common.EffectFetchCallback
import common.EffectPlatformFactory
import common.EffectPreviewSetting
import common.EffectRecordCallback
import common.EffectShowEvent
import app.ui.EventReporter13
import app.ui.EventTracker2
import common.ExposureGuard
import common.FeatureSwitch
import common.FeatureVideoSource
import common.FileTextReader
import common.ImageHierarchy
import common.ImageLoader
import app.ui.ImageTarget
import app.ui.LaunchParams
import common.LazyFactory
import common.LazyValue
import common.LocalFile
import app.ui.NumberFormatter2
import app.ui.OpenProjectServiceLocator
import app.ui.ParamBuilder
import common.RecordMobSwitch
import common.RoundingParamsHelper
import app.ui.RtlUtils2
import app.ui.ScaleType2
import common.StringBuilderUtils
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ui.VideoCoverLoader
import common.ViewUtils
import app.ui.ViewVisibility2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.android.ugc.aweme.shortvideo.FromGroupPropService
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.service.TemplateEffectsService
import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel

import kotlinx.coroutines.suspendCancellableCoroutine

import online.lihon.tiktok.R

import org.json.JSONObject

/**
 * isPersonalHomepage picks the enter_from values in every event, listener supplies the creation id
 * for the recorder path, and a null or disabled featureSwitch suppresses top-effect logging; the
 * row layout is inflated against group without being attached to it.
 */
class EffectProfileViewHolder(
    group: ViewGroup,
    val isPersonalHomepage: Boolean,
    val listener: LazyValue<String>,
    val featureSwitch: FeatureSwitch?
) : JediSimpleViewHolder<NewFaceStickerBean>(
    ViewUtils.inflate(
            ViewUtils.getInflater(group.context), R.layout.ejz,
            group, false
        )
) {

    var templateEffectsService: TemplateEffectsService? = null
    /**
     * Read once per holder; a negative value is the only case in which defaultPlaceholder is
     * created.
     */
    val placeholderStyle: Int = EffectPreviewSetting.value
    val logTag = "EffectProfileViewHolder"
    val atPrefix = "@"
    /**
     * Resolves the list view model lazily from the hosting activity, keyed by the class name, so
     * rows in one activity share it; the cast throws ClassCastException on first access if
     * itemView's context is not a FragmentActivity.
     */
    val viewModel = EffectProfileListViewModel::class.let { viewModelClass ->
        LazyFactory.create {
            ViewModelProvider(itemView.context as FragmentActivity).get(viewModelClass.java.name, viewModelClass.java)
        }
    }
    /**
     * These 72dp configs are only initial values: the field initializers run before init, which
     * replaces both with 40dp configs.
     */
    var iconPlaceholder = createPlaceholderConfig(Size(DimenUtils.roundToInt(DpConverter.dpToPx(72)), DimenUtils.roundToInt(DpConverter.dpToPx(72))))
    var coverPlaceholder = createPlaceholderConfig(Size(DimenUtils.roundToInt(DpConverter.dpToPx(72)), DimenUtils.roundToInt(DpConverter.dpToPx(72))))
    val defaultPlaceholder = if (placeholderStyle < 0) LazyFactory.create { TuxIconParams() } else null

    init {
        // Both thumbnails end up 40dp square; they differ only in corner radius, 8dp for khn and
        // 4dp for kfs.
        val topEffectThumbnailSize = Size(DimenUtils.roundToInt(DpConverter.dpToPx(40)), DimenUtils.roundToInt(DpConverter.dpToPx(40)))
        val topEffectThumbnailRadius = DimenUtils.roundToInt(DpConverter.dpToPx(4))
        val topEffectThumbnailPadding = DimenUtils.roundToInt(DpConverter.dpToPx(6))

        val topEffectBubbleThumbnailSize = Size(DimenUtils.roundToInt(DpConverter.dpToPx(40)), DimenUtils.roundToInt(DpConverter.dpToPx(40)))
        val topEffectBubbleThumbnailRadius = DimenUtils.roundToInt(DpConverter.dpToPx(8))

        val topEffectThumbnailLayoutParams = itemView.findViewById<View>(R.id.khn).layoutParams
        // Layout params can be null before the view is attached to a parent, in which case the
        // view keeps its layout size but still gets rounding.
        if (topEffectThumbnailLayoutParams != null) {
            topEffectThumbnailLayoutParams.width = topEffectThumbnailSize.width
            topEffectThumbnailLayoutParams.height = topEffectThumbnailSize.height
            ViewUtils.setLayoutParams(itemView.findViewById<SmartImageView>(R.id.khn), topEffectThumbnailLayoutParams)
        }
        // The cast assumes the khn view is a CoverImageView with an ImageHierarchy, and init fails
        // if the layout changes that.
        val bubbleThumbnailHierarchy = (itemView.findViewById<View>(R.id.khn) as CoverImageView).hierarchy as ImageHierarchy
        bubbleThumbnailHierarchy.setRoundingParams(RoundingParamsHelper.fromCornersRadius(topEffectBubbleThumbnailRadius))
        coverPlaceholder = createPlaceholderConfig(topEffectThumbnailSize)

        val topEffectThumbnailViewLayoutParams = itemView.findViewById<View>(R.id.kfs).layoutParams
        if (topEffectThumbnailViewLayoutParams != null) {
            topEffectThumbnailViewLayoutParams.width = topEffectBubbleThumbnailSize.width
            topEffectThumbnailViewLayoutParams.height = topEffectBubbleThumbnailSize.height
            ViewUtils.setLayoutParams(itemView.findViewById<SmartImageView>(R.id.kfs), topEffectThumbnailViewLayoutParams)
        }
        val hierarchy = (itemView.findViewById<View>(R.id.kfs) as CoverImageView).hierarchy as ImageHierarchy
        hierarchy.setRoundingParams(RoundingParamsHelper.fromCornersRadius(topEffectThumbnailRadius))
        iconPlaceholder = createPlaceholderConfig(topEffectBubbleThumbnailSize)

        // The title and desc fonts are set once here rather than per bind, because no bind path
        // changes them.
        itemView.findViewById<TuxTextView>(R.id.title).setTuxFont(62)
        itemView.findViewById<TuxTextView>(R.id.desc).setTuxFont(82)
        itemView.findViewById<View>(R.id.cks).setPadding(topEffectThumbnailPadding, topEffectThumbnailPadding, topEffectThumbnailPadding, topEffectThumbnailPadding)
    }

    override fun reportExposure() {
        super.reportExposure()
        // Both events describe avatarView's relatedAweme, so without one nothing beyond the base
        // exposure is reported.
        val aweme = avatarView.relatedAweme ?: return
        val enterFrom: String
        val filterEnterFrom: Int
        if (isPersonalHomepage) {
            enterFrom = "personal_homepage"
            filterEnterFrom = 1000
        } else {
            enterFrom = "others_homepage"
            filterEnterFrom = 2000
        }

        // Gives the position code for the event, for example 1000 + 6 = 1006 on one's own homepage
        // and 2000 + 6 = 2006 on someone else's.
        val filterPosition = filterEnterFrom + 6

        // Only the click-style event is gated by ExposureGuard; the effect show event below is
        // posted either way.
        if (!ExposureGuard.isBlocked()) {
            AwemeClickEvent().apply {
                this.enterFrom = enterFrom
                setAwemeInfo(filterPosition, aweme)
                contentSource = "effect"
                post()
            }
        }

        EffectShowEvent().apply {
            this.enterFrom = enterFrom
            groupId = aweme.aid
            authorId = BaseEventBuilder.getAuthorId(aweme)
            requestId = BaseEventBuilder.getRequestId(filterPosition, aweme)
            // Aweme type 2 is reported as photo, 101 as live, and any other type as video.
            contentType = when (aweme.awemeType) {
                2 -> "photo"
                101 -> "live"
                else -> "video"
            }
            // A missing music id is sent as 0.
            musicId = aweme.music?.id ?: 0L

            AwemeStatsRecorder.record(aweme)
            contentSource = "effect"
            propId = avatarView.id
            effectStatus = avatarView.moderationStatus
            effectSource = avatarView.effectSource
            post()
        }
    }

    /**
     * Every view state set here is set on both sides of each branch (visibility, placeholders,
     * listeners), because a recycled holder keeps whatever the previous item left behind.
     */
    override fun onBind(data: NewFaceStickerBean) {
        itemView.findViewById<TextView>(R.id.title).text = data.name

        val participantCount = data.userCount
        // Status 2 and status 4 show a fixed string in place of the participant count; handleTag
        // below then hides this desc view for those same statuses.
        val descText = if (data.moderationStatus == 2) {
            itemView.context.getString(R.string.moe)
        } else if (data.moderationStatus == 4) {
            itemView.context.getString(R.string.mn3)
        } else {
            // The plural form is chosen from the raw count, then each literal occurrence of the
            // raw digits in the result is swapped for NumberFormatter2's rendering of the count.
            val quantityString = itemView.context.resources.getQuantityString(R.plurals.cc, participantCount.toInt(), participantCount)
            quantityString.replace(participantCount.toString(), NumberFormatter2.format(1, participantCount, "0").toString(), false)
        }
        itemView.findViewById<TextView>(R.id.desc).text = descText

        handleTag(data.moderationStatus, itemView.context)

        // Placeholders are reset before loading so a recycled row does not flash the previous
        // item's image.
        itemView.findViewById<SmartImageView>(R.id.kfs).setPlaceholderImage(iconPlaceholder.toDrawable(itemView.context))
        itemView.findViewById<SmartImageView>(R.id.khn).setPlaceholderImage(coverPlaceholder.toDrawable(itemView.context))

        // The title, both thumbnails and the whole row all share the same tap behaviour.
        for (view in listOf(itemView.findViewById<View>(R.id.title), itemView.findViewById<View>(R.id.kfs), itemView.findViewById<View>(R.id.khn), itemView)) {
            ViewUtils.bindClickListener(View.OnClickListener {
                // Effects under review or rejected reopen the recorder, others open the editor
                if (data.moderationStatus == 2 || data.moderationStatus == 4) {
                    openRecordByStatus(data.moderationStatus)
                } else {
                    openAmeEditor(data) { }
                }
            }, view)
        }

        val relatedAweme = data.relatedAweme
        // Without a related aweme the cover is the effect icon itself, center-cropped and blurred,
        // and the icon also appears in khn while kfs is made invisible (4 is View.INVISIBLE).
        if (relatedAweme == null) {
            val urlModel = UrlModelConverter.convert(data.iconUrl)
            val cover = itemView.findViewById<View>(R.id.cover)
            val coverRequest = ImageLoader.load(urlModel)
            coverRequest.into(cover as ImageTarget)
            coverRequest.scaleType = ScaleType2.CENTER_CROP
            // Blur parameters are 20 and 0.4f as passed to BlurTransformEffect, built with the
            // row's context.
            coverRequest.transform(BlurTransformEffect(20, 0.4f, itemView.context))
            ViewUtils.display(coverRequest)
            ViewUtils.setImageVisibility(4, itemView.findViewById<SmartImageView>(R.id.kfs))
            ViewUtils.setImageVisibility(0, itemView.findViewById<SmartImageView>(R.id.khn))
            val thumbnailModel = UrlModelConverter.convert(data.iconUrl)
            val bubbleThumb = itemView.findViewById<View>(R.id.khn)
            val thumbnailRequest = ImageLoader.load(thumbnailModel)
            thumbnailRequest.into(bubbleThumb as ImageTarget)
            ViewUtils.display(thumbnailRequest)
        } else {
            val view = itemView
            // With a related aweme the whole row always opens the editor, whatever the moderation
            // status.
            ViewUtils.bindClickListener(View.OnClickListener {
                openAmeEditor(data) { }
            }, view)
            // The cover comes from avatarView's relatedAweme video, not data.relatedAweme; if
            // there is no video, the cover is not touched on this bind.
            val video = avatarView.relatedAweme?.video
            if (video != null) {
                val cover = itemView.findViewById<SmartImageView>(R.id.cover)
                val loaded = VideoCoverLoader.loadDynamicCover(cover, video, logTag)
                // An animated cover is attached and started only when loadDynamicCover reports
                // success; otherwise the static video cover image is loaded.
                if (loaded) {
                    itemView.findViewById<SmartImageView>(R.id.cover).setAttached(true)
                    itemView.findViewById<SmartImageView>(R.id.cover).playAnimation()
                } else {
                    val urlModel = UrlModelConverter.convert(video.cover)
                    val coverView = itemView.findViewById<View>(R.id.cover)
                    val coverRequest = ImageLoader.load(urlModel)
                    coverRequest.into(coverView as ImageTarget)
                    ViewUtils.display(coverRequest)
                }
            }
            // Here the roles swap: kfs (0 is View.VISIBLE) shows the icon and khn is made
            // invisible.
            ViewUtils.setImageVisibility(0, itemView.findViewById<SmartImageView>(R.id.kfs))
            ViewUtils.setImageVisibility(4, itemView.findViewById<SmartImageView>(R.id.khn))
            val thumbnailModel = UrlModelConverter.convert(data.iconUrl)
            val thumbView = itemView.findViewById<View>(R.id.kfs)
            val thumbnailRequest = ImageLoader.load(thumbnailModel)
            thumbnailRequest.into(thumbView as ImageTarget)
            ViewUtils.display(thumbnailRequest)
        }

        // Display feature video source banner if available
        if (data.featureVideoSource == FeatureVideoSource.TOP_LIKED) {
            ViewUtils.setTuxTextVisibility(itemView.findViewById<TuxTextView>(R.id.fio), View.VISIBLE)
            // Shows "@" followed by the related aweme author's uniqueId, or just "@" when the
            // aweme, author or id is missing.
            itemView.findViewById<TextView>(R.id.fio).text = StringBuilderUtils.release(StringBuilderUtils.obtain().append(atPrefix).append(relatedAweme?.author?.uniqueId ?: ""))
        } else {
            ViewUtils.setTuxTextVisibility(itemView.findViewById<TuxTextView>(R.id.fio), View.GONE)
        }

        // Posted on every bind, so rebinding the same item while scrolling posts it again.
        EventTracker2.onEvent("prop_card_show", buildEventParams(data).values)

        // Handle top effect banner
        if (data.isTopEffect) {
            val gradientDrawable = GradientDrawable()
            // Four stops alternating between the ng and u7 theme colors; an unresolved attribute
            // falls back to -1, which as an ARGB int is opaque white.
            val defaultGradientColors = IntArray(4)
            defaultGradientColors[0] = AttrResolver.resolveColor(R.attr.ng, itemView.context) ?: -1
            defaultGradientColors[1] = AttrResolver.resolveColor(R.attr.u7, itemView.context) ?: -1
            defaultGradientColors[2] = AttrResolver.resolveColor(R.attr.ng, itemView.context) ?: -1
            defaultGradientColors[3] = AttrResolver.resolveColor(R.attr.u7, itemView.context) ?: -1
            gradientDrawable.setColors(defaultGradientColors)
            gradientDrawable.cornerRadius = DpConverter.dpToPx(2)
            // The gradient direction flips in right-to-left layouts so it always runs from the
            // start edge.
            gradientDrawable.orientation = if (RtlUtils2.isRtl(itemView.context)) GradientDrawable.Orientation.RIGHT_LEFT else GradientDrawable.Orientation.LEFT_RIGHT
            itemView.findViewById<View>(R.id.zhm).background = gradientDrawable
            ViewVisibility2.show(itemView.findViewById<View>(R.id.zhm))
            val topEffectView = itemView.findViewById<View>(R.id.zhm)
            ViewUtils.bindClickListener(View.OnClickListener {
                openAmeEditor(data) { }
            }, topEffectView)
            // Logging needs a non-null featureSwitch that reports enabled; a missing effectId is
            // logged as an empty string.
            if (featureSwitch?.isEnabled() == true) {
                EventReporter13.logTopEffectShow(data.effectId ?: "", isPersonalHomepage)
            }
        } else {
            ViewVisibility2.hide(itemView.findViewById<View>(R.id.zhm))
        }
    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    /**
     * Builds the shared prop card parameters; note putInt takes the value before the key, unlike
     * putEncoded.
     */
    fun buildEventParams(data: NewFaceStickerBean): ParamBuilder {
        val params = ParamBuilder()
        params.putEncoded("tab_name", "effect")
        params.putEncoded("author_id", data.ownerId)
        params.putEncoded("prop_id", data.id)
        params.putInt(data.effectSource, "effect_source")
        params.putInt(data.moderationStatus, "effect_status")
        // The badge flag is sent as the string "1" or "0".
        params.putEncoded("has_top_effect_badge", if (data.isTopEffect) "1" else "0")
        params.putEncoded("enter_from", if (isPersonalHomepage) "personal_homepage" else "others_homepage")
        return params
    }

    private fun handleTag(status: Int, ctx: Context?) {
        // A null context or a missing tag view returns early, leaving desc and tag visibility as
        // the previous bind set them.
        if (ctx == null) return
        val tag = itemView.findViewById<TuxTag>(R.id.n_m) ?: return

        // Statuses 2 and 4 replace the desc line with a colored tag; any other status restores
        // desc and removes the tag. The tag background is only changed when the theme attribute
        // resolves.
        when (status) {
            2 -> {
                ViewUtils.setTuxTextVisibility(itemView.findViewById<TuxTextView>(R.id.desc), View.GONE)
                ViewUtils.setViewVisibility(tag, View.VISIBLE)
                tag.setText(R.string.moe)
                AttrResolver.resolveColor(R.attr.a1t, ctx)
                    ?.let { tag.setTagBackgroundColor(it) }
            }
            4 -> {
                ViewUtils.setTuxTextVisibility(itemView.findViewById<TuxTextView>(R.id.desc), View.GONE)
                ViewUtils.setViewVisibility(tag, View.VISIBLE)
                tag.setText(2131821176)
                AttrResolver.resolveColor(R.attr.a0f, ctx)
                    ?.let { tag.setTagBackgroundColor(it) }
            }
            else -> {
                ViewUtils.setTuxTextVisibility(itemView.findViewById<TuxTextView>(R.id.desc), View.VISIBLE)
                ViewUtils.setViewVisibility(tag, View.GONE)
            }
        }
    }

    fun openRecordByStatus(moderationStatus: Int) {
        // Only statuses 2 and 4 map to an entrance name; any other status makes this method do
        // nothing.
        val entranceName = when (moderationStatus) {
            2 -> "prop_personal_homepage_reviewing"
            4 -> "prop_personal_homepage_reject"
            else -> null
        }

        if (entranceName != null) {
            val effectId = avatarView.effectId
            // A null or empty effectId on avatarView also stops the launch and the shoot event.
            if (!effectId.isNullOrEmpty()) {
                // The same creation id is passed to the recorder config and to the shoot event so
                // the two can be matched.
                val creationId = this.listener.value
                val configBuilder = RecordConfig.Builder().apply {
                    enterFrom(entranceName)
                    shootWay(entranceName)
                    recordParam("customizedSticker")
                    showStickerPanel(true)
                    creationId(creationId)
                    unpublishedEffect(effectId)
                }
                // The recorder is opened asynchronously through the external service with this
                // callback; the shoot event below is posted right away and does not wait for it.
                val callback = EffectRecordCallback(this, configBuilder)
                ServiceManager.get().getService(IExternalService::class.java).asyncService(entranceName, callback)
                ParamBuilder().run {
                    putEncoded("shoot_enter_from", entranceName)
                    putEncoded("prop_id", effectId)
                    // Passing null means no resource_id is added on this path.
                    putGroupPropParams(this, null)
                    // With RecordMobSwitch on, the record mob service reports the shoot; otherwise
                    // shoot_way and creation_id are added by hand and a plain shoot event is
                    // posted.
                    if (RecordMobSwitch.isEnabled()) {
                        ServiceManager.get().getService(IRecordMobService::class.java).reportShoot(
                            CreationParams(creationId, entranceName, entranceName),
                            values
                        )
                    } else {
                        putEncoded("shoot_way", entranceName)
                        putString("creation_id", creationId)
                        EventTracker2.onEvent("shoot", values)
                    }
                }
            }
        }
    }

    /**
     * Every launch gets a fresh creation id, and enterFrom and shootWay are fixed to
     * personal_homepage regardless of isPersonalHomepage.
     */
    fun openAmeEditor(data: NewFaceStickerBean, configurator: (LaunchParams) -> Unit) {
        val launchParams = LaunchParams().apply {
            this.context = itemView.context
            this.enterFrom = "personal_homepage"
            this.contentSource = "profile_draft"
            this.shootWay = "personal_homepage"
            this.editorType = "ame_editor"
            this.creationId = CreationIdGenerator.generate()
            this.effectId = data.effectId ?: ""
            this.setModerationStatus(data.moderationStatus)
            this.draftType = "ame_aige_draft"
        }
        // Runs after the defaults so a caller can override any of them; every caller here passes
        // an empty block.
        configurator(launchParams)

        // If no open-project service is available, the tap does nothing.
        OpenProjectServiceLocator.get()?.openProject(launchParams) { }
    }

    // Fetches the effect and reads the chat session id from its capabilities file
    suspend fun loadAigeSessionId(effect: Effect): String? {
        // Suspends until EffectFetchCallback resumes the continuation; cancelling the coroutine
        // cancels the wait, not necessarily the fetch.
        val fetchedEffect = suspendCancellableCoroutine<Effect?> { continuation ->
            EffectPlatformFactory.create(AppContextHolder3.getContext(), null).fetchEffect(effect, EffectFetchCallback(continuation))
        }
        // A failed fetch, a null path or an empty unzip path all end in null before any file is
        // touched.
        val unzipPath = fetchedEffect?.unzipPath?.takeIf { it.isNotEmpty() } ?: return null
        // Missing files, read errors, malformed JSON, a missing AIGE_extra object or an empty id
        // all collapse to null.
        return runCatching {
            val file = LocalFile(LocalFile(unzipPath), "capabilities.json")
            if (file.exists()) {
                JSONObject(FileTextReader.readText(file)).optJSONObject("AIGE_extra")
                    ?.optString("chat_session_id")
                    ?.takeIf { it.isNotEmpty() }
            } else {
                null
            }
        }.getOrNull()
    }

    companion object {
        @JvmStatic
        fun putGroupPropParams(params: ParamBuilder, effect: MobileEffect?) {
            // If FromGroupPropService is not registered, the group prop lists are simply left out.
            ServiceManager.get().getService(FromGroupPropService::class.java)?.let {
                params.putString("from_group_id_prop_list", it.getFromGroupIdPropList())
                params.putString("from_group_id_prop_resource_list", it.getFromGroupIdPropResourceList())
            }

            if (effect != null) {
                params.putString("resource_id", effect.resourceId)
            }
        }

        @JvmStatic
        fun createPlaceholderConfig(size: Size): TuxIconParams {
            return TuxIconParams().apply {
                iconRes = R.raw.icon_effect
                tintAttr = R.attr.a2a
                width = size.width
                height = size.height
            }
        }

        @JvmStatic
        fun parseChatSessionId(json: String?): String? {
            return runCatching {
                // The return leaves the whole function from inside the inline runCatching, so null
                // or empty input gives null without parsing.
                if (json.isNullOrEmpty()) return null
                val capabilities = JSONObject(json)
                // Top-level keys are tried in order, each used only if the one before is empty;
                // optString yields "" for a missing key. For example {"session_id":"abc"} gives
                // "abc", and invalid JSON gives null.
                val candidate = capabilities.optString("chat_session_id")
                    .ifEmpty { capabilities.optString("session_id") }
                    .ifEmpty { capabilities.optString("aige_session_id") }
                candidate.takeIf { it.isNotEmpty() }
            }.getOrNull()
        }
    }

}
