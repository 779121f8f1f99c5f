/*
 * Holds what sign-up panel variants share: lazily resolved views, a SignupViewModel, and the
 * consent label text under the panel. featureFlag is read once at construction and picks how the
 * view model is obtained. Below zero it comes from a synchronized lazy; otherwise it is made on
 * first use and cached. observeRegionChange styles the text view, binds the label and, only on its
 * first call, subscribes to region changes through an observer built on this panel cast to
 * ViewPagerLoginView. So a subclass that reaches that call must be that type. bindConsentLabel
 * tries a consent-service label first and falls back to ConsentDialogHelper.showDialog when no
 * text results. sendPolicyRequest asks the policy service for a policy page.
 */
package app.ui

import callbacks.ClickListener
import callbacks.RegionChangeObserver
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IUnifiedAccountSdkConfigService
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.auth.ui.login.ViewPagerLoginView
import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSConsentConfigService
import com.ss.android.ugc.aweme.compliance.api.services.consent.model.InlineLink
import com.ss.android.ugc.aweme.compliance.api.services.consent.model.TextWithInlineLink
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import u4.AppConfig
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.AwS533S0100000_30_I1
import online.lihon.tiktok.R

/**
 * Base class for sign-up panel variants.
 */
abstract class SignupPanelBase(
    val params: LoginPanel,
    val activity: BaseActivity,
    val container: View,
    val items: List<LoginMethodItem>
) {
    var titleView: TuxTextView? = null
    var footerView: View? = null
    /**
     * Used only when featureFlag is zero or above; below zero, viewModel reads viewModelLazy
     * instead.
     */
    var cachedViewModel: SignupViewModel? = null
    @JvmField
    var panelState: PanelState? = null
    /**
     * Set before the region service is looked up, so a missing service or a null change source is
     * not tried again on later calls.
     */
    var regionObserverAttached: Boolean = false
    // Below zero, the view model and two further values come from lazies created here.
    val featureFlag: Int = FeatureFlags52.featureLevel
    /**
     * These three fields are null when featureFlag is zero or above, so the !! on viewModelLazy is
     * valid only on the below-zero path that viewModel checks.
     */
    val viewModelLazy: LazyValue<Any>? = if (featureFlag < 0) {
        LazyFactory.synchronizedLazy(AwS533S0100000_30_I1(this, 113))
    } else null
    val consentServiceLazy: LazyValue<Any>? = if (featureFlag < 0) {
        LazyFactory.lazy(LazyMode.NONE, AwS533S0100000_30_I1(this, 115))
    } else null
    val policyServiceLazy: LazyValue<Any>? = if (featureFlag < 0) {
        LazyFactory.lazy(LazyMode.NONE, AwS533S0100000_30_I1(this, 114))
    } else null
    /**
     * These lazies are always created. recyclerView() casts this value to RecyclerView, and the
     * label methods cast textViewLazy's value to TextView.
     */
    val recyclerViewLazy: LazyValue<Any> = LazyFactory.lazy(
        LazyMode.NONE, AwS533S0100000_30_I1(this, 112)
    )
    val contentLazy: LazyValue<Any> = LazyFactory.lazy(
        LazyMode.NONE, AwS533S0100000_30_I1(this, 117)
    )
    val textViewLazy: LazyValue<Any> = LazyFactory.lazy(
        LazyMode.NONE, AwS533S0100000_30_I1(this, 116)
    )

    fun getPanelState(): PanelState? {
        return this.panelState
    }

    fun recyclerView(): RecyclerView {
        return this.recyclerViewLazy.value as RecyclerView
    }

    /**
     * With featureFlag -1 the lazy supplies the model. With 0 the factory runs on the first call
     * and later calls return the cached instance.
     */
    fun viewModel(): SignupViewModel {
        if (this.featureFlag < 0) {
            return this.viewModelLazy!!.value as SignupViewModel
        }
        var vm = this.cachedViewModel
        if (vm == null) {
            vm = SignupViewModelFactory.create(this.activity)
            this.cachedViewModel = vm
        }
        return vm
    }

    /**
     * Binds the label on every call, while the region subscription is added only once per panel.
     */
    fun observeRegionChange() {
        val textView = this.textViewLazy.value as TextView
        AppConfig.applyLinkStyle(textView)
        textView.setMovementMethod(TextMovement.get())
        this.bindConsentLabel()
        if (!this.regionObserverAttached) {
            this.regionObserverAttached = true
            val regionService = pluggableSpi(IPNSChangeRegionService::class.java)
            if (regionService != null) {
                val changes = regionService.regionChanges()
                if (changes != null) {
                    changes.observe(this.activity, RegionChangeObserver(this as ViewPagerLoginView, 17))
                }
            }
        }
    }

    /**
     * Subclasses may override this; by default it scrolls the recycler view to its first position.
     */
    open fun scrollToTop() {
        this.recyclerView().scrollToPosition(0)
    }

    /**
     * Fills the consent text view. It uses a service-built label when one is produced and
     * otherwise shows a consent dialog, logging whether the label was shown or failed.
     */
    fun bindConsentLabel() {
        val textView = this.textViewLazy.value as TextView
        var labelText: CharSequence? = null
        var consentService: IPNSConsentConfigService? = null

        // If the gate is off or the consent service is missing, labelText stays null and the
        // dialog fallback runs.
        if (FeatureGate9.isEnabled()) {
            consentService = ComplianceServiceProvider.consentService()
            if (consentService != null) {
                var consentLabel: TextWithInlineLink? = null
                val regionService = pluggableSpi(IPNSChangeRegionService::class.java)
                if (regionService != null && regionService.isRegionOverrideEnabled()) {
                    val baseLabel = consentService.getConsentLabel()
                    if (baseLabel != null) {
                        val regionText: String = regionService.getTargetRegion() ?: ""
                        // An empty target region leaves the base label unchanged. For example,
                        // region text R with label links [a, b] gives the links [R, a, b], where R
                        // points to the change-region deep link.
                        if (regionText.length != 0) {
                            // Put a change-region link in front of the label's own links.
                            val extraLink = Collections.singletonList(InlineLink(regionText, "aweme://change_region"))
                            // A label with null links is treated as having none, so the merged
                            // list holds just the region link.
                            val existingLinks: List<InlineLink> = baseLabel.links ?: SharedEmptyList.INSTANCE
                            val merged = ListUtils3.concat(extraLink, existingLinks)
                            // The copy keeps the label's text and swaps in the merged links.
                            consentLabel = baseLabel.copy(baseLabel.text, merged)
                        } else {
                            consentLabel = baseLabel
                        }
                    }
                } else {
                    consentLabel = consentService.getDefaultLabel()
                }

                if (consentLabel != null) {
                    labelText = consentService.buildConsentText(
                        this.activity,
                        consentLabel,
                        CompliancePage.ACCOUNT_SIGNUP_OR_LOGIN.getValue(),
                        DarkModeChecker.resolveAttribute(R.attr.a2g, this.activity),
                        0
                    )
                }
            }
        }

        // The early return means the dialog is shown only when no label text was built.
        if (labelText != null) {
            if (consentService != null) {
                consentService.logLabelShown("consent_label")
            }
            textView.setText(labelText)
            textView.setMovementMethod(TextMovement.get())
            AppConfig.applyLinkStyle(textView)
            return
        }

        // Failure is logged only if the service was found. With the gate off, nothing is logged.
        if (consentService != null) {
            consentService.logLabelFailed("consent_label")
        }

        // The three listeners are passed to showDialog in this order, as the positive, negative
        // and policy clicks.
        val positiveClick = ClickListener(this, 38)
        val negativeClick = ClickListener(this, 39)
        val policyClick = ClickListener(this, 40)

        // A title from the unified panel config wins. A titleRes of 0 counts as absent and falls
        // through to the new-dialog string or the helper's default.
        var dialogTitleRes: Int? = null
        if (DeviceSupport2.isSupported()) {
            val configService = pluggableSpi(IUnifiedAccountSdkConfigService::class.java)
            val config = configService?.getUnifiedLoginPanelConfig(this.activity)
            val panelItem = config?.panelItem
            if (panelItem != null) {
                dialogTitleRes = panelItem.titleRes
                if (dialogTitleRes == 0) dialogTitleRes = null
            }
        }

        if (dialogTitleRes == null) {
            dialogTitleRes = if (ConsentDialogHelper.isNewDialog()) {
                R.string.j9r
            } else {
                ConsentDialogHelper.defaultTitleRes()
            }
        }

        val pageName = CompliancePage.ACCOUNT_SIGNUP_OR_LOGIN.getValue()
        // This may create the view model if no earlier call did.
        val isAgeGate = this.viewModel().isAgeGateEnabled()
        var dialogSubtitle: String? = null

        // The config is fetched again here for the subtitle; a null subtitle is passed as an empty
        // string.
        if (DeviceSupport2.isSupported()) {
            val configService = pluggableSpi(IUnifiedAccountSdkConfigService::class.java)
            val config = configService?.getUnifiedLoginPanelConfig(this.activity)
            val panelItem = config?.panelItem
            dialogSubtitle = panelItem?.subtitle
        }

        ConsentDialogHelper.showDialog(
            this.activity, textView, positiveClick, negativeClick, policyClick,
            dialogTitleRes, pageName, isAgeGate,
            dialogSubtitle ?: "", this.params.getSourceTag()
        )
        AppConfig.applyLinkStyle(textView)
    }

    /**
     * Does nothing when no policy service is available.
     */
    fun sendPolicyRequest(policyType: String) {
        val policyService = ComplianceServiceProvider.policyService()
        if (policyService != null) {
            val pageName = CompliancePage.ACCOUNT_SIGNUP_OR_LOGIN.getValue()
            val regionService = pluggableSpi(IPNSChangeRegionService::class.java)
            var targetRegion = regionService?.getStoreRegion()
            if (targetRegion != null) {
                // Upper-casing with Locale.ROOT gives the same result on any device locale, for
                // example "us" becomes "US". A null store region is passed on as null.
                targetRegion = targetRegion.uppercase(Locale.ROOT)
            }
            // The current dark-mode state and the page name travel in the request config along
            // with the policy type.
            val darkMode = DarkModeChecker.isDarkMode(this.activity)
            policyService.requestPolicyPage(
                PolicyPageConfig(
                    false, pageName, true, policyType, true, darkMode, targetRegion, 4
                ),
                PolicyRequestCallback()
            )
        }
    }
}
