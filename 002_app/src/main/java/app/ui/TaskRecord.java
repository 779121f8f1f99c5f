/*
 * Tracks one task by id and start timestamp. A record starts RUNNING with no finish time, and both
 * of those fields stay mutable for later updates.
 */
package app.ui;

public final class TaskRecord {
   public final String id;
   public final long timestamp;
   public Long finishedAt;
   public TaskState state;

   public TaskRecord(String id, long timestamp) {
      this.id = id;
      this.timestamp = timestamp;
      this.finishedAt = null;
      this.state = TaskState.RUNNING;
   }
}
