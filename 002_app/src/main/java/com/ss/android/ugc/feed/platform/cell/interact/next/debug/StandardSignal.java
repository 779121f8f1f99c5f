/*
 * One serializable entry that names a standard by key, with a position index and an enable flag.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.debug;

import app.ui.SerializedName;

import java.io.Serializable;

public final class StandardSignal implements Serializable {
    public static final int $stable = 0;
    @SerializedName("enable")
    public final boolean enable;
    @SerializedName("index")
    public final int index;
    @SerializedName("key")
    public final String key;

    public StandardSignal(int index, String key, boolean enable) {
        this.index = index;
        this.key = key;
        this.enable = enable;
    }

    public StandardSignal() {
        // The default is index -1, an empty key and disabled; -1 is also the index the debug
        // defaults give their test signals.
        this(-1, "", false);
    }
}
