package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import listeners.ContactClickListener
import online.lihon.tiktok.R

class StoryEntranceViewHolder(
    view: View,
    var viewModel: SharePanelViewModel,
    private val fromLongPress: Boolean
) : RecyclerView.ViewHolder(view) {

    var storyReporter: AwemeShareSender? = null
    private val featureFlag = FeatureFlags52.flag
    private val avatarView = LazyFactory.create(LazyMode.NONE, AwS532S0100000_29_I1(view, 942))
    private val iconView = LazyFactory.create(LazyMode.NONE, AwS532S0100000_29_I1(view, 944))
    private val titleView = LazyFactory.create(LazyMode.NONE, AwS532S0100000_29_I1(view, 946))
    private val actionView = LazyFactory.create(LazyMode.NONE, AwS532S0100000_29_I1(view, 945))
    private val fallbackLazy = if (featureFlag < 0) {
        LazyFactory.createDefault(AFwS154S0000000_29_I1.`get$arr$`(307))
    } else {
        null
    }
    private val entranceIconKey: String = "avatar_story_icon"
    private val storyListener = StoryListener()

    init {
        ViewUtils.attach(view, storyListener)
    }

    fun bind(iMContact: IMContact, sharePanelViewModel: SharePanelViewModel) {
        applyDisabledStyle()
        viewModel = sharePanelViewModel
        val user = sharePanelViewModel.currentUser
        val avatarThumb = user?.avatarThumb

        var iconColor = R.attr.ringStrokeColor
        var iconTintColor = DEFAULT_ZERO

        if (fromLongPress) {
            // The trailing 1022 marks which arguments take their defaults
            if (avatarThumb != null) {
                val url = UrlModelConverter.convert(avatarThumb)
                AvatarView3.loadImage(getAvatarView(), url, false, null, null, false, false, null, null, false, null, 1022)
            } else {
                AvatarView3.loadImageRes(getAvatarView(), R.raw.icon_color_default_avatar, false, null, null, false, false, null, null, false, null, 1022)
            }

            val drawableBuilder = GradientDrawableBuilder()
            drawableBuilder.width = DimenUtils.roundPx(DpConverter.toPx(14))
            drawableBuilder.height = DimenUtils.roundPx(DpConverter.toPx(14))
            drawableBuilder.color = if (StoryColorTheme.colorEnabled) {
                AppSettings.instance.colorProvider().resolveColor(getIconView().context)
            } else {
                AttrResolver.resolveAttrColor(R.attr.ringFillColor, itemView.context)
            }
            drawableBuilder.strokeWidth = DimenUtils.roundPx(DpConverter.toPx(2))
            drawableBuilder.strokeColorAttr = R.attr.ringStrokeColor
            drawableBuilder.cornerRadius = Float.MAX_VALUE

            val backgroundDrawable = drawableBuilder.build(itemView.context)

            val iconParams = TuxIconParams()
            iconParams.iconRes = R.raw.icon_plus_tiny_fill
            iconParams.tintColorAttr = R.attr.plusIconTint
            iconParams.width = DimenUtils.roundPx(DpConverter.toPx(18))
            iconParams.height = DimenUtils.roundPx(DpConverter.toPx(18))

            val iconDrawable = iconParams.build(itemView.context)

            val iconView = getIconView()
            iconView.setImageDrawable(iconDrawable)
            iconView.background = backgroundDrawable
            ViewUtils.setPadding(iconView, iconTintColor)
            ViewUtils.setMarginEnd(iconView, DpConverter.toPx(2))
            ViewUtils.setMarginBottom(iconView, DpConverter.toPx(2))

            (titleView.value as TextView).text = itemView.context.getString(2131849515)
            ViewUtils.bindClickListener(ContactClickListener(this, iMContact, 14), actionView.value as View)
        } else {
            if (avatarThumb != null) {
                val url = UrlModelConverter.convert(avatarThumb)
                AvatarView3.loadImage(getAvatarView(), url, false, null, null, false, false, null, null, false, null, 1022)
            } else {
                AvatarView3.loadImageRes(getAvatarView(), R.raw.icon_color_default_avatar, false, null, null, false, false, null, null, false, null, 1022)
            }

            val iconParams = TuxIconParams()
            iconParams.iconRes = R.raw.icon_plus_tiny_fill
            iconParams.tintColorAttr = R.attr.plusIconTint
            iconParams.width = DimenUtils.roundPx(DpConverter.toPx(18))
            iconParams.height = DimenUtils.roundPx(DpConverter.toPx(18))

            val accentDrawable = iconParams.build(itemView.context)

            var useAccent = false
            val shareConfig = ShareConfigHolder.config
            if (shareConfig != null && shareConfig.isEnabledFor(viewModel.sharePackage)) {
                useAccent = true
            }

            val backgroundBuilder = GradientDrawableBuilder()
            backgroundBuilder.width = DimenUtils.roundPx(DpConverter.toPx(22))
            backgroundBuilder.height = DimenUtils.roundPx(DpConverter.toPx(22))
            backgroundBuilder.color = if (StoryColorTheme.colorEnabled) {
                AppSettings.instance.colorProvider().resolveColor(getIconView().context)
            } else {
                AttrResolver.resolveAttrColor(R.attr.ringFillColor, itemView.context)
            }
            val ringWidth = if (useAccent) 2.5 else 2
            backgroundBuilder.strokeWidth = DimenUtils.roundPx(DpConverter.toPx(ringWidth))
            backgroundBuilder.strokeColorAttr = if (useAccent) R.attr.ringAccentStrokeColor else iconColor
            backgroundBuilder.cornerRadius = Float.MAX_VALUE

            val ringDrawable = backgroundBuilder.build(itemView.context)

            val iconView = getIconView()
            iconView.setImageDrawable(accentDrawable)
            iconView.background = ringDrawable
            ViewUtils.setMarginEnd(iconView, DpConverter.toPx(2))
            ViewUtils.setMarginBottom(iconView, DpConverter.toPx(2))

            bindItemClick(iMContact)

            val textValue = itemView.context.getText(2131849515)
            (titleView.value as TextView).text = textValue
        }

        val extras = viewModel.sharePackage?.extras
        if (extras != null) {
            ViewUtils.putString("share_to_story_entrance_icon", entranceIconKey, extras)
            val enterMethod = if (fromLongPress) "long_press" else "click_share_button"
            ViewUtils.putString("share_to_story_enter_method", enterMethod, extras)
        }

        storyListener.observe(iMContact, "SHARE_PANEL", AwS532S0100000_29_I1(this, 943))
    }

    fun getAvatarView(): AvatarView3 {
        return avatarView.value as AvatarView3
    }

    fun getIconView(): TuxIconView {
        return iconView.value as TuxIconView
    }

    // Dims the entrance while the panel holds selected items
    fun applyDisabledStyle() {
        val invalidFriends = viewModel.invalidFriends()
        if (invalidFriends.isEmpty()) {
            ViewUtils.setAlpha(getAvatarView(), 1.0f)
            ViewUtils.setTextAlpha(titleView.value as TuxTextView, 1.0f)
            getIconView().setImageAlpha(255)
        } else {
            ViewUtils.setAlpha(getAvatarView(), 0.34f)
            ViewUtils.setTextAlpha(titleView.value as TuxTextView, 0.34f)
            getIconView().setImageAlpha(86)
        }
    }

    fun bindItemClick(contact: IMContact) {
        val invalidFriends = viewModel.invalidFriends()
        if (invalidFriends.isEmpty()) {
            ViewUtils.bindClickListener(ContactClickListener(this, contact, 12), itemView)
            itemView.isClickable = true
        } else {
            ViewUtils.bindClickListener(null, itemView)
            itemView.isClickable = false
        }
    }

    companion object {
        const val DEFAULT_ZERO: Int = 0
    }
}
