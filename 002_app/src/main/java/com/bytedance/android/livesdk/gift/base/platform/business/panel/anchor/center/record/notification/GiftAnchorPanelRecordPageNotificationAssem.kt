/*
 * Shows a clickable notification bar on the anchor gift panel's record page, and tapping it asks
 * the center view model to open the record notification page. Two view models feed it: the center
 * one supplies the scroll-top flag and the click action, and the record-page one supplies whether
 * a notification exists. Views are looked up before the two subscriptions are registered, so their
 * callbacks can reach them. Visibility is changed only by those callbacks: a notification turns
 * the bar on, and scroll position toggles it only while a notification exists.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.notification

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.GiftAnchorPanelCenterState
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.GiftAnchorPanelCenterViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterState
import com.bytedance.assem.arch.view.UISlotAssem
import online.lihon.tiktok.R
import shared.AssemSubscriber
import app.ui.AssemVMFactory
import shared.NotificationReportParamsProvider
import shared.NotificationVMScope
import shared.ReportParams
import shared.StyledTextView
import shared.SubscriberConfigs
import shared.SupervisedLazy
import shared.VMConfigs
import shared.ViewHooks

class GiftAnchorPanelRecordPageNotificationAssem : UISlotAssem() {
    private val LOG_TAG = "GiftAnchorPanelRecordPageNotificationAssem"
    private val reportParamsLazy = SupervisedLazy<ReportParams>(
        checkSupervisorPrepared(),
        NotificationReportParamsProvider(this, ReportParams::class.java, null)
    )
    /**
     * Lazily resolves the shared center view model in the notification scope; the record-page view
     * model below is obtained the same way.
     */
    private val centerVMLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.resolveOwner(this, GiftAnchorPanelCenterViewModel::class),
        NotificationVMScope,
        VMConfigs.DEFAULT,
        { GiftAnchorPanelCenterViewModel::class.java.name },
        { this },
        null,
        true
    )
    private val vmLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.resolveOwner(this, GiftAnchorPanelRecordPageCenterAssemViewModel::class),
        NotificationVMScope,
        VMConfigs.DEFAULT,
        { GiftAnchorPanelRecordPageCenterAssemViewModel::class.java.name },
        { this },
        null,
        true
    )

    private var rootLayout: LinearLayout? = null
    private var icon: LiveIconView? = null
    private var titleView: StyledTextView? = null

    private var animator: ObjectAnimator? = null
    private var animatorSet: AnimatorSet? = null
    private var animating: Boolean = false

    override val layoutId: Int
        get() = R.layout.h5m

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        rootLayout = view.findViewById(R.id.q52)
        icon = view.findViewById(R.id.wz5)
        titleView = view.findViewById(R.id.text)
        rootLayout?.let {
            ViewHooks.setOnClickListener(it, View.OnClickListener {
                // The bar holds no navigation logic of its own and passes every tap to the center
                // view model.
                centerVMLazy.value.openRecordNotificationPage()
            })
        }

        // The trailing numbers are subscription flags handed through unchanged.
        AssemSubscriber.selectSubscribe(
            this,
            centerVMLazy.value,
            GiftAnchorPanelCenterState::isScrollTop,
            null,
            { isScrollTop: Boolean ->
                if (vmLazy.value.uiState.hasNotification) {
                    // The flag is checked on every scroll change. With a notification, being at
                    // the top hides the bar and scrolling away shows it again. Without one, scroll
                    // changes leave the bar as it is.
                    rootLayout?.isGone = isScrollTop
                }
            },
            6
        )

        // With uniqueOnly the callback runs only when hasNotification changes. Only a true value
        // acts, so a later false does not hide the bar here, and hiding depends on the scroll
        // subscription.
        AssemSubscriber.selectSubscribe(
            this,
            vmLazy.value,
            GiftAnchorPanelRecordPageCenterState::hasNotification,
            SubscriberConfigs.uniqueOnly(),
            { hasNotification: Boolean ->
                if (hasNotification) {
                    rootLayout?.isVisible = true
                }
            },
            4
        )
    }
}
