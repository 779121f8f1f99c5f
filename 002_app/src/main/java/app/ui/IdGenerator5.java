/*
 * Holds one static AtomicInteger counter, starting at zero and shared across the process.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator5 {
   public static AtomicInteger counter = new AtomicInteger(0);
}
