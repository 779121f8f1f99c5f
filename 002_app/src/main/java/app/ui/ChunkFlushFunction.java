/*
 * Three-argument callback that turns a page number into a byte offset in the ChunkWriter's output.
 * It writes the bytes there only when they reach at least the writer's flushed size.
 */
package app.ui;

import kotlin.Unit;

public final class ChunkFlushFunction extends LambdaBase implements TriFunction {
    public final ChunkWriter writer;

    @Override
    public final Object invoke(Object fullPageArg, Object pageArg, Object bytesArg) {
        boolean fullPage = (Boolean) fullPageArg;
        int page = ((Number) pageArg).intValue();
        byte[] bytes = (byte[]) bytesArg;
        int offset;
        // page 0 starts at offset 0, later pages follow the header
        if (page == 0) {
            offset = 0;
        } else {
            int headerSize = this.writer.headerSize;
            page--;
            // Example: headerSize 16 and pageSize 100 with page 3 give offset (3 - 1) * 100 + 16 =
            // 216.
            offset = page * this.writer.pageSize + headerSize;
        }
        if (bytes.length + offset >= this.writer.flushedSize) {
            // A full page writes pageBufferSize bytes rather than the array's own length.
            if (fullPage) {
                this.writer.writeChunk(bytes, this.writer.pageBufferSize, offset);
            } else {
                this.writer.writeChunk(bytes, bytes.length, offset);
            }
        }
        return Unit.INSTANCE;
    }

    public ChunkFlushFunction(ChunkWriter writer) {
        super(3);
        this.writer = writer;
    }
}
