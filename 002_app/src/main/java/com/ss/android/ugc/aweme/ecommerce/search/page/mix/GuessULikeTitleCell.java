/*
 * Cell that returns a new GuessULikeTitleAssem each time createAssem is called.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.mix;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.ecommerce.arch.MixAssemPowerCell;

public final class GuessULikeTitleCell extends MixAssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new GuessULikeTitleAssem();
    }
}
