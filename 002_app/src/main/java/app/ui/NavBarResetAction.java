package app.ui;

import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarCenterComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clears a profile nav bar's title state when called, ignoring its argument.
 */
public final class NavBarResetAction extends LambdaBase implements Function1 {
    public final ProfileNavBarCenterComponent component;

    @Override
    public final Object invoke(Object value) {
        // The component's reset runs before the fields below are set.
        this.component.resetState();
        ProfileNavBarCenterComponent navBarComponent = this.component;
        navBarComponent.titleVisible = false;
        // This flag is static, so clearing it affects every nav bar instance, not just this one.
        ProfileNavBarCenterComponent.titleVisibleGlobal = false;
        // Zero alpha makes the title fully transparent until something sets it again.
        navBarComponent.titleAlpha = 0.0f;
        int level = LoggerConfig.level;
        Logger4.info("ProfileNavBarCenterComponent", "addOtherPageClearEventListener resetData");
        return Unit.INSTANCE;
    }

    public NavBarResetAction(ProfileNavBarCenterComponent profileNavBarCenterComponent) {
        super(1);
        this.component = profileNavBarCenterComponent;
    }
}
