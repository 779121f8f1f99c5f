package app.ui;

/**
 * Receiver of the audience board render report
 */
public final class AudienceBoardReporter {
   /**
    * Single shared instance; the class holds no state.
    */
   public static final AudienceBoardReporter INSTANCE = new AudienceBoardReporter();
}
