/*
 * Runs one of thirteen deferred actions against a target object, picked by the integer type given
 * at construction. Each branch casts the target to the class it expects. The branches reset state
 * or flags, hide a view, dismiss a feedback panel, post a follow-up runnable, clear a subscription
 * cache, push a retry event into a subject, or cancel pending image requests. A type outside 0 to
 * 12 does nothing.
 */
package app.ui;

import lambdas.RunnableDispatcher;

import android.os.SystemClock;
import android.view.View;

import com.bytedance.android.live.liveinteract.multihost.profile.CoHostOperationCell;
import com.bytedance.android.live.wallet.viewmodel.exchange.base.ExchangeFirstStageVM;
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel;
import com.ss.android.ugc.aweme.series.vip.service.SeriesSubscriptionService;
import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl;

import java.lang.ref.Reference;

/**
 * The type must match the runtime class of target; casts are unchecked, so a mismatch throws
 * ClassCastException only when run is called.
 */
public class TaskRunnable2 implements ActionTask {

    public final int type;
    public Object target;

    public TaskRunnable2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CoHostOperationCell cell = (CoHostOperationCell) target;
                SystemClock.uptimeMillis();
                cell.getClass();
                break;
            case 1:
                ((ExchangeFirstStageVM) target).stageParams.reset();
                break;
            case 2:
                ViewUtils.setVisibility(((GiftItemHolder) target).animTextStickerView, View.GONE);
                break;
            case 3:
                ((PaidContentVideoPanel) target).feedbackShowing = false;
                // The panel view model is held through a Reference and may already be cleared. The
                // flag is reset first, so it is false even when nothing is left to dismiss.
                Reference<FeedbackPanelViewModel> fvWM = ((PaidContentVideoPanel) target).feedbackRef;
                FeedbackPanelViewModel fv;
                if (fvWM == null || (fv = fvWM.get()) == null) {
                    break;
                }
                // Calls dismiss on the view model, then passes the same object to the dismisser.
                fv.dismiss();
                DialogDismisser.dismiss(fv);
                break;
            case 4:
                ((LiveMicRoomPresenter) target).dataChannel = false;
                break;
            case 5:
                ((SeriesSubscriptionService) target).updateState(RetryEvent.INSTANCE);
                break;
            case 6:
                HandlerOwner owner = (HandlerOwner) target;
                // Does not act right away; instead it posts another dispatcher runnable, on branch
                // 119, to the owner's handler, so the work runs later from that handler's queue.
                ViewUtils.post(owner.handler, new RunnableDispatcher(owner, 119));
                break;
            // Replaces the product cache with a fresh map and drops the cached subject, so nothing
            // cached before this call stays in either field.
            case 7:
                ((SeriesSubscriptionServiceImpl) target).productCache = MapUtils2.createMap();
                ((SeriesSubscriptionServiceImpl) target).cachedSeriesSubject = null;
                break;
            case 8:
                ((SeriesSubscriptionServiceImpl) target).eventSubject.onNext(RetryEvent.INSTANCE);
                break;
            case 9:
                ((SeriesSubscriptionServiceImpl) target).eventSubject.onNext(RetryEvent.INSTANCE);
                break;
            case 10:
                ((SeriesSubscriptionServiceImpl) target).eventSubject.onNext(RetryEvent.INSTANCE);
                break;
            case 11:
                ((SeriesSubscriptionServiceImpl) target).eventSubject.onNext(RetryEvent.INSTANCE);
                break;
            case 12:
                // Cancels each of the three requests on its own when it is non-null; the fields
                // still hold the cancelled requests afterwards.
                ImageRequest5 req1 = ((GiftTrayTag) target).keyFor;
                if (req1 != null) {
                    req1.cancel();
                }
                ImageRequest5 req2 = ((GiftTrayTag) target).computeKey;
                if (req2 != null) {
                    req2.cancel();
                }
                ImageRequest5 req3 = ((GiftTrayTag) target).itemSubject;
                if (req3 != null) {
                    req3.cancel();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
