/*
 * Consumer of a Boolean that, when the value is false, runs WarmResumeTask on the io scheduler;
 * the whole call sits inside a named trace section.
 */
package app.ui;

public final class ForegroundObserver<T> implements Consumer2 {
   public static final ForegroundObserver INSTANCE = new ForegroundObserver<>();

   @Override
   public final void accept(Object it) {
      TraceLogger.beginSection("ContactDidReconciler@4400.ensureForegroundObserver$1");
      // A true value does nothing apart from tracing.
      if(!((Boolean) it)) {
         Observable3.fromCallable(WarmResumeTask.INSTANCE).subscribeOn(SchedulerProvider.io()).subscribe(ErrorConsumers.ON_ERROR, NoOpTask.INSTANCE);
      }

      TraceLogger.endSection("ContactDidReconciler@4400.ensureForegroundObserver$1");
   }
}
