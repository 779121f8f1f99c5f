/*
 * Immutable bundle of one load's results: idea and title inspiration item lists plus label
 * strings. toString lists all three. Both load callbacks skip a result whose two item lists are
 * empty: the scene callback reports it as error -1, and the slide callback only logs a warning.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData;

import java.util.List;

public final class InspirationDataResult {
    public final List<InspirationItemData> ideaInspirations;
    public final List<String> labels;
    public final List<InspirationItemData> titleInspirations;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("InspirationDataResult(ideaInspirations=").append(this.ideaInspirations).append(", titleInspirations=").append(this.titleInspirations).append(", labels=").append(this.labels).append(')'));
    }

    public InspirationDataResult(List<InspirationItemData> list, List<InspirationItemData> list2, List<String> list3) {
        this.ideaInspirations = list;
        this.titleInspirations = list2;
        this.labels = list3;
    }
}
