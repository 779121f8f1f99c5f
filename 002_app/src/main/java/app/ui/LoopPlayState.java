/*
 * Holds an atomic reference seeded with a string sentinel, cast to V.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public final class LoopPlayState<V> {
    public final AtomicReference<V> value = new AtomicReference<>((V) "LOOP_PLAY_INITIAL_VALUE");
}
