/*
 * Holds per-host state for an ability and has no methods: a flag read at construction, a lazy
 * value gated on it, a cache, a request helper and a listener list, plus nullable slots filled
 * from outside.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.goda

import app.ui.Ability2
import app.ui.AbilityHost
import app.ui.CallbackReceiver
import app.ui.FeatureFlags52
import app.ui.GodaCallback
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PageDataLoader
import app.ui.RequestHelper
import app.ui.ResponseCache
import com.bytedance.goda.v2.model.dto.GodaV2Protocol
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpBodyListHelper
import java.util.concurrent.CopyOnWriteArrayList

public class SeaGodaManagerV2(
    val host: AbilityHost,
) : Ability2 {
    /**
     * Must stay above lazyHelper, since Kotlin runs initializers in order; a value of 0 or more
     * leaves lazyHelper null.
     */
    val featureFlag: Int = FeatureFlags52.value
    // Only created when the flag value is negative
    val lazyHelper: LazyValue?  = if(featureFlag < 0) LazyFactory.create { this } else null
    
    val cache: ResponseCache = ResponseCache()
    val requestHelper: RequestHelper = RequestHelper(host)
    /**
     * Copy-on-write, so listeners can change while others iterate a snapshot.
     */
    val listeners: CopyOnWriteArrayList<CallbackReceiver> = CopyOnWriteArrayList<CallbackReceiver>()
    /**
     * These slots start null and are set from outside, so readers must null-check.
     */
    var godaCallward: GodaCallback? = null
    var sessionState: PageDataLoader? = null
    var godaProtocol: GodaV2Protocol<*>? = null
    
    var bodyListHelper: SeaPdpBodyListHelper? = null
    
    var fallbackCallback: GodaCallback? = null
}
