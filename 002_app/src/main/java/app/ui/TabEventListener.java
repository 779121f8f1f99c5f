package app.ui;

/**
 * Tab bar listener for celebration styling, tab changes, and selection or unselection returning
 * booleans.
 */
public interface TabEventListener {
    void onCelebrationStyleApplied(String str);

    void onTabChanged(Object obj, Object obj1, ShootTabBar shootTabBar);

    boolean onTabSelected(TabTipConfig tabTipConfig, TabStateModel tabStateModel);

    boolean onTabUnselected(TabTipConfig tabTipConfig, TabStateModel tabStateModel);
}
