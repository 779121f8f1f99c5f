/*
 * Builds a card view with a title, a name, two action buttons and a round avatar. The constructor
 * inflates the layout, then sets horizontal padding, auto-sized text and the avatar options. Child
 * views are found lazily on first access, so the getters only work after the inflation in init.
 * Avatar binding goes from uid to a local contact lookup to the lazily created loader, and falls
 * back to a placeholder whenever a step yields null.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.utils.IAccessibilityUtils
import online.lihon.tiktok.R

class UnliveCardLayout constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val unliveTitleTv = lazy {
        findViewById<TuxTextView>(2131172703)
    }
    private val unliveNameTv = lazy {
        findViewById<TuxTextView>(2131172701)
    }
    private val unliveFollowIv = lazy {
        findViewById<ActionButton>(2131165584)
    }
    private val unliveMoreVideoTv = lazy {
        findViewById<ActionButton>(2131172702)
    }
    private val unliveAvatarIv = lazy {
        findViewById<SmartImageView>(2131165581)
    }
    private val avatarLoader = lazy<IDMAvatarLoader> {
        // The loader wraps the avatar view, so it is created only on the first load, after
        // inflation.
        AvatarTuxLoader(this@UnliveCardLayout.getUnliveAvatarIv())
    }
    /**
     * Assigned once in init, after inflation, because it needs a theme color resolved from the
     * context.
     */
    private val avatarOptions: AvatarLoadOptions

    init {
        val layoutId: Int = getSourceLayoutResId()
        val borderWidthDp = 1
        ViewInflater.inflate(context, layoutId, this, true, -1)
        val paddingDp = 20
        // Passes the same 20 dp, converted to pixels, as two of the padding values.
        RtlUtils.applyPadding(
            this,
            DimenUtils.px(DpConverter.dp(paddingDp)),
            null,
            DimenUtils.px(DpConverter.dp(paddingDp)),
            null,
            26
        )
        // Text shrinks uniformly to fit: the title between 12 and 14 and the name between 10 and
        // 12, in steps of 2, with unit 1 meaning dp.
        getUnliveTitleTv().setAutoSizeTextTypeUniformWithConfiguration(12, 14, 2, 1)
        getUnliveNameTv().setAutoSizeTextTypeUniformWithConfiguration(10, 12, 2, 1)
        // Both 1 dp values are converted to pixels, and the color falls back to 0 when the theme
        // attribute does not resolve.
        avatarOptions = AvatarLoadOptions(
            false,
            0,
            0,
            DimenUtils.px(DpConverter.dp(borderWidthDp)),
            DimenUtils.px(DpConverter.dp(borderWidthDp)),
            ThemeColors.resolve(R.attr.er, context) ?: 0,
            null,
            199
        )
    }

    private fun getAvatarLoader(): IDMAvatarLoader {
        return avatarLoader.value
    }

    override fun getSourceLayoutResId(): Int {
        return R.layout.cpt
    }

    fun getUnliveTitleTv(): TuxTextView {
        return unliveTitleTv.value
    }

    fun getUnliveNameTv(): TuxTextView {
        return unliveNameTv.value
    }

    fun getUnliveFollowIv(): ActionButton {
        return unliveFollowIv.value
    }

    fun getUnliveMoreVideoTv(): ActionButton {
        return unliveMoreVideoTv.value
    }

    fun getUnliveAvatarIv(): SmartImageView {
        return unliveAvatarIv.value
    }

    // Loads the avatar of the locally stored user, or falls back to the placeholder.
    fun bindAvatarByUid(uid: String?) {
        // Every null along the chain (uid, provider, repository, user) ends in the placeholder;
        // the query names im_local_db as its source.
        if (uid == null) {
            showDefaultAvatar()
        } else {
            val api: IMContactApi? = ContactApiProvider.provide()
            val user: IMUser? = api?.getRepository()
                ?.queryUser(uid, null, "im_local_db")
            if (user == null) {
                showDefaultAvatar()
            } else {
                getAvatarLoader().load(user, avatarOptions)
                val utils: IAccessibilityUtils? =
                    AccessibilityUtilsProvider.provide()
                // Accessibility is bound only when a user was loaded and the utilities are
                // available; the placeholder path binds nothing.
                if (utils != null) {
                    utils.bindAccessibility(getUnliveAvatarIv(), user)
                }
            }
        }
    }

    // Shows the placeholder avatar as a bordered circle.
    fun showDefaultAvatar() {
        val hierarchy: GenericDraweeHierarchy = getUnliveAvatarIv().getHierarchy()
        hierarchy.setPlaceholderImage(R.drawable.c85)
        val jj: RoundingParams? = hierarchy.roundingParams
        // When the hierarchy has no rounding params, only the placeholder image changes and no
        // circle or border is set.
        if (jj != null) {
            jj.asCircle = true
            jj.setCornerRadius((DpConverter.dp(1)).toFloat())
            jj.setBorderWidth((DpConverter.dp(1)).toFloat())
            jj.borderColor = ThemeColors.resolve(R.attr.er, getContext()) ?: 0
        }
    }
}
