/*
 * Static accessor for the single shared MultiGuestRenderResProvider, which is created on the first
 * call.
 */
package app.ui;

public final class RenderResProviderHolder {
	public static MultiGuestRenderResProvider get() {
		return MultiGuestRenderResProvider.instance.getValue();
	}
}
