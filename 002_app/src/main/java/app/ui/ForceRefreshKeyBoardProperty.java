/*
 * A reflective property reference that reads forceRefreshKeyBoard from a SkuDefaultState. One
 * shared instance is kept in featureEnabledCache.
 */
package app.ui;

public final class ForceRefreshKeyBoardProperty extends PropertyReferenceBase {
    public static final ForceRefreshKeyBoardProperty featureEnabledCache = new ForceRefreshKeyBoardProperty();

    public ForceRefreshKeyBoardProperty() {
        super(SkuDefaultState.class, "forceRefreshKeyBoard", "getForceRefreshKeyBoard()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a SkuDefaultState, or the cast throws.
        return ((SkuDefaultState) obj).forceRefreshKeyBoard;
    }
}
