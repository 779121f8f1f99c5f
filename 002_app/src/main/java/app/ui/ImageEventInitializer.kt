/*
 * Fills an event config from one image request, keyed by URL and variant, with its start time
 * stamped when invoked.
 */
package app.ui

import kotlin.jvm.internal.AwS528S0100000_25_I1

class ImageEventInitializer(val item: ImageLoadRequest) : LambdaBase(1), Function1<EventConfig2, Unit> {
    override fun invoke(eb: EventConfig2) {
        eb.key = "${item.url}~${item.variant}"
        eb.type = ImageType.IMAGE
        eb.onStart = AwS528S0100000_25_I1(item, 2240)
        eb.onEnd = AwS528S0100000_25_I1(item, 2241)
        eb.startTime = System.currentTimeMillis()
    }
}
