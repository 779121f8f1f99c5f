// Stand-in for the maker's privacy-audited thread wrapper: a plain named thread.
package com.bytedance.bpea.transmit.delegate;

public class BPEAThread extends Thread {
    public BPEAThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}
