/*
 * Chooses which awemes still need fetching for an anchor purchase. It drops awemes whose id is
 * empty and keeps only the first aweme for each id. It asks the service to build fetch results for
 * the remaining awemes, then discards any result whose id is already a key in the service's
 * boundAwemes. invoke builds a copy tied to the given completion through create and runs it with
 * Unit, and the filtering runs between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl$fetchEligibleAwemesForAnchorPurchase$1$fullFetchRules$1", f = "PaidContentVideoHotSwapServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class EligibleAwemeFilter extends SuspendBlock implements Function2 {
    public final PaidContentVideoHotSwapServiceImpl impl;
    public final List<Aweme> awemes;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((EligibleAwemeFilter) create(value, (Resumable) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EligibleAwemeFilter(PaidContentVideoHotSwapServiceImpl impl, List<? extends Aweme> list, Resumable<? super EligibleAwemeFilter> continuation) {
        super(2, (Resumable) continuation);
        this.impl = impl;
        this.awemes = (List<Aweme>) list;
    }

    @Override
    public final Resumable<Unit> create(Object value, Resumable<?> completion) {
        EligibleAwemeFilter eligibleAwemeFilter = new EligibleAwemeFilter(impl, awemes, (Resumable) completion);
        return (Resumable<Unit>) (Resumable) eligibleAwemeFilter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PaidContentVideoHotSwapServiceImpl@1955.fetchEligibleAwemesForAnchorPurchase$1$fullFetchRules$1");
        SuspendMarkers.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        PaidContentVideoHotSwapServiceImpl paidContentVideoHotSwapServiceImpl = impl;
        List<Aweme> list = awemes;
        ArrayList arrayList = new ArrayList<>();
        for (Object t : list) {
            if (((Aweme) t).getAid().length() > 0) {
                arrayList.add(t);
            }
        }
        HashSet hashSet = new HashSet<>();
        ArrayList arrayList2 = new ArrayList<>();
        // HashSet.add returns false for an id already seen, so later duplicates are dropped and
        // the first one keeps its place. Example: ids a, a, b become a, b.
        for (Object t2 : arrayList) {
            if (hashSet.add(((Aweme) t2).getAid())) {
                arrayList2.add(t2);
            }
        }
        List<AwemeFetchResult> fetchRules = paidContentVideoHotSwapServiceImpl.buildFetchRules(arrayList2);
        PaidContentVideoHotSwapServiceImpl paidContentVideoHotSwapServiceImpl2 = impl;
        ArrayList arrayList3 = new ArrayList<>();
        // boundAwemes is read at this moment, so if b is already bound the example ends with only
        // the result for a. The returned list is empty when every aweme is bound or has no id.
        for (Object t3 : fetchRules) {
            if (!paidContentVideoHotSwapServiceImpl2.boundAwemes.containsKey(((AwemeFetchResult) t3).aweme.getAid())) {
                arrayList3.add(t3);
            }
        }
        TraceLogger.end("PaidContentVideoHotSwapServiceImpl@1955.fetchEligibleAwemesForAnchorPurchase$1$fullFetchRules$1");
        return arrayList3;
    }
}
