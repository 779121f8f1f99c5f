/*
 * File handle bundled with its path, access flags and a lock of its own.
 */
package app.ui;

import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/** 带锁的文件句柄 */
public final class LockedFile {

    public final RandomAccessFile file;

    public final String path;

    public final boolean readable;

    public final boolean writable;

    public final boolean sync;

    public final ReentrantLock lock;

    public LockedFile(RandomAccessFile file, String path, boolean readable, boolean writable, boolean sync) {
        this.file = file;
        this.path = path;
        this.readable = readable;
        this.writable = writable;
        this.sync = sync;
        // Each handle gets its own lock, so locking one handle does not block another open on the
        // same path.
        this.lock = new ReentrantLock();
    }
}
