/*
 * Returns the nav bar from the crop ratio scene's view tree, found by its resource id and cast to
 * the nav bar type.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.bytedance.tux.navigation.TuxNavBar;

import kotlin.jvm.functions.Function0;

public final class NavBarProvider2 extends LambdaBase implements Function0<TuxNavBar> {
    public final CropRatioScene owner;

    public NavBarProvider2(CropRatioScene scene) {
        super(0);
        this.owner = scene;
    }

    @Override
    public final TuxNavBar invoke() {
        return (TuxNavBar) ((Scene) this.owner).requireViewById(2131396750);
    }
}
