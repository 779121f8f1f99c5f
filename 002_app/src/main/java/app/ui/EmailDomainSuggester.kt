/*
 * Builds the list of email domain suggestions for a text field and passes it to a new
 * EmailSuggestionAdapter, together with the RecyclerView and a callback built from the EditText.
 * The domains come from the app-setting dependency service, which is loaded in one of two ways
 * depending on a feature flag. If that service fails or returns nothing,
 * EmailDomainState.fallbackDomains is used instead. Each entry then goes through an "@"-prefix
 * step before being handed to the adapter.
 */
package app.ui

import android.os.SystemClock
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.dependency.appsetting.AppSettingDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.appsetting.IAppSettingDependencyService
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.text.b0

object EmailDomainSuggester {
    fun setupEmailDomainSuggestions(view: RecyclerView, text: EditText) {
        var dom: List<String>? = null
        try {
            val service: IECommerceHostService?
            if (FeatureFlags6.isEnabled()) {
                ServiceLocator6.monitor.markStart()
                val t6 = SystemClock.elapsedRealtime()
                val instance = AppSettingDependencyService.createIAppSettingDependencyServicebyMonsterPlugin(false)
                val isInit = instance != null
                val instanceClz = if (instance == null) null else instance::class.java.name
                ServiceLoadReporter.reportLoad(t6, 1, IAppSettingDependencyService::class.java.name, instanceClz, isInit)
                service = instance
            } else {
                ServiceLocator6.monitor.markStart()
                service = ServiceLocator6.resolver.resolve(IAppSettingDependencyService::class.java)
            }
            // A null service makes this non-null cast throw. That exception, like any other
            // Exception in this block, is caught below and leaves dom null.
            val settingDomains = (service as IAppSettingDependencyService).getEmailLoginDomainSettings()
            if (settingDomains.isNotEmpty()) {
                dom = settingDomains
            }
        } catch (e: Exception) {
            // Only the message is logged, and execution continues to the fallback list.
            Logger5.logError("getDomainRecommendation error: ${e.message}")
        }
        // Empty or unavailable settings fall back to the built-in domain list
        if (dom == null) {
            dom = EmailDomainState.fallbackDomains
        }

        var prefixedSuggestions: ArrayList<String>? = null
        if (dom != null) {
            val mutable = CollectionUtils.toMutableList(dom)
            // A domain gets "@" prepended unless b0.LJJIJIIJI(domain, "@", false) returns true.
            // For example, if the check is false for "mail.com", the entry becomes "@mail.com".
            val coll = mutable.map { domain ->
                if (!b0.LJJIJIIJI(domain, "@", false)) "@$domain" else domain
            }
            prefixedSuggestions = ArrayList(coll)
        }
        val onDomainSelected = AwS548S0100000_14_I1(text, 401)
        EmailSuggestionAdapter(view, prefixedSuggestions, onDomainSelected)
    }
}
