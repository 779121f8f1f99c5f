/*
 * Dispatches View layout-change callbacks to one of nine handlers chosen by the case index given
 * at construction, each casting the shared target to the screen or component it serves. Most
 * handlers compare the new bounds with the old ones before acting, and several remove the listener
 * on their first call so they fire only once. The handlers read their target's fields, update
 * layout params or state on it, and often post follow-up runnables to the view or a handler. The
 * mention-in-bio handler also reads persisted counters and timestamps to decide whether to build
 * and show a tooltip popup.
 */
package Y

import X.ArrayUtils
import X.BleLogLevel
import X.BleLogger
import X.DarkModeChecker
import X.FeatureFlags
import X.KevaStore
import X.LayoutHolder
import X.MentionInBioABTestManager
import X.PopupBuilder
import X.PopupBuilderImpl
import X.PopupPosition
import X.ServiceHub
import X.ServiceLocator
import X.StringBuilderUtils
import X.TipPopupView
import X.UserService
import X.ViewUtils
import android.os.Looper
import android.view.View
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.agegate.customdataforsdk.AgeGateForNUJRevampFragment
import com.ss.android.ugc.aweme.detail.arch.videos.CollisionResolver
import com.ss.android.ugc.aweme.detail.prefab.videos.DetailVideoCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.com.ss.android.ugc.aweme.NewUserJourneyFragment
import com.ss.android.ugc.aweme.journey.step.consentbox.ConsentBoxPageFragment
import com.ss.android.ugc.aweme.journey.step.interestselector.BaseInterestSelectionComponent
import com.ss.android.ugc.aweme.journey.step.slogan.SloganAndConsentFragment
import com.ss.android.ugc.aweme.service.IUnKnownOwnershipBusinessOuterService
import com.ss.android.ugc.profile.business.ur.editprofileassem.EditProfileBioCellAssem
import com.ss.android.ugc.profile.business.ur.ui.CropActivity
import kotlin.jvm.internal.AwS124S1200000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import online.lihon.tiktok.R

/**
 * The target must be of the type the handler for caseIndex casts it to, or the cast throws on the
 * first layout pass; one instance serves exactly one case for its whole life.
 */
