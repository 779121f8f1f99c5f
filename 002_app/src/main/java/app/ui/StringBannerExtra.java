/*
 * BannerBindOptions that carries one string, for banner calls that take extra bind options.
 */
package app.ui;

public final class StringBannerExtra implements BannerBindOptions {
    public final String text;

    public StringBannerExtra(String text) {
        this.text = text;
    }
}
