/*
 * Maps a purchase-confirmation response to the next step. An unconfirmed response aborts the chain
 * with PurchaseAbortException. A confirmed one notifies every observer on the payment service with
 * the session state. It then posts a PurchaseOptionsState, the type PaymentEventHandler treats as
 * success, through runOnMainThread.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PurchaseOption;
import com.ss.android.ugc.aweme.model.VideoPurchaseConfirmationResponse;
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl;

import java.util.Iterator;
import java.util.List;

public final class PurchaseConfirmMapper<T, R> implements Mapper {
    public final SeriesPaymentServiceImpl service;
    public final String groupId;
    public final long collectionId;
    public final CreateSessionState createState;

    public PurchaseConfirmMapper(SeriesPaymentServiceImpl service, String groupId, long collectionId, CreateSessionState createState) {
        this.service = service;
        this.groupId = groupId;
        this.collectionId = collectionId;
        this.createState = createState;
    }

    @Override
    public final Object apply(Object data) {
        VideoPurchaseConfirmationResponse response = (VideoPurchaseConfirmationResponse) data;
        if (!response.hasConfirmedPurchase) {
            // sneakyThrow lets a checked exception leave apply, which declares none; observers are
            // not notified in this case.
            throw PurchaseConfirmMapper.<RuntimeException>sneakyThrow(PurchaseAbortException.INSTANCE);
        }
        List<SeriesEventListener> listeners = service.observers;
        CreateSessionState createSessionState = createState;
        Iterator<SeriesEventListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onPurchaseConfirmed(createSessionState);
        }
        List<Long> videoIds = response.videoIds;
        // A missing id list becomes EmptyItems.INSTANCE, so PurchaseOptionsState never receives
        // null video ids.
        List videoIdList = videoIds == null ? EmptyItems.INSTANCE : videoIds;
        List<PurchaseOption> purchaseOptions = response.purchaseOptions;
        service.runOnMainThread(new PurchaseOptionsState(groupId, videoIdList, purchaseOptions, response.firstUnpurchasedSeqId, response.preselectIndex, collectionId));
        return EmptyResult.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased, so it never fails at runtime. The caller's choice of
        // RuntimeException for E lets the checked exception pass without a declaration.
        throw (E) thrown;
    }
}
