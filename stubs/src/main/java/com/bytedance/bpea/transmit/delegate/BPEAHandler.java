// Stand-in for the maker's privacy-checked Handler (outside code that no registry serves): a plain
// Handler on the given looper, with no policy checks.
package com.bytedance.bpea.transmit.delegate;

import android.os.Handler;
import android.os.Looper;

public class BPEAHandler extends Handler {
    public BPEAHandler(Looper looper) {
        super(looper);
    }
}
