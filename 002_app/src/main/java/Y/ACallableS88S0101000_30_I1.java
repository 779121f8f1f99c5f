/*
 * Runs one of two background jobs as a Callable; the constructor sets $t, l0 and i1, and $t
 * chooses the job when call() runs. Job 0 passes i1 to the progress listener of the
 * MusicDownloadHolder held in l0. Job 1 treats l0 as a DonationRequest and i1 as a page index,
 * then fetches that page from one of two repositories and waits for it. Each job sits between
 * TraceLogger.begin and end calls that use the same label.
 */
package Y;

import X.DonationRepository;
import X.DonationRequest;
import X.MusicDownloadHolder;
import X.TraceLogger;

import android.text.TextUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;

public class ACallableS88S0101000_30_I1 implements Callable {
    public final int $t;
    public Object l0;
    public int i1;

    public static final Object call$0(ACallableS88S0101000_30_I1 self) {
        TraceLogger.begin("MainThreadMusicDownloadListener@7489.onProgress$1");
        ((MusicDownloadHolder) self.l0).listener.onProgress(self.i1);
        // Returns Unit.INSTANCE, so the Callable yields a non-null value once the listener call
        // returns.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MainThreadMusicDownloadListener@7489.onProgress$1");
        return unit;
    }

    public static final Object call$1(ACallableS88S0101000_30_I1 self) throws InterruptedException, ExecutionException {
        TraceLogger.begin("DonationModel@12a9.fetchList$1");
        Object result;
        // TextUtils.equals tolerates null, so a null type goes to the else branch. Only the exact
        // string PERCENT selects percentRepository with percentParams; any other type uses
        // repository with amountParams.
        if (TextUtils.equals(((DonationRequest) self.l0).type, "PERCENT")) {
            DonationRequest donationRequest = (DonationRequest) self.l0;
            DonationRepository percentRepository = donationRequest.percentRepository;
            String sourceId = donationRequest.sourceId;
            Integer pageIndex = self.i1;
            DonationRequest currentRequest = (DonationRequest) self.l0;
            // The trailing get() waits on the fetch's result, so the calling thread blocks here.
            // The InterruptedException and ExecutionException declared on call() come from this
            // wait.
            result = percentRepository.fetchPercentPage(sourceId, pageIndex, currentRequest.percentParams, currentRequest.cursor,
                    currentRequest.limit, currentRequest.sortBy, currentRequest.filter, true).get();
        } else {
            DonationRequest donationRequest = (DonationRequest) self.l0;
            DonationRepository repository = donationRequest.repository;
            String sourceId = donationRequest.sourceId;
            Integer pageIndex = self.i1;
            DonationRequest currentRequest = (DonationRequest) self.l0;
            result = repository.fetchPage(sourceId, pageIndex, currentRequest.amountParams, currentRequest.cursor,
                    currentRequest.limit, currentRequest.sortBy, currentRequest.filter, true).get();
        }
        TraceLogger.end("DonationModel@12a9.fetchList$1");
        return result;
    }

    public ACallableS88S0101000_30_I1(Object target, int value, int type) {
        $t = type;
        l0 = target;
        i1 = value;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Any $t other than 0 or 1 does no work and returns null.
        switch ($t) {
            case 0:
                return call$0(this);
            case 1:
                return call$1(this);
            default:
                return null;
        }
    }
}
