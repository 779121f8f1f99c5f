/*
 * A no-op UserLabelSource: every method ignores its user and reports tier NONE, no buyer,
 * _02td.INSTANCE as labels and _02oX.LJI() as tags.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.List;
import java.util.Map;

import X._02oX;
import X._02td;

public final class EmptyUserLabelProvider implements UserLabelSource {
    public static final EmptyUserLabelProvider INSTANCE = new EmptyUserLabelProvider();

    @Override
    public final BuyerType getBuyerTier(IMUser iMUser) {
        return BuyerType.NONE;
    }

    @Override
    public final boolean hasBuyer(IMUser iMUser) {
        return false;
    }

    @Override
    public final List<LabelItem> getLabels(IMUser iMUser) {
        return _02td.INSTANCE;
    }

    @Override
    public final Map<String, List<Integer>> getUserTags(IMUser iMUser) {
        return _02oX.LJI();
    }
}
