/*
 * Drives a comment's digg and bury buttons: it toggles the comment's userDigged and userBuried
 * values, stores each in a Keva repo under per-aweme keys, and plays the matching icon animators.
 * setupAnimators must run after the icon and layout fields are assigned, because it builds the
 * animators from whatever views those fields hold at that moment. The two click handlers keep the
 * states apart, so turning one on clears the other, cancelling its running animator and resetting
 * icon scale. updateCountDisplay and updateDiggAccessibility swap icons by alpha and rewrite the
 * accessibility labels and the count text.
 */
package app.ui

import listeners.IndexedAnimatorListener
import listeners.IndexedTouchListener

import android.animation.AnimatorSet
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.service.CommentLikeAndHateServiceImpl
import com.ss.android.ugc.aweme.comment.services.ICommentLikeAndHateService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import online.lihon.tiktok.R

import u4.AppConfig

class CommentDiggBuryController {
    /**
     * Read once when the controller is built; the cast throws if the flag's value is not a
     * Boolean.
     */
    @JvmField val redesignEnabled: Boolean = CommentRedesignFlag.enabled.value as Boolean
    /**
     * Digg and bury values for every comment share this one repo and are told apart only by the
     * keys built below.
     */
    @JvmField val storage: Keva = Keva.getRepo("ad_comment")
    @JvmField var actionRow: RelativeLayout? = null
    @JvmField var diggIcon: TuxIconView? = null
    @JvmField var buryIcon: TuxIconView? = null
    @JvmField var diggIconAlt: TuxIconView? = null
    @JvmField var buryIconAlt: TuxIconView? = null
    @JvmField var countView: TuxTextView? = null
    @JvmField var rootLayout: ConstraintLayout? = null
    @JvmField var comment: Comment? = null
    @JvmField var diggAnimating = false
    @JvmField var buryAnimating = false
    @JvmField var diggIconReset: AnimatorSet? = null
    @JvmField var buryIconReset: AnimatorSet? = null
    @JvmField var diggAnim: AnimatorSet? = null
    @JvmField var undiggAnim: AnimatorSet? = null
    @JvmField var diggFlag = false
    @JvmField var buryFlag = false
    @JvmField var buryIconAltReset: AnimatorSet? = null
    @JvmField var diggIconAltReset: AnimatorSet? = null
    @JvmField var unburyAnim: AnimatorSet? = null
    @JvmField var buryAnim: AnimatorSet? = null

    // Keva keys are scoped per aweme.
    fun getBuryKey(): String {
        // With awemeId "123" the key is "COMMENT_BURY123"; a null comment or id leaves just the
        // prefix, so all such comments share one key.
        return "COMMENT_BURY" + comment?.awemeId.orEmpty()
    }

    fun getDiggKey(): String {
        return "COMMENT_DIGG" + comment?.awemeId.orEmpty()
    }

    /**
     * Without a service instance no animator is built, so every later start, cancel or isRunning
     * call on them is skipped by the safe calls, while the touch listeners are still installed.
     */
    fun setupAnimators() {
        val service = CommentLikeAndHateServiceImpl.getInstanceOrNull()
        if (service != null) {
            buryIconReset = service.createPressAnimator(buryIcon)
            // Each listener gets this controller and a distinct index: 6 to 13 for the animators
            // and 14 and 15 for the touch listeners.
            buryIconReset?.addListener(IndexedAnimatorListener(this, 6))
            diggIconReset = service.createPressAnimator(diggIcon)
            diggIconReset?.addListener(IndexedAnimatorListener(this, 7))
            undiggAnim = service.createUnselectAnimator(diggIcon, buryIcon)
            undiggAnim?.addListener(IndexedAnimatorListener(this, 8))
            diggAnim = service.createSelectAnimator(buryIcon, diggIcon)
            diggAnim?.addListener(IndexedAnimatorListener(this, 9))
            diggIconAltReset = service.createPressAnimator(buryIconAlt)
            diggIconAltReset?.addListener(IndexedAnimatorListener(this, 10))
            buryIconAltReset = service.createPressAnimator(diggIconAlt)
            buryIconAltReset?.addListener(IndexedAnimatorListener(this, 11))
            buryAnim = service.createUnselectAnimator(diggIconAlt, buryIconAlt)
            buryAnim?.addListener(IndexedAnimatorListener(this, 12))
            unburyAnim = service.createSelectAnimator(buryIconAlt, diggIconAlt)
            unburyAnim?.addListener(IndexedAnimatorListener(this, 13))
        }
        rootLayout?.setOnTouchListener(IndexedTouchListener(this, 14))
        actionRow?.setOnTouchListener(IndexedTouchListener(this, 15))
    }

    fun onBuryClicked() {
        // A buried comment runs the unselect animator built on the alt icons; otherwise the select
        // animator runs and any digg is undone before the bury toggle.
        if (comment?.isUserBuried == true) {
            buryAnim?.start()
        } else {
            unburyAnim?.start()
            if (comment?.isUserDigged == true) {
                // Cancelling mid-run can leave the icons part-scaled, so their scale is snapped
                // back to 1.
                if (diggAnim?.isRunning == true) {
                    diggAnim?.cancel()
                    setDiggIconsScale(false)
                }
                // Shows the undigged state with count 0, which also makes the count view
                // invisible.
                updateCountDisplay(false, 0)
                comment?.let {
                    it.userDigged = 0
                    storage.storeInt(getDiggKey(), it.userDigged)
                }
            }
        }
        // Toggle rule: 1 becomes 0 and any other value becomes 1, stored at once; a buried comment
        // goes from 1 to 0.
        comment?.let {
            it.userBuried = if (it.userBuried == 1) 0 else 1
            storage.storeInt(getBuryKey(), it.userBuried)
        }
    }

