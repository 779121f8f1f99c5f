/*
 * Click listener that, for a non-null view, reads the guest landing view model from the assem's
 * lazy delegate and requests login with the container view's context and a null second argument.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.minidrama.tab.v2.guest.DramaGuestLandingAssem;
import com.ss.android.ugc.aweme.minidrama.tab.v2.guest.DramaGuestLandingViewModel;

public final class DebouncedGuestLandingClick extends DebouncedClickListener6 {
    public final DramaGuestLandingAssem assem;

    public DebouncedGuestLandingClick(DramaGuestLandingAssem assem) {
        // 300L is handed to the debounce base class.
        super(300L);
        this.assem = assem;
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            ((DramaGuestLandingViewModel) ((LazyValue) assem.viewModelDelegate).getValue()).requestLogin(assem.getContainerView().getContext(), null);
        }
    }
}
