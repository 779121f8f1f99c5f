/*
 * Appends each propose or set call to queue in call order, tagged with its ProposalType. Nothing
 * here removes entries, and repeated calls for one key stay as separate entries.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * BulletinProposalQueue — 收集 propose / set 调用的队列
 */
public final class BulletinProposalQueue {
    public final List<AssemCallInfo<?>> queue = new ArrayList<>();

    public <T> void propose(BulletinDataKey<T> key, T value) {
        queue.add(new AssemCallInfo<>(key, value, ProposalType.PROPOSE));
    }

    public <T> void set(BulletinDataKey<T> key, T value) {
        queue.add(new AssemCallInfo<>(key, value, ProposalType.SET));
    }

}
