/*
 * Listens for a fragment result carrying a string key and a Bundle. When the bundle's
 * exit-with-object flag is true, it navigates back from the animation panel; otherwise it does
 * nothing.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExitWithObjectPanelAction extends LambdaBase implements Function2<String, Bundle, Unit> {
    public final AnimationPanelFragment fragment;

    public ExitWithObjectPanelAction(AnimationPanelFragment animationPanelFragment) {
        super(2);
        this.fragment = animationPanelFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The string key argument is ignored; only the bundle decides.
        Bundle bundle = (Bundle) obj2;
        // getBoolean returns false when the key is absent, so a bundle without the flag leaves
        // navigation unchanged.
        if (bundle.getBoolean("animation_obj_panel_exit_with_object")) {
            // go back to the previous destination
            NavHostFragment.findNavController(this.fragment).LJIJ();
        }
        return Unit.INSTANCE;
    }
}
