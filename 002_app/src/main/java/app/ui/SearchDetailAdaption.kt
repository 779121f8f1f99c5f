/*
 * Adaption named search_detail. Its detail context comes either from a shared lazy or from the
 * given factory, cached after the first call, and its eligibility follows that context's event
 * type.
 */
package app.ui

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS430S0200000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1

class SearchDetailAdaption(
    factory: AwS430S0200000_34_I1,
) : AdaptionBase() {

    override val name: String = "search_detail"

    // A negative mode resolves the context through a shared lazy instead of the local cache.
    val lazyMode = FeatureFlags52.initMode
    val valueFactory: Function0<DetailContext> = factory as Function0<DetailContext>
    var cachedValue: DetailContext? = null
    /**
     * LazyValue exists only in negative mode, so the !! reads below cannot fail.
     */
    val lazyValue = if (lazyMode < 0) {
        LazyFactory.create(AwS537S0100000_34_I1(this, 1372))
    } else {
        null
    }

    override val detailContext: AdaptionContext
        get() = if (lazyMode < 0) {
            lazyValue!!.getValue() as DetailContext
        } else {
            // The factory runs once, and later reads return the cached context.
            cachedValue ?: valueFactory.invoke().also { cachedValue = it }
        }

    override fun isEligible(params: VideoAdaptionParams): Boolean {
        val ctx = if (lazyMode < 0) {
            lazyValue!!.getValue() as DetailContext
        } else {
            cachedValue ?: valueFactory.invoke().also { cachedValue = it }
        }
        // Eligibility is decided by the manager event type through EventTypes.matches.
        return EventTypes.matches(ctx.managerContext.eventType, null)
    }
}
