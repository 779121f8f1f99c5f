/*
 * Reference-counted owner of a native pointer. callCounter starts at 1 for the owner, and each
 * callWithPointer call raises it while its block runs. destroy drops the owner's count at most
 * once, so freeRustArcPtr runs when the last of these finishes. close is destroy under a lock.
 */
package fake.com.bytedance.ttc2pa;

import com.sun.jna.Pointer;

import fake.d.c;
import fake.functions.Transformer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public abstract class RustArcClass implements Disposable, AutoCloseable {
    public final Pointer pointer;
    public final AtomicBoolean wasDestroyed;
    public final AtomicLong callCounter;

    public RustArcClass(Pointer pointer) {
        c.b(pointer, "pointer");
        this.pointer = pointer;
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
    }

    public final Pointer getPointer() {
        return this.pointer;
    }

    public final Object callWithPointer$ttc2pa_release(Transformer block) {
        c.b(block, "block");
        // Compare-and-set loop: if another thread changes the count between the read and the
        // update, it retries instead of losing a count.
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            } else if (current == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
            } else {
                if (this.callCounter.compareAndSet(current, 1 + current)) {
                    try {
                        return block.invoke(getPointer());
                    } finally {
                        // Example: count 1; a call makes it 2; destroy during the call makes it 1;
                        // the call's finally takes it to 0 and frees.
                        if (this.callCounter.decrementAndGet() == 0) {
                            freeRustArcPtr();
                        }
                    }
                }
            }
        }
    }

    public void freeRustArcPtr() {
    }

    @Override
    public void destroy() {
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            freeRustArcPtr();
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }
}
