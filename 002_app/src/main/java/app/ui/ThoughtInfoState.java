/*
 * Singleton state key whose stored value is a ThoughtInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

public final class ThoughtInfoState extends StateKey<ThoughtInfo> {

    public static final ThoughtInfoState INSTANCE = new ThoughtInfoState();
}
