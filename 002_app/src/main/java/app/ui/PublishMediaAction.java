/*
 * Wraps a bottom-bar object as a no-argument callable that runs publishDMMedia() on it. invoke
 * casts the receiver to EditBottomBarComponent, so any other type fails there.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Invokes publishDMMedia() on the bottom-bar component */
public final class PublishMediaAction extends FunctionReferenceBase implements Function0<Unit> {

    public PublishMediaAction(Object bottomBarComponent) {
        super(0, bottomBarComponent, EditBottomBarComponent.class, "publishDMMedia", "publishDMMedia()V", 0);
    }

    public Unit invoke() {
        ((EditBottomBarComponent) this.receiver).publishDMMedia();
        return Unit.INSTANCE;
    }
}
