/*
 * Maps a wire string to an IntentType through BY_WIRE, giving UNKNOWN for any unmapped string.
 */
package app.ui;

public final class StickerTypeWireParser {
    public static IntentType fromWire(String str) {
        IntentType intentType = IntentType.BY_WIRE.get(str);
        return intentType != null ? intentType : IntentType.UNKNOWN;
    }
}
