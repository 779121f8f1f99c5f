/*
 * Shared error consumer that logs each throwable it receives between begin and end trace markers.
 */
package app.ui;

public final class BattleScoreCompensationErrorHandler<T> implements ValueConsumer {
    public static final BattleScoreCompensationErrorHandler INSTANCE = new BattleScoreCompensationErrorHandler<>();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("MultiMatchAudiencePresenter@edb8.checkBattleScoreCompensation$dispose$2");
        // Input that is not a Throwable fails this cast with ClassCastException.
        LiveLog.logError((Throwable) throwable);
        TraceLogger.end("MultiMatchAudiencePresenter@edb8.checkBattleScoreCompensation$dispose$2");
    }
}
