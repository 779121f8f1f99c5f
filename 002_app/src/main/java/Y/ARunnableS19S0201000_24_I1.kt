/*
 * Bundles five UI callbacks into one Runnable that holds an int, a second object and a target
 * object, with switchIndex choosing the job run() performs and values outside 0 to 4 doing
 * nothing. Indexes 0 and 2 finish an invite request on an InvitePanelAssem or an InvitePanelHolder
 * and reset the action button. Index 1 shows a history tip popup, and indexes 3 and 4
 * smooth-scroll a recommendation list. The position field changes meaning with the job: an invite
 * result code, a popup side or a list position. Each companion function traces its job and
 * swallows only throwables ExceptionFilter rates ignorable.
 */
package Y

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityFinder2
import app.ui.ActionButton2
import app.ui.ActivityProvider
import app.ui.AdContext4
import app.ui.AdWebLogManager
import app.ui.ContextUtils
import app.ui.DebugFlags
import app.ui.ExceptionFilter
import app.ui.ExperimentFlags12
import app.ui.IabHistoryNavigator
import app.ui.InvitePanelHolder
import app.ui.InviteReporter
import app.ui.InviteStatus
import app.ui.PopupBuilder3
import app.ui.PopupPosition
import app.ui.RecSmoothScroller
import app.ui.SmoothScroller
import app.ui.ThemeUtils
import app.ui.ToastBuilder
import app.ui.TraceLogger
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.ffp.ui.RecFriendsFragment
import com.ss.android.ugc.aweme.vibefeed.feed.component.InvitePanelAssem
import com.ss.android.ugc.aweme.vibefeed.model.VibeFeedInviteParam
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import com.ss.android.ugc.feed.platform.fragment.IDetailBaseAbility
import com.ss.android.ugc.profile.business.ur.following.ui.SuggestRelationFragment
import online.lihon.tiktok.R

class ARunnableS19S0201000_24_I1(position: Int, second: Any?, target: Any?, @JvmField val switchIndex: Int) : Runnable {
    /**
     * InvitePanelAssem for index 0, a TuxIconView anchor or null for 1, InvitePanelHolder for 2,
     * RecFriendsFragment for 3 and SuggestRelationFragment for 4.
     */
    @JvmField
    var target: Any? = target

    /**
     * For invites, 0 and 3002572 each select their own branch and any other value counts as a
     * failure. For the tip, 1 places the popup below the anchor and anything else places it above.
     * For scrolls it is the target adapter position.
     */
    @JvmField
    var position: Int = position

    /**
     * ActionButton2 for indexes 0 and 2, a nullable SparkContext for 1 and a LinearLayoutManager
     * for 3 and 4.
     */
    @JvmField
    var second: Any? = second


    /**
     * Handles three outcomes by position. A value of 0 relabels the button and calls gotIt(true).
     * A value of 3002572 sets the status to ACCEPT and rebinds the panel items. Any other value
     * shows an "invite failed" toast, but only when DebugFlags reports debug enabled. No branch
     * returns early, so the button always leaves the loading state and becomes clickable again
     * afterwards.
     */
    fun finishInvite() {
        val position = this.position
        if (position != 0) {
            if (position == 3002572) {
                val panel = this.target as InvitePanelAssem
                panel.inviteStatus = InviteStatus.ACCEPT
                // Rebinding needs a host context; if the panel has none, the status still changes
                // but the items are not rebound.
                val hostContext: Context? = panel.hostContext
                if (hostContext != null) {
                    (this.target as InvitePanelAssem).bindPanelItems(hostContext)
                }

            }
            else if (DebugFlags.isDebugEnabled()) {
                val context: Context? = (this.target as InvitePanelAssem).hostContext
                if (context != null) {
                    // The toast is skipped without notice when the context or its resolved host is
                    // missing.
                    val host = ContextUtils.hostOf(context)
                    if (host != null) {
                        val builder = ToastBuilder(host)
                        builder.setMessage("invite failed")
                        builder.show()
                    }
                }

            }

        }
        else {
            val button = this.second as ActionButton2
            // The label depends on whether the invite param's mutual feed scene is a group, and
            // each case uses its own string resource.
            button.setText(if ((this.target as InvitePanelAssem).inviteParam.mutualFeedScene.isGroup()) button.context.getString(2131836171) else button.context.getString(2131849575))
            (this.target as InvitePanelAssem).gotIt(true)
        }

        (this.second as ActionButton2).setLoading(false)
        (this.second as ActionButton2).setClickable(true)
    }

