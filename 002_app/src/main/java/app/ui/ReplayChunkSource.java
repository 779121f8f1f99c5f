/*
 * Attaches a subscriber to a BodyReader: it stores the observer as reader.downstream, then runs
 * the queued tasks in order and clears the queue.
 */
package app.ui;

import java.util.Iterator;

/** BodyReader 的 ChunkEmitter 封装：订阅时先回放排队的回调 */
public final class ReplayChunkSource implements ChunkEmitter<byte[]> {
    public final BodyReader buffer;

    public ReplayChunkSource(BodyReader reader) {
        this.buffer = reader;
    }

    @Override
    public void subscribe(ChunkObserver<byte[]> observer) {
        // Set first, so signals arriving from now on go straight to the observer instead of the
        // queue.
        buffer.downstream = observer;
        if (buffer.pendingTasks.size() > 0) {
            Iterator<Runnable> it = buffer.pendingTasks.iterator();
            while (it.hasNext()) {
                Runnable task = it.next();
                task.run();
            }
            buffer.pendingTasks.clear();
        }
    }
}
