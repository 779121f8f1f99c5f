/*
 * Acts as the bottom-tab assem of the main activity. It finds the tab container view in the host
 * activity and passes tab actions (refresh, selection, shop-mall open/click/show, icon overlays,
 * transitions, text) to the BottomTabDelegate. That delegate is reached through the activity's
 * main scope and home-tab ability on every call. As a recoverable container, getRecoverableErrors
 * checks the container's visibility, alpha, colors and coordinates, and recoverErrors repairs the
 * enabled subset through recoverOne. The instance registers as the bottom tab-icon host from
 * onCreate to onDestroy and binds itself as BottomTabAbility in the main activity scope.
 */
package com.ss.android.ugc.aweme.main.assems.mainfragment

import X.AbilityBindable
import X.AbilityProviderAssem
import X.AbilityScopeHost
import X.AbilityScopes
import X.AssemAbilities
import X.AssemAbility
import X.AssemBindConfig
import X.AssemHosts
import X.BottomBarController
import X.BottomTabDelegate
import X.CoordinateChecker
import X.HomeTabAbilities
import X.MainActivityScopes
import X.MainExperimentHub
import X.RecoverableContainer
import X.RecoveryLogger
import X.TabErrorType
import X.TabIconHost
import X.TabIconPosition
import X.TabIconTransition
import X.TabIconView
import X.TabRecoverySettings
import X.TabTransitionSpec
import X.TabletBottomHosts
import X.TrackedProperty
import X.TrackedViewSetters
import X.UserContexts
import X.ViewChangeRecord
import X.ViewChangeRecords
import X.ViewHealthChecker
import X.ViewTranslations
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.ss.android.ugc.aweme.base.activity.BottomTabAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.tabicon.ITabIconService
import online.lihon.tiktok.R

