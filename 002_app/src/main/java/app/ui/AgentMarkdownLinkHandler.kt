/*
 * Turns a tapped markdown link in the agent panel into a commerce router request and launches it.
 * onLinkClick reads the link from its third argument and drops blank, unparseable or scheme-less
 * values. It then picks a Lynx, web or deep-link route model from the link's prefix and opens it
 * through the router service with parameters taken from the current ad. onContentBound does
 * nothing.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.components.flowmarkdown.assem.CommerceAgentV2MarkdownAssem
import com.ss.android.ugc.aweme.commercialize.router.api.ICRouterManager
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterDeeplinkModel
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterLynxModel
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterWebModel
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterModelTransform
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class AgentMarkdownLinkHandler(
    @JvmField val assem: CommerceAgentV2MarkdownAssem
) : MarkdownLinkListener {

    override fun onLinkClick(
        textView: View?,
        ivar: MarkdownContext?,
        charSequence: CharSequence?,
        charSequence1: CharSequence?
    ) {
        // Only the third argument is read as the link; the view and context arguments are not
        // used.
        val raw = charSequence?.toString() ?: return
        if (raw.isBlank()) return

        // A parse failure is caught and treated like a missing link, so the tap does nothing.
        val uri = runCatching { UriProtector.parse(raw) }.getOrNull() ?: return
        // Opaque URIs such as "mailto:x" and strings without a scheme are rejected.
        if (!uri.isHierarchical || uri.scheme.isNullOrBlank()) return

        val view = assem.contentView ?: return
        val context = view.context ?: return

        val aweme = AgentAdContext.currentAweme
        // Falls back to the tracked current activity when the view's context does not lead to one;
        // if both are missing, the plain context is passed below.
        val activity = context.findActivity() ?: ActivityTracker.currentHolder()?.activity()

        val coreModel = when {
            raw.startsWith("aweme://lynxview", ignoreCase = true) -> {
                CRouterCoreModel(
                    null, 0, CRouterLynxModel(raw, null, null, 0, 0), null, null, null, null
                )
            }

            raw.startsWith("http", ignoreCase = true) -> {
                CRouterCoreModel(
                    null, 0, null, CRouterWebModel(raw, null, false, false, 0, null), null, null, null
                )
            }

            else -> {
                CRouterCoreModel(
                    null, 0, null, null, CRouterDeeplinkModel(raw), null, null
                )
            }
        }

        // Nothing opens when the router service is unavailable, and nothing launches when open
        // returns null. A missing transform service passes null in its place, and a missing ad
        // yields an empty aid.
        pluggableSpi(ICRouterManager::class.java)?.open(
            RouterParams(
                activity ?: context,
                aweme?.aid ?: "",
                aweme,
                aweme?.awemeRawAd,
                pluggableSpi(ICRouterModelTransform::class.java)?.transform(aweme?.awemeRawAd)
            ),
            AdEntranceInfo(
                scene = "ai_agent_iab_hints",
                extra = null,
                source = "agent_panel_markdown_content",
                type = "landing_ad",
                flags = 96
            ),
            RouteRequest(
                coreModel = coreModel,
                agentParams = AgentRequestConfig(
                    sceneConfig = AgentSceneConfig(),
                    bizParams = AgentBizParams(),
                )
            ),
            true
        )?.launch()
    }

    override fun onContentBound(
        textView: View?,
        ivar: MarkdownContext?,
        list: List<CharSequence>?,
        map: Map<String, Any?>?
    ) = Unit
}
