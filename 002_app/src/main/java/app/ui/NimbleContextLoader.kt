/*
 * Builds or reuses the template context for a card, then wires clicks, exposure tracking and
 * assembly of the card's parts. When ContextCacheSwitch allows it, a cached context is looked up
 * first, from the host's pool or from the static provider. A new context is created when that
 * lookup yields nothing. The result is stored on the card, and dataMap records whether the cache
 * was hit. Assembly runs last because ContextMapBinder reads the stored context.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.findHostOwner
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.search.df.api.top1.Top1NimbleTemplateContextPool
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.Top1NimbleCardAssem
import kotlin.jvm.functions.Function0

internal class NimbleContextLoader(
    private val assembly: Top1NimbleCardAssem,
    private val view: View,
    private val dataMap: MutableMap<String, Any?>,
) : Function0<Unit> {
    override fun invoke() {
        // With no host context the lookup is skipped and templateContext keeps its current value.
        assembly.hostContext?.let { androidContext ->
            // memory cache
            val context = run {
                if (ContextCacheSwitch.isEnabled()) {
                    var templateContext: NimbleTemplateContext? = null
                    if (Top1EnabledFlag.isEnabled()) {
                        val contextPool: Top1NimbleTemplateContextPool? = HostRouter.getTop1Service()
                            .getTemplateContextPool(findHostOwner(assembly.hostView().context) as Fragment?)
                        // The pool key is the card position offset by 5000, so position 3 asks for
                        // 5003. Any result that is not a NimbleTemplateContext counts as a miss.
                        val obj = contextPool?.getNimbleTemplateContext(assembly.cardPosition + 5000)
                        if (obj !is NimbleTemplateContext) {
                            return@run null
                        }
                        templateContext = obj
                    }else {
                        val getContext = Top1NimbleCardAssem.templateContextProvider ?: return@run null
                        templateContext = (getContext)(
                            findHostOwner(assembly.hostView().context),
                            assembly.cardPosition + 5000,
                        )
                    }

                    // A cached hit gets this card as its lifecycle owner and is bound before use,
                    // and dataMap records 1.
                    templateContext?.run {
                        lifecycleOwner = assembly
                        assembly.bindTemplateContext(this)
                        dataMap["context_cache_hit"] = 1
                        this
                    }
                } else {
                    null
                }
            } ?: run {
                // Reached when the cache is off, the provider is absent or nothing was found, and
                // it builds data and track params under the same offset key.
                val cardData = CardDataFactory.getCardData(cardIndex = assembly.cardPosition + 5000)
                val trackParams = Top1NimbleCardAssem.buildTrackParams(
                    5000 + assembly.cardPosition,
                )
                val v2Context = CardDataFactory.createTemplateContext(
                    data = cardData,
                    context = androidContext,
                    trackParams = trackParams,
                    lifecycleOwner = assembly,
                    false,
                )
                v2Context?.let { ctx ->
                    dataMap["context_cache_hit"] = 0
                    assembly.bindTemplateContext(ctx)
                    ctx
                }
            }
            // Stores null when both the cached lookup and the creation step fail.
            assembly.templateContext = context
        }

        view.bindClickListener { assembly.onCardClick(it) }
        // A negative ownerIndex uses the lazily created owner. Otherwise the owner is created once
        // and kept in cachedOwner for later calls.
        val exposureOwner = if (assembly.ownerIndex < 0) {
            assembly.lazyOwner.value
        } else {
            assembly.cachedOwner ?: ExposureOwners.of(assembly).also { assembly.cachedOwner = it }
        }
        ViewExposureBinder.bind(view, exposureOwner) { assembly.onCardExposed() }
        AssemUtils.assemble(
            assembly,
            null,
            ContextMapBinder(assembly),
        )
    }
}
