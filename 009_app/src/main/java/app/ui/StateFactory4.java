/*
 * Creates a CornerRadiusViewModel tied to the edit scene through nine bindings: scale, move,
 * rotate, touch begin and end, rotate begin and end, the preview mask rect, and adding interactive
 * views. Each call builds a fresh set of bindings.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateFactory4 extends Lambda implements Function0<CornerRadiusViewModel> {
    public final Photo2StickerEditScene scene;

    public StateFactory4(Photo2StickerEditScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CornerRadiusViewModel invoke() {
        return new CornerRadiusViewModel(new ScaleChangeBinding(this.scene), new MoveBinding(this.scene), new RotateBinding(this.scene), new BeginTouchBinding(this.scene), new EndTouchBinding(this.scene), new BeginRotateBinding(this.scene), new EndRotateBinding(this.scene), new PreviewMaskRectGetter(this.scene), new InteractiveViewAdder(this.scene));
    }
}
