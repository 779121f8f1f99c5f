/*
 * Logging contract for photo mode. It provides an SbLogger built from a tag and two flags, and
 * logs returning to the feed, sliding through multiple photos and pinch zoom. logPinchZoom has two
 * overloads that Java tells apart by their argument count.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.SbLogger;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.PostModeEgressEtData;

import java.util.Map;

public interface IPhotoModeLogUtil {
    SbLogger getSbLogger(String tag, boolean firstFlag, boolean secondFlag);

    void logBackToFeed(PostModeEgressEtData postModeEgressEtData, String targetPosition, Aweme curStrength, String data);

    /**
     * Takes an int height and an int image, with a String-to-String map as the last argument.
     */
    void logMultiPhotoSlide(String effectId, String data, Aweme keywords, int height, String strength, int image, Map<String, String> width);

    /**
     * The twelve-argument overload of logPinchZoom. The next overload takes fourteen arguments,
     * adding a Float and a String after the same twelve types, so the number of arguments a caller
     * passes selects which overload runs.
     */
    void logPinchZoom(String scaleX, Aweme frame, int aweme, long action, boolean createTimeLong, Integer scaleY, boolean targetPosition, Float regular, Boolean data, Boolean x, Boolean data1, String keywords);

    void logPinchZoom(String scaleX, Aweme frame, int aweme, long action, boolean videoPagePosition, Integer keywords, boolean created, Float regular, Boolean firstFrameRendered, Boolean model, Boolean isLoop, String originScene, Float height, String strength);
}
