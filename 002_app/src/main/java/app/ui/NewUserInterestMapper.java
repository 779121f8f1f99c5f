/*
 * Converts InterestItem trees into NewUserInterestStructV2 lists by recursion, keeping item order
 * and nesting.
 */
package app.ui;

import com.ss.android.ugc.aweme.plugin.journey.NewUserInterestStructV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps InterestListBuilder items to NewUserInterestStructV2 format,
 * preserving the recursive sub_set structure.
 */
public final class NewUserInterestMapper {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Only id, level, algoId, algoTier and the children are filled, and the other fields are null.
     * An empty subSet becomes null rather than an empty list, so leaf items carry no sub_set.
     */
    public static List<NewUserInterestStructV2> toNewUserInterests(final List<InterestItem> items) {
        List<NewUserInterestStructV2> result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
        for (InterestItem item : items) {
            result.add(new NewUserInterestStructV2(
                    item.id,
                    null,
                    null,
                    null,
                    item.level,
                    null,
                    null,
                    item.algoId,
                    item.algoTier,
                    item.subSet.isEmpty() ? null : toNewUserInterests(item.subSet)));
        }
        return result;
    }
}
