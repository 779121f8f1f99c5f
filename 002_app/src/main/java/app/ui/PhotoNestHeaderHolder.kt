/*
 * Builds and toggles the author header that sits over a photo detail page. initAnchorView finds
 * the anchor inside the host's secondary root, then bindAuthorAndMusic fills it with the avatar,
 * nickname and follow button and attaches listeners. onResult later shows or hides the anchor,
 * separator and root, and repaints the background. halfScreen chooses both the layout and which
 * container gets that color. Several methods read host with !!, so they need the host to be set
 * first.
 */
package app.ui

import adapters.HeaderActionListener

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ability.IPhotoNestHeaderAbility
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton

import online.lihon.tiktok.R

class PhotoNestHeaderHolder(
    delegate: PostModeDetailDelegate,
    lifecycle: Lifecycle
) : AwemeDetailHeaderComponent(delegate, lifecycle) {

    /**
     * Resolved only on the first read of value, from the delegate's event center and host token.
     * It may yield null.
     */
    val headerAbility: LazyValue<IPhotoNestHeaderAbility?> = LazyFactory.lazy {
        RuntimeService.getAbility(IPhotoNestHeaderAbility::class.java, delegate.eventCenter, delegate.hostToken)
    }

    override fun onResult(hidden: Boolean) {
        // With no host or no secondary root, the call returns and changes nothing.
        val detail = host ?: return
        val root = detail.secondaryRoot ?: return

        anchorView?.let { view ->
            ViewUtils.setVisibility(if (hidden) 8 else 0, view)
            ViewUtils.setAlpha(view, if (hidden) 0.0f else 1.0f)
        }
        root.findViewById<View>(R.id.z8o)?.let { sep ->
            ViewUtils.setVisibility(if (hidden) 8 else 0, sep)
        }
        root.findViewById<TuxIconView>(R.id.bsh)?.let { icon ->
            icon.setTintColorRes(if (hidden) R.attr.er else R.attr.a2a)
        }

        // When hidden, the color is 0 (transparent). Otherwise dark mode with the flag enabled
        // uses a06, falling back to opaque black (-16777216). Every other case uses a04, falling
        // back to white (-1).
        val bgColor = when {
            hidden -> 0
            else -> {
                val ctx = detail.context
                if (DarkModeChecker.isDarkMode(ctx) && LivePhotoDegradeHelper.isDarkNewEnabled()) {
                    NvBasicUtils.resolveColor(R.attr.a06, ctx) ?: -16777216
                } else {
                    NvBasicUtils.resolveColor(R.attr.a04, ctx) ?: -1
                }
            }
        }

        if (detail.halfScreen) {
            root.findViewById<View>(R.id.k1h)?.setBackgroundColor(bgColor)
            // Stays hidden when no ability is available
            val nestVisible = !hidden && headerAbility.value.let { ability ->
                ability != null && !PhotoNestHeaderHelper.isNestHeaderVisible(ability, true)
            }
            // Example: not hidden, ability present and the helper reports true gives nestVisible
            // false, so the root stays GONE.
            ViewUtils.setVisibility(if (nestVisible) 0 else 8, root)
        } else {
            root.findViewById<View>(R.id.k2n)?.setBackgroundColor(bgColor)
            ViewUtils.setVisibility(if (hidden) 8 else 0, root)
        }
    }

    override fun getLayoutId(): Int {
        // Throws if host is null.
        return if (host!!.halfScreen) R.layout.ehf else R.layout.ehe
    }

    override fun initAnchorView() {
        // Returning early keeps binding and listener setup from running again once the anchor
        // exists.
        if (anchorView != null) return
        anchorView = host!!.secondaryRoot?.findViewById(R.id.t1w)
        bindAuthorAndMusic()
        (anchorView?.layoutParams as? ConstraintLayoutParams)?.let { lp ->
            lp.endToStart = R.id.mhi
            // -1 clears endToEnd, so only the endToStart constraint on mhi positions the anchor's
            // end.
            lp.endToEnd = -1
        }
    }

    override fun bindAuthorAndMusic() {
        val detail = host!!
        // Without an aweme or author, the anchor is left unbound.
        val aweme = detail.aweme ?: return
        val author = aweme.author ?: return

        // The avatar is only used as a load target when it is an ImageTarget
        val avatar = anchorView?.findViewById<SmartImageView>(R.id.k1_)?.takeIf { it is ImageTarget }

        anchorView?.findViewById<View>(R.id.k19)?.let { view ->
            KeyboardUtils2.setWidth(DimenUtils.pxToDp(DpConverter.dpToPx(40)), view)
            KeyboardUtils2.setHeight(DimenUtils.pxToDp(DpConverter.dpToPx(44)), view)
        }
        anchorView?.findViewById<TextView>(R.id.k2w)?.let { tv ->
            KeyboardUtils2.setHeight(DimenUtils.pxToDp(DpConverter.dpToPx(44)), tv)
            // 16 is Gravity.CENTER_VERTICAL.
            tv.gravity = 16
        }

        anchorView?.let { av ->
            DensityUtils2.setMarginStart(0, av)
        }

        val ctx = detail.context
        if (DarkModeChecker.isDarkMode(ctx) && LivePhotoDegradeHelper.isDarkNewEnabled()) {
            // The background is only set in dark mode with the flag enabled. Otherwise the
            // layout's own background stays.
            NvBasicUtils.resolveColor(R.attr.a06, ctx)?.let { anchorView?.setBackgroundColor(it) }
        }

        ImageLoader.load(UrlModelConverter.convert(author.avatarThumb)).apply {
            placeholder(ImageSizeUtils.toSize(100))
            width = ViewVisibility.toPx(28.0f, detail.context).toInt()
            height = ViewVisibility.toPx(28.0f, detail.context).toInt()
            circleCrop = true
            into(avatar)
            start()
        }

        // The nickname is written through both this lookup and the plain TextView one below. Only
        // this one also attaches the verify label.
        anchorView?.findViewById<TuxTextView>(R.id.k2w)?.let { tv ->
            tv.text = author.nickname
            bindVerifyLabel(tv)
        }
        anchorView?.findViewById<TextView>(R.id.k2w)?.let { tv ->
            tv.text = author.nickname
        }

        anchorView?.findViewById<RelationButton>(R.id.u6e)?.let { btn ->
            FeedViewUtils.bindFollowButton(btn, author, detail)
        }

        // The avatar click and the nickname touch pass the distinct codes 111 and 112 to
        // HeaderActionListener.
        anchorView?.findViewById<AvatarView3>(R.id.k1_)?.let { av ->
            ViewUtils.bindClick(av, HeaderActionListener(this, 111))
        }
        anchorView?.findViewById<TuxTextView>(R.id.k2w)?.let { tv ->
            ViewUtils.bindTouch(tv, HeaderActionListener(this, 112))
        }
    }
}
