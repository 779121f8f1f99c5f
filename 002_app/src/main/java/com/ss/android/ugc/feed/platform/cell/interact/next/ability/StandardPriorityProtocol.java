/*
 * Extends PriorityProtocol with one more accessor, which supplies the ReusedAssem bound to a
 * component.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.ability;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

public interface StandardPriorityProtocol extends PriorityProtocol {
    ReusedAssem<?> getReusedAssem();
}
