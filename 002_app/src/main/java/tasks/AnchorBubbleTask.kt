/*
 * Runs four deferred UI actions through one Runnable. taskIndex picks the action and decides which
 * type each of the five untyped slots is cast to. run hands off to a traced companion wrapper,
 * which calls the matching instance method and rethrows any failure that ExceptionFilter does not
 * handle. Each slot is read only by casting inside its action, so whoever creates the task must
 * fill the slots with the types that action expects; a mismatch raises a cast exception, which
 * goes through the same filter. Index 0 shows a popup bubble, 1 shows a disclaimer sheet, 2
 * reports a suggestion exposure and 3 animates a second text line into view.
 */
package tasks

import common.AbilityLocator
import common.ActivityResolver
import common.AttachActionHolderB
import app.ui.AutoSendChecker
import app.ui.BotPageStore
import common.BundleUtils
import app.ui.ChildCountUtils
import common.DensityUtils
import common.DimensionUtils
import common.DisclaimerListener
import common.ExceptionFilter
import common.ExposureReporter
import common.HostActivity
import common.MapUtils
import common.PopupBuilder
import common.PopupGravity
import app.ui.SearchGuideHelper
import common.SecondLineAnimatorListener
import common.SecondLineUpdateListener
import common.SecondLineView
import common.SheetBuilder
import common.SheetStyles
import common.SourceIdHolder
import app.ui.TagLayout2
import common.TraceLogger

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.lifecycle.Lifecycle

import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.SecondLine
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.MixedRoundFloatingButtonAssem
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.ui.TakoDisclaimerWithTosFragment
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoMixCardSugAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility

import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlin.Pair
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

// Runs one of several deferred UI actions; taskIndex selects which one and how the five slots are read.
open class AnchorBubbleTask(@JvmField var ownerRef: Any?, @JvmField var lifecycleOwner: Any?, @JvmField var anchorView: Any?, @JvmField var contextHolder: Any?, @JvmField var parentView: Any?, @JvmField val taskIndex: Int) : Runnable {
    /**
     * Indices outside 0..3 fall through to Unit, so an unknown index does nothing and raises no
     * error.
     */
    final override fun run() {
        when (taskIndex) {
            0 -> runShowBubble(this)
            1 -> runShowDisclaimerDialog(this)
            2 -> runReportSugExposure(this)
            3 -> runAnimateSecondLine(this)
            else -> Unit
        }
    }

    // Each wrapper traces the action; a swallowed failure still ends the section, a rethrown one does not.
    companion object {
        @JvmStatic fun runShowBubble(task: AnchorBubbleTask) { TraceLogger.beginSection("MixedRoundFloatingButtonAssem@59d2.subscribeVM\$2\$1"); try { task.showBubble() } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("MixedRoundFloatingButtonAssem@59d2.subscribeVM\$2\$1") }

        @JvmStatic fun runShowDisclaimerDialog(task: AnchorBubbleTask) { TraceLogger.beginSection("TakoDisclaimerWithTosHelper@e9bc.showDialog\$1"); try { task.showDisclaimerDialog() } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("TakoDisclaimerWithTosHelper@e9bc.showDialog\$1") }

        @JvmStatic fun runReportSugExposure(task: AnchorBubbleTask) { TraceLogger.beginSection("TakoMixCardSugAssem@9e6a.onBind\$1\$1\$1"); try { task.reportSugExposure() } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("TakoMixCardSugAssem@9e6a.onBind\$1\$1\$1") }

        @JvmStatic fun runAnimateSecondLine(task: AnchorBubbleTask) { TraceLogger.beginSection("PhotoCarouselAnchorImplementationView@1119.setSecondLineText\$\$inlined\$doOnPreDraw\$1"); try { task.animateSecondLine() } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("PhotoCarouselAnchorImplementationView@1119.setSecondLineText\$\$inlined\$doOnPreDraw\$1") }
    }

