/*
 * Reacts to multi-guest live state: it shows a follow dialog, splits fundraiser state, applies
 * themes and updates an avatar's load status. The constructor takes second before first, and every
 * branch reads them by name.
 */
package observers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.ui.AvatarItemView
import app.ui.AvatarLoadEvent
import app.ui.CacheType
import app.ui.ColorUtils3
import app.ui.Disposable4
import app.ui.EmptyMaskColorChangeAltProperty
import app.ui.EmptyMaskPlusIconThirdProperty
import app.ui.EmptyMaskView
import app.ui.EmptyResult
import app.ui.ErrorHandler5
import app.ui.FragmentManagerKey
import app.ui.FundraiserUiState
import app.ui.IoScheduler
import app.ui.MutableState
import app.ui.StateEnum
import app.ui.SwitchRunnable
import app.ui.ThemePresenter
import app.ui.UnknownStateException
import app.ui.ViewVisibility
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.interceptor.FansRequiredInterceptor
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS209S0300000_18_I1
import online.lihon.tiktok.R

/** Observer whose reaction to a change is picked by [selector]. */
class GuestObserver(val second: Any?, val first: Any?, val selector: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when(this.selector) {
            // The observed value is ignored. The dialog is shown only when the channel, its
            // fragment manager and followDialog are all non-null.
            0 -> {
                (this.first as DataChannel?)?.let { it.getData(FragmentManagerKey::class.java) as FragmentManager? }?.let { (this.second as FansRequiredInterceptor).followDialog?.show(it, "MultiGuestFollowAndApplyDialog") }
            }
            1 -> {
                // Primary goes to first and secondary to second.
                o as FundraiserUiState
                (this.first as MutableState).setValue(o.primaryValue)
                (this.second as MutableState).setValue(o.secondaryValue)
            }
            2 -> {
                (this.first as ThemePresenter).applyTheme(this.second as ViewGroup, (o as MultiGuestThemeViewModel?)?.currentState as EmptyMaskView?)
                // The theme is applied on every change, with a null state when o is null. The
                // three subscriptions happen only once, guarded by subscribed, and each callback
                // carries its own code, 49 to 51.
                if (o != null && !this.first.subscribed) {
                    this.first.subscribed = true
                    o.subscribe(EmptyMaskColorChangeAltProperty.INSTANCE, null, this.first as ThemePresenter, AwS209S0300000_18_I1(this.first, this.second as ViewGroup, o, 49))
                    o.subscribe(CacheType.INSTANCE, null, this.first as ThemePresenter, AwS209S0300000_18_I1(this.first, this.second as ViewGroup, o, 50))
                    o.subscribe(EmptyMaskPlusIconThirdProperty.INSTANCE, null, this.first as ThemePresenter, AwS209S0300000_18_I1(this.first, this.second as ViewGroup, o, 51))
                }
            }
            3 -> {
                this.first as AvatarItemView
                o as AvatarLoadEvent?
                // A set flag swallows exactly one event.
                if (this.first.skipNextEvent) {
                    this.first.skipNextEvent = false
                    return
                }
                // A null event schedules a reset after pendingDelay, or after 0 when none is set.
                if (o == null) {
                    val pending = this.first.pendingDelay
                    this.first.resetAfter(pending ?: 0L)
                    return
                }
                this.first.getStatusView(true)?.let { ViewVisibility.setVisibility(View.VISIBLE, it) }
                // A null state fails the non-null assertion, and any unhandled state throws
                // UnknownStateException.
                when (o.state!!) {
                    StateEnum.STATE_PROGRESS -> {
                        // Progress sets its icon only while progressShown is false, and this
                        // branch never resets it. Progress returns before any timer starts.
                        if (!this.first.progressShown) {
                            this.first.progressShown = true
                            this.first.statusIcon?.setIcon(ColorUtils3.resolveAttr(R.attr.ebh, this.second as Context))
                        }
                        return
                    }
                    StateEnum.STATE_SUCCESS -> (this.first.statusIcon)?.setIcon(ColorUtils3.resolveAttr(R.attr.ebn, this.second as Context))
                    StateEnum.STATE_FAILED -> (this.first.statusIcon)?.setIcon(ColorUtils3.resolveAttr(R.attr.eat, this.second as Context))
                    else -> throw UnknownStateException()
                }
                // Only success and failure reach this point. A 20 second delay on IoScheduler ends
                // by running SwitchRunnable, and the new subscription replaces statusDisposable.
                this.first.statusDisposable = (EmptyResult.INSTANCE.delay(20L, TimeUnit.SECONDS).observeOn(IoScheduler.get()).doOnComplete(SwitchRunnable(this.first, 12)).withErrorHandler(ErrorHandler5.INSTANCE).subscribe() as Disposable4)
            }
        }
    }

}
