/*
 * Shared DMResourceHandle whose every with* method ignores its arguments and returns the same
 * instance, so a chain such as withName(...).withType(...).withUrl(...) runs to the end without
 * recording anything.
 */
package app.ui;

public final class ChainableNoop implements DMResourceHandle {
    public static final ChainableNoop INSTANCE = new ChainableNoop();

    @Override
    public DMResourceHandle withName(String name, String value) {
        return this;
    }

    @Override
    public DMResourceHandle withType(String type) {
        return this;
    }

    @Override
    public DMResourceHandle withTag(String tag) {
        return this;
    }

    @Override
    public DMResourceHandle withPath(String path) {
        return this;
    }

    @Override
    public DMResourceHandle withUrl(String url) {
        return this;
    }

    /**
     * The four-argument package-name variant also discards its option and flag and returns this.
     */
    @Override
    public DMResourceHandle withPackageName(String packageName, String extra, DMResourceOption option, boolean flag) {
        return this;
    }

    @Override
    public DMResourceHandle withExtra(String key, String value) {
        return this;
    }
}
