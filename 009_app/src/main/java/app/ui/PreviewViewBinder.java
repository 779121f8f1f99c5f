/*
 * Stores the view it receives as the delegate's previewView. Later reads of that field see the
 * most recent view, and a null argument leaves it null.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreviewViewBinder extends Lambda implements Function1<View, Unit> {

    public final SceneDelegate delegate;

    public PreviewViewBinder(SceneDelegate delegate) {
        super(1);
        this.delegate = delegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View it) {
        this.delegate.previewView = it;
        return Unit.INSTANCE;
    }

}
