/*
 * Click handler that sends every click to the mode picture fragment's picture-click handling,
 * ignoring the view and returning Unit.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.modelselect.panel.ModePictureFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModePictureClickListener extends LambdaBase
implements Function1<View, Unit> {
    public final ModePictureFragment fragment;

    public ModePictureClickListener(ModePictureFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View view) {
        this.fragment.onPictureClick();
        return Unit.INSTANCE;
    }
}
