/*
 * Names the boolean workflow artifact "cameo_permission_passed" and gives its parameter type;
 * CameoPermissionMapper writes its value under the same literal key.
 */
package app.ui;

public final class CameoPermissionKey implements NodeArtifact {
    public static final CameoPermissionKey INSTANCE = new CameoPermissionKey();

    public static final ClassValueType type;

    public final ParamType<?> getParamType() {
        return type;
    }

    @Override
    public final String getKey() {
        return "cameo_permission_passed";
    }

    static {
        type = new ClassValueType(KotlinClassResolver.of(Boolean.TYPE));
    }
}
