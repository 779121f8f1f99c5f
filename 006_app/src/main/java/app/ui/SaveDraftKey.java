/*
 * Names the boolean workflow artifact "save_draft" and gives its parameter type; SaveDraftMapper
 * writes its value under the same literal.
 */
package app.ui;

public final class SaveDraftKey implements NodeArtifact {
    public static final SaveDraftKey INSTANCE = new SaveDraftKey();

    public static final ClassValueType type;

    public final ParamType<?> getParamType() {
        return type;
    }

    @Override
    public final String getKey() {
        return "save_draft";
    }

    static {
        type = new ClassValueType(KotlinClassResolver.of(Boolean.TYPE));
    }
}
