/*
 * Mutable record for one task. The id, name, creation time and CacheDirection are fixed at
 * construction, while the counters, timestamps and error fields stay public and writable
 * afterwards.
 */
package app.ui;

public final class PendingTaskRecord {
   public final int taskId;
   public final String name;
   public final long createdAtMillis;
   public final CacheDirection direction;
   public int retryIndex;
   public int priority;
   public int attemptCount;
   public int maxAttempts;
   public int errorCode;
   public String errorMessage;
   public String errorDetail;
   public long startedAtMillis;
   public long finishedAtMillis;
   public long lastRetryAtMillis;
   public long deadlineMillis;
   public int flushedCount;

   public PendingTaskRecord(int taskId, String name, long createdAtMillis, CacheDirection direction) {
      super();
      this.taskId = taskId;
      this.name = name;
      this.createdAtMillis = createdAtMillis;
      this.direction = direction;
      // Every mutable int and long starts at -1 and both error strings start empty, except
      // flushedCount, which keeps Java's default of 0.
      this.retryIndex = -1;
      this.priority = -1;
      this.attemptCount = -1;
      this.maxAttempts = -1;
      this.errorCode = -1;
      this.errorMessage = "";
      this.errorDetail = "";
      this.startedAtMillis = -1L;
      this.finishedAtMillis = -1L;
      this.lastRetryAtMillis = -1L;
      this.deadlineMillis = -1L;
   }
}