    fun onDiggClicked() {
        // A null comment counts as not digged, so the select animator runs.
        val shouldDig = comment?.isUserDigged != true
        val isAuthorDigged = comment?.isAuthorDigged

        if (shouldDig) {
            diggAnim?.start()
        } else {
            undiggAnim?.start()
        }
        // Passes 0 as the count, so the count view is hidden whichever way the toggle goes.
        updateCountDisplay(shouldDig, 0)
        // Only digging, never undigging, clears an existing bury.
        if (shouldDig && comment?.isUserBuried == true) {
            if (unburyAnim?.isRunning == true) {
                unburyAnim?.cancel()
                setAltIconsScale(false)
            }
            // False shows buryIconAlt, hides diggIconAlt and sets the matching label on actionRow.
            updateDiggAccessibility(false)
            comment?.let {
                it.userBuried = 0
                storage.storeInt(getBuryKey(), it.userBuried)
            }
        }
        comment?.let {
            // Same toggle rule as the bury value: 1 becomes 0, anything else becomes 1.
            it.userDigged = if (it.userDigged == 1) 0 else 1
            storage.storeInt(getDiggKey(), it.userDigged)
        }
    }

    /**
     * True eases both alt icons back to scale 1 over 100 ms; false sets scale 1 immediately.
     */
    fun setAltIconsScale(default: Boolean) {
        if (default) {
            diggIconAlt?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100L)?.start()
            buryIconAlt?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100L)?.start()
        } else {
            diggIconAlt?.let {
                ViewCalls.setScaleX(it, 1.0f)
                ViewCalls.setScaleY(it, 1.0f)
            }
            buryIconAlt?.let {
                ViewCalls.setScaleX(it, 1.0f)
                ViewCalls.setScaleY(it, 1.0f)
            }
        }
    }

    /**
     * Same as setAltIconsScale for the main icons; the click handlers call it with false after
     * cancelling diggAnim.
     */
    fun setDiggIconsScale(default: Boolean) {
        if (default) {
            diggIcon?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100L)?.start()
            buryIcon?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100L)?.start()
        } else {
            diggIcon?.let {
                ViewCalls.setScaleX(it, 1.0f)
                ViewCalls.setScaleY(it, 1.0f)
            }
            buryIcon?.let {
                ViewCalls.setScaleX(it, 1.0f)
                ViewCalls.setScaleY(it, 1.0f)
            }
        }
    }

    /**
     * A null argument is handled like false; the alpha swap leaves exactly one alt icon visible,
     * and the label is skipped when actionRow or its context is missing.
     */
    fun updateDiggAccessibility(isDigged: Boolean?) {
        if (isDigged == true) {
            diggIconAlt?.let { ViewCalls.setAlpha(it, 1.0f) }
            buryIconAlt?.let { ViewCalls.setAlpha(it, 0.0f) }
            actionRow?.let {
                it.context?.let { ctx ->
                    AppConfig.setAccessibilityLabel(it, ctx.getString(2131823374))
                }
            }
        } else {
            diggIconAlt?.let { ViewCalls.setAlpha(it, 0.0f) }
            buryIconAlt?.let { ViewCalls.setAlpha(it, 1.0f) }
            actionRow?.let {
                it.context?.let { ctx ->
                    AppConfig.setAccessibilityLabel(it, ctx.getString(2131823377))
                }
            }
        }
    }

    /**
     * A null isDigged is handled as not digged, and a null count becomes "0" in both the label and
     * the count text.
     */
    fun updateCountDisplay(isDigged: Boolean?, count: Int?) {
        if (isDigged == true) {
            buryIcon?.let { ViewCalls.setAlpha(it, 0.0f) }
            diggIcon?.let { ViewCalls.setAlpha(it, 1.0f) }
            rootLayout?.let {
                it.context?.let { ctx ->
                    val template = ctx.getString(2131823376)
                    val values = mapOf("number" to (count ?: 0).toString())
                    // Each placeholder match whose first group is "number" becomes the count, so
                    // count 12 gives "12"; a match with another group or none is left as written.
                    AppConfig.setAccessibilityLabel(
                        it,
                        PlaceholderRegex.pattern.replace(template) { match ->
                            values[match.groupValues.getOrNull(1)] ?: match.value
                        }
                    )
                }
            }
        } else {
            buryIcon?.let { ViewCalls.setAlpha(it, 1.0f) }
            diggIcon?.let { ViewCalls.setAlpha(it, 0.0f) }
            rootLayout?.let {
                it.context?.let { ctx ->
                    val template = ctx.getString(2131823378)
                    val values = mapOf("number" to (count ?: 0).toString())
                    AppConfig.setAccessibilityLabel(
                        it,
                        PlaceholderRegex.pattern.replace(template) { match ->
                            values[match.groupValues.getOrNull(1)] ?: match.value
                        }
                    )
                }
            }
        }
        // A null count is not 0, so the view stays VISIBLE (0) and shows the formatted zero.
        countView?.let { view ->
            // 4 hides the count (INVISIBLE) when it is zero.
            ViewCalls.setVisibility(view, if (count == 0) 4 else 0)
            // The text is empty when the service is not registered.
            view.text = ServiceManager.get()
                ?.getService(ICommentLikeAndHateService::class.java)
                ?.formatCount((count ?: 0).toLong())
                .orEmpty()
            // Attribute a2d is used for the not-digged and null cases, and a0r only when isDigged
            // is true.
            if (isDigged != true) {
                view.setTextColorRes(R.attr.a2d)
            } else {
                view.setTextColorRes(R.attr.a0r)
            }
        }
    }
}
