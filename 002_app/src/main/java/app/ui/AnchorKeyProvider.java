/*
 * Gives each anchor a string key through a single getter.
 */
package app.ui;

public interface AnchorKeyProvider {
    String getAnchorKey();
}
