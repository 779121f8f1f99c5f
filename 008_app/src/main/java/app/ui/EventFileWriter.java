/*
 * The wrapped sink always gets the event before any file work happens. The files directory is
 * resolved lazily into FilesDirCache, falling back to the application read from ActivityThread
 * when the given context cannot supply it. Write errors are dropped, but failing to find any
 * context throws to the caller.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.io.File;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;

import org.json.JSONObject;

// 文件事件记录器：转发事件后，再写一份到 cprf/<pid>/ 下的 JSON 文件
public final class EventFileWriter implements EventSink7 {
  public final EventSink7 sink;

  public EventFileWriter(EventSink7 sink) {
    this.sink = sink;
  }

  @Override
  public final void record(String event, JSONObject params) {
    sink.record(event, params);
    Context context = ContextProvider8.getContext();
    File filesDir = FilesDirCache.filesDir;
    // Resolution repeats whenever the cached directory is null or the ready flag is false.
    if (filesDir == null || !FilesDirCache.ready) {
      try {
        // A null context or a throwing getFilesDir both take the fallback path.
        FilesDirCache.filesDir = context.getFilesDir();
      } catch (Throwable e) {
        // 回退：通过 ActivityThread 反射取得应用上下文
        Context appContext = null;
        try {
          // Reads mInitialApplication from the current ActivityThread by reflection; any failure
          // here leaves appContext null.
          Class<?> activityThread = Class.forName("android.app.ActivityThread");
          Object currentThread = activityThread.getDeclaredMethod("currentActivityThread").invoke(null);
          Field field = activityThread.getDeclaredField("mInitialApplication");
          field.setAccessible(true);
          Object application = field.get(currentThread);
          if (application instanceof Application) {
            appContext = ((Application) application).getApplicationContext();
            System.out.println("Application context obtained through ActivityThread: " + appContext);
          } else {
            System.out.println("Error: mInitialApplication is not an instance of Application");
          }
        } catch (Exception e1) {
          System.out.println("Error: " + e1.getMessage());
        }
        if (appContext == null) {
          // This is thrown out of record after the sink has already been called. The message joins
          // the first error's message, ContextRegistry.describe() and a fixed suffix.
          throw rethrow(new Throwable(e.getMessage() + ":" + ContextRegistry.describe()
              + " applicationContext is null"));
        }
        FilesDirCache.filesDir = appContext.getFilesDir();
        ContextRegistry.attach(appContext);
      }
      filesDir = FilesDirCache.filesDir;
    }
    LocalFile cprfDir = new LocalFile(filesDir, "cprf");
    LocalFile pidDir = new LocalFile(cprfDir, String.valueOf(Process.myPid()));
    pidDir.mkdirs();
    // Names built from System.nanoTime sort by write time within one process; for example, pid
    // 1234 writes cprf/1234/<nanos>.json under the files directory.
    File file = new LocalFile(pidDir, System.nanoTime() + ".json");
    try {
      FileOutputWrapper writer = new FileOutputWrapper(file);
      Throwable th = null;
      try {
        JSONObject entry = new JSONObject();
        entry.put("event", event);
        entry.put("param", params);
        ((OutputStreamWriter) writer).write(ViewUtils.toJsonString(4, entry));
        ((OutputStreamWriter) writer).flush();
      } catch (Throwable e2) {
        th = e2;
        throw th;
      } finally {
        // Mirrors try-with-resources: a close failure after a write error is attached as
        // suppressed instead of replacing that error.
        if (th != null) {
          try {
            ((OutputStreamWriter) writer).close();
          } catch (Throwable e3) {
            th.addSuppressed(e3);
          }
        } else {
          ((OutputStreamWriter) writer).close();
        }
      }
    } catch (Throwable ignored) {
    }
  }

  // 不声明受检异常地抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable is thrown as is; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
