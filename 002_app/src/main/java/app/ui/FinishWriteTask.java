/*
 * Writes the ChunkWriter's current page buffer as the final chunk, at the offset where that
 * buffer's data ends the total output.
 */
package app.ui;

import kotlin.Unit;

public final class FinishWriteTask implements Runnable {
    public final ChunkWriter writer;

    @Override
    public final void run() {
        TraceLogger.begin("DiscreteMeta@33ad.finish$1");
        try {
            try {
                // Example: totalSize 1000 and pageBufferSize 200 write 200 buffer bytes at offset
                // 800. The inner catch wraps a write failure in an OutcomeFailure, and it is not
                // rethrown.
                this.writer.writeChunk(this.writer.pageBuffer, this.writer.pageBufferSize, this.writer.totalSize - this.writer.pageBufferSize);
                Outcome.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                Outcome.constructor_impl(new OutcomeFailure(e));
            }
        } catch (Throwable th) { if (!ExceptionFilter.shouldSwallow(th)) throw th; }
        TraceLogger.end("DiscreteMeta@33ad.finish$1");
    }

    public FinishWriteTask(ChunkWriter writer) {
        super();
        this.writer = writer;
    }
}
