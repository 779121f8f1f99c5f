/*
 * Singleton property reference reading onCropAnimValue, a Pair, from an EditState; EditSceneHost
 * feeds it to a ZoomApplier.
 */
package app.ui;

public final class OnCropAnimValueRef extends PropertyReference {
    public static final OnCropAnimValueRef INSTANCE = new OnCropAnimValueRef();

    public final Object get(Object obj) {
        return ((EditState) obj).onCropAnimValue;
    }

    public OnCropAnimValueRef() {
        super(EditState.class, "onCropAnimValue", "getOnCropAnimValue()Lkotlin/Pair;", 0);
    }
}
