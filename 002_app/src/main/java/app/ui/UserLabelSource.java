/*
 * Declares four per-user lookups: buyer tier, buyer presence, display labels and the raw tag map
 * by key.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.List;
import java.util.Map;

public interface UserLabelSource {
    BuyerType getBuyerTier(IMUser iMUser);

    boolean hasBuyer(IMUser iMUser);

    List<LabelItem> getLabels(IMUser iMUser);

    Map<String, List<Integer>> getUserTags(IMUser iMUser);
}
