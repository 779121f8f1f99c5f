/*
 * List provider over an AwemeListDataSource that exposes the data source's aweme list and reads an
 * aweme's id, returning null when the model or the item is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeListProvider2 extends BaseListProvider<AwemeListDataSource, Aweme> {
    @Override
    public final void refresh() {
        super.refresh();
    }

    public final List<Aweme> getAwemeList() {
        AwemeListDataSource h = (AwemeListDataSource) ((BaseProvider) this).model;
        if (h != null) {
            return h.awemes;
        }
        return null;
    }

    /**
     * Returns the same list object as getAwemeList, since both read the model's awemes field.
     */
    public final List<Aweme> getCurrentAwemeList() {
        AwemeListDataSource h = (AwemeListDataSource) ((BaseProvider) this).model;
        if (h != null) {
            return h.awemes;
        }
        return null;
    }

    public final String getAwemeId(Object o) {
        // A non-Aweme argument makes this cast throw ClassCastException; only null is tolerated.
        Aweme aweme = (Aweme) o;
        if (aweme != null) {
            return aweme.getAid();
        }
        return null;
    }
}
