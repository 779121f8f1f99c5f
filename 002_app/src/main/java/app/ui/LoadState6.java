/*
 * Mutable field holder with no behaviour of its own; every field is public and starts at its Java
 * default of 0, false or null.
 */
package app.ui;

public final class LoadState6 {
   public long startTime;
   public float progress;
   public boolean isLoading;
   public boolean isPaused;
   public boolean isCancelled;
   public boolean isFailed;
   public String url;
   public String errorMessage;
   public int retryCount;
   public Throwable error;
}
