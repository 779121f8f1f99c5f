/*
 * Decides whether to show the campus revisit dialog, prefetches its artwork, and shows it.
 * shouldShow requires a signed-in user, no per-user shown flag in the frequency repo, and an entry
 * point other than edit profile. prefetch uses shouldShow to warm the image. showPopup inflates
 * the layout, loads the same image URL, positions the avatar, styles and shows the dialog, then
 * logs a show event. buildImageUrl is shared by both paths, so prefetch and display request
 * identical URLs.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.keva.Keva
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import online.lihon.tiktok.R

object RevisitPopupHelper {

    /**
     * The repo is opened on first access and shared by every caller of this object.
     */
    val kevaLazy: LazyValue<Keva> = LazyFactory.create { Keva.getRepo("ur_school_frequency_control") }

    fun currentUserId(): String? {
        return pluggableSpi(IUserService::class.java)?.getCurrentUserID()
    }

    fun buildImageUrl(context: Context): String {
        // The file name combines alignment, text direction, theme and density. For example, a
        // left-aligned, LTR, dark-mode screen at 440 dpi gives left_ltr_dark@2x. Densities of 480
        // dpi and above get 3x.
        val align = if (FeatureFlags.isLeftAligned()) "left" else "center"
        val direction = if (ExperimentHelper.isRtl(context)) "rtl" else "ltr"
        val theme = if (ColorResolver.isDarkMode(context)) "dark" else "light"
        val dpi = if (context.resources.displayMetrics.densityDpi < 480) "2x" else "3x"
        return "https://cdn.example/campus_revisit_popup/${align}_${direction}_${theme}@${dpi}.jpg"
    }

    fun shouldShow(enterFrom: EnterFromPage): Boolean {
        val uid = currentUserId()
        if (uid.isNullOrEmpty()) return false
        // The flag key includes the user id, so each account is tracked separately. A null or
        // empty id already returned false above.
        if (kevaLazy.value.getBoolean("campus_revisit_popup_shown_$uid", false)) return false
        if (enterFrom == EnterFromPage.EDIT_PROFILE_PAGE) return false
        return true
    }

    fun prefetch(context: Context, enterFrom: EnterFromPage) {
        if (!shouldShow(enterFrom)) return
        // Requests the image at the full screen width in ARGB_8888 under a fixed tag, using the
        // URL that showPopup later displays.
        ImageLoader.load(buildImageUrl(context)).run {
            tag("CampusRevisitPopup")
            size(context.resources.displayMetrics.widthPixels)
            bitmapConfig = Bitmap.Config.ARGB_8888
            prefetch()
        }
    }

    fun showPopup(context: Context, params: EnterFrom, onClose: () -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.ejk, null, false)

        val isLeft = FeatureFlags.isLeftAligned()

        val ivRevisit = view.findViewById<SmartImageView>(R.id.din)
        val request = ImageLoader.load(buildImageUrl(context))
        request.into(ivRevisit)
        // Uses the same bitmap config as prefetch, set before display starts the load.
        request.bitmapConfig = Bitmap.Config.ARGB_8888
        request.display()

        val avatarView = view.findViewById<AvatarFrame>(R.id.dil)
        val layoutParams = avatarView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = 45.dp.px
        layoutParams.height = 45.dp.px
        // The avatar offsets follow the same alignment flag that picks the image variant in
        // buildImageUrl.
        if (isLeft) {
            layoutParams.marginStart = 184.dp.px
            layoutParams.topMargin = 54.dp.px
        } else {
            layoutParams.marginStart = 129.5.dp.px
            layoutParams.topMargin = 41.5.dp.px
        }
        avatarView.prepare()
        avatarView.layoutParams = layoutParams
        avatarView.refresh()

        val onDismiss: () -> Unit = { onClose() }

        val dialog = PopupDialog(CampusDialogBuilder(context).apply {
            setContentView(view, 10.dp.px, 2)
            setTitle(context.getString(2131848187))
            setMessage(context.getString(2131848185))
            // Back and outside touches cannot cancel the dialog. It closes only through the
            // positive button or the R.id.dim view, and both of these call onClose.
            canceledOnTouchOutside = false
            cancelable = false
            setPositiveButton { onDismiss() }
        })
        // Styling of the dialog's visual area is best-effort; failures are ignored.
        try {
            (dialog.findViewById(R.id.uvj) as ConstraintHost).setConstraints(WidthConstraint(302.dp.px))
        } catch (e: Throwable) {
        }
        val radius = 36.dp
        try {
            (dialog.findViewById(R.id.visual_area) as RadiusLayout).setRadius(radius)
        } catch (e: Throwable) {
        }
        try {
            val visualArea = dialog.findViewById(R.id.visual_area) as RadiusLayout
            val color = AttrResolver.resolve(R.attr.a1z, context)
            if (color != null) {
                visualArea.setBackgroundColor(color)
            }
        } catch (e: Throwable) {
        }
        // This path dismisses the dialog explicitly before notifying the caller. The positive
        // button path only calls onDismiss.
        view.findViewById<View>(R.id.dim)?.setOnClickListener {
            dialog.dismiss()
            onDismiss()
        }
        dialog.show()

        // The show event carries the entry-source parameters appended from params.
        val paramBuilder = ParamBuilder()
        EnterFromParams.append(paramBuilder, params)
        EventReporter.onEvent("ttsocial_school_revisit_popup_show", paramBuilder.params)
    }
}
