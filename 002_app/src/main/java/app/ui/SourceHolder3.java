/*
 * Holds one DataSource reference, set at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;

public final class SourceHolder3 {
    public final DataSource source;
    public SourceHolder3(DataSource source) { this.source = source; }
}
