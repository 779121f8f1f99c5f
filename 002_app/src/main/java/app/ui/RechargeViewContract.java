package app.ui;

import com.bytedance.android.livesdk.wallet.NoticesResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Contract for the recharge panel view: lifecycle hooks, suspending load, reload and retry, and
 * flows of events, notices, status and tips.
 */
public interface RechargeViewContract extends RechargePanelRepository<Unit, Unit> {
    Flow<RechargeEvent> dataFlow();

    Object loadData(Continuation<? super Unit> continuation);

    Flow<List<NoticesResult.Notice>> noticesFlow();

    void onCreate();

    void onDestroy();

    Object reload(Continuation<? super Unit> continuation);

    void resetState();

    Object retry(Continuation<? super Unit> continuation);

    Flow<RechargeStatus> statusFlow();

    Flow<WalletExchangeDataEvent> tipFlow();
}
