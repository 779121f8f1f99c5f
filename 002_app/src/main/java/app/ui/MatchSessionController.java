/*
 * Session contract: start with a long value, a link session and options, then stop, plus the tick
 * it inherits.
 */
package app.ui;

public interface MatchSessionController extends SessionTickCallback {
    void start(long j, LinkSession linkSession, MatchSessionOptions matchSessionOptions);

    void stop();
}
