/*
 * Formats one byte with the %02x pattern as zero-padded lowercase hex, so byte 10 gives 0a, for
 * joining bytes into a hex string.
 */
package app.ui;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class HexByteFormatter extends Lambda implements Function1<Byte, CharSequence> {
    public HexByteFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(Byte value) {
        return CharBuffer.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value.byteValue())}, 1));
    }
}
