/*
 * A Kotlin function that turns a position in the polymerization dialog's list adapter into a
 * position relative to the first PlaybookItem2 entry, scanning the adapter items from the start on
 * every call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaybookIndexMapper extends Lambda implements Function1<Integer, Integer> {
    
    public PlaybookIndexMapper(PlaybookPolymerizationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
    
    public final PlaybookPolymerizationDialog dialog;

    // Offsets the position by the index of the first PlaybookItem2 entry (-1 if there is none)
    @Override // kotlin.jvm.functions.Function1
    public final Integer invoke(Integer num) {
        int intValue = num.intValue();
        // The scan is linear on each call; i ends as the count of items before the first
        // PlaybookItem2.
        Iterator it = this.dialog.getListAdapter().items.iterator();
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                if (!(it.next() instanceof PlaybookItem2)) {
                    i++;
                } else {
                    break;
                }
            } else {
                // When no PlaybookItem2 is present, subtracting -1 makes the result position + 1.
                i = -1;
                break;
            }
        }
        // For example, with two other items followed by a PlaybookItem2, position 4 maps to 4 - 2
        // = 2.
        return Integer.valueOf(intValue - i);
    }
}
