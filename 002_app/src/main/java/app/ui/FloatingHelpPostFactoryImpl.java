/*
 * Builds a new FloatingHelpPost on every call, and is enabled only while
 * AuthorUtils.isRestricted() returns false.
 */
package app.ui;

public final class FloatingHelpPostFactoryImpl implements FloatingHelpPostFactory {
    @Override
    public final FloatingHelpPost create() {
        return new FloatingHelpPost();
    }

    @Override
    public final boolean isEnabled() {
        return !AuthorUtils.isRestricted();
    }
}
