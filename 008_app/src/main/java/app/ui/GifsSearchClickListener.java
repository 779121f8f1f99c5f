/*
 * Handles a click on the GIF search control by resetting the fragment's view model; the clicked
 * view is not used.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GifsSearchClickListener extends LambdaBase implements Function1<View, Unit> {
    public final GifsFragment fragment;

    public GifsSearchClickListener(GifsFragment gifsFragment) {
        super(1);
        this.fragment = gifsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Calls viewModel() on every click and does not cache the result.
        this.fragment.viewModel().reset();
        return Unit.INSTANCE;
    }
}
