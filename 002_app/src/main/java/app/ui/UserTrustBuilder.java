/*
 * Turns a user-trust module into a PaymentMethodsItem, passing its items, the right panel, the
 * source and the text straight through.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.usertrust.UserTrustItem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.usertrust.UserTrustModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillStarlingText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExposeUserRightPanel;

import java.util.List;

public final class UserTrustBuilder {

    public static final PaymentMethodsItem buildUserTrustPanel(UserTrustModule userTrustModule,
                                                               ExposeUserRightPanel exposeUserRightPanel,
                                                               String source,
                                                               BillStarlingText starlingText) {
        // userTrustModule must be non-null, since its item list is read without a check.
        List<UserTrustItem> items = userTrustModule.userTrustItems;
        boolean hasItems = items != null && !items.isEmpty();

        // A null or empty item list gives null instead of an item; for example an empty list
        // returns null, while a list with one item returns a PaymentMethodsItem holding it.
        if (!hasItems) {
            return null;
        }

        return new PaymentMethodsItem(
                userTrustModule.userTrustItems,
                null,
                exposeUserRightPanel,
                source,
                starlingText,
                62
        );
    }
}
