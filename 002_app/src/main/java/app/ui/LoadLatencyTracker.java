/*
 * Tracks the phases of a load with one stopwatch per phase plus a total. Each Started callback
 * starts its timer, and each Completed callback stores that timer's elapsed time. Both set the
 * current state to the latest event, whatever the call order. getDurations reports the stored
 * times under fixed keys.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class LoadLatencyTracker implements PanelStateController {
    public final CurrencyQueryTimer currencyQueryTimer = new CurrencyQueryTimer();
    public final MergeDataTimer mergeDataTimer = new MergeDataTimer();
    public final ProductQueryTimer productQueryTimer = new ProductQueryTimer();
    public final FetchDiamondTimer fetchDiamondTimer = new FetchDiamondTimer();
    public final TotalTimer totalTimer = new TotalTimer();
    /**
     * Null until the first callback; it holds only the most recent event, not a history.
     */
    public LoadState state;

    // PanelStateController interface impl
    @Override
    public final String getCurrentState(){
        LoadState loadState = this.state;
        // Returns null before any callback.
        return loadState != null ? loadState.label : null;
    }

    @Override
    public final Map<String, Long> getDurations() {
        // Reads each stored elapsed field and doesn't measure; a phase never completed reports 0,
        // or its earlier value if the tracker is reused.
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair<>("duration_query_currency", this.currencyQueryTimer.elapsed);
        pairs[1] = new Pair<>("duration_fetch_diamond", this.fetchDiamondTimer.elapsed);
        pairs[2] = new Pair<>("duration_query_product", this.productQueryTimer.elapsed);
        pairs[3] = new Pair<>("duration_merge_data", this.mergeDataTimer.elapsed);
        pairs[4] = new Pair<>("duration", this.totalTimer.elapsed);
        // For example, currency started at 100 and completed at 340 gives duration_query_currency
        // = 240.
        return MapUtils2.mapOf(pairs);
    }

    @Override
    public final void onFetchDiamondPackageCompleted() {
        // Completing without a start only logs an error in the timer; the state still moves to
        // COMPLETED.
        this.fetchDiamondTimer.getElapsedTime();
        this.state = LoadState.FETCH_DIAMOND_PACKAGE_COMPLETED;
    }

    @Override
    public final void onFetchDiamondPackageStarted() {
        this.fetchDiamondTimer.start();
        this.state = LoadState.FETCH_DIAMOND_PACKAGE_STARTED;
    }

    @Override
    public final void onStarted() {
        // Calling onStarted again restarts the total timer and overwrites its start time.
        this.totalTimer.start();
        this.state = LoadState.STARTED;
    }

    @Override
    public final void onQueryCurrencyCompleted() {
        this.currencyQueryTimer.getElapsedTime();
        this.state = LoadState.QUERY_CURRENCY_COMPLETED;
    }

    @Override
    public final void onMergeDataCompleted() {
        this.mergeDataTimer.getElapsedTime();
        this.state = LoadState.MERGE_DATA_COMPLETED;
    }

    @Override
    public final void onQueryCurrencyStarted() {
        this.currencyQueryTimer.start();
        this.state = LoadState.QUERY_CURRENCY_STARTED;
    }

    @Override
    public final void onQueryProductDetailsCompleted() {
        this.productQueryTimer.getElapsedTime();
        this.state = LoadState.QUERY_PRODUCT_DETAILS_COMPLETED;
    }

    @Override
    public final void onEnded() {
        this.totalTimer.getElapsedTime();
        this.state = LoadState.ENDED;
    }

    @Override
    public final void onQueryProductDetailsStarted() {
        this.productQueryTimer.start();
        this.state = LoadState.QUERY_PRODUCT_DETAILS_STARTED;
    }

    @Override
    public final void onMergeDataStarted() {
        this.mergeDataTimer.start();
        this.state = LoadState.MERGE_DATA_STARTED;
    }
}
