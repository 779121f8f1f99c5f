/*
 * An immutable value describing a pending pin change: the pinned flag, two sequence numbers and a
 * flushed flag. Each field carries an _02u2 annotation with a snake_case key string. Equality,
 * hashing and toString cover all four fields, so two states are equal only when every field
 * matches.
 */
package com.ss.android.ugc.aweme.tako.multiconversation.pending;

import X._02u2;

import common.StringBuilderUtils;
import common.ViewUtils;

public final class PendingPinState {
    public static final int $stable = 0;
    @_02u2("flushed")
    public final boolean flushed;
    @_02u2("op_seq")
    public final long opSeq;
    @_02u2("pin_seq")
    public final long pinSeq;
    @_02u2("pinned")
    public final boolean pinned;

    public PendingPinState() {
        // The default state is unpinned, with both sequences at zero and not flushed.
        this(false, 0L, 0L, false);
    }

    public PendingPinState(boolean pinned, long pinSeq, long opSeq, boolean flushed) {
        this.pinned = pinned;
        this.pinSeq = pinSeq;
        this.opSeq = opSeq;
        this.flushed = flushed;
    }

    /**
     * copy needs every field passed explicitly, so callers must repeat the current values of any
     * fields they leave unchanged.
     */
    public final PendingPinState copy(boolean pinned, long pinSeq, long opSeq, boolean flushed) {
        return new PendingPinState(pinned, pinSeq, opSeq, flushed);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingPinState)) {
            return false;
        }
        PendingPinState pendingPinState = (PendingPinState) obj;
        if (this.pinned != pendingPinState.pinned) {
            return false;
        }
        if (this.pinSeq != pendingPinState.pinSeq) {
            return false;
        }
        if (this.opSeq != pendingPinState.opSeq) {
            return false;
        }
        return this.flushed == pendingPinState.flushed;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination in the same field order as equals, which keeps
        // equal states hashing alike.
        return (((((ViewUtils.hashBoolean(this.pinned) * 31) + ViewUtils.hashLong(this.pinSeq)) * 31) + ViewUtils.hashLong(this.opSeq)) * 31) + ViewUtils.hashBoolean(this.flushed);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("PendingPinState(pinned=").append(this.pinned).append(", pinSeq=").append(this.pinSeq).append(", opSeq=").append(this.opSeq).append(", flushed=").append(this.flushed).append(')'));
    }
}
