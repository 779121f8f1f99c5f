/*
 * Immutable page of Aweme items plus a hasMore flag; the list reference is stored as given rather
 * than copied.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeListResult {
    public final List<Aweme> awemes;
    public final boolean hasMore;

    public AwemeListResult(List<? extends Aweme> list, boolean z) {
        this.awemes = (List<Aweme>) list;
        this.hasMore = z;
    }
}
