/*
 * Shows a floating reminder beside an anchor view. buildRequest needs a host. showPopup first
 * requires a tool bar ability that allows the reminder. It then wires the click, close and
 * page-change callbacks, stores the dialog in ReminderHolder.popup, and places it according to
 * layout direction and anchor side.
 */
package app.ui

import android.graphics.Rect
import android.view.Gravity
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.scope.MainActivityScope

@ReminderTag("global_top_moving_reminder")
class MovingReminderPopTask (private val host: HostActivity?, private val anchor: AnchorInfo6, private val reminderState: ReminderState, private val onDismiss: () -> Unit) :
    BasePopup3() {

    private val experimentValue = FirstShowReminderExperiment.value

    // With a negative experiment value the tool bar ability is resolved once, lazily
    private val cachedToolBar = if (experimentValue >= 0) {
        null
    } else {
        LazyFactory.create {
            host?.let {
                AbilityLocator.locate(FragmentUtils2.getAbilityHost(it, null), IMFToolBarAbility::class.java, null)
            }
        }
    }

    private val priority = 2000

    private var toolBarAbility: IMFToolBarAbility? = null

    override fun getPriority(): Int {
        return priority
    }

    override fun buildRequest(): PopupContext? {
        val localHost = host?: return null
        return PopupContext(localHost, localHost, null)
    }

    override fun showPopup(context: PopupContext): Any? {
        val abilityValue: IMFToolBarAbility? = if (experimentValue < 0) {
            cachedToolBar?.getValue() as IMFToolBarAbility?
        } else {
            // Caches the lookup in toolBarAbility. Because the elvis reruns while that field is
            // null, a failed lookup is retried on the next show.
            toolBarAbility ?: run {
                val located = host?.let {
                    val abilityHost = FragmentUtils2.getAbilityHost(it, null)
                    AbilityLocator.locate(abilityHost, IMFToolBarAbility::class.java, null)
                }
                toolBarAbility = located
                located
            }
        }
        // The task returns before reminderState is reset, so a refused show leaves that state
        // untouched.
        if (abilityValue == null || !abilityValue.canShowReminder()) {
            LogConfig.level.let {
                Logger4.logWarning("MovingReminderPopWindowTask", "topToolBarAbility is null or should not show")
            }
            return null
        }
        reminderState.reset()
        val anchorView = anchor.view ?: return null
        // 3 selects LEFT, and any other value selects RIGHT.
        val anchorSide = if (anchor.anchorSide == 3) AnchorSide.LEFT else AnchorSide.RIGHT
        val onClick: (Boolean) -> Unit = { onDismiss() }
        val onClose: (Boolean) -> Unit = { reminderState.suppress() }
        val onShow: () -> Unit = { }
        val onPageChanged: () -> Unit = { ReminderHolder.popup?.dismiss() }
        val rect = Rect()
        anchorView.getGlobalVisibleRect(rect)
        val shownFlag = ReadyFlag()
        // The ability is found through the main activity scope when logged in, and through
        // ScopeResolver and AbilityResolver6 otherwise. If none is found, no page listener is
        // added.
        val viewPagerAbility: HomePageViewPagerAbility? = if (AccountLoginChecker.isAccountLoggedIn()) {
            host?.let {
                val scopeHost = ScopeChecker.findScope(
                    FragmentUtils2.getAbilityHost(
                        it,
                        null
                    ), MainActivityScope::class.java)
                val anyObj: Any? = (scopeHost?.getAbility(HomePageViewPagerAbility::class.java))
                (anyObj) as? HomePageViewPagerAbility
            }
        } else {
            host?.let {
                ScopeResolver.resolveScope(it)
            }?.let {
                AbilityResolver6.findAbility(it)
            }
        }
        viewPagerAbility?.addPageChangeListener(ReadyCallback(shownFlag, onPageChanged))
        val iArr = IntArray(2)
        anchorView.getLocationOnScreen(iArr)
        val bottom = rect.bottom
        // Centre of the visible rect minus 18dp. Top 100 and bottom 200 give 200 - 50 = 150, minus
        // dpToPx(18).
        val verticalOffset = bottom - (bottom - rect.top) / 2 - DensityUtils.dpToPx(18.0)
        val minMargin = ReminderHolder.minMargin
        // The last argument is true when the rect lies closer than minMargin to either screen
        // edge.
        ReminderHolder.popup = BottomSheetDialog2(context.context, anchor.text, anchor.leftOffset, anchor.rightOffset,
            onClick, anchorSide, onClose, onShow, onPageChanged,
            rect.left < minMargin || ReminderHolder.screenWidth - rect.right < minMargin)
        // In the END-gravity cases, x is the gap from rect.right to screenWidth less an anchor
        // offset. For example, width 1080, right 1000 and rightOffset 20 give 60.
        if (RtlUtils2.isRtl()) {
            if (anchorSide == AnchorSide.RIGHT) {
                val xOffset:Int = rect.centerX() - DensityUtils.dpToPx(12.0) - anchor.leftOffset
                ViewUtils.showAt(ReminderHolder.popup, anchorView, 0, xOffset, verticalOffset)
            } else {
                val anchorDisplayOffset = ReminderHolder.screenWidth -
                        rect.right - anchor.leftOffset
                ViewUtils.showAt(ReminderHolder.popup, anchorView, Gravity.TOP or Gravity.END,
                    anchorDisplayOffset.toInt(),
                    verticalOffset
                )
            }
        } else if (anchorSide == AnchorSide.LEFT) {
            val leftGap: Int = iArr[0] - anchor.leftOffset
            ViewUtils.showAt(ReminderHolder.popup, anchorView, 0, leftGap, verticalOffset)
        } else {
            val rightGap = ReminderHolder.screenWidth - rect.right - anchor.rightOffset
            ViewUtils.showAt(ReminderHolder.popup, anchorView,
                Gravity.TOP or Gravity.END, rightGap.toInt(), verticalOffset)
        }
        // The dialog is also kept in ReminderHolder.popup, where the page-change callback
        // dismisses it.
        return ReminderHolder.popup
    }
}
