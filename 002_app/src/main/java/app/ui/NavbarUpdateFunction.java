/*
 * Three-argument function that forwards to NavbarBaseUIComponent.updateItem, passing the first
 * argument as an int and the second as a String; the third is not passed on. A non-Number first
 * argument or non-String second argument throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.navbar.base.NavbarBaseUIComponent;

public final class NavbarUpdateFunction extends LambdaBase implements TriFunction {
    public final NavbarBaseUIComponent $this_apply;

    public NavbarUpdateFunction(NavbarBaseUIComponent navbarBaseUIComponent) {
        super(3);
        this.$this_apply = navbarBaseUIComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return this.$this_apply.updateItem(((Number) obj).intValue(), (String) obj2);
    }
}
