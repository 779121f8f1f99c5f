/*
 * Final class whose only member is its own eager singleton instance.
 */
package app.ui;

public final class SocialImModule {
    public static final SocialImModule INSTANCE = new SocialImModule();
}
