/*
 * View holder that binds a package item to a tab list. It finds the package page ability through
 * the item's ability host and asks it to load packages into a fresh list. It then registers a
 * PackageItemCallback that reads from that same list.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public final class PackageViewHolder extends ItemFactoryState {
    public final PageChangeListener3 packageList;
    public boolean pending;

    public PackageViewHolder(View view) {
        super(view);
        // The tab list view is looked up once at construction and cast to PageChangeListener3.
        this.packageList = (PageChangeListener3) view.findViewById(R.id.rfa);
    }

    @Override
    public final void bind(PackageItemBase item) {
        AbilityHost abilityHost = ((PackageItemAssem) item).abilityHost;
        ISubPackagePageAbility ability = null;
        if (abilityHost != null) {
            // Without an ability host the ability stays null, so no load runs and the callback
            // gets an empty list.
            ability = AbilityLocator.find(abilityHost, ISubPackagePageAbility.class, null);
        }
        ArrayList<SubPackageSummary> list = new ArrayList<>();
        if (ability != null) {
            ability.loadPackages(new PackageTabLoader(this, list));
        }
        PackageItemCallback callback = new PackageItemCallback(ability, list, this);
        // Each bind call creates a new list and callback and adds that callback as a listener.
        this.packageList.addListener(callback);
    }
}
