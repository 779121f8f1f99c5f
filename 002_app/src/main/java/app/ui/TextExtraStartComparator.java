/*
 * Orders TextExtraStruct items by ascending start. A null on either side compares as equal, and
 * starts of 5 and 2 return 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.Comparator;

public final class TextExtraStartComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        TextExtraStruct tes1 = (TextExtraStruct) obj;
        TextExtraStruct tes2 = (TextExtraStruct) obj2;
        if (tes1 == null || tes2 == null || tes1.getStart() == tes2.getStart()) {
            return 0;
        }
        return tes1.getStart() < tes2.getStart() ? -1 : 1;
    }
}
