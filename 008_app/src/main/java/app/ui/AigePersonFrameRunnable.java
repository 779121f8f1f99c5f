/*
 * Runnable that sets a person id on the presenter and then refreshes the person frame, so the
 * refresh always sees the new id, all between begin and end trace markers.
 */
package app.ui;

public final class AigePersonFrameRunnable implements Runnable {
   public final CameraConfig2 presenter;
   public final String personId;

   public AigePersonFrameRunnable(CameraConfig2 presenter, String personId) {
      this.presenter = presenter;
      this.personId = personId;
   }

   @Override
   public final void run() {
      TraceLogger.begin("TTNewCreatorFragment@9077.toggleAigePersonFrame$1$1");

      try {
         this.presenter.setAigePerson(this.personId);
         this.presenter.refreshAigePersonFrame(true, false);
      } catch (Throwable e) {
         // A throwable the filter accepts is swallowed so the end marker is still recorded; any
         // other throwable propagates.
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("TTNewCreatorFragment@9077.toggleAigePersonFrame$1$1");
   }
}
