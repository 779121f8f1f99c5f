/*
 * Walks up from a fragment through its parent fragments to the first one that is added and is a
 * FavoriteSearchHost, and returns that fragment's FavoriteSearchViewModel, or null when none
 * matches.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.favorites.profile.FavoriteSearchViewModel;

public final class FavoriteSearchUtil {
    public static FavoriteSearchViewModel findFavoriteSearchViewModel(Fragment fragment) {
        while (fragment != null) {
            if (fragment.isAdded() && (fragment instanceof FavoriteSearchHost)) {
                return new ViewModelProvider(fragment).get(FavoriteSearchViewModel.class);
            }
            fragment = fragment.getParentFragment();
        }
        return null;
    }
}
