/*
 * Drives the profile navbar from the scroll position, keeping all state in the
 * ProfileNavBarCenterComponent it was built with. Each onScroll does two things in order. First it
 * fades the navbar background from transparent to opaque over the component's alpha range. Then it
 * compares the navbar's bottom with the username view's on-screen bottom to decide whether the
 * center nickname animates in or out. The shown flag is mirrored into a static copy and into the
 * center ability, and in each branch the opposite animator is cancelled before the new one starts.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import com.ss.android.ugc.profile.business.cd.IMenuAbility;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.business.user.ability.IUserNameAbility;
import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarCenterComponent;
import com.ss.android.ugc.profile.platform.business.navbar.base.INavbarCenterAbility;

import online.lihon.tiktok.R;

public final class NavBarScrollListener implements NavbarScrollCallback {
    public final ProfileNavBarCenterComponent component;

    public NavBarScrollListener(ProfileNavBarCenterComponent profileNavBarCenterComponent) {
        this.component = profileNavBarCenterComponent;
    }

    /**
     * Always reports false; all of the work happens in onScroll.
     */
    @Override
    public final boolean onScrollEnd() {
        return false;
    }

    @Override
    public final void onScrolled(float f, float f2) {
    }

    /**
     * i is the current scroll Y and i2 the maximum Y, as the log below names them.
     */
    @Override
    public final void onScroll(int i, int i2) {
        View view;
        IMenuAbility iMenuAbility;
        // A fixed alpha or the disable flag skips only the background fade; the nickname logic
        // below still runs.
        if (!this.component.isNavbarAlphaFixed()) {
            ProfileNavBarCenterComponent profileNavBarCenterComponent = this.component;
            if (!FeatureFlags.isNavbarAlphaDisabled() && profileNavBarCenterComponent.getContext() != null) {
                try {
                    int range = profileNavBarCenterComponent.navbarAlphaRange;
                    // Alpha grows linearly up to the range and is clamped at 255. With a range of
                    // 400, a scroll of 100 gives 100/400*255 = 63.75, truncated to 63, and a
                    // scroll of 500 gives 255.
                    int alpha = i >= range ? 255 : (int) ((float) i / range * 255);
                    // Keep updating while scrolling inside the range, or finish fading in once past it
                    if (i <= range || (((ColorDrawable) ((MutableView) profileNavBarCenterComponent.getNavBar().findViewById(R.id.psj)).getBackground()).getColor() >> 24 & 0xff) < 255 && i > profileNavBarCenterComponent.navbarAlphaRange) {
                        // Only the alpha channel changes; red, green and blue come from
                        // navBackgroundColor, so the tint stays the same while it fades. Past the
                        // range, the current alpha is read from the top byte of the psj view's
                        // ColorDrawable color. That cast throws if the background is any other
                        // drawable, and the catch below then logs it.
                        profileNavBarCenterComponent.getNavBar().setNavBackground(Color.argb(alpha, Color.red(profileNavBarCenterComponent.navBackgroundColor), Color.green(profileNavBarCenterComponent.navBackgroundColor), Color.blue(profileNavBarCenterComponent.navBackgroundColor)));
                    }
                } catch (Throwable th) {
                    int logLevel = LogConfig.level;
                    // Any failure is logged together with the shown flag and the current Y, and
                    // does not stop the scroll handling.
                    Logger.e("ProfileNavBarCenterComponent", "handleNavbarAlpha e: " + th.getCause() + ", message: " + th.getMessage() + ", isAnimViewShown: " + profileNavBarCenterComponent.isAnimViewShown + " currentY: " + i);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("isAnimViewShown: ");
        ProfileNavBarCenterComponent profileNavBarCenterComponent2 = this.component;
        sb.append(profileNavBarCenterComponent2.isAnimViewShown);
        sb.append(", offSetY: ");
        sb.append(profileNavBarCenterComponent2.offsetY);
        sb.append(", nickNameVisible: ");
        View view2 = profileNavBarCenterComponent2.nickNameView;
        sb.append(view2 != null ? Integer.valueOf(view2.getVisibility()) : null);
        sb.toString();
        ProfileNavBarCenterComponent profileNavBarCenterComponent3 = this.component;
        // Only movement that could change the state is examined. While shown, only a Y smaller
        // than the last offset can hide the nickname; while hidden, only a larger Y can show it.
        // For example, with the nickname hidden and offsetY 120, i = 150 passes and i = 100 is
        // skipped.
        if (profileNavBarCenterComponent3.isAnimViewShown ? i - profileNavBarCenterComponent3.offsetY < 0.0f : i - profileNavBarCenterComponent3.offsetY > 0.0f) {
            ProfileNavBarCenterComponent profileNavBarCenterComponent4 = this.component;
            try {
                // If no username view is found, rect2 stays empty and its bottom is 0.
                IUserNameAbility iUserNameAbility = AbilityLocator.locate(AbilityLocator.contextOf(profileNavBarCenterComponent4), IUserNameAbility.class, null);
                if (iUserNameAbility != null) {
                    view = iUserNameAbility.getUserNameView();
                } else {
                    view = null;
                }
                Rect rect2 = new Rect();
                // The SDK check is required because forceHasOverlappingRendering exists only from
                // API 24 onward.
                if (((Boolean) RenderingExperiment.disableOverlappingRendering.getValue()).booleanValue() && Build.VERSION.SDK_INT > 23) {
                    View view3 = profileNavBarCenterComponent4.nickNameView;
                    if (view3 != null) {
                        view3.forceHasOverlappingRendering(false);
                    }
                }
                // Both rects are in screen coordinates, so the test below tells whether the
                // username's bottom edge still sits below the navbar's bottom.
                profileNavBarCenterComponent4.getNavBar().getGlobalVisibleRect(profileNavBarCenterComponent4.navbarRect);
                if (view != null) {
                    view.getGlobalVisibleRect(rect2);
                }
                int logLevel = LogConfig.level;
                Logger.i("ProfileNavBarCenterComponent", "navbarRec.bottom: " + profileNavBarCenterComponent4.navbarRect.bottom + ", userNameViewRec.bottom: " + rect2.bottom + ", currentY: " + i + ", maxY: " + i2);
                // Example with navbar bottom 200, i 50 and max 900, while hidden. A username
                // bottom of 260 enters this branch, but neither inner case matches, so nothing
                // changes. A username bottom of 180 goes to the else branch and shows the
                // nickname. At i equal to the maximum, the rect test is ignored and the nickname
                // is shown.
                if ((profileNavBarCenterComponent4.navbarRect.bottom < rect2.bottom && i != i2) || profileNavBarCenterComponent4.isAnimViewShown) {
                    // While shown, the nickname hides once the username bottom is below the navbar
                    // bottom again.
                    if (profileNavBarCenterComponent4.navbarRect.bottom < rect2.bottom && profileNavBarCenterComponent4.isAnimViewShown) {
                        Logger.i("ProfileNavBarCenterComponent", "isAnimViewShown set false");
                        profileNavBarCenterComponent4.isAnimViewShown = false;
                        ProfileNavBarCenterComponent.sIsAnimViewShown = false;
                        INavbarCenterAbility value = (INavbarCenterAbility) profileNavBarCenterComponent4.navbarCenterAbility.getValue();
                        if (value != null) {
                            value.setAnimViewShown(profileNavBarCenterComponent4.isAnimViewShown);
                        }
                        ((ValueAnimator) profileNavBarCenterComponent4.appearAnimator.getValue()).cancel();
                        ((ValueAnimator) profileNavBarCenterComponent4.disappearAnimator.getValue()).start();
                    } else if (profileNavBarCenterComponent4.isAnimViewShown && i == 0) {
                        // At Y 0 the nickname also hides while shown, even when the rect test did
                        // not fire.
                        Logger.i("ProfileNavBarCenterComponent", "isAnimViewShown set false");
                        profileNavBarCenterComponent4.isAnimViewShown = false;
                        ProfileNavBarCenterComponent.sIsAnimViewShown = false;
                        INavbarCenterAbility value2 = (INavbarCenterAbility) profileNavBarCenterComponent4.navbarCenterAbility.getValue();
                        if (value2 != null) {
                            value2.setAnimViewShown(profileNavBarCenterComponent4.isAnimViewShown);
                        }
                        ((ValueAnimator) profileNavBarCenterComponent4.appearAnimator.getValue()).cancel();
                        ((ValueAnimator) profileNavBarCenterComponent4.disappearAnimator.getValue()).start();
                    }
                } else {
                    // The local flag, the static copy and the center ability are set together, so
                    // all three agree.
                    Logger.i("ProfileNavBarCenterComponent", "isAnimViewShown set true");
                    profileNavBarCenterComponent4.isAnimViewShown = true;
                    ProfileNavBarCenterComponent.sIsAnimViewShown = true;
                    INavbarCenterAbility value3 = (INavbarCenterAbility) profileNavBarCenterComponent4.navbarCenterAbility.getValue();
                    if (value3 != null) {
                        value3.setAnimViewShown(profileNavBarCenterComponent4.isAnimViewShown);
                    }
                    ((ValueAnimator) profileNavBarCenterComponent4.disappearAnimator.getValue()).cancel();
                    ((ValueAnimator) profileNavBarCenterComponent4.appearAnimator.getValue()).start();
                    // A negative menuAbilityMode uses the lazy holder. Otherwise the ability is
                    // located once and cached in menuAbility. A null result is cached as null, so
                    // the next call looks it up again.
                    if (profileNavBarCenterComponent4.menuAbilityMode < 0) {
                        iMenuAbility = (IMenuAbility) profileNavBarCenterComponent4.menuAbilityLazy.getValue();
                    } else {
                        iMenuAbility = profileNavBarCenterComponent4.menuAbility;
                        if (iMenuAbility == null) {
                            iMenuAbility = AbilityLocator.locate(AbilityLocator.contextOf(profileNavBarCenterComponent4), IMenuAbility.class, null);
                            profileNavBarCenterComponent4.menuAbility = iMenuAbility;
                        }
                    }
                    if (iMenuAbility != null) {
                        iMenuAbility.onNavbarCenterShown();
                    }
                }
            } catch (Throwable th2) {
                // The error log adds the layer type of the ps5 view, when it can be found,
                // alongside the shown flag and Y.
                View navBar = profileNavBarCenterComponent4.getNavBar();
                Integer num = null;
                View centerView;
                if (navBar != null && (centerView = navBar.findViewById(R.id.ps5)) != null) {
                    num = Integer.valueOf(centerView.getLayerType());
                }
                int logLevel = LogConfig.level;
                Logger.e("ProfileNavBarCenterComponent", "handleNavbarCenterAnimation e: " + th2.getCause() + ", message: " + th2.getMessage() + ", isAnimViewShown: " + profileNavBarCenterComponent4.isAnimViewShown + " currentY: " + i + ", layerType: " + num);
            }
        }
        // Stored on every call, including calls that skipped the checks above, so the direction
        // test always compares against the previous event.
        this.component.offsetY = i;
    }
}
