/*
 * Supplies a key resolved from an ArticleLinkState, plus a fallback key.
 */
package app.ui;

public interface ResourceKeyProvider {

    String fallbackKey();

    String resolveKey(ArticleLinkState model);
}
