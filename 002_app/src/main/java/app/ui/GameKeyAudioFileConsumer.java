/*
 * Consumer that receives an audio File, gives the owning GameKeyTimeInfer a new AudioInferTask for
 * the file's path, disposes the owner's disposable, and logs the path.
 */
package app.ui;

import java.io.File;

public final class GameKeyAudioFileConsumer<T> implements Consumer2 {
    public final GameKeyTimeInfer owner;

    public GameKeyAudioFileConsumer(GameKeyTimeInfer owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object item) {
        TraceLogger.begin("GameKeyTimeInferAudio@fcf9.<init>$4");
        File file = (File) item;

        // A null file leaves the owner's task and disposable untouched, but the log line below
        // still runs and prints "null".
        if (file != null) {
            GameKeyTimeInfer owner = this.owner;
            String path = file.toString();
            owner.task = new AudioInferTask(path, owner);

            if (owner.disposable != null) {
                owner.disposable.dispose();
            }
        }

        Logger13.warn("Sonava#GameKeyTimeInferAudio", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("finally filePath = ").append(file)));
        TraceLogger.end("GameKeyTimeInferAudio@fcf9.<init>$4");
    }
}
