/*
 * Runnable that writes a finished page's bytes into the ChunkWriter so that they end exactly at
 * totalLength. Any write failure is caught and wrapped in an OutcomeFailure.
 */
package app.ui;

import kotlin.Unit;

public final class PageTurnTask implements Runnable {
    public final ChunkWriter writer;
    public final int totalLength;
    public final byte[] bytes;

    @Override
    public final void run() {
        TraceLogger.begin("DiscreteMeta@33ad.tryCreateAndTurnPage$1");
        try {
            try {
                // Example: totalLength 4096 and a 1024-byte array write all 1024 bytes at offset
                // 3072.
                this.writer.writeChunk(this.bytes, bytes.length, this.totalLength - bytes.length);
                Outcome.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                Outcome.constructor_impl(new OutcomeFailure(e));
            }
        } catch (Throwable th) { if (!ExceptionFilter.shouldSwallow(th)) throw th; }
        TraceLogger.end("DiscreteMeta@33ad.tryCreateAndTurnPage$1");
    }

    public PageTurnTask(ChunkWriter writer, byte[] bytes, int totalLength) {
        super();
        this.writer = writer;
        this.bytes = bytes;
        this.totalLength = totalLength;
    }
}
