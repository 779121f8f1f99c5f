/*
 * Combines a white-list source and a draft listener, and adds a query for incremental mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public interface IncrementalAllowListListener extends WhiteListSource, IDraftListener {
    boolean isIncrementalEnabled();
}