class BottomTabAssemBase
    : AbilityProviderAssem(),
    AbilityBindable,
    TabIconHost,
    RecoverableContainer,
    BottomTabAbility {

    companion object {
        /**
         * Shared change record passed to the tracked setters whenever recoverOne restores
         * visibility or alpha.
         */
        @JvmField
        val tabAbnormalRecoveryParams: ViewChangeRecord =
            ViewChangeRecords.create(
                "bottom",
                "Feed",
                null,
                "tab_abnormal_recovery",
            )
    }

    // Reference to this instance, used as the ability object when binding and unbinding
    // BottomTabAbility.
    @JvmField
    val self: BottomTabAssemBase = this

    // Looks up view om4 in the host activity only while the cache is null. A missing activity, a
    // missing view or a view that is not a ViewGroup yields null, and the lookup is retried on the
    // next call. Once found, the same view is returned from then on.
    fun findTabContainer(): ViewGroup? {
        if (bottomTabContainer == null) {
            bottomTabContainer = AssemHosts.getActivity(this)
                ?.findViewById<View>(R.id.om4) as? ViewGroup
        }
        return bottomTabContainer
    }

    // Walks activity, main activity scope, home-tab ability, then the delegate for that activity.
    // Any missing link returns null, so every forwarding method below does nothing when the
    // delegate cannot be reached.
    fun findBottomTabState(): BottomTabDelegate? {
        return AssemHosts.getActivity(this)?.let {host_ity->
            MainActivityScopes.find(host_ity)?.let {scope_ity->
                HomeTabAbilities.find(scope_ity)?.let {abl_ity->
                    abl_ity.getBottomTabDelegate(host_ity)
                }
            }
        }
    }

    override fun onTabRefresh() {
        findBottomTabState()?.refreshTab()
    }

    // Cache filled by findTabContainer; no code in this class sets it back to null.
    @JvmField
    var bottomTabContainer: ViewGroup? = null

    // Returns the container only when the main-page setting does not disable recovery and the view
    // is attached with positive width and height. For example, a 1080x0 container returns null, so
    // no errors are reported and nothing is repaired.
    fun recoverySurface(): View? {
        if (MainExperimentHub.instance.getExperiments().getMainPageSettings().disableTabRecovery()) return null

        val bottomTabContainer =
            findTabContainer() ?: return null

        if (!bottomTabContainer.isAttachedToWindow || bottomTabContainer.width <= 0 || bottomTabContainer.height <= 0) {
            return null
        }
        return bottomTabContainer
    }

    // Valid needs the container, any separate tablet bottom host and every child to pass the
    // health check, plus at least five children. A container with four healthy tabs is still
    // invalid. The tablet host is skipped when it is the same view as the container.
    override fun hasValidTabLayout(): Boolean {
        val tabContainer = findTabContainer()?:return false
        val tabletBottomHost = AssemHosts.getActivity(this)?.let { TabletBottomHosts.find(it) }
        if (tabletBottomHost != null && tabletBottomHost !== tabContainer) {
            val tabletValid = ViewHealthChecker.checkView(0, tabletBottomHost, true).isValid
            if (!tabletValid) return false
        }
        val containerValid = ViewHealthChecker.checkView(0, tabContainer, true).isValid
        if (!containerValid || tabContainer.childCount < 5)
            return false

        for (i in 0 until tabContainer.childCount) {
            val child = tabContainer.getChildAt(i)
            val valid = ViewHealthChecker.checkView(0, child, true).isValid
            if (!valid) {
                return false
            }
        }
        // 所有子节点通过：视为有效
        return true
    }

    // Gathers coordinate errors from the container and, only when it is a different view, from the
    // tablet host, each under its own label. Returns an empty list when neither view exists and
    // null only when a check throws.
    override fun checkTabCoordinates(): List<String>? = try {
        val oldTabContainer = findTabContainer()
        val tabletBottomHost = AssemHosts.getActivity(this)?.let { TabletBottomHosts.find(it) }
            .takeIf { it !== oldTabContainer }
        val oldErrors = oldTabContainer?.let {
            CoordinateChecker.findErrors(it, "main_bottom_tab_view")
        }
        val tabletErrors = tabletBottomHost?.let {
            CoordinateChecker.findErrors(it, "tablet_bottom_host")
        }
        mutableListOf<String>().apply {
            oldErrors?.let { addAll(it) }
            tabletErrors?.let { addAll(it) }
        }
    } catch (e: Exception) {
        RecoveryLogger.logError("checkBottomTabCoordinate error", e)
        null
    }

    // Passes the cached container, which may be null, to the delegate's color check. Returns null
    // both when the delegate is missing and when the check throws.
    override fun checkTabColors(): List<String>? {
        return try {
            findBottomTabState()?.findColorErrors(findTabContainer())
        } catch (e: Exception) {
            RecoveryLogger.logError("checkBottomTabColor error", e)
            null
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    // Registers this assem's abilities as soon as a parent is set, unless AssemBindConfig reports
    // registration as deferred.
    override fun onParentSet() {
        if (!AssemBindConfig.isRegistrationDeferred()) {
            AssemAbilities.registerAbilities(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registration as the bottom icon host follows super.onCreate and is undone in onDestroy.
        // Both calls are skipped when the service is unavailable.
        pluggableSpi(ITabIconService::class.java)?.registerHost(this, TabIconPosition.BOTTOM)
    }

    override fun onDestroy() {
        super.onDestroy()
        pluggableSpi(ITabIconService::class.java)?.unregisterHost(this, TabIconPosition.BOTTOM)
    }

    // Builds a diagnostic snapshot: an optional depth-0 entry for a separate tablet host, then one
    // depth-1 entry per container child labelled BOTTOM_TAB_ plus its tab key. A child that is not
    // a TabIconView is described as null with an empty key, so a plain View yields label
    // BOTTOM_TAB_. With no container or no children a single null BOTTOM_TAB_parent entry is added
    // instead. The container, possibly null, is returned as the first element.
    override fun describeTabTree(): Pair<View?, List<Any>> {
        val trees = mutableListOf<Any>()
        val mainTabs = findTabContainer()
        val tabletBottomHost = AssemHosts.getActivity(this)?.let { TabletBottomHosts.find(it) }
            .takeIf { it !== mainTabs }
        tabletBottomHost?.let { host ->
            trees += ViewHealthChecker.describeView(
                0, host,
                "BOTTOM_TAB_tablet_host", true
            )
        }
        if (mainTabs != null && mainTabs.childCount != 0) {
            repeat(mainTabs.childCount) { index ->
                val tab = mainTabs.getChildAt(index) as? TabIconView
                val tab_key = tab?.iconData?.tabKey ?: ""

                trees += ViewHealthChecker.describeView(
                    1, tab,
                    "BOTTOM_TAB_$tab_key", true
                )
            }
            return mainTabs to trees
        }
        trees += ViewHealthChecker.describeView(0, null, "BOTTOM_TAB_parent", true)
        return mainTabs to trees
    }

    override fun currentBottomBarController(): BottomBarController? {
        // The controller is cast with as?, so a controller of another type yields null.
        return findBottomTabState()?.getBottomBarController() as? BottomBarController
    }

    override fun onTabSelected() {
        findBottomTabState()?.notifyTabSelected()
    }

    // Returns an empty set when the surface is unavailable or any check throws; otherwise the
    // union of the detected types.
    override fun getRecoverableErrors(): Set<TabErrorType> {
        return try {
            val bottomTabContainer = recoverySurface() ?: return emptySet()
            val currentErrors = mutableSetOf<TabErrorType>()
            // A change made on purpose through the tracked setters is not an error.
            val badVisibility =
                bottomTabContainer.visibility != View.VISIBLE &&
                    TrackedViewSetters.getLastChange(bottomTabContainer, TrackedProperty.V_VISIBLITY)?.isIntentional != true

            // Alpha at or below 0.01 counts as transparent (0.005 is flagged, 0.02 is not) unless
            // the last tracked alpha change was intentional. Likewise, both INVISIBLE and GONE
            // count as bad visibility.
            val transparentByAlpha =
                bottomTabContainer.alpha <= 0.01f &&
                    TrackedViewSetters.getLastChange(bottomTabContainer, TrackedProperty.V_ALPHA)?.isIntentional != true

            if (badVisibility || transparentByAlpha) {
                currentErrors += TabErrorType.VISIBILITY
            }

            // Reuses checkTabColors, so a null result from a failed check counts as no color
            // error.
            val badColor = !checkTabColors().isNullOrEmpty()
            if (badColor) { currentErrors += TabErrorType.COLOR }

            // Only the container itself is checked here, unlike checkTabCoordinates, which also
            // covers the tablet host.
            val brokenCoordinate =
                !CoordinateChecker.findErrors(bottomTabContainer, "bottom_tab_surface").isNullOrEmpty()
            if (brokenCoordinate) { currentErrors += TabErrorType.COORDINATE }

            currentErrors
        } catch (e: Exception) {
            RecoveryLogger.logError("checkRecoverableContainerErrors error", e)
            emptySet()
        }
    }

    override fun openShopMallTab(type: Int, source: String?) {
        findBottomTabState()?.openTab(type, "SHOP_MALL")
    }

    // Removes self as BottomTabAbility from the host's MainActivityScope, the same key bindAbility
    // adds.
    override fun unbindAbility(host: AbilityScopeHost) {
        AbilityScopes.of(host, MainActivityScope::class.java)
            .unbindAbility(self, BottomTabAbility::class.java)
    }

    override fun onShopMallShown(source: String?) {
        findBottomTabState()?.onTabShown("SHOP_MALL")
    }

    override fun showTabIconOverlay(
        altIcon: Drawable?,
        transitionSpec: TabIconTransition?,
        placeTo: FrameLayout.LayoutParams?,
        scaleType: ImageView.ScaleType?,
    ) {
        findBottomTabState()?.showTabIconOverlay(altIcon, transitionSpec, placeTo, scaleType)
    }

    override fun setTransitionSpec(spec: TabTransitionSpec?) {
        findBottomTabState()?.setTransitionSpec(spec)
    }

    override fun addTransition(transitionSpec: TabIconTransition?) {
        findBottomTabState()?.addTransition(transitionSpec)
    }

    override fun onShopMallClicked(source: String?) {
        findBottomTabState()?.onTabClicked("SHOP_MALL")
    }

    override fun openShopMall(source: String?) {
        findBottomTabState()?.openTab(
            /*type = */0,
            /*tag  = */"SHOP_MALL"
        )
    }

    override fun updateTabText(tag: String?) {
        findBottomTabState()?.updateTabText(tag)
    }

    // Binds self under BottomTabAbility in the host's MainActivityScope.
    override fun bindAbility(host: AbilityScopeHost) {
        AbilityScopes.of(host, MainActivityScope::class.java)
            .bindAbility(self, BottomTabAbility::class.java)
    }

    // Re-resolves the surface, treating a throw like an unavailable surface. Then it attempts only
    // requested types whose value is in both the configured enabled types and the supported types.
    // For example, requesting VISIBILITY and COLOR with only VISIBILITY enabled attempts just
    // VISIBILITY. Each attempt is caught on its own, so one failure does not stop the rest.
    override fun recoverErrors(
        types: Set<TabErrorType>,
    ): Set<TabErrorType>{
        val bottomTabContainer = try{
            recoverySurface()
        }catch (e: Exception) {
            RecoveryLogger.logError("resolve recovery surface error", e)
            null
        } ?:return emptySet()

        val recovered = mutableSetOf<TabErrorType>()

        types.filter {
            // Config is read again for each type; a missing config enables nothing, so the result
            // is empty.
            val enabledTypes = TabRecoverySettings.config.value?.enableRecoveryTypes ?: emptySet()
            (enabledTypes intersect TabRecoverySettings.supportedTypes).contains(it.value)
        }.forEach { recovery->
            try {
                if (recoverOne(recovery, bottomTabContainer))
                    recovered += recovery
            } catch (e: Exception) {
                RecoveryLogger.logError("recover $recovery error", e)
            }
        }
        return recovered
    }

    // Returns whether a repair was applied, not whether the error is gone afterwards.
    fun recoverOne(type: TabErrorType, bottomTabContainer: View): Boolean {
        return when (type) {
            // Forces the container both visible and fully opaque, since getRecoverableErrors
            // reports either condition as VISIBILITY.
            TabErrorType.VISIBILITY -> {
                TrackedViewSetters.setVisibility(
                    bottomTabContainer,
                    View.VISIBLE, tabAbnormalRecoveryParams
                )
                TrackedViewSetters.setAlpha(
                    bottomTabContainer,
                    1f, tabAbnormalRecoveryParams
                )
                true
            }

            TabErrorType.COLOR -> {
                // Without an activity this returns false; with one it returns true even when the
                // delegate is missing and nothing is restored.
                val userId = AssemHosts.getActivity(this)?.let {
                    UserContexts.of(it).getCurrentUserId()
                } ?: return false
                findBottomTabState()?.restoreTabStyle(userId)
                true
            }

            // Clears only the X and Y translations of the container.
            TabErrorType.COORDINATE -> {
                ViewTranslations.setTranslationX(bottomTabContainer, 0f)
                ViewTranslations.setTranslationY(bottomTabContainer, 0f)
                true
            }
        }
    }

    // Only the ability key with this hash is served by this assem.
    override fun provideAbility(s: String): AssemAbility? {
        if (s.hashCode() != 154805478) {
            return null
        }
        return this
    }
}
