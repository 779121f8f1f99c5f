/*
 * Finds a TuxIconView by a fixed id in the captured post-video assem's content view. The type
 * comes from findViewById's generic return, and the result is null when the id is absent.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostVideoAssem;

import kotlin.jvm.functions.Function0;

public final class PostVideoIconLookup extends LambdaBase implements Function0<TuxIconView> {
    public final NowPostVideoAssem assem;

    @Override
    public final TuxIconView invoke() {
        return ((ReusedUISlotAssem) this.assem).getContentView()
                .findViewById(1678115425);
    }

    public PostVideoIconLookup(NowPostVideoAssem assem) {
        super(0);
        this.assem = assem;
    }
}
