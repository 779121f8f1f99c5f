/*
 * Fills the AI chat title bar's three slots from an optional appearance and the host's state. The
 * fragment calls bindLeftButton, bindRightButton and bindCenter with its containers, and each one
 * skips silently when its view id is not found. Both buttons go through the shared bindIcon, which
 * picks a glyph and turns the whole container into a click target that calls the host. The center
 * sets the title, a four-stop gradient and the avatar.
 */
package app.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tools.data.RawIcon
import com.ss.android.ugc.tools.data.TitleBarAppearance
import online.lihon.tiktok.R

/**
 * Default [TitleBarBinder] for the AI Chat room, styled by an optional
 * [TitleBarAppearance].
 *
 * <p>Views are looked up in the container passed to each bind call.
 */
class AiChatTitleBarBinder(private val appearance: TitleBarAppearance?) : TitleBarBinder {

    /**
     * Parsed once when the binder is built, so a later change to the avatar setting only shows up
     * in a new binder.
     */
    private val avatar: Uri = UriProtector.parse(AiChatSettings2.getSettings().aiChatAvatar)

    override fun bindLeftButton(host: TitleBarHost2, parentView: ViewGroup) {
        var iconBehavior = appearance?.leftButton
        // When the host's title bar ability reports hidden, the left slot always gets a back
        // arrow, whatever the appearance asks for.
        if (host.getAbility(TitleBarAbility::class.java).isHidden()) {
            iconBehavior = IconBehavior.BACK_ARROW
        }
        parentView.findViewById<TuxIconView>(R.id.psk)?.let { icon -> bindIcon(host, iconBehavior, parentView, icon) }
    }

    override fun bindRightButton(host: TitleBarHost2, parentView: ViewGroup) {
        var iconBehavior = appearance?.rightButton
        // A hidden title bar forces NONE, so bindIcon takes its NONE branch and changes the
        // container's visibility instead of drawing an icon.
        if (host.getAbility(TitleBarAbility::class.java).isHidden()) {
            iconBehavior = IconBehavior.NONE
        }
        parentView.findViewById<TuxIconView>(R.id.psm)?.let { icon -> bindIcon(host, iconBehavior, parentView, icon) }
    }

    /**
     * Title text with its gradient, plus the avatar. Falls back to the
     * appearance icon, or the imagine glyph, when the avatar URI is empty or
     * has no scheme.
     */
    override fun bindCenter(parentView: ViewGroup) {
        val titleView = parentView.findViewById<TuxTextView>(R.id.z9k)
        titleView?.let { title ->
            title.text = AiChatTextProvider.getText(
                AiChatTextKey.fromResId(appearance?.titleResId ?: R.string.ist)
            )
        }

        titleView?.let {
            // Stops sit at 0, 0.25, 0.5 and 1, and the ce color is used at both middle stops, so
            // the color stays flat from 0.25 to 0.5 along the gradient. An attribute that does not
            // resolve contributes 0.
            GradientUtils.applyGradient(
                it, intArrayOf(
                    AttrUtils.resolve(R.attr.cl, it.context) ?: 0,
                    AttrUtils.resolve(R.attr.ce, it.context) ?: 0,
                    AttrUtils.resolve(R.attr.ce, it.context) ?: 0,
                    AttrUtils.resolve(R.attr.cc, it.context) ?: 0
                ), floatArrayOf(0.0f, 0.25f, 0.5f, 1.0f)
            )
        }

        parentView.findViewById<AvatarImageView>(R.id.z7n)?.let { avatarView ->
            if (avatar != Uri.EMPTY && avatar.scheme?.isNotEmpty() == true) {
                avatarView.setImageURI(avatar)
                return
            }

            val icon = appearance?.icon ?: RawIcon(
                R.raw.icon_bitmap_ai_imagine_light_fill,
                R.raw.icon_bitmap_ai_imagine_dark_fill
            )
            // Only icon.dark is passed; the light resource is not read here.
            avatarView.setImageDrawable(TuxIconParams().apply {
                resId = icon.dark
            }.build(avatarView.context))
        }
    }

    companion object {
        @JvmStatic
        fun bindIcon(
            host: TitleBarHost2,
            iconBehavior: IconBehavior?,
            parentView: ViewGroup,
            iconView: TuxIconView
        ) {
            // A null behavior, as when no appearance was given, is handled the same as NONE.
            when (iconBehavior) {
                IconBehavior.BACK_ARROW -> {
                    iconView.setImageDrawable(TuxIconParams().apply {
                        resId = R.raw.icon_chevron_left_offset_ltr
                        colorAttr = R.attr.a2a
                    }.build(iconView.context))

                    // The listener goes on parentView rather than iconView, so the whole slot is
                    // tappable.
                    ViewUtils.setClickListener(
                        parentView,
                        View.OnClickListener { host.onBack() })
                }

                IconBehavior.CLOSE -> {
                    iconView.setImageDrawable(TuxIconParams().apply {
                        resId = R.raw.icon_x_mark
                        colorAttr = R.attr.a2a
                    }.build(iconView.context))
                    ViewUtils.setClickListener(
                        parentView,
                        View.OnClickListener {
                            host.onClose()
                        })
                }

                IconBehavior.FULLSCREEN -> {
                    iconView.setImageDrawable(TuxIconParams().apply {
                        resId = R.raw.icon_arrow_up_right_and_arrow_down_left
                        colorAttr = R.attr.a2a
                    }.build(iconView.context))
                    ViewUtils.setClickListener(
                        parentView,
                        View.OnClickListener {
                            host.onShowFullscreenClick()
                        })
                }

                IconBehavior.NONE, null -> {
                    // Sets the container's visibility instead of an image, and the slot gets no
                    // click listener.
                    ViewUtils.setVisibility(8, parentView)
                }
            }
        }
    }
}
