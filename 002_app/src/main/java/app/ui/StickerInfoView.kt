/*
 * Shows a small banner for the selected sticker, with an icon, a marquee status line and a click
 * target. bind hides the view for null, shows a finished state with a message and reports a show
 * event, or, while the effect is loading, spins the icon, schedules hideRunnable after the Effect
 * House timeout setting and looks up designer info from DesignerInfoCache or UserService.
 * reportShow reads the effect field, so bind sets it first.
 */
package app.ui

import android.content.Context
import android.text.BidiFormatter
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.click.ButtonClickCallback
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectHouseInfoRequestTimeoutSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlin.jvm.internal.AwS44S0200100_17_I1
import Y.AnswerResultCallback
import lambdas.StickerHideRunnable
import online.lihon.tiktok.R

class StickerInfoView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Inserted after the sticker name into the R.string.g_i message.
     */
    private val appName: String = "TikTok"

    private var effect: LiveEffect? = null
    /**
     * Read by reportShow as done or failed; bind resets it to false for each non-null effect.
     */
    private var isSuccess: Boolean = false
    private var isLoading: Boolean = false
    private var clickListener: (() -> Unit)? = null

    private val iconView: ImageView
    private val clickTarget: View
    private val statusText: MarqueeTextView
    private val hideRunnable: StickerHideRunnable

    init {
        inflate(context, R.layout.gmz, this)

        iconView = findViewById<ImageView>(R.id.x66)
        clickTarget = findViewById<View>(R.id.h_4)
        statusText = findViewById<MarqueeTextView>(R.id.h_5)
        bindClickListener(ButtonClickCallback(this, 38), clickTarget)
        hideRunnable = StickerHideRunnable(this, 317)
    }

    fun reportShow() {
        val event = EventFactory.create("livesdk_live_sticker_info_show")
        event.prepare()
        // Null effect fields are passed as they are; only source falls back to 0.
        event.addParam(effect?.effectId, "sticker_id")
        event.addParam(effect?.resourceId, "resource_id")
        event.addParam(effect?.name, "sticker_name")
        event.addParam(effect?.source ?: 0, "source")
        event.addParam(
            if (isSuccess) {
                "done"
            } else {
                "failed"
            }, "status"
        )
        event.report()
    }

    fun resetIcon() {
        // Stops the loading rotation started by bind before the static icon is set.
        iconView.clearAnimation()
        iconView.setImageResource(R.drawable.ekv)
    }

    fun setClickListener(function: () -> Unit) {
        clickListener = function
    }

    fun bind(newEffect: LiveEffect?) {
        effect = newEffect
        // Null hides the view with GONE (8); VisibilityAnimator gets the old and new values to
        // animate the change.
        if (newEffect == null) {
            val oldVis = visibility
            setVisibility(8)
            VisibilityAnimator.animate(oldVis, 8, this)
        } else {
            isSuccess = false
            val oldVis = visibility
            setVisibility(0)
            VisibilityAnimator.animate(oldVis, 0, this)
            // Effects EffectStatus does not report as loading are shown finished at once; loading
            // ones take the spinner branch.
            if (!EffectStatus.isLoading(newEffect)) {
                // Source 0 gets a message naming the sticker; any other source gets the generic
                // R.string.g_h text.
                if (newEffect.source == 0) {
                    isSuccess = true
                    resetIcon()

                    // The display name is preferred when EffectUtils.hasDisplayName accepts it; a
                    // null name falls back to the generic text.
                    val displayName = if (EffectUtils.hasDisplayName(newEffect)) {
                        newEffect.getDisplayName()
                    } else {
                        newEffect.name
                    }

                    if (displayName == null) {
                        statusText.setText(ResourceUtils.getString(R.string.g_h))
                    } else {
                        // BidiFormatter wraps both names so right-to-left text cannot reorder the
                        // surrounding message.
                        statusText.setText(
                            ResourceUtils.getString(
                                R.string.g_i,
                                BidiFormatter.getInstance(ResourceUtils.getContext()).unicodeWrap(displayName),
                                BidiFormatter.getInstance(ResourceUtils.getContext()).unicodeWrap(appName)
                            )
                        )
                    }
                    statusText.startMarquee()
                    reportShow()

                } else {
                    isSuccess = true
                    resetIcon()
                    statusText.setText(ResourceUtils.getString(R.string.g_h))
                    statusText.startMarquee()
                    reportShow()
                }
            } else {
                iconView.setImageResource(R.drawable.el7)
                var animation = RotateAnimation(
                    0f,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                // One full turn every 2000 ms about the icon's centre, repeating without end at
                // constant speed.
                animation.setDuration(2000)
                animation.setRepeatCount(-1)
                animation.setInterpolator(LinearInterpolator())
                iconView.startAnimation(animation)
                // A pending hide is removed before reposting, so rebinding restarts the timeout
                // instead of stacking runnables.
                HandlerHook.viewRemoveCallbacks(this, hideRunnable)
                HandlerHook.viewPostDelay(
                    this,
                    hideRunnable,
                    LiveEffectHouseInfoRequestTimeoutSetting.getTimeoutMs()
                )
                val startTime = System.currentTimeMillis()
                val designerCallback = AwS44S0200100_17_I1(startTime, this, newEffect, 1)
                val designerId = newEffect.getDesignerId()
                // With a null or empty designer id no lookup starts, and only the scheduled
                // hideRunnable remains.
                if (!designerId.isNullOrEmpty()) {
                    val cache = DesignerInfoCache.cache
                    // A cached designer answers synchronously without a request.
                    if (cache.containsKey(designerId)) {
                        designerCallback.invoke(newEffect, cache[designerId])
                        return
                    }
                    // The id string is parsed to a long; results arrive on the main thread,
                    // success going to DesignerInfoCallback and errors to AnswerResultCallback,
                    // both sharing designerCallback.
                    UserService.getInstance().user()
                        .getUserById(CastLongProtector.parseLong(designerId), "EffectHouseHelper_getUserInfoById")
                        .observeOn(AppSchedulers.mainThread())
                        .subscribe(
                            DesignerInfoCallback<User>(newEffect, designerId, designerCallback),
                            AnswerResultCallback(designerCallback, newEffect, 39)
                        )
                    return
                }
            }
        }
    }
}
