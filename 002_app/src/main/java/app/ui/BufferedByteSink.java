/*
 * Declares a byte sink that is also a writable NIO channel, with writers for raw arrays, strings
 * in several encodings, and big- and little-endian numbers. Every method named write..., except
 * writeAllFrom, returns the sink, so calls can be chained.
 */
package app.ui;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferedByteSink extends ByteSinkBase, WritableByteChannel {
    ByteBuffer2 emitBuffer();

    /**
     * The int comes before the array here, unlike the other write methods, so argument order must
     * be checked at each call site.
     */
    BufferedByteSink writeRange(int i,
                                byte[] array,
                                int offset);

    BufferedByteSink writeLong(long value);

    BufferedByteSink writeByteString(ByteString byteString);

    BufferedByteSink writeCharsetString(String text,
                                        Charset charset);

    /**
     * Returns a long instead of the sink, so it ends a chain of calls.
     */
    long writeAllFrom(ByteSource source);

    BufferedByteSink writeLongLe(long value);

    BufferedByteSink writeStringRange(int beginIndex,
                                      int endIndex,
                                      String text);

    BufferedByteSink flushBuffer();

    BufferedByteSink writeUtf8(String string);

    BufferedByteSink writeDecimal(long value);

    BufferedByteSink writeIntLe(int value);

    BufferedByteSink emitCompleteSegments();

    OutputStream asOutputStream();

    /**
     * Marked obsolete; emitBuffer returns the same buffer type.
     */
    @ObsoleteMarker
    ByteBuffer2 buffer();

    @Override
    void flush();

    BufferedByteSink write(byte[] source);

    BufferedByteSink writeByte(int value);

    BufferedByteSink writeInt(int value);

    BufferedByteSink writeShort(int value);
}
