/*
 * Property reference to VariantsState.variants. Its shared instance's get casts the receiver and
 * reads the variants field directly.
 */
package app.ui;

public final class VariantsAccessor extends PropertyReference {
    public static final VariantsAccessor instance = new VariantsAccessor();

    public VariantsAccessor() {
        super(VariantsState.class, "variants", "getVariants()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((VariantsState) receiver).variants;
    }
}
