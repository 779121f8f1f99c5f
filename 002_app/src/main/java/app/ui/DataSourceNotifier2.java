/*
 * Delivers a data source's new result to one subscriber as a Runnable, wrapped in begin and end
 * trace markers, and rethrows only throwables that ExceptionFilter does not class as ignorable.
 */
package app.ui;

public final class DataSourceNotifier2 implements Runnable {
   public final DataSource3 dataSource;
   public final DataSourceSubscriber subscriber;

   public DataSourceNotifier2(DataSource3 dataSource, DataSourceSubscriber subscriber) {
      this.dataSource = dataSource;
      this.subscriber = subscriber;
   }

   @Override
   public final void run() {
      TraceLogger.begin("AbstractDataSource@7287.notifyDataSubscriber$1");
      try {
         subscriber.onNewResult(dataSource);
      } catch (Throwable ex) {
         // An ignorable throwable is swallowed so the closing trace marker below still runs; a
         // rethrown one leaves this method before that marker.
         if (ExceptionFilter.isIgnorable(ex) == false) throw (ex);
      }
      TraceLogger.end("AbstractDataSource@7287.notifyDataSubscriber$1");
   }
}
