/*
 * Property reference that reads captionDisplayUI from a CaptionUiState; the owner class, field
 * name and getter signature go to the base, and INSTANCE is shared.
 */
package app.ui;

public final class CaptionDisplayUiProperty extends PropertyGetterReference {
    public static final CaptionDisplayUiProperty INSTANCE = new CaptionDisplayUiProperty();

    @Override
    public final Object get(Object obj) {
        return ((CaptionUiState) obj).captionDisplayUI;
    }

    public CaptionDisplayUiProperty() {
        super(CaptionUiState.class, "captionDisplayUI",
                "getCaptionDisplayUI()Lcom/ss/android/ugc/aweme/autocaption/refactor/CaptionDisplayUIData;", 0);
    }
}
