/*
 * Shared do-nothing implementation: completion is ignored, and every resolve call returns an empty
 * string whatever its input.
 */
package app.ui;

public final class EmptyCallback implements SimpleCallback, TextResolver {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void onComplete() {
    }

    @Override
    public final String resolve(String str, ResolveOptions resolveOptions) {
        return "";
    }
}
