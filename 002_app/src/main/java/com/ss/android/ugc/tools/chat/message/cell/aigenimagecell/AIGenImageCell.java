/*
 * Message cell for AI-generated images; it plugs a new AIGenImageAssem into the BaseMessageCell
 * and AssemPowerCell structure.
 */
package com.ss.android.ugc.tools.chat.message.cell.aigenimagecell;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.tools.chat.message.cell.base.BaseMessageCell;

public final class AIGenImageCell extends BaseMessageCell {

    /** 创建用于填充与回收的 Assem 实例。 */
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new AIGenImageAssem();
    }
}