    /**
     * Shows a tip popup pointing at the anchor icon unless a plugged-in IAdWebUIUtils intercepts
     * it. On success it records the display in three places: the AdContext4 flags, the
     * AdWebLogManager and a Keva flag keyed by the user's uid. If there is no current activity or
     * host, or the anchor is missing or not visible, the method ends with no popup and none of
     * those records touched.
     */
    fun showHistoryTips() {
        val anchor: View? = this.target as TuxIconView?
        val position = this.position
        val sparkContext = this.second as SparkContext?
        var adContext: AdContext4? = null
        // pluggableSpi may yield null, in which case interception is not consulted and the tip
        // path goes ahead.
        val adWebUIUtils: IAdWebUIUtils? = pluggableSpi(IAdWebUIUtils::class.java)
        // interceptHistoryTips receives the SparkContext and null, and a true result ends the
        // method with nothing shown.
        if (adWebUIUtils == null || !adWebUIUtils.interceptHistoryTips(sparkContext, null)) {
            // Only Exception is caught and dropped below; an Error propagates to runHistoryTips,
            // where ExceptionFilter decides whether to rethrow it.
            try {
                if (sparkContext != null) {
                    adContext = sparkContext.get(AdContext4::class.java)
                }
                // Visibility 0 is View.VISIBLE, so a gone or invisible anchor suppresses the tip
                // even when the service says it should show. The service check runs before the
                // anchor tests, and adContext may still be null here when no SparkContext was
                // given.
                if (ServiceManager.get().getService(IAdWebUIUtils::class.java).shouldShowHistoryTips(adContext) && anchor != null && anchor.visibility == 0) {
                    val activity: Activity? = ActivityProvider.currentActivity()
                    if (activity != null) {
                        val host = ContextUtils.hostOf(activity)
                        if (host != null) {
                            val builder = PopupBuilder3(host)
                            val params = builder.params
                            params.anchor = anchor
                            // Example: position 1 puts the popup at BOTTOM, while 0, 2 or any
                            // other value puts it at TOP.
                            params.position = if (position == 1) PopupPosition.BOTTOM else PopupPosition.TOP
                            builder.setBackgroundAttr(R.attr.a11)
                            builder.text = anchor.context.getString(2131821726)
                            val timing = builder.params
                            // With autoDismiss on, the popup closes itself after 5000 ms.
                            timing.durationMs = 5000L
                            timing.autoDismiss = true
                            builder.configure(null, true)
                            val popup = builder.build()
                            // The built popup is stored in IabHistoryNavigator.popup before it is
                            // shown, replacing whatever was held there.
                            IabHistoryNavigator.popup = popup
                            popup.show()
                            if (adContext != null) {
                                // The shouldShow and showed flags are updated only when the
                                // SparkContext supplied an AdContext4.
                                adContext.setShouldShowHistoryTips(false)
                                adContext.setShowedHistoryTips(true)
                            }

                            if (sparkContext != null) {
                                val logManager: AdWebLogManager? = sparkContext.get(AdWebLogManager::class.java)
                                if (logManager != null) {
                                    logManager.onHistoryTipsShown()
                                }
                            }

                            val service: IUserService? = ServiceManager.get().getService(IUserService::class.java)
                            val currentUser: User? = service?.currentUser
                            // Without a user service, a current user or a uid, the flag is stored
                            // under the key "default".
                            val uid: String = currentUser?.uid ?: "default"
                            Keva.getRepo("iab_history_tips").storeBoolean(uid, true)
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                // Failing to show the history tips is not fatal
            }
        }
    }

    /**
     * Mirrors finishInvite for an InvitePanelHolder. A value of 0 relabels the button and asks the
     * detail ability to dismiss the panel. A value of 3002572 sets ACCEPT and rebinds a theme.
     * Other values toast "invite failed" only when debug is enabled. Unlike finishInvite, it then
     * reports the invite param and current status through InviteReporter before resetting the
     * button.
     */
    fun dismissInvite() {
        val position = this.position
        if (position != 0) {
            if (position == 3002572) {
                val holder = this.target as InvitePanelHolder
                holder.inviteStatus = InviteStatus.ACCEPT
                val context: Context? = holder.context
                if (context != null) {
                    // A theme built from the holder's context is bound to the holder; without a
                    // context the status still becomes ACCEPT but no theme is bound.
                    val theme = ThemeUtils.create(context, true)
                    (this.target as InvitePanelHolder).bindTheme(theme)
                }

            }
            else if (DebugFlags.isDebugEnabled()) {
                val context: Context? = (this.target as InvitePanelHolder).context
                if (context != null) {
                    val host = ContextUtils.hostOf(context)
                    if (host != null) {
                        val builder = ToastBuilder(host)
                        builder.setMessage("invite failed")
                        builder.show()
                    }
                }

            }

        }
        else {
            val button = this.second as ActionButton2
            button.setText(button.context.getString(2131849575))
            // The dismiss goes through whatever IDetailBaseAbility AbilityFinder2 finds for the
            // config's ability owner. If none is found, the button is relabelled but no panel is
            // dismissed.
            val ability: IDetailBaseAbility? = AbilityFinder2.find((this.target as InvitePanelHolder).config.abilityOwner)
            if (ability != null) {
                ability.dismissPanel(-1, "invite_panel_dismiss")
            }
        }

        val holder = this.target as InvitePanelHolder
        val param: VibeFeedInviteParam = holder.inviteParam
        // Status is read after the branch, so the 3002572 path reports ACCEPT while the others
        // report whatever status the holder already had.
        val status: InviteStatus = holder.inviteStatus
        InviteReporter.report(param, status, true)
        (this.second as ActionButton2).setLoading(false)
        (this.second as ActionButton2).setClickable(true)
    }

    override fun run() {  // java.lang.Runnable
        when (this.switchIndex) {
            0 -> ARunnableS19S0201000_24_I1.runInvite(this)
            1 -> ARunnableS19S0201000_24_I1.runHistoryTips(this)
            2 -> ARunnableS19S0201000_24_I1.runVibeInvite(this)
            3 -> ARunnableS19S0201000_24_I1.runRecFriendsScroll(this)
            4 -> ARunnableS19S0201000_24_I1.runSuggestScroll(this)
            else -> return
        }
    }

    /**
     * Prefixes the default Object text with the job index, e.g.
     * "3_Y.ARunnableS19S0201000_24_I1@5e2de80c" for a RecFriendsFragment scroll.
     */
    override fun toString(): String {
        return "${this.switchIndex}_${super.toString()}"
    }

    companion object {
        @JvmStatic
        fun runInvite(aRunnableS19S0201000_24_I1: ARunnableS19S0201000_24_I1) {
            TraceLogger.begin("InvitePanelAssem@da9e.invite\$1\$1")
            try {
                aRunnableS19S0201000_24_I1.finishInvite()
            } catch (e: Throwable) {
                // Only non-ignorable throwables escape; when one is rethrown, TraceLogger.end
                // below is not reached.
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("InvitePanelAssem@da9e.invite\$1\$1")
        }

        @JvmStatic
        fun runHistoryTips(aRunnableS19S0201000_24_I1: ARunnableS19S0201000_24_I1) {
            TraceLogger.begin("IABHistoryUtils@9775.showHistoryTips\$1")
            try {
                aRunnableS19S0201000_24_I1.showHistoryTips()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("IABHistoryUtils@9775.showHistoryTips\$1")
        }

        @JvmStatic
        fun runVibeInvite(aRunnableS19S0201000_24_I1: ARunnableS19S0201000_24_I1) {
            TraceLogger.begin("VibeEntranceInviteCell@4a6.invite\$1\$1")
            try {
                aRunnableS19S0201000_24_I1.dismissInvite()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("VibeEntranceInviteCell@4a6.invite\$1\$1")
        }

        @JvmStatic
        fun runRecFriendsScroll(aRunnableS19S0201000_24_I1: ARunnableS19S0201000_24_I1) {
            TraceLogger.begin("RecFriendsFragment@8dbb.handleRecMoreInsertedScroll\$1")
            try {
                // The scroll is dropped if the fragment is no longer active or has no context,
                // because the scroller is built from that context.
                if ((aRunnableS19S0201000_24_I1.target as RecFriendsFragment).isActive()) {
                    val context: Context? = (aRunnableS19S0201000_24_I1.target as RecFriendsFragment).context
                    if (context != null) {
                        val layoutManager: RecyclerView.LayoutManager = aRunnableS19S0201000_24_I1.second as LinearLayoutManager
                        val position = aRunnableS19S0201000_24_I1.position
                        // The third constructor argument is true here and false in
                        // runSuggestScroll, which is the only difference between the two scroll
                        // jobs apart from the fragment type.
                        val scroller: SmoothScroller = RecSmoothScroller(context, ExperimentFlags12.currentFlags(), true)
                        scroller.targetPosition = position
                        // second must be a LinearLayoutManager or the cast above throws; the
                        // scroller then animates the list toward position instead of jumping
                        // there.
                        layoutManager.startSmoothScroll(scroller)
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("RecFriendsFragment@8dbb.handleRecMoreInsertedScroll\$1")
        }

        @JvmStatic
        fun runSuggestScroll(aRunnableS19S0201000_24_I1: ARunnableS19S0201000_24_I1) {
            TraceLogger.begin("SuggestRelationFragment@9630.handleRecMoreInsertedScroll\$1")
            try {
                if ((aRunnableS19S0201000_24_I1.target as SuggestRelationFragment).isActive()) {
                    val context: Context? = (aRunnableS19S0201000_24_I1.target as SuggestRelationFragment).context
                    if (context != null) {
                        val layoutManager: RecyclerView.LayoutManager = aRunnableS19S0201000_24_I1.second as LinearLayoutManager
                        val position = aRunnableS19S0201000_24_I1.position
                        val scroller: SmoothScroller = RecSmoothScroller(context, ExperimentFlags12.currentFlags(), false)
                        scroller.targetPosition = position
                        layoutManager.startSmoothScroll(scroller)
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("SuggestRelationFragment@9630.handleRecMoreInsertedScroll\$1")
        }
    }
}
