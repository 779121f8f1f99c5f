/*
 * Scroll callback for the profile identifier page. It fades the fragment's nav bar background in
 * as the page scrolls and switches the nav bar attribute between a top style and a scrolled style.
 * Only the second of the four int arguments is used, as scrollY. It reads alphaThreshold,
 * navBarColor and navBar from the fragment and stores scrollY in fragment.lastAlpha, so each call
 * compares against the previous position. Work runs only while the fragment has a context, and
 * errors are logged rather than thrown.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class NavbarAlphaHandler extends LambdaBase implements QuadFunction {
    public final ProfileIdentifierFragment fragment;

    public NavbarAlphaHandler(ProfileIdentifierFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ((Number)p1).intValue();
        int scrollY = ((Number)p2).intValue();
        ((Number)p3).intValue();
        ((Number)p4).intValue();
        ProfileIdentifierFragment fragment = this.fragment;
        if (fragment.getContext() != null) {
            try {
                int threshold = fragment.alphaThreshold;
                int alpha;
                // Alpha grows linearly up to the threshold. With threshold 200, scrollY 50 gives
                // 50/200*255 = 63 after truncation, and 200 or more gives 255.
                if (scrollY >= threshold) {
                    alpha = 255;
                } else {
                    alpha = (int)((float)scrollY / threshold * 255.0F);
                }

                // do/while(false) gives a block that break can leave early, skipping the colour
                // update.
                do {
                    // Past the threshold, the colour is reapplied only while the current
                    // background is not yet fully opaque.
                    if (scrollY > threshold) {
                        View navBarView = fragment.navBar;
                        Drawable background = null;
                        if (navBarView != null) {
                            View backgroundView = (MutableView)navBarView.findViewById(R.id.nav_bar_background);
                            if (backgroundView != null) {
                                background = backgroundView.getBackground();
                            }
                        }

                        // Background is already fully opaque, nothing to update
                        if (background instanceof ColorDrawable) {
                            ColorDrawable colorDrawable = (ColorDrawable)background;
                            // The alpha is the top byte of the ARGB int.
                            if (colorDrawable != null && (colorDrawable.getColor() >> 24 & 0xff) >= 255) {
                                break;
                            }
                        }

                        if (scrollY <= fragment.alphaThreshold) {
                            break;
                        }
                    }

                    // Keeps the RGB of navBarColor and applies the computed alpha.
                    int color = Color.argb(alpha, Color.red(fragment.navBarColor), Color.green(fragment.navBarColor), Color.blue(fragment.navBarColor));
                    TuxNavBar navBar = fragment.navBar;
                    if (navBar != null) {
                        navBar.setNavBackground(color);
                    }
                } while(false);

                // lastAlpha holds the previous scrollY. The scrolled attribute is applied only
                // when moving from 0 to a positive position. The top attribute is applied only
                // when returning to 0 from a non-zero position.
                if (scrollY > 0) {
                    if (fragment.lastAlpha == 0) {
                        FragmentHostActivity activity = fragment.getActivity();
                        int attrId;
                        // Dark mode picks the dark scrolled attribute. Without an activity, the
                        // light one is used.
                        if (activity != null && DarkModeChecker.isDarkMode(activity)) {
                            attrId = R.attr.navBarScrolledDark;
                        } else {
                            attrId = R.attr.navBarScrolledLight;
                        }

                        fragment.setNavBarAttr(attrId);
                    }
                } else if (scrollY == 0 && fragment.lastAlpha != 0) {
                    fragment.setNavBarAttr(R.attr.navBarTop);
                }

                // Stored on every call that gets this far, including negative values.
                fragment.lastAlpha = scrollY;
            } catch (Throwable t) {
                int logLevel = LogConfig.logLevel;
                AppLogger.error("ProfileIdentifierPage", "handleNavbarAlpha error:", t);
            }
        }

        return Unit.INSTANCE;
    }
}
