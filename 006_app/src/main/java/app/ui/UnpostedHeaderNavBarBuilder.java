/*
 * Manages a TuxNavBar tagged "unposted_header_navbar" inside a parent ViewGroup, using settings
 * from its NavBarConfigBuilder. withContext stores the Context used for the back button's
 * description, attachNavBar finds or creates the bar, and applyBackAction installs a single back
 * action on it. applyBackAction does nothing until attachNavBar has stored a bar. The description
 * stays null if withContext was never called.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.tux.navigation.TuxNavBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class UnpostedHeaderNavBarBuilder implements app.ui.AigcToolComponent {

    public Context context;

    public TuxNavBar navBar;


    /**
     * Each builder owns its own config, read only by attachNavBar and applyBackAction.
     */
    public NavBarConfigBuilder config = new NavBarConfigBuilder();



    @NonNull
    @Override
    public AigcToolComponent withContext(@NonNull Context ctx) {
        this.context = ctx;
        return this;
    }


    @Override
    public void attachNavBar(@NonNull ViewGroup parent) {
        // Looking up by tag first keeps repeated attach calls from adding a second bar to the same
        // parent. An existing bar is reused as found, without reapplying the config's NavActions.
        TuxNavBar navBar = (TuxNavBar) parent.findViewWithTag("unposted_header_navbar");
        if (navBar == null) {
            navBar = new TuxNavBar(parent.getContext(), null, 6);
            navBar.setTag("unposted_header_navbar");

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            app.ui.ViewUtils.setLayoutParams(navBar, lp);
            parent.addView(navBar);

            NavActions builderNavActions = config.getNavActions();
            if (builderNavActions != null) {
                navBar.setNavActions(builderNavActions);
            }
        }
        this.navBar = navBar;
    }



    /**
     * Each call builds a fresh NavActions holding only the back action and sets it on the stored
     * bar.
     */
    public void applyBackAction(@NonNull final Function0<Unit> onBack) {
        TuxNavBar navBar = this.navBar;
        if (navBar == null) return;

        NavActions navActions = new NavActions();
        NavBarIconConfig leftAction = new NavBarIconConfig();

        Integer builderIconRes = config.getBackIconRes();
        // A null back icon in the config falls back to resource 2130772918.
        int iconRes = builderIconRes != null ? builderIconRes : 2130772918;
        leftAction.init();
        leftAction.iconRes = iconRes;
        Context ctx = this.context;
        leftAction.contentDescription = ctx != null ? ctx.getString(2131823486) : null;
        leftAction.visible = true;
        leftAction.setOnClick(new ClickCallback6(onBack));

        navActions.setActions(new NavAction[]{leftAction});
        navActions.visible = false;
        navBar.setNavActions(navActions);
    }
}
