/*
 * Property reference that reads captionDebugData from a CaptionUiState; INSTANCE is the shared
 * object, and get throws ClassCastException for any other type.
 */
package app.ui;

public final class CaptionDebugDataProperty extends PropertyGetterReference {
    public static final CaptionDebugDataProperty INSTANCE = new CaptionDebugDataProperty();

    @Override
    public final Object get(Object obj) {
        return ((CaptionUiState) obj).captionDebugData;
    }

    public CaptionDebugDataProperty() {
        super(CaptionUiState.class, "captionDebugData",
                "getCaptionDebugData()Lcom/ss/android/ugc/aweme/autocaption/refactor/CaptionDebugData;", 0);
    }
}
