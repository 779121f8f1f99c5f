/*
 * Declares a score source: synchronous getters for scores, counts, status and details;
 * callback-based requests; error and warning reporting; and binding to a room session.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ScoreTracker {
	float getScore();

    long getScoreCount(Long giftId);

    float getScoreValue();

    Map<String, String> getScores();

    String getScoreStatus();

    Map<String, String> getScoreDetails();

    void requestScores(Function1<? super Map<String, Float>, Unit> callback);

    void requestDetails(Function1<? super Map<String, Float>, Unit> callback);

    void onScoreError(int code, String message);

    void onScoreWarning(int code, String message);

    void bindRoomSession(LiveRoomSession session);
}
