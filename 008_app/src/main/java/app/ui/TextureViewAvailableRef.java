/*
 * Delivers a TextureView to onTextureViewAvailable of an AigcArchLoadingComponent through a bound
 * (TextureView) -> Unit reference.
 */
package app.ui;

import android.view.TextureView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TextureViewAvailableRef extends FunctionReferenceImpl implements Function1<TextureView, Unit> {
    public TextureViewAvailableRef(Object obj) {
        super(1, obj, AigcArchLoadingComponent.class, "onTextureViewAvailable", "onTextureViewAvailable(Landroid/view/TextureView;)V", 0);
    }

    /**
     * The Object argument is cast to TextureView, so a value of another type throws
     * ClassCastException, while null is passed through to the component.
     */
    @Override
    public final Object invoke(Object obj) {
        ((AigcArchLoadingComponent) this.receiver).onTextureViewAvailable((TextureView) obj);
        return Unit.INSTANCE;
    }
}
