/*
 * Keeps a two-page login pager's header in step with scrolling. When a drag starts it snapshots
 * the fade view's alpha; while scrolling it scales that alpha by progress and mirrors it onto the
 * indicator. When scrolling settles or a page is selected, it asks the host to refresh page state,
 * header and footer. scrollState, currentPosition and startAlpha carry state between these
 * callbacks.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.account.login.auth.ui.login.LoginDialogFragment;

public final class LoginPageChangeListener implements PageChangeListener {
    public final LoginMethodFragmentHost host;
    public int scrollState;
    public int currentPosition;
    public float startAlpha;

    public LoginPageChangeListener(LoginMethodFragmentHost fragment) {
        this.host = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only a change from state 0 to state 1 takes the alpha snapshot. Reaching state 0
        // refreshes the host and records the settled page.
        if (this.scrollState == 0 && state == 1) {
            startAlpha = this.host.getHeaderHolder().getHeaderViews().fadeView.getAlpha();
        } else if (state == 0) {
            this.host.refreshPageState();
            this.host.updateHeader();
            this.currentPosition = this.host.viewPager.getCurrentItem();
            this.host.updateFooter();
        }

        this.scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A zero snapshot skips fading, and so does a zero offset.
        if (startAlpha != 0.0F) {
            if (positionOffset != 0.0F) {
                // Example: from page 0 with offset 0.25 and startAlpha 0.8, the fade alpha becomes
                // 0.75 × 0.8 = 0.6. From page 1, the same offset gives 0.25 × 0.8 = 0.2.
                float progress = currentPosition == 0 ? 1.0F - positionOffset : positionOffset;
                ViewUtils.setViewAlpha(this.host.getHeaderHolder().getHeaderViews().fadeView, progress * startAlpha);
                ViewUtils.matchAlpha(this.host.getHeaderHolder().getHeaderViews().indicatorView, this.host.getHeaderHolder().getHeaderViews().fadeView.getAlpha());
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The page that was left (two pages: 0 and 1)
        int otherIndex = 1 - position;
        // The bounds check guards against a host holding fewer than two fragments.
        if (otherIndex >= 0 && otherIndex < this.host.fragments.size()) {
            Object page = ListProtector.get(this.host.fragments, otherIndex);
            if (page instanceof LoginDialogFragment) {
                LoginDialogFragment fragment = (LoginDialogFragment) page;
                if (fragment != null && fragment.isViewValid()) {
                    SignupPanelBase panel = fragment.panel;
                    if (panel != null) {
                        panel.scrollToTop();
                    }
                }
            }
        }

        this.host.refreshPageState();
        this.host.updateHeader();
        this.host.updateFooter();
        this.host.notifyPageChanged(this.host.getCurrentPageIndex());
    }
}
