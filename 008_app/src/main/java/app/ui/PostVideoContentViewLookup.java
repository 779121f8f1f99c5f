/*
 * Looks up a view by a fixed id inside the content view of the captured post-video assem, used as
 * a ReusedUISlotAssem. findViewById returns null when that tree lacks the id.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostVideoAssem;

import kotlin.jvm.functions.Function0;

public final class PostVideoContentViewLookup extends LambdaBase implements Function0<View> {
    public final NowPostVideoAssem assem;

    @Override
    public final View invoke() {
        return ((ReusedUISlotAssem) this.assem).getContentView()
                .findViewById(1678115665);
    }

    public PostVideoContentViewLookup(NowPostVideoAssem assem) {
        super(0);
        this.assem = assem;
    }
}
