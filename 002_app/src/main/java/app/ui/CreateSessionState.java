/*
 * Holds mutable per-session state; every field starts null because no constructor sets it.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.CollectionDetailModel;

public final class CreateSessionState {
    public SeriesParams seriesParams;
    public Boolean isRetry;
    public CollectionDetailModel collectionDetail;
}
