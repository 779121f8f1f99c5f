/*
 * Holds stage stamps for one chat request; 0 in analyzingAt or planningAt means that stage was not
 * reached.
 */
package app.ui;

public final class StageRecord2 {
    public final Integer dialogRound;
    public final long sendingAt;
    public long analyzingAt;
    public long planningAt;

    public StageRecord2(long sendingAt, Integer dialogRound) {
        this.dialogRound = dialogRound;
        this.sendingAt = sendingAt;
        this.analyzingAt = 0;
        this.planningAt = 0;
    }
}
