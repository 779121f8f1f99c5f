/*
 * Static slot holding one Aweme, null until some code assigns it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeHolder3 {
    public static Aweme currentAweme;
}
