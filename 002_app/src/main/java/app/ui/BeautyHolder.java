/*
 * Mutable holder for one BeautyConfig, null until a caller assigns it.
 */
package app.ui;

public final class BeautyHolder {
	public BeautyConfig config;
}
