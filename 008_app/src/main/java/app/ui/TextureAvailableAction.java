/*
 * Adapts an I2ILoadingComponent receiver to a one-argument Kotlin function. Each invoke passes the
 * given TextureView unchanged to onTextureAvailable and returns Unit.INSTANCE, since
 * Function1<TextureView, Unit> must return a value.
 */
package app.ui;

import android.view.TextureView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextureAvailableAction extends FunctionReferenceImpl implements Function1<TextureView, Unit> {
    public TextureAvailableAction(Object obj) {
        super(1, obj, I2ILoadingComponent.class, "onTextureViewAvailable", "onTextureViewAvailable(Landroid/view/TextureView;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(TextureView textureView) {
        ((I2ILoadingComponent) this.receiver).onTextureAvailable(textureView);
        return Unit.INSTANCE;
    }
}
