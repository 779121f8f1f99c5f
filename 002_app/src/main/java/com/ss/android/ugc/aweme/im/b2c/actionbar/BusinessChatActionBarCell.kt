/*
 * A chat action-bar cell that reports a one-time exposure event for the shop and showcase buttons.
 * It gets BusinessChatActionBarVM through an AssemVMLazy delegate and uses that view model's
 * showTracker as shared state. onBindItemView records each reported button ID in the tracker so
 * that rebinding does not resend the event. onViewAttachedToWindow stamps the tracker with the
 * current time on every attach.
 */
package com.ss.android.ugc.aweme.im.b2c.actionbar

import app.ui.ActionBarItem
import app.ui.ActivityScope
import app.ui.ApplicationScope
import app.ui.BusinessActionBarButton
import app.ui.DefaultScope
import app.ui.EmptyLazyProvider
import app.ui.EventReporter
import app.ui.FragmentScope

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.actionbar.api.protocol.RemoteIconAndTitleCell

class BusinessChatActionBarCell : RemoteIconAndTitleCell<ActionBarItem>() {
    /**
     * run executes when the cell is built, so the branch is picked then from the fixed
     * DefaultScope. A scope matching no branch throws IllegalArgumentException.
     */
    private val businessActionbarVM: BusinessChatActionBarVM by run {
        val scope: Any = DefaultScope
        val vmClass = BusinessChatActionBarVM::class
        when {
            scope == ActivityScope -> AssemVMLazy(
                { vmClass.java },
                { vmClass.java.name },
                { it },
                { this@BusinessChatActionBarCell },
                { this@BusinessChatActionBarCell },
                { this@BusinessChatActionBarCell },
                { it },
                { this@BusinessChatActionBarCell },
                null,
                { this@BusinessChatActionBarCell }
            )
            scope is FragmentScope -> {
                val ownerProvider = { this@BusinessChatActionBarCell }
                // findHost runs at most once, the first time any provider asks for the host, and
                // not while the delegate is being built.
                val host = lazy { scope.findHost(ownerProvider()) }
                AssemVMLazy(
                    { vmClass.java },
                    { vmClass.java.name },
                    EmptyLazyProvider(),
                    { host.value },
                    { host.value },
                    { this@BusinessChatActionBarCell },
                    { it },
                    { host.value },
                    { host.value },
                    { host.value }
                )
            }
            // Passes the same arguments as the ActivityScope branch.
            scope == DefaultScope -> AssemVMLazy(
                { vmClass.java },
                { vmClass.java.name },
                { it },
                { this@BusinessChatActionBarCell },
                { this@BusinessChatActionBarCell },
                { this@BusinessChatActionBarCell },
                { it },
                { this@BusinessChatActionBarCell },
                null,
                { this@BusinessChatActionBarCell }
            )
            // Differs from the DefaultScope branch only in passing null instead of this cell as
            // the eighth argument.
            scope == ApplicationScope -> AssemVMLazy(
                { vmClass.java },
                { vmClass.java.name },
                { it },
                { this@BusinessChatActionBarCell },
                { this@BusinessChatActionBarCell },
                { this@BusinessChatActionBarCell },
                { it },
                null,
                null,
                { this@BusinessChatActionBarCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Exposure is sent only when btnId and trackParams are both non-empty and the ID is not yet in
     * reportedBtnIds. The ID is recorded before the type check, so a button that is neither shop
     * nor showcase is marked as reported without any event. Example: binding the shop button twice
     * sends tiktokec_shop_entrance_show once.
     */
    override fun onBindItemView(item: ActionBarItem) {
        super.onBindItemView(item)
        val tracker = businessActionbarVM.showTracker
        val btnId = item.btnId
        val params = item.trackParams
        // 每个按钮只上报一次曝光
        if (!btnId.isNullOrEmpty() && !params.isNullOrEmpty() && !tracker.reportedBtnIds.contains(btnId)) {
            tracker.reportedBtnIds.add(btnId)
            if (btnId == BusinessActionBarButton.TTEC_SHOP_BAR.btnId) {
                EventReporter.get().sendEvent("tiktokec_shop_entrance_show", params)
            } else if (btnId == BusinessActionBarButton.TTEC_SHOWCASE_BAR.btnId) {
                EventReporter.get().sendEvent("tiktokec_showcase_entrance_show", params)
            }
        }
    }

    /**
     * Runs on every attach, so a reattached cell gives the tracker a fresh timestamp; null is
     * passed as the second argument.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        businessActionbarVM.showTracker.updateShowTime(System.currentTimeMillis(), null)
    }
}
