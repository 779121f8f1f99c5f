/*
 * Resumes StoryHighlightsMyDataManager.closeOnboardingBanner after a suspension: it saves the
 * delivered value, flags label and calls closeOnboardingBanner with this object. Whatever that
 * call returns is passed back unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = 440, m = "closeOnboardingBanner")
public final class CloseOnboardingBannerContinuation extends ContinuationImpl {
    public final StoryHighlightsMyDataManager manager;
    public int label;
    public Object result;

    public CloseOnboardingBannerContinuation(StoryHighlightsMyDataManager manager, Continuation<? super CloseOnboardingBannerContinuation> continuation) {
        this.manager = manager;
        // The caller's continuation becomes the completion that receives the final outcome.
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MethodTracer.begin("StoryHighlightsMyDataManager@3b8f.closeOnboardingBanner$1");
        this.result = object;
        // The OR sets only the sign bit, so repeated resumes leave the other bits of label as they
        // were.
        this.label |= Integer.MIN_VALUE;
        Object value = manager.closeOnboardingBanner(this);
        MethodTracer.end("StoryHighlightsMyDataManager@3b8f.closeOnboardingBanner$1");
        return value;
    }
}
