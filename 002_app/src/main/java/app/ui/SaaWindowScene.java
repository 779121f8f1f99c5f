/*
 * Scene component that, when its arguments ask for a translucent window, sets up the system bars
 * as it starts. It injects the argument Bundle, the host activity and the root scene from its DI
 * container. onStart then makes the status bar transparent and hides the navigation bar. If the
 * theme resolves a colour, onStart also applies it to the navigation bar. Status-bar icons are
 * darkened in light mode, and the settings take effect only when apply is called at the end.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.tux.system.TuxImmersionBar;

import online.lihon.tiktok.R;

public final class SaaWindowScene extends BaseComponent<ApiComponent> implements DiContainerOwner, ApiComponent {
    public final PropertyDelegate argumentsDelegate;
    public final PropertyDelegate activityLazy;
    public final PropertyDelegate rootSceneLazy;
    public final DiContainer diContainer;
    /**
     * Entry 0 describes the arguments, entry 1 the activity and entry 2 the root scene; each
     * getter passes its index to its delegate, so the order must match.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference(SaaWindowScene.class, "arguments", "getArguments()Landroid/os/Bundle;", 0), new PropertyReference(SaaWindowScene.class, "activity", "getActivity()Landroidx/fragment/app/FragmentActivity;", 0), new PropertyReference(SaaWindowScene.class, "rootScene", "getRootScene()Lcom/ss/android/ugc/aweme/adaptation/TikTokSAARootGroupScene;", 0)};
    public final ApiComponent apiComponent;

    private final Bundle getArgumentsBundle() {
        return (Bundle) this.argumentsDelegate.getValue(this, delegatedProperties[0]);
    }

    private final HostActivity getActivity() {
        return (HostActivity) this.activityLazy.getValue(this, delegatedProperties[1]);
    }

    private final BaseMediaScene getRootScene() {
        return (BaseMediaScene) this.rootSceneLazy.getValue(this, delegatedProperties[2]);
    }

    @Override
    public ApiComponent getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onStart() {
        super.onStart();
        // All bar changes are skipped unless the arguments flag is true; an absent key reads as
        // false.
        if (getArgumentsBundle().getBoolean("creative_saa_window_translucent")) {
            boolean isDarkModel =
                    DarkModeChecker.isDarkMode(getActivity());
            TuxImmersionBar immersionBar =
                    ImmersionBarHelper.with(getActivity());
            immersionBar.setFitsSystemWindows(false);
            immersionBar.barParams.transparentStatusBar();
            immersionBar.barParams.setNavigationBarVisible(false);
            // The scene context can be null, and an attribute can fail to resolve; in either case
            // the navigation bar keeps its default colour.
            Context sceneContext = getRootScene().getSceneContext();
            if (sceneContext != null) {
                Integer attrColor =
                        AttrResolver.resolveColor(R.attr.bx, sceneContext);
                if (attrColor != null) {
                    immersionBar.setNavigationBarColor(attrColor);
                }
            }
            // Dark font is the inverse of dark mode, so light mode gets dark icons that stay
            // readable on a light bar.
            immersionBar.barParams.setStatusBarDarkFont(!isDarkModel);
            immersionBar.setKeyboardEnable(false, false);
            // The settings above are only staged on the bar object; none of them take effect until
            // apply runs.
            immersionBar.apply();
        }
    }

    public SaaWindowScene(DiContainer diContainer) {
        this.diContainer = diContainer;
        // The delegates are built after diContainer is assigned, because getDiContainer reads that
        // field.
        this.argumentsDelegate = DiProvider.inject(getDiContainer(), Bundle.class, null);
        this.activityLazy = DiProvider.inject(getDiContainer(), HostActivity.class, null);
        this.rootSceneLazy = DiProvider.inject(getDiContainer(), BaseMediaScene.class, null);
        this.apiComponent = this;
    }
}