class ACListenerS415S0100000_30_I1(@JvmField var target: Any?, @JvmField val caseIndex: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // A caseIndex outside 0..8 matches no branch, so the callback does nothing.
        when (caseIndex) {
            0 -> onAgeGateLayout(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            1 -> onConsentBoxLayout(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            2 -> onInterestSelectorLayout(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            3 -> onBioLayout(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            4 -> onCropLayout(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            5 -> onDetailCellLayout(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            6 -> onHolderLayout(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            7 -> onSloganLayout(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            8 -> onJourneyLayout(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    companion object {

        /** case 3: EditProfileBioCellAssem — MentionInBio tooltip */
        @JvmStatic
        fun onBioLayout(v: ACListenerS415S0100000_30_I1, view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Skips layout passes where the bounds did not change, so repeated identical passes
            // cannot rebuild the tooltip.
            if (left == oldLeft && top == oldTop && bottom == oldBottom && right == oldRight) {
                return
            }
            val userService = ServiceLocator.userService() as UserService
            val curUser = userService.curUser ?: return
            val cell = v.target as EditProfileBioCellAssem
            val uid = curUser.uid ?: return
            // The cell.dialog check stops a second popup while one is held; it is set at the end
            // of this method, so later layout passes return here.
            if (!MentionInBioABTestManager.isEnabled() ||
                cell.dialog != null || curUser.accountType == 3) {
                return
            }
            val keva = KevaStore.keva
            val shownCount = keva.getInt(KevaStore.countKey(uid), 0)
            // Gives up once the stored count reaches 2, so the tooltip is allowed only while the
            // count is 0 or 1; this method reads the count but does not write it.
            if (shownCount >= 2) {
                return
            }
            val lastTime = keva.getLong(
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("last_time_tooltip_shown_").append(uid)),
                0L,
            )
            // 86400000 ms is 24 hours. With no stored time the default 0 makes the difference huge
            // and the check passes; a tooltip shown 23 hours ago gives 82,800,000 <= 86,400,000
            // and returns.
            if (System.currentTimeMillis() - lastTime <= 86400000L) {
                return
            }
            if (keva.getBoolean(
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("is_mention_in_bio_function_used_").append(uid)),
                    false,
                )) {
                return
            }
            val layout = cell.layout ?: return
            val tvContent = layout.findViewById<TuxTextView?>(R.id.tvContent) ?: return
            // The user id is read again from the service here, and this value, not uid, is passed
            // to the click listener.
            val curUserId = (ServiceLocator.userService() as UserService).curUserId ?: return
            val tipPopupView = TipPopupView(tvContent.context)
            val message = tipPopupView.getResources().getString(2131825081)
            tipPopupView.text = message
            tipPopupView.tipType = 2
            tipPopupView.title = message
            tipPopupView.setStyle(0)
            val builder: PopupBuilder = PopupBuilderImpl(tvContent.context)
            builder.config.tipView = tipPopupView
            // prepare() runs after the tip view is set and before the anchor, position and
            // listeners are applied; the order is kept as written.
            builder.prepare()
            builder.config.anchor = tvContent
            builder.config.position = PopupPosition.TOP
            builder.setBackgroundColor(DarkModeChecker.resolveColor(R.attr.a11, tvContent.context))
            builder.config.outsideTouchable = false
            builder.setOnAttachListener(
                ACListenerS111S0200000_30_I1(cell, tvContent, 77),
                true,
            )
            builder.setOnClickListener(
                AwS124S1200000_30_I1(cell, tvContent, curUserId, 5),
            )
            builder.setOnDismissListener(
                AwS564S0100000_30_I1(cell, 547),
            )
            // Every listener and option is set before build(), so the dialog returned already
            // carries them.
            builder.config.durationMs = -1001L
            val dialog = builder.build()
            // The first runnable is posted only when the anchor has a parent; the delayed runnable
            // below is scheduled either way.
            if (tvContent.parent != null) {
                HandlerHook.viewPost(
                    tvContent,
                    ARunnableS81S0200000_30_I1(dialog, tvContent, 62),
                )
            }
            ViewUtils.postDelayed(
                2000L,
                BPEAHandler(),
                ARunnableS119S0100000_23_I1(dialog, 152),
            )
            // Storing the dialog arms the cell.dialog guard above for later layout passes.
            cell.dialog = dialog
        }

        /** case 4: CropActivity — display window rect setup */
        @JvmStatic
        fun onCropLayout(v: ACListenerS415S0100000_30_I1, view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            val cropActivity = v.target as CropActivity
            // The listener is never removed, so this guard makes the setup run only on the first
            // pass that finds windowRect null.
            if (cropActivity.windowRect != null) return

            val rectProvider = cropActivity.rectProvider
            // rectProvider must already be set when layout happens; the !! throws otherwise.
            val newRect = rectProvider!!.visibleRect
            cropActivity.windowRect = newRect

            val activity = v.target as CropActivity
            // A negative cropMode uses the lazily created logger; otherwise the cached logger is
            // created on first use and stored so later calls reuse it.
            val logger: BleLogger = if (activity.cropMode < 0) {
                activity.loggerLazy.value as BleLogger
            } else {
                var existing = activity.logger
                if (existing == null) {
                    existing = BleLogger.factory.forScene(BleLogLevel.EDIT_PROFILE)
                    activity.logger = existing
                }
                existing
            }
            val sb = StringBuilderUtils.obtain().append("setDisplayWindowRect ")
            // visibleRect is read a second time just for the log line, so the logged rect may
            // differ from the one stored in windowRect.
            val curRect = rectProvider.visibleRect
            logger.log("CropActivity", StringBuilderUtils.release(sb.append(curRect)))

            (v.target as CropActivity).displayWindow!!.setDisplayWindowRect(
                (v.target as CropActivity).windowRect
            )
            // The runnable is posted after the display window has its rect, so it runs on a later
            // frame with the rect already applied.
            val displayWindow = (v.target as CropActivity).displayWindow
            HandlerHook.viewPost(
                displayWindow,
                ARunnableS126S0100000_30_I1(v.target as CropActivity, 129),
            )
        }

        /** case 5: DetailVideoCell — video overlap collision detection */
        @JvmStatic
        fun onDetailCellLayout(v: ACListenerS415S0100000_30_I1, view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removing the listener first makes this a one-shot pass, even if a cast or list
            // access below throws.
            view!!.removeOnLayoutChangeListener(v)
            val resolver = (v.target as DetailVideoCell)
                .buildFlag.value as CollisionResolver
            // items must be a java.util.ArrayList, or this cast throws; fewer than two items
            // cannot overlap, so the scan is skipped.
            val resolverItems = (resolver.items as java.util.ArrayList<*>)
            if (resolverItems.size < 2) return

            // Walks from the last item down to the first; each shown item hides any earlier shown
            // item it overlaps, so later items in the list win.
            for (i in (resolverItems.size - 1) downTo 0) {
                val item = ListProtector.get(resolver.items, i)
                if (!item.isShown()) continue
                for (j in i - 1 downTo 0) {
                    val other = ListProtector.get(resolver.items, j)
                    val rectA = item.rect
                    val rectB = other.rect
                    if (!other.isShown() || rectA == null || rectB == null) continue
                    // The tests use strict < and >, so rects that only touch count as overlapping:
                    // right 100 against left 100 is not skipped, and the earlier item is hidden.
                    if (rectA.right < rectB.left || rectA.left > rectB.right) continue
                    if (rectA.bottom < rectB.top || rectA.top > rectB.bottom) continue
                    other.hide()
                }
            }
        }

        /** case 6: LayoutHolder — match the held view's width to the laid-out view */
        @JvmStatic
        fun onHolderLayout(v: ACListenerS415S0100000_30_I1, view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // One-shot: only the first layout pass sets the width.
            view!!.removeOnLayoutChangeListener(v)
            val btnExit = (v.target as LayoutHolder).editExitApi
            btnExit?.let { button ->
                val params = button.layoutParams
                // view.width is read after layout, so it is the measured width of the view this
                // listener was attached to.
                params.width = view.width
                ViewUtils.refreshLayoutParams(button, params)
            }
        }

        /** case 0: AgeGateForNUJRevampFragment — one-shot callback after layout */
        @JvmStatic
        fun onAgeGateLayout(v: ACListenerS415S0100000_30_I1, view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // One-shot; the isAdded check keeps onLayoutReady from running on a fragment that is
            // no longer attached.
            view!!.removeOnLayoutChangeListener(v)
            if ((v.target as AgeGateForNUJRevampFragment).isAdded())
                (v.target as AgeGateForNUJRevampFragment).onLayoutReady()
        }

        /** case 7: SloganAndConsentFragment — force full-width text */
        @JvmStatic
        fun onSloganLayout(v: ACListenerS415S0100000_30_I1, view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Only width changes matter here; a height-only change from 300x100 to 300x120
            // returns, while 300 to 320 wide goes on.
            val widthChanged = right - left != oldRight - oldLeft
            if (!widthChanged) return
            val helper = ServiceHub.instance.container().textLayoutHelper()
            val texts = arrayOf((v.target as SloganAndConsentFragment).sloganText, (v.target as SloganAndConsentFragment).consentText)
            for (txt in ArrayUtils.toList(texts)) {
                val params = txt.layoutParams ?: continue
                // -1 is MATCH_PARENT, so each text fills its parent before the helper relays it
                // out; texts without layout params are skipped.
                params.width = -1
                ViewUtils.setLayoutParams(txt, params)
                helper.relayout(txt)
            }
        }

        /** case 1: ConsentBoxPageFragment — force full-width text */
        @JvmStatic
        fun onConsentBoxLayout(v: ACListenerS415S0100000_30_I1, view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // The listener stays attached, so every later width change applies the params and
            // relayout again.
            val widthChanged = right - left != oldRight - oldLeft
            if (!widthChanged) return
            val helper = ServiceHub.instance.container().textLayoutHelper()
            val texts = arrayOf((v.target as ConsentBoxPageFragment).titleView, (v.target as ConsentBoxPageFragment).subtitleView)
            for (txt in ArrayUtils.toList(texts)) {
                val params = txt.layoutParams ?: continue
                params.width = -1
                ViewUtils.setLayoutParams(txt, params)
                helper.relayout(txt)
            }
        }

        /** case 2: BaseInterestSelectionComponent — post a task when the size changes */
        @JvmStatic
        fun onInterestSelectorLayout(v: ACListenerS415S0100000_30_I1, view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Unlike the text handlers, a change in either width or height posts the task; the
            // listener is not removed, so each resize posts another.
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                HandlerHook.viewPost(view, ARunnableS81S0200000_30_I1(view, v.target as BaseInterestSelectionComponent, 22))
            }
        }

        /** case 8: NewUserJourneyFragment — UnKnown ownership + delayed runnable */
        @JvmStatic
        fun onJourneyLayout(v: ACListenerS415S0100000_30_I1, view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // The service update runs only when the flag is on and the plugin lookup returns a
            // service; the removal and the delayed runnable below run regardless of the flag.
            if (FeatureFlags.isEnabled()) {
                val service = IUnKnownOwnershipBusinessOuterService::class.java.pluggableSpi()
                if (service != null) service.updateRootViewAndState(view)
            }
            // Removal depends on a non-null view, so with a null view the listener stays and this
            // handler can run again.
            if (view != null) view.removeOnLayoutChangeListener(v)
            // The runnable goes to a handler on the main looper after 1000 ms, whatever thread the
            // callback arrives on.
            ViewUtils.postDelayed(1000L, BPEAHandler(Looper.getMainLooper()),
                ARunnableS126S0100000_30_I1(v.target as NewUserJourneyFragment, 254))
        }
    }
}
