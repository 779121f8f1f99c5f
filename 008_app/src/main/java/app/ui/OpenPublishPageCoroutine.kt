/*
 * Saves the draft through selfComponent with online AIGC info, then clears the component's
 * opening-publish flag.
 */
package app.ui

class OpenPublishPageCoroutine(
    private val component: AIEffectDraftComponent,
    private val source: String,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("AIEffectDraftComponent@138b.openPublishPage$1")
        // If selfComponent is null, nothing is saved, but the flag below is still reset.
        component.selfComponent?.confirmAndSave(
            aigcInfo = AIEffectDraftComponent.buildAigcInfo(component, "online"),
            source = source,
        )
        // The flag is reset only after a normal return; an exception from the save leaves it set.
        component.isOpeningPublishPage = false
        TraceLogger.end("AIEffectDraftComponent@138b.openPublishPage$1")
    }
}
