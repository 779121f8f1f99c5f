/*
 * Exposes a set of sticker id strings for an assem to read.
 */
package app.ui;

import java.util.Set;

public interface StickerIdProvider extends AssemMarker {
    Set<String> getStickerIds();
}
