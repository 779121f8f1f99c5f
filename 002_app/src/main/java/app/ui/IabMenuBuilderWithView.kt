/*
 * Builds the same two toolbar views as IabMenuBuilder, with the same badge, forward/back position,
 * page-tip and experiment-gate branches, but writes the icons it finds into an IabMenuHolder and
 * can reuse views handed in by the caller. createMoreMenuView uses injectedView and
 * createCompactMenuView uses containerView, and each inflates from holder.context only when its
 * argument is null. Icons are looked up by id in whichever view is used, so a supplied view
 * lacking those ids leaves the matching fields null and their steps skipped. The gate's hiding of
 * bottomIcon sees a value only if createCompactMenuView has already run on the same holder.
 */
package app.ui

import listeners.BadgeShownListener
import listeners.ForwardBackClickListener
import listeners.GestureClickListener
import listeners.IabMenuClickListener

import android.view.View

import com.bytedance.tux.badge.TuxAlertBadgeLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.ui.IAdWebMoreActionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.web.experiment.OptIABGestureGoBackOrGoForwardExp
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils

import online.lihon.tiktok.R

/**
 * containerView and injectedView are both optional, and each replaces inflation in only one of the
 * two methods.
 */
class IabMenuBuilderWithView(val containerView: View?, val holder: IabMenuHolder, val adContext: AdPageContext?, val injectedView: View?) : BaseIabMenuBuilder() {
    override fun createMoreMenuView(): NavAction {
        val navAction = EmptyNavAction()

        val view = injectedView ?: ViewUtils.inflate(holder.context, R.layout.mr, null)
        val h = holder
        val ad = adContext
        with(h) {
            val commerceService = ServiceManager.get().getService(ICommerceService::class.java)
            val ret = commerceService.getComponentRegistry().findComponent(CommerceAdHelper::class.java)
            if (ret != null) {
                ret.attach(host);
            }

            secondaryIcon = view.findViewById(R.id.un4)
            // The primary icon is hidden right away and shown again only by the page-tip branch.
            primaryIcon = view.findViewById(R.id.k8j)
            primaryIcon?.let { ViewUtils.setVisibility(it, 8) }
            val foundBadge = view.findViewById<TuxAlertBadgeLayout>(R.id.un5)
            if (foundBadge != null) {
                badgeLayout = foundBadge
                // The red dot stays until the more button has been clicked once
                var showBadge = false
                // The badge is shown only when the switch is on and "more_clicked" is still false
                // or absent; with the switch off, the preference is never read.
                if (SettingsManager.instance().getBoolean(31744, "enable_ad_iab_more_red_dot", true, false)) {
                    val prefs = IabPrefs.prefs()
                    if (!prefs.getBoolean("more_clicked", false)) {
                        showBadge = true
                    }
                }

                if (showBadge) {
                    badgeLayout?.showBadge()
                    host.findService(AdWebLogManager::class.java)?.onRedDotShown()
                } else {
                    badgeLayout?.hideBadge()
                }

                // The listener is attached whether the badge ended up shown or hidden.
                badgeLayout?.let { ViewUtils.setOnChangeListener(it, BadgeShownListener(h, it, 48)) }
            }

            // Any null in the ad chain, or a position other than "top", falls through to the else
            // branch.
            if (ad?.awemeRawAd?.landingPageConfig?.forwardBackButtonPosition == "top") {
                val foundTopIcon = view.findViewById<TuxIconView>(R.id.jj6)
                topIcon = foundTopIcon
                if (foundTopIcon != null) {
                    if (OptIABGestureGoBackOrGoForwardExp.isEnabled) {
                        ViewUtils.setVisibility(foundTopIcon, 8)
                    } else {
                        ViewUtils.setVisibility(foundTopIcon, 0)
                    }
                    ViewUtils.setAlpha(foundTopIcon, 0.34f)
                    ViewUtils.setOnClickListener(foundTopIcon, ForwardBackClickListener(h, 173))
                }
            } else {
                // topIcon is left unassigned here, but this view's icon is still hidden by id.
                view.findViewById<TuxIconView>(R.id.jj6)?.let { ViewUtils.setVisibility(it, 8) }
                // The page tip needs the service's approval and a primary icon; the helper binds
                // the icon before its click listener is set.
                if (ServiceManager.get().getService(IAdWebUIUtils::class.java).shouldShowPageTip(1, ad)) {
                    val icon = primaryIcon
                    if (icon != null) {
                        ViewUtils.setVisibility(icon, 0)

                        val commerceService = ServiceManager.get().getService(ICommerceService::class.java)
                        val ret = commerceService.getComponentRegistry().findComponent(CommerceAdHelper::class.java)
                        if (ret != null) {
                            ret.bindIcon(1, host, icon)
                        }

                        ViewUtils.setOnClickListener(icon, IabMenuClickListener(h, icon, 35))
                    }
                }
            }

            // Runs after the branches above and hides the forward/back icons even if they were
            // just made visible.
            if (IabExperimentGate.isEnabled()) {
                bottomIcon.let { if (it != null) ViewUtils.setVisibility(it, 8) }
                topIcon.let { if (it != null) ViewUtils.setVisibility(it, 8) }
                view.findViewById<TuxIconView>(R.id.jj6)?.let { ViewUtils.setVisibility(it, 8) }

                val service = pluggableSpi<IAdWebMoreActionService>(IAdWebMoreActionService::class.java)
                // Without a plugged-in IAdWebMoreActionService this bind is skipped.
                service?.bind(host, view.context, primaryIcon)
            }
        }

        navAction.view = view
        navAction.enabled = true
        return navAction
    }

    override fun createCompactMenuView(): NavAction {
        val navAction = EmptyNavAction()
        // The compact view falls back to inflating layout ms when no container view was passed.
        val view = containerView ?: ViewUtils.inflate(holder.context, R.layout.ms, null)

        val h = holder
        val ad = adContext
        with(h) {
            gestureIcon = view.findViewById(R.id.e_1)
            gestureIcon?.let { ViewUtils.setOnClickListener(it, GestureClickListener(h, 167)) }
            // The binder and the click listener both depend on the gesture icon being found in the
            // chosen view.
            if (gestureIcon != null) {
                IabMoreBinder.bind(gestureIcon!!, ad, host.findService(AdWebLogManager::class.java))
            }

            if (ad?.awemeRawAd?.landingPageConfig?.forwardBackButtonPosition == "top") {
                val foundBottomIcon = view.findViewById<TuxIconView>(R.id.jj5)
                // Stored only for the "top" position; in the else branch the holder keeps its
                // earlier bottomIcon.
                bottomIcon = foundBottomIcon
                if (foundBottomIcon != null) {
                    if (OptIABGestureGoBackOrGoForwardExp.isEnabled) {
                        ViewUtils.setVisibility(foundBottomIcon, 8)
                    } else {
                        ViewUtils.setVisibility(foundBottomIcon, 0)
                    }
                    ViewUtils.setAlpha(foundBottomIcon, 0.34f)
                    ViewUtils.setOnClickListener(foundBottomIcon, ForwardBackClickListener(h, 174))
                }
            } else {
                view.findViewById<TuxIconView>(R.id.jj5)?.let { ViewUtils.setVisibility(it, 8) }
            }
        }

        navAction.view = view
        navAction.enabled = true
        return navAction
    }
}
