/*
 * Builds the two toolbar menu views of an in-app browser page and stores every icon it finds on
 * the shared IabMenuState, so the click and badge listeners, which receive that same state, can
 * reach them later. createMoreMenuView fills primaryIcon, secondaryIcon, badgeLayout and, for a
 * "top" forward/back position, topIcon. createCompactMenuView fills gestureIcon and, in that same
 * case, bottomIcon. Each view is returned inside a new, enabled EmptyNavAction. The experiment
 * gate in createMoreMenuView can hide bottomIcon only if createCompactMenuView has already run on
 * this state; before that the field is null and the step does nothing.
 */
package app.ui

import listeners.BadgeShownListener
import listeners.ForwardBackClickListener
import listeners.GestureClickListener
import listeners.IabMenuClickListener

import android.view.ContextThemeWrapper

import com.bytedance.tux.badge.TuxAlertBadgeLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.ui.IAdWebMoreActionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.web.experiment.OptIABGestureGoBackOrGoForwardExp
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils

import online.lihon.tiktok.R

class IabMenuBuilder(val context: ContextThemeWrapper, val state: IabMenuState, val adContext: AdPageContext?): BaseIabMenuBuilder() {
    override fun createMoreMenuView(): NavAction {
        val navAction = EmptyNavAction()

        val view = ViewUtils.inflate(context, R.layout.mr, null)
        val s = state
        val ad = adContext
        // The CommerceAdHelper is attached to the host before any icon is bound to it further
        // down; when no such component is registered, both this call and the later bindIcon are
        // skipped.
        val commerceService = ServiceManager.get().getService(ICommerceService::class.java)
        val ret = commerceService.getComponentRegistry().findComponent(CommerceAdHelper::class.java)
        if (ret != null) {
            ret.attach(s.host)
        }
        // The primary icon starts hidden and is shown again only by the page-tip branch below; a
        // null lookup is still stored, replacing any earlier icon on the state.
        val primaryIcon = view.findViewById<TuxIconView>(R.id.k8j)
        s.primaryIcon = primaryIcon
        if (primaryIcon != null) {
            ViewUtils.setVisibility(primaryIcon, 8)
        }
        s.secondaryIcon = view.findViewById(R.id.un4)
        val badgeLayout = view.findViewById<TuxAlertBadgeLayout>(R.id.un5)
        if (badgeLayout != null) {
            s.badgeLayout = badgeLayout
            // The red dot stays until the more button has been clicked once
            var showBadge = false
            // The badge needs both the remote switch and an unset "more_clicked" preference: with
            // the switch on and the flag never written, showBadge becomes true, while a switch
            // that is off or a flag that is true leaves it false.
            if (SettingsManager.instance().getBoolean(31744, "enable_ad_iab_more_red_dot", true, false)) {
                val prefs = IabPrefs.prefs()
                if (!prefs.getBoolean("more_clicked", false)) {
                    showBadge = true
                }
            }

            if (showBadge) {
                s.badgeLayout?.showBadge()
                s.host.findService(AdWebLogManager::class.java)?.onRedDotShown()
            } else {
                s.badgeLayout?.hideBadge()
            }
            // The change listener is registered whether or not the badge was shown.
            s.badgeLayout?.let { ViewUtils.setOnChangeListener(it, BadgeShownListener(s, it, 31)) }
        }

        // A null ad, raw ad or config, or any position other than "top", takes the else branch.
        if (ad?.awemeRawAd?.landingPageConfig?.forwardBackButtonPosition == "top") {
            val topIcon = view.findViewById<TuxIconView>(R.id.jj6)
            s.topIcon = topIcon
            if (topIcon != null) {
                if (OptIABGestureGoBackOrGoForwardExp.isEnabled) {
                    ViewUtils.setVisibility(topIcon, 8)
                } else {
                    ViewUtils.setVisibility(topIcon, 0)
                }
                // Alpha is set even when the experiment has just hidden the icon.
                ViewUtils.setAlpha(topIcon, 0.34f)
                ViewUtils.setOnClickListener(topIcon, ForwardBackClickListener(s, 106))
            }
        } else {
            // In this branch s.topIcon is not assigned, so it keeps whatever an earlier call
            // stored.
            view.findViewById<TuxIconView>(R.id.jj6)?.let { ViewUtils.setVisibility(it, 8) }
            if (ServiceManager.get().getService(IAdWebUIUtils::class.java).shouldShowPageTip(1, ad)) {
                val icon = s.primaryIcon
                if (icon != null) {
                    ViewUtils.setVisibility(icon, 0)
                    val commerceService = ServiceManager.get().getService(ICommerceService::class.java)
                    val ret = commerceService.getComponentRegistry().findComponent(CommerceAdHelper::class.java)
                    if (ret != null) {
                        ret.bindIcon(1, s.host, icon)
                    }
                    ViewUtils.setOnClickListener(icon, IabMenuClickListener(s, icon, 27))
                }
            }
        }

        // The gate runs last and overrides the visibility chosen above; the extra lookup by id
        // hides this view's top icon even when s.topIcon was never set from it.
        if (IabExperimentGate.isEnabled()) {
            s.bottomIcon.let { if (it != null) ViewUtils.setVisibility(it, 8) }
            s.topIcon.let { if (it != null) ViewUtils.setVisibility(it, 8) }
            view.findViewById<TuxIconView>(R.id.jj6)?.let { ViewUtils.setVisibility(it, 8) }

            val service = pluggableSpi<IAdWebMoreActionService>(IAdWebMoreActionService::class.java)
            // bind is skipped when no implementation is plugged in, and it may receive a null
            // primaryIcon.
            service?.bind(s.host, view.context, s.primaryIcon)
        }

        navAction.view = view
        navAction.enabled = true
        return navAction
    }

    override fun createCompactMenuView(): NavAction {
        val navAction = EmptyNavAction()
        val view = ViewUtils.inflate(context, R.layout.ms, null)

        val s = state
        val ad = adContext
        s.gestureIcon = view.findViewById(R.id.e_1)
        s.gestureIcon?.let { ViewUtils.setOnClickListener(it, GestureClickListener(s, 145)) }
        // IabMoreBinder runs only when the gesture icon exists in the inflated layout, the same
        // condition under which the click listener is set.
        if (s.gestureIcon != null) {
            IabMoreBinder.bind(s.gestureIcon!!, ad, s.host.findService(AdWebLogManager::class.java))
        }

        if (ad?.awemeRawAd?.landingPageConfig?.forwardBackButtonPosition == "top") {
            val bottomIcon = view.findViewById<TuxIconView>(R.id.jj5)
            // bottomIcon is stored only in the "top" case; otherwise the state keeps its previous
            // value and only this view's icon is hidden.
            s.bottomIcon = bottomIcon
            if (bottomIcon != null) {
                if (OptIABGestureGoBackOrGoForwardExp.isEnabled) {
                    ViewUtils.setVisibility(bottomIcon, 8)
                } else {
                    ViewUtils.setVisibility(bottomIcon, 0)
                }
                ViewUtils.setAlpha(bottomIcon, 0.34f)
                ViewUtils.setOnClickListener(bottomIcon, ForwardBackClickListener(s, 107))
            }
        } else {
            view.findViewById<TuxIconView>(R.id.jj5)?.let { ViewUtils.setVisibility(it, 8) }
        }

        navAction.view = view
        navAction.enabled = true
        return navAction
    }
}
