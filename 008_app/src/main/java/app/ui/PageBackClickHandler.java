/*
 * Click listener for the prefab page. It ignores which view was clicked, asks the fragment to
 * navigate back through goBack, and returns Unit as Function1 requires.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageBackClickHandler extends Lambda implements Function1<View, Unit> {
    public final PrefabPageFragment fragment;

    public PageBackClickHandler(PrefabPageFragment prefabPageFragment) {
        super(1);
        this.fragment = prefabPageFragment;
    }

    @Override
    public final Unit invoke(View obj) {
        this.fragment.goBack();
        return Unit.INSTANCE;
    }
}
