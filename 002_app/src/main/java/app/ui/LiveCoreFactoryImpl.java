/*
 * Resolves the provider registered in ScopedLinkInjector rather than building one.
 */
package app.ui;

public final class LiveCoreFactoryImpl implements LiveCoreFactory {

	@Override
	public final LiveCoreProvider create() {
		final Object obj = ScopedLinkInjector.INSTANCE.lookup("LIVE_VIDEO_CLIENT_FACTORY");
		// Returns null when nothing is registered under the key or the object is of another type.
		if (obj instanceof LiveCoreProvider) {
			return (LiveCoreProvider) obj;
		}
		return null;
	}
}
