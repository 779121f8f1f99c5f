/*
 * Creates named daemon threads for receiving UDP data.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;

/** UDP 接收线程工厂（守护线程） */
public final class UdpRecvThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new BPEAThread(r, "minigame-udp-recv");
        // Daemon threads do not keep the JVM running on exit.
        thread.setDaemon(true);
        return thread;
    }
}
