/*
 * Holds a list of Caption entries, empty by default, together with an int status code.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.livesdk.replay.proto.Caption;

import java.util.ArrayList;
import java.util.List;

public final class CaptionItem {
    @_02u2("caption")
    public List<Caption> caption = new ArrayList<>();

    @_02u2("status")
    public int status;
}
