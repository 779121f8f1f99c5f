/*
 * Declares no members of its own and only carries the ApiComponent contract.
 */
package app.ui;

public interface TextStickerMarker extends ApiComponent {
}
