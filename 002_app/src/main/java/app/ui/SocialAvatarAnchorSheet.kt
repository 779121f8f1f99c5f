package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarStoryPostService
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarStoryPostStickerSettings
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import java.util.Collections
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

@PopupName("social_avatar_anchor_sheet")
class SocialAvatarAnchorSheet(
    activity: Activity,
    val owner: LifecycleOwner,
    val isMine: Boolean,
    val isStory: Boolean,
    val imageUrls: List<String>
) : BasePopup() {

    var storyPostService: ISocialAvatarStoryPostService? = null
    var sourceType: String? = null

    // A negative mode resolves the service and the source type through lazy delegates instead of the cached fields
    val lazyMode: Int = LazyConfig.MODE
    val context: Context = activity

    override val priority: Int = 1

    val storyPostServiceLazy =
        if (lazyMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(997)) else null
    val sourceTypeLazy =
        if (lazyMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 1617)) else null

    override fun onPopupShow() {
        EventBus.dispatch(EventPayload(true, false, EventType.TOP_CELL_HANDLE_EVENT))
    }

    override fun d2(): PopupContext {
        return PopupContext(context, owner, null)
    }

    override fun createSheet(popupContext: PopupContext): Any? {
        var imageUris: List<*>? = null
        val view = ViewHooks.inflate(popupContext.context, R.layout.ffy, null)
        val imageView = view.findViewById<SmartImageView>(R.id.l35)
        val titleView = view.findViewById<TextView>(R.id.za1)
        var useDefaultImage = true

        val builder = SheetBuilder(false)
        builder.sheet.contentView = view
        builder.setSheetStyle(1)
        builder.sheet.skipCollapsed = false
        val cornerRadius = AttrUtils.resolveAttrDimension(R.attr.a1z, popupContext.context)
        val sheet = builder.sheet
        sheet.cornerRadius = cornerRadius

        val service: ISocialAvatarStoryPostService?
        if (lazyMode < 0) {
            service = storyPostServiceLazy!!.value as ISocialAvatarStoryPostService?
        } else {
            var cached = storyPostService
            if (cached == null) {
                cached = pluggableSpi(ISocialAvatarStoryPostService::class.java)
                storyPostService = cached
            }
            service = cached
        }
        if (service != null) {
            // The first known sticker decides; without its images the default image is shown
            for (id in imageUrls) {
                val struct = service.getSticker(id)
                if (struct != null) {
                    imageUris = struct.midResolutionUrl
                    if (!imageUris.isNullOrEmpty()) {
                        useDefaultImage = false
                    }
                    break
                }
            }
        }

        if (useDefaultImage) {
            val currentParams = imageView.layoutParams
            currentParams.width = MathUtils.roundToInt(DimenUtils.dp(232))
            currentParams.height = MathUtils.roundToInt(DimenUtils.dp(140))
            ViewHooks.setLayoutParams(imageView, currentParams)
            imageUris = Collections.singletonList(SocialAvatarStoryPostStickerSettings.getValue().anchorDefaultImage)
        } else {
            val currentParams = imageView.layoutParams
            currentParams.width = MathUtils.roundToInt(DimenUtils.dp(140))
            currentParams.height = MathUtils.roundToInt(DimenUtils.dp(140))
            ViewHooks.setLayoutParams(imageView, currentParams)
        }
        val request = ImageLoader.load(UrlModel(imageUris))
        request.into(imageView)
        ViewHooks.submit(request)

        titleView.text = context.getString(when {
            isMine -> 2131827335
            isStory -> 2131827341
            else -> 2131827338
        })

        val closeBtn = view.findViewById<TuxIconView>(R.id.ea0)
        val btnPrimary = view.findViewById<ActionButton2>(R.id.sv0)
        val btnSecond = view.findViewById<ActionButton2>(R.id.vls)
        if (isMine) {
            btnPrimary.text = context.getString(2131827336)
            ViewHooks.setButtonClickListener(btnPrimary, View.OnClickListener {
                openAvatarEditor()
            })
            if (btnSecond != null) {
                ViewHooks.setVisibility(btnSecond, View.GONE)
            }
        } else {
            btnPrimary.text = context.getString(
                if (isStory) 2131827340 else 2131827337
            )
            ViewHooks.setButtonClickListener(btnPrimary, View.OnClickListener {
                sheet.dismiss()
            })
            btnSecond.text = context.getString(2131827339)
            ViewHooks.setButtonClickListener(btnSecond, View.OnClickListener {
                sheet.dismiss()
            })
        }
        ViewHooks.setIconClickListener(closeBtn, View.OnClickListener {
            sheet.dismiss()
        })

        return sheet
    }

    override fun onPopupDismiss() {
        EventBus.dispatch(EventPayload(false, false, EventType.TOP_CELL_HANDLE_EVENT))
    }

    fun openAvatarEditor() {
        val service = pluggableSpi(ISocialAvatarService::class.java)
        if (service != null) {
            service.navigateAvatar(EditProfileRequest(
                activity = context,
                from = "click_social_avatar_anchor",
                enterFrom = "post_social_avatar_anchor_page",
            ), null, null)
            AvatarEventTracker.sendEvent("click_edit_my_avatar", resolveSourceType())
        }
    }

    fun resolveSourceType(): String {
        if (lazyMode < 0) {
            return sourceTypeLazy!!.value as String
        }
        val existing = sourceType
        return if (existing != null) {
            existing
        } else {
            val value = if (isStory) "story" else "post"
            sourceType = value
            value
        }
    }
}
