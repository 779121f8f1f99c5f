/*
 * Writes each received string into the captured tab's shopSchemaV2 field, replacing any previous
 * value; a null input is stored as null, and Unit is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.ShopTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopSchemaUpdater extends Lambda implements Function1 {
    public final ShopTab tab;

    public ShopSchemaUpdater(final ShopTab tab) {
        super(1);
        this.tab = tab;
    }

    @Override
    public final Object invoke(final Object o) {
        final String shopSchemaV2 = (String) o;
        this.tab.shopSchemaV2 = shopSchemaV2;
        return Unit.INSTANCE;
    }
}