    /**
     * The bubble is shown only if the owner allows it, the lifecycle owner is at least RESUMED,
     * the floating button still has a parent, and the bubble view model does not report visible. A
     * null view model counts as not visible, and any failed check returns silently. ownerRef must
     * be a MixedRoundFloatingButtonAssem, lifecycleOwner a UIAssem, anchorView a TuxIconView,
     * contextHolder a Context and parentView a ViewGroup. The popup sits above the anchor for 2000
     * ms, offset -5 dp across and 8 dp down after rounding to pixels. updateOffset runs between
     * setting the two margins. The shown flag is stored only after show returns.
     */
    fun showBubble() { if (!(ownerRef as MixedRoundFloatingButtonAssem).canShowBubble) { return }; if (!(lifecycleOwner as UIAssem).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return; if ((ownerRef as MixedRoundFloatingButtonAssem).floatingButtonView?.parent == null) return; val view: BaseTakoFloatingButtonAssem = ownerRef as MixedRoundFloatingButtonAssem; if ((ownerRef as MixedRoundFloatingButtonAssem).getBubbleViewModel()?.bubbleVisible?.value == true) { return }; val builder = PopupBuilder(contextHolder as Context?); builder.content = (contextHolder as Context).getString(2131851527); builder.params.durationMillis = 2000L; builder.params.anchorView = anchorView as TuxIconView?; builder.params.gravity = PopupGravity.TOP; builder.params.marginX = DensityUtils.roundToPx(DimensionUtils.dpToPx(-5)); builder.updateOffset(); builder.params.marginY = DensityUtils.roundToPx(DimensionUtils.dpToPx(8)); builder.params.parent = parentView as ViewGroup?; builder.params.shouldAnimate = true; builder.params.outsideInteractive = false; builder.setOnPositionChange(AwS536S0100000_33_I1(ownerRef as MixedRoundFloatingButtonAssem, 324)); builder.setOnReportImpression(AwS567S0100000_33_I1(ownerRef as MixedRoundFloatingButtonAssem, 138)); builder.setOnDismiss(SelectionListener(ownerRef as MixedRoundFloatingButtonAssem, 49), true); view.bubblePopup = builder.build(); (ownerRef as MixedRoundFloatingButtonAssem).bubblePopup?.show(); (SearchGuideHelper.kevaLazy.value as Keva).storeBoolean(SearchGuideHelper.bubbleShownKey(), true) }

    /**
     * ownerRef holds a WeakReference to a Context. Nothing is shown if that reference is cleared,
     * the context is not alive, or no HostActivity with a fragment manager is found. The other
     * slots hold, in order, the enter params, the message ability, the context ability and the
     * chat page ability. The sheet can be neither dragged nor cancelled. After show, the
     * disclaimer is marked as shown, and an event is reported with 2 when the enter params
     * auto-send and 1 otherwise; a null message ability skips that report.
     */
    fun showDisclaimerDialog() { val context = (ownerRef as WeakReference<*>).get() as Context?; if (!ChildCountUtils.isContextAlive(context)) { return }; val hostActivity = context?.let { ActivityResolver.findActivity(it) } as? HostActivity; val fragmentManager = hostActivity?.supportFragmentManager ?: return; val enterParams = lifecycleOwner as TakoEnterParams?; val messageAbility = anchorView as IMessageAbility?; val contextAbility = contextHolder as ITakoContextAbility?; val chatPageAbility = parentView as ITakoChatPageAbility?; val fragment = TakoDisclaimerWithTosFragment(); fragment.arguments = Bundle().apply { BundleUtils.putExtra(this, "tako_enter_param", enterParams) }; val clickListener = DisclaimerListener(enterParams, contextAbility, messageAbility, chatPageAbility); (fragment.continueClickListeners as ArrayList<Any?>).add(clickListener); val sheetBuilder = SheetBuilder(false); sheetBuilder.sheet.contentFragment = fragment; sheetBuilder.setBottomHeight(1); val sheet = sheetBuilder.sheet; sheet.draggable = false; sheet.cancelable = false; sheet.adjustHeight = true; sheet.style = SheetStyles.DISCLAIMER; sheet.show(fragmentManager, "TakoDisclaimerWithToS"); BotPageStore.setDisclaimerShown(true); messageAbility?.reportEvent(1, if (AutoSendChecker.isAutoSend(enterParams)) 2 else 1, "", "") }

    /**
     * The exposure is reported only while the message ability reports loading; a null ability also
     * returns early. The slots hold the attach holder, the anchor view, the message and a
     * SourceIdHolder, and the source id goes into a one-entry map under source_id. parentView is
     * cast without a null check, so a null parentView throws.
     */
    fun reportSugExposure() { if ((ownerRef as TakoMixCardSugAssem).getMessageAbility()?.isLoading() != true) { return }; val holder = lifecycleOwner as AttachActionHolderB?; val locator = AbilityLocator.scopeOf(ownerRef as TakoMixCardSugAssem); val anchor = anchorView as View?; val message = contextHolder as Message?; val source = (parentView as SourceIdHolder).getSourceId(); val landing = MapUtils.mapOf(Pair("source_id", source)); ExposureReporter.reportExposure(holder, locator, anchor, message, landing, null, 16) }

    /**
     * The text view is measured with UNSPECIFIED specs (mode 0), so measuredHeight is its natural
     * height. The second-line view is then set to height 0, and the update listener receives that
     * measured height along with each 0..1 animated value, while the text fades from alpha 0 to 1.
     * Both animations run together over 300 ms, with the decelerate curve applied only to the
     * expansion. A non-null showTime becomes the start delay.
     */
    fun animateSecondLine() { with(lifecycleOwner as TuxTextView) { measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0)) }; val textHeight = (lifecycleOwner as TuxTextView).measuredHeight; (anchorView as SecondLineView).setSecondLineHeight(0); val expand = ValueAnimator.ofFloat(0f, 1f).apply { interpolator = DecelerateInterpolator(); addUpdateListener(SecondLineUpdateListener(anchorView as SecondLineView?, textHeight)) }; val fade = ObjectAnimator.ofFloat(lifecycleOwner as TuxTextView?, "alpha", 0f, 1f); AnimatorSet().apply { addListener(SecondLineAnimatorListener(lifecycleOwner as TuxTextView?, parentView as TagLayout2?, anchorView as SecondLineView?)); playTogether(expand, fade); ((contextHolder as SecondLine).showTime)?.let { startDelay = it }; duration = 300L }.start() }

    /**
     * Prefixes the index so logs show which action the task runs; for example, index 3 yields "3_"
     * followed by the default object string.
     */
    override fun toString() = "${taskIndex}_${super.toString()}"
}
