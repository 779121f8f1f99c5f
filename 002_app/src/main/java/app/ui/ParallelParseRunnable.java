/*
 * Carries one chunk's seq, position, role, bytes and subscriber, and hands them to
 * parser.loadChunk when run, inside a trace section.
 */
package app.ui;

/**
 * Runnable wrapper that calls ChunkLoader2's loadChunk method.
 */
public final class ParallelParseRunnable implements Runnable {
    public final ChunkLoader2 parser;
    public final int seq;
    public final int position;
    public final ChunkRole role;
    public final byte[] bytes;
    public final ChunkSubscriber<Object> callback;

    public ParallelParseRunnable(ChunkLoader2 parser, int seq, int position, ChunkRole role, byte[] bytes, ChunkSubscriber<Object> callback) {
        this.parser = parser;
        this.seq = seq;
        this.position = position;
        this.role = role;
        this.bytes = bytes;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TraceSection.begin("ParallelChunkGsonResponseBodyConverter@3768.mapParallelWithPrefer$1$call$1$onNext$2");
        try {
            // Throwables that ExceptionFilter judges ignorable are dropped here, and others leave
            // run. The byte array is the reference given to the constructor, so loadChunk sees any
            // change its owner made before run.
            parser.loadChunk(seq, position, role, bytes, callback);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceSection.end("ParallelChunkGsonResponseBodyConverter@3768.mapParallelWithPrefer$1$call$1$onNext$2");
    }
}
