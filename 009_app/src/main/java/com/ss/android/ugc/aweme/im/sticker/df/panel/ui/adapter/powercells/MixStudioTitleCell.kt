/*
 * Shows a centered two-line header: a fixed title, and a line giving the time left in a mix studio
 * creation, read from a status flow fetched for the current user. The user id and the status flow
 * are fetched on demand. A negative feature-flag mode uses lazy holders; otherwise the first
 * lookup is cached in a plain field. onCreateItemView fills the progress line once from the flow's
 * current value, and onItemViewCreated then starts a coroutine block that is given this cell.
 * formatRemainingTime splits milliseconds into hours and minutes and picks one of several string
 * resources for the case.
 */
package com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.AccountService2
import app.ui.CoroutineLauncher
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleScopes
import app.ui.LoadStatusBlock
import app.ui.MixStudioStatus
import app.ui.StateFlow2
import app.ui.StatusFlowInitializer
import app.ui.UserIdInitializer
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService

class MixStudioTitleCell : PowerCell<Any>() {

    /**
     * Second text line, assigned in onCreateItemView; it is null until then.
     */
    @JvmField
    var progressText: TuxTextView? = null

    // A negative mode resolves the dependencies through the lazy holders below.
    @JvmField
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode
    @JvmField
    val userIdLazy: LazyValue<String>? = if (lazyInitMode < 0) LazyFactory.create(UserIdInitializer()) else null
    @JvmField
    var userId: String? = null
    /**
     * In the non-negative mode the first lookup is cached in userId. A missing current user id
     * becomes an empty string, and that value is cached as well.
     */
    fun getUserId(): String = if (lazyInitMode < 0) userIdLazy!!.value else {
        userId ?: (AccountService2.get().curUserId ?: "").also { userId = it }
    }

    @JvmField
    val statusFlowLazy: LazyValue<StateFlow2<MixStudioStatus>>? =
        if (lazyInitMode < 0) LazyFactory.create(StatusFlowInitializer(this)) else null

    @JvmField
    var statusFlow: StateFlow2<MixStudioStatus>? = null
    /**
     * In the non-negative mode the flow comes from the pluggable creation status service for
     * getUserId(). If the service or its result is null, null is stored, so the next call looks it
     * up again.
     */
    fun getStatusFlow(): StateFlow2<MixStudioStatus>? = if (lazyInitMode < 0) statusFlowLazy!!.value else {
        statusFlow ?: pluggableSpi(ISocialAvatarCreationStatusService::class.java)
            ?.getCreationStatus(getUserId()).also { statusFlow = it }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return LinearLayout(parent.context).apply {
            ViewUtils.applyLinearLayoutParams(this, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))

            orientation = LinearLayout.VERTICAL

            gravity = Gravity.CENTER

            val title = TuxTextView(context).apply {
                ViewUtils.applyTextViewLayoutParams(this, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
                setTuxFont(33)

                setText(2131836740)
            }

            addView(title)

            progressText = TuxTextView(context).apply {

                ViewUtils.applyTextViewLayoutParams(this, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))

                setTuxFont(51)
                setTextColorRes(2131100378)

                // With no flow or no status the time is 0, which formatRemainingTime shows through
                // its under-an-hour branch with zero minutes.
                val time = getStatusFlow()?.value?.remaining?.millis ?: 0L

                text = formatRemainingTime(time)

            }.also {
                addView(it)
            }
        }

    }

    override fun onItemViewCreated() {
        CoroutineLauncher.launch(
            LifecycleScopes.fromContext(itemView.context, null),
            null,
            null,
            LoadStatusBlock(this, null),
            3
        )
    }

    fun formatRemainingTime(millis: Long): String {

        // Integer division drops the seconds, so 119,999 ms counts as 1 minute.
        val totalMinutes = millis / 1000 / 60

        val minutes = (totalMinutes % 60).toInt()

        val hours = (totalMinutes / 60).toInt()

        val context = itemView.context

        return when {

            // Example: 5,430,000 ms is 90 minutes, giving hours 1 and minutes 30, which takes the
            // first getString of the one-hour case. 7,260,000 ms gives hours 2 and minutes 1,
            // which takes the last getString of the other-hours case.
            hours > 0 -> {

                when (hours) {

                    1 -> {

                        when {
                            // A minute count of 0 or 1 falls to the quantity string, which is
                            // always requested with quantity 1.
                            minutes > 1 -> context.getString(2131826166, hours, minutes)
                            else -> context.resources.getQuantityString(2131755097, 1, hours, minutes)
                        }
                    }
                    else -> {
                        when {
                            minutes > 1 -> context.getString(2131826168, hours, minutes)
                            else -> context.getString(2131826167, hours, minutes)
                        }
                    }
                }
            }

            else -> {
                // Only exactly one minute uses the first resource. Zero, and the negative counts a
                // negative input yields, use the second.
                when {
                    minutes == 1 -> context.getString(2131826164, minutes)
                    else -> context.getString(2131826165, minutes)
                }
            }
        }
    }
}
