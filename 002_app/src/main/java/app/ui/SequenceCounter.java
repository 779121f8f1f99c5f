package app.ui;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds one AtomicLong, so increments from several threads never lose updates.
 */
public final class SequenceCounter {

   // Starts at a random offset in [0, 10000)
   public final AtomicLong sequence = new AtomicLong(RandomHolder.Default
           .nextLong(0L, 10000L));

}
