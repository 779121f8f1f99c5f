/*
 * Runs one of two deferred tasks chosen by kind, on objects held in untyped fields that run()
 * casts to what that branch expects. Kind 0 applies one cached powered-text item to an AI rewrite
 * module, and kind 1 posts a top-left placement task for a donation sticker. Each branch runs
 * inside a TraceLogger section and rethrows a throwable only when ExceptionFilter does not
 * suppress it.
 */
package runnable

import app.ui.ExceptionFilter
import app.ui.TraceLogger

class ModuleTaskRunnable : Runnable {

    /**
     * What owner, data, index and item hold depends on kind; run() casts each to the type its
     * branch needs.
     */
    public var owner: Any?
    public var data: Any?
    public var index: Int
    public var item: Any?
    public val kind: Int

    constructor(owner: Any?, data: Any?, index: Int, item: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.data = data
        this.index = index
        this.item = item
    }

    override fun run() {
        when (kind) {
            0 -> {
                TraceLogger.beginSection("AIRewriteModule@ac9e.consumeOneFromCacheIfLoading\$1")
                try {
                    val owner = owner as com.ss.android.ugc.aweme.shortvideo.image.airewrite.AIRewriteModule
                    val currentController = owner.rewriteSession
                    // The skip flag comes from the rewrite session when one exists and from the
                    // module otherwise. The cached item is applied only while that flag is clear,
                    // and currentIndex then moves past it, e.g. index 3 sets it to 4.
                    if (if (currentController != null) !currentController.skipNextConsume else !owner.skipNextCacheConsume) {
                        (data as com.ss.android.ugc.aweme.creative.model.photomode.airewrite.CachePoweredTexts).currentIndex = index + 1
                        owner.applyPoweredText(
                            item as com.ss.android.ugc.aweme.creative.model.photomode.airewrite.PoweredTextItem,
                            if (currentController != null) currentController.textTarget else owner.currentTextTarget
                        )
                    }
                    // The session is read again after applyPoweredText, and the flag is cleared on
                    // whichever holder is current now, so a set flag suppresses only the next
                    // consume.
                    val loadingController = owner.rewriteSession
                    if (loadingController != null) {
                        loadingController.skipNextConsume = false
                    } else {
                        owner.skipNextCacheConsume = false
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("AIRewriteModule@ac9e.consumeOneFromCacheIfLoading\$1")
            }
            1 -> {
                TraceLogger.beginSection("DonationSticker@fade.applyTopLeftPlacement\$1\$1")
                try {
                    val donationStickerView = owner as app.ui.DonationStickerView
                    val stickerMoveHelper = data as app.ui.StickerMoveHelper
                    val stickerWidth = (item as com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel).getWidth()
                    // The posted task receives index + 1 as its expected generation, e.g. index 2
                    // passes 3.
                    val expectedGeneration = index + 1
                    donationStickerView.placementQueue().post(
                        kotlin.jvm.internal.ApplyTopLeftPlacement(
                            donationStickerView,
                            stickerMoveHelper,
                            stickerWidth,
                            expectedGeneration,
                            1
                        )
                    )
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("DonationSticker@fade.applyTopLeftPlacement\$1\$1")
            }
            else -> {}
        }
    }

    override fun toString(): String {
        // Prefixes the default identity string with kind, so logs show which branch a task runs.
        return kind.toString() + "_" + super.toString()
    }
}
