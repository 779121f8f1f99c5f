/*
 * Closes the detail page that hosts a series paywall panel. close() finds the fragment for the
 * owner's host, looks up its feed fragment ability, and exits the page when that ability is a
 * detail page; refresh and onStateChanged do nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.detail.platform.IDetailPageAbility;
import com.ss.android.ugc.feed.platform.fragment.IDetailBaseAbility;
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility;

public final class DetailPageCloseListener implements Closeable2 {
    public final SeriesPaywallPanel owner;

    public DetailPageCloseListener(SeriesPaywallPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void close() {
        Fragment fragment = FragmentUtils3.findFragment(this.owner.host);
        if (fragment != null) {
            Ability2 ability = AbilityLocator.find(FragmentViewModelHelper.getAbilityScope(fragment, null), IFeedFragmentAbility.class, null);
            // Any other ability type, or no ability at all, leaves the page open.
            IDetailBaseAbility detailAbility = (IDetailBaseAbility) (ability instanceof IDetailPageAbility ? ability : null);
            if (detailAbility != null) {
                detailAbility.exitPage(-1, "click");
            }
        }
    }

    @Override
    public final void refresh() {}

    @Override
    public final void onStateChanged(boolean z) {}
}
