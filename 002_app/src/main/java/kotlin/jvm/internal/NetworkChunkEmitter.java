/*
 * Delivers one value to a ChunkObserver between its chunk's onStart and onEnd calls and records
 * how long delivery took. Variant 0 takes a ChunkPartObserver and variant 1 a ChunkTailObserver as
 * source. The two bodies are otherwise the same, except that the error callback gets code 40 or
 * 51. The time spent in onNext is added to the source's running elapsedMillis, and that total plus
 * an end timestamp are copied into the ChunkTiming. A throw from onNext is handed to dispatchOnce,
 * and onEnd is called on every path out of the body.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.ChunkObserver;
import app.ChunkTiming;
import app.ui.ChunkPartObserver;
import app.ui.ChunkTailObserver;

import com.ss.android.ugc.aweme.app.api.INetworkChunk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NetworkChunkEmitter extends LambdaBase implements Function0 {
    public final int variant;
    /**
     * The observer whose chunk brackets the delivery and whose elapsedMillis accumulates across
     * deliveries.
     */
    public Object source;
    public Object observer;
    /**
     * The item passed to onNext.
     */
    public Object value;
    /**
     * Receives the running total and the end time after a successful delivery.
     */
    public Object timing;

    // Delivers the value while the chunk is marked active and records the delivery time.
    public static final Object invoke0(NetworkChunkEmitter self) {
        ChunkPartObserver observer = (ChunkPartObserver) self.source;
        INetworkChunk chunk = observer.chunk;
        if (chunk != null) {
            // The chunk may be null, in which case no start or end call is made.
            chunk.onStart();
        }
        long nowMillis = System.currentTimeMillis();
        try {
            ((ChunkObserver) self.observer).onNext(self.value);
            // Accumulates rather than overwrites, and the cast to int truncates the long
            // difference. Example: 120 ms so far plus a 35 ms delivery gives 155, and 155 is what
            // totalMillis receives.
            observer.elapsedMillis += (int) (System.currentTimeMillis() - nowMillis);
            ChunkTiming timing = (ChunkTiming) self.timing;
            timing.totalMillis = observer.elapsedMillis;
            timing.endedAtMillis = System.currentTimeMillis();
        } catch (Throwable error) {
            // An onNext failure is passed to dispatchOnce wrapped with the observer and code 40.
            // Timing is not updated on this path.
            try {
                observer.dispatchOnce(new NetworkChunkErrorCallback((ChunkObserver) self.observer, error, 40));
            } catch (Throwable dispatchError) {
                INetworkChunk chunk2 = observer.chunk;
                if (chunk2 != null) {
                    chunk2.onEnd();
                }
                // onEnd is called before a failing dispatch is rethrown, so the chunk is not left
                // started.
                throw dispatchError;
            }
        }
        // The chunk field is read again here, so onEnd goes to the chunk present now.
        INetworkChunk chunk3 = observer.chunk;
        if (chunk3 != null) {
            chunk3.onEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke1(NetworkChunkEmitter self) {
        // Same sequence as invoke0 for a ChunkTailObserver source, with code 51 given to the error
        // callback.
        ChunkTailObserver observer = (ChunkTailObserver) self.source;
        INetworkChunk chunk = observer.chunk;
        if (chunk != null) {
            chunk.onStart();
        }
        long nowMillis = System.currentTimeMillis();
        try {
            ((ChunkObserver) self.observer).onNext(self.value);
            observer.elapsedMillis += (int) (System.currentTimeMillis() - nowMillis);
            ChunkTiming timing = (ChunkTiming) self.timing;
            timing.totalMillis = observer.elapsedMillis;
            timing.endedAtMillis = System.currentTimeMillis();
        } catch (Throwable error) {
            try {
                observer.dispatchOnce(new NetworkChunkErrorCallback((ChunkObserver) self.observer, error, 51));
            } catch (Throwable dispatchError) {
                INetworkChunk chunk2 = observer.chunk;
                if (chunk2 != null) {
                    chunk2.onEnd();
                }
                throw dispatchError;
            }
        }
        INetworkChunk chunk3 = observer.chunk;
        if (chunk3 != null) {
            chunk3.onEnd();
        }
        return Unit.INSTANCE;
    }

    public NetworkChunkEmitter(ChunkPartObserver source, ChunkObserver observer, Object value, ChunkTiming timing, int variant) {
        super(0);
        this.variant = variant;
        this.source = source;
        this.observer = observer;
        this.value = value;
        this.timing = timing;
    }

    public NetworkChunkEmitter(ChunkTailObserver source, ChunkObserver observer, Object value, ChunkTiming timing, int variant) {
        super(0);
        this.variant = variant;
        this.source = source;
        this.observer = observer;
        this.value = value;
        this.timing = timing;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: return invoke0(this);
            case 1: return invoke1(this);
            // Variants other than 0 and 1 do nothing and return null.
            default: return null;
        }
    }
}
