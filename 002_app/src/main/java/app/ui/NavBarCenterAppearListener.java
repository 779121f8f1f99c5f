/*
 * Reacts to the navbar center's appear animation. When the animation starts, the nickname view is
 * made visible. When it ends, an avatar event may be sent. The event's entry source, profile uid
 * and current tab name are each read from the component's view-model state or from located
 * abilities, and each falls back to null. They are then handed to a coroutine on the background
 * dispatcher, so the animator callback does not wait for the send. Cancel only logs, and repeat
 * does nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.profile.platform.base.base.IProfileBaseAbility;
import com.ss.android.ugc.profile.platform.base.data.ProfileCommonInfo;
import com.ss.android.ugc.profile.platform.base.data.UserProfileInfo;
import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarCenterComponent;
import com.ss.android.ugc.profile.platform.business.tabs.container.other.UserAwemePagerAbility;

public final class NavBarCenterAppearListener implements Animator.AnimatorListener {
    public final ProfileNavBarCenterComponent component;

    public NavBarCenterAppearListener(ProfileNavBarCenterComponent profileNavBarCenterComponent) {
        this.component = profileNavBarCenterComponent;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int logLevel = LogConfig.level;
        Logger.i("ProfileNavBarCenterComponent", "disAppearAnimator onAnimationCancel");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        String str;
        String uid;
        int logLevel = LogConfig.level;
        Logger.i("ProfileNavBarCenterComponent", "onAnimationStart onAnimationEnd show");
        // Event reporting is gated by a global setting; when it is off, end only logs.
        if (NavBarCenterSettings.avatarEventEnabled) {
            BackgroundEventLogger backgroundEventLogger = BackgroundEventLogger.instance;
            AssemViewModel viewModel = this.component.getViewModel();
            // The state is cast to ProfileState2, so the view model must hold that state type. A
            // missing view model or state leaves enterFrom null.
            ProfileState2 profileState2 = (ProfileState2) (viewModel != null ? viewModel.getState() : null);
            if (profileState2 != null) {
                str = profileState2.enterFrom;
            } else {
                str = null;
            }
            IProfileBaseAbility iProfileBaseAbility = AbilityLocator.locate(AbilityLocator.contextOf(this.component), IProfileBaseAbility.class, null);
            ProfileCommonInfo commonInfo;
            UserProfileInfo userProfileInfo;
            // Each link of this chain may be null; any null leaves uid null instead of throwing.
            if (iProfileBaseAbility != null && (commonInfo = iProfileBaseAbility.getCommonInfo()) != null
                    && (userProfileInfo = commonInfo.getUserProfileInfo()) != null) {
                uid = userProfileInfo.getUid();
            } else {
                uid = null;
            }
            UserAwemePagerAbility userAwemePagerAbility = AbilityLocator.locate(AbilityLocator.contextOf(this.component), UserAwemePagerAbility.class, null);
            String str2 = userAwemePagerAbility != null ? userAwemePagerAbility.getTabName() : null;
            // Runs on a scope bound to the background dispatcher, so this callback returns at
            // once. The trailing null, null and 3 are passed to CoroutineLauncher.launch
            // unchanged.
            CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.background), null, null, new AvatarEventTask("avatar_avatar", str, uid, str2, null), 3);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int logLevel = LogConfig.level;
        Logger.i("ProfileNavBarCenterComponent", "onAnimationStart show");
        View view = this.component.nickNameView;
        if (view != null) {
            // 0 is View.VISIBLE, so the nickname appears as the fade-in begins rather than after
            // it ends.
            ViewUtils.setVisibility(0, view);
        }
    }
}
