/*
 * Tab selection listener for the package picker. Selecting a tab tells the package page ability
 * which package was chosen and shows a marker view inside the tab. Unselecting hides that marker.
 * The summaries list is the same instance PackageViewHolder.bind hands to the loader, so it is
 * read at selection time rather than copied.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import online.lihon.tiktok.R;

public final class PackageItemCallback implements TabSelectionListener {
    public final ISubPackagePageAbility ability;
    public final List<SubPackageSummary> summaries;
    public final PackageViewHolder owner;

    public PackageItemCallback(ISubPackagePageAbility ability, List<SubPackageSummary> list, PackageViewHolder holder) {
        this.ability = ability;
        this.summaries = list;
        this.owner = holder;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onTabSelected(TabItem6 tab) {
        ISubPackagePageAbility ability = this.ability;
        if (ability != null) {
            // The tab's position indexes the shared summaries list; when no ability was found,
            // only the marker view is updated.
            ability.selectPackage(ListProtector.get(this.summaries, tab.position).id);
        }
        PackageViewHolder owner = this.owner;
        // getClass() only acts as a null check on owner, throwing if it is null.
        owner.getClass();
        View view = tab.customView;
        if (view != null) {
            // The marker step is skipped when the tab has no custom view or the id is not found
            // inside it.
            View textView = view.findViewById(R.id.vqe);
            if (textView != null) {
                ViewUtils4.show(textView);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabItem6 tab) {
        PackageViewHolder owner = this.owner;
        owner.getClass();
        View view = tab.customView;
        if (view != null) {
            View textView = view.findViewById(R.id.vqe);
            if (textView != null) {
                ViewUtils4.hide(textView);
            }
        }
    }
}
