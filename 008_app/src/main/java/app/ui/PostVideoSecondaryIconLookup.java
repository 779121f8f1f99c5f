/*
 * Finds a second TuxIconView, under its own fixed id, in the captured post-video assem's content
 * view. The result is typed by findViewById's generic return and is null when the id is absent.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostVideoAssem;

import kotlin.jvm.functions.Function0;

public final class PostVideoSecondaryIconLookup extends LambdaBase implements Function0<TuxIconView> {
    public final NowPostVideoAssem assem;

    @Override
    public final TuxIconView invoke() {
        return ((ReusedUISlotAssem) this.assem).getContentView()
                .findViewById(1678114987);
    }

    public PostVideoSecondaryIconLookup(NowPostVideoAssem assem) {
        super(0);
        this.assem = assem;
    }
}
