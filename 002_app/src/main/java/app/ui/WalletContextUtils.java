/*
 * Finds the host activity for a card holder. It locates the view scope of the holder's item view
 * and asks that scope for a WalletHomeAbility, whose context it returns. When no ability is found,
 * it returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.home.scope.WalletHomeAbility;

public final class WalletContextUtils {
    // Metadata of the local delegated "_vm" property.
    public static final DelegatedProperty<Object>[] delegatedProperties;

    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        LocalPropertyReference reference = new LocalPropertyReference(WalletContextUtils.class, "_vm", "<v#0>", 1);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    public static final HostActivity getWalletContext(CardViewHolder2 holder) {
        WalletHomeAbility ability = AbilityLookup.find(ViewScopes.findScope(holder.itemView, null), WalletHomeAbility.class, null);
        return ability != null ? ability.getContext() : null;
    }
}
