/*
 * Click handler that first hides the fragment's sticker-editing scene, then forwards the clicked
 * view to an optional callback. With a null callback it only hides the scene.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefabHideAndClickAction extends BaseLambda implements Function1<View, Unit> {
    public final PrefabPageFragment fragment;
    public final Function1<View, Unit> callback;

    public final Unit invoke(View view) {
        // hide() is called before the callback, so the callback runs after the scene was told to
        // hide.
        this.fragment.editStickerScene.hide();
        Function1<View, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(view);
        }
        return Unit.INSTANCE;
    }

    public PrefabHideAndClickAction(PrefabPageFragment prefabPageFragment, Function1<? super View, Unit> function1) {
        super(1);
        this.fragment = prefabPageFragment;
        this.callback = (Function1<View, Unit>) function1;
    }
}
