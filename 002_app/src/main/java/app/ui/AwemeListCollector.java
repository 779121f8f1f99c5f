/*
 * Gathers fetch results into the list passed to the constructor. Only addAll stores anything,
 * appending every result in order; onBound and onFetched ignore their arguments.
 */
package app.ui;

import java.util.List;

public final class AwemeListCollector implements AwemeListListener {
    /**
     * This is the caller's own list, so appends made here show up wherever that list is used.
     */
    public final List<AwemeFetchResult> awemes;

    public AwemeListCollector(List<AwemeFetchResult> list) {
        this.awemes = list;
    }

    @Override // app.ui.AwemeListListener
    public final void onBound(List<AwemeFetchResult> bindings) {
    }

    @Override // app.ui.AwemeListListener
    public final void onFetched(List fetchResults) {
    }

    @Override // app.ui.AwemeListListener
    public final void addAll(List<AwemeFetchResult> results) {
        this.awemes.addAll(results);
    }
}
