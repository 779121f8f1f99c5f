/*
 * Captures the suspended state of SearchCSIProfileBannerRepoV3.findNextValidBanner. When the
 * awaited step finishes, invokeSuspend records what it produced, marks label as resuming and calls
 * findNextValidBanner again with this frame. The int local and two object locals kept in the
 * fields below are then available where the method left off.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3", f = "SearchCSIProfileBannerRepoV3.kt", l = {1402}, m = "findNextValidBanner")
public final class FindNextValidBannerContinuation extends ContinuationImpl {
    // Int local carried across the suspension.
    public int savedInt;
    // Together with secondValue, keeps two object locals of the method alive while it waits.
    public Object firstValue;
    public Object secondValue;
    public Object result;
    public int label;
    public final SearchCSIProfileBannerRepoV3 repo;

    public FindNextValidBannerContinuation(SearchCSIProfileBannerRepoV3 searchCSIProfileBannerRepoV3, Continuation<? super FindNextValidBannerContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.repo = searchCSIProfileBannerRepoV3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.findNextValidBanner$1");
        this.result = obj;
        // Sets the resume flag so findNextValidBanner picks up from its saved state.
        this.label |= Integer.MIN_VALUE;
        Object findNextValidBanner = this.repo.findNextValidBanner(0, this);
        TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.findNextValidBanner$1");
        return findNextValidBanner;
    }
}
