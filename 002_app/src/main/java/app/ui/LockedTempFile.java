/*
 * File handle bundled with its target path, a separate temporary path, access flags and its own
 * lock.
 */
package app.ui;

import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/** 带锁的临时文件句柄 */
public final class LockedTempFile {

    public final RandomAccessFile file;

    public final String path;

    public final String tempPath;

    public final boolean readable;

    public final boolean writable;

    public final boolean sync;

    public final ReentrantLock lock;

    public LockedTempFile(RandomAccessFile file, String path, String tempPath,
                          boolean readable, boolean writable, boolean sync) {
        this.file = file;
        this.path = path;
        this.tempPath = tempPath;
        this.readable = readable;
        this.writable = writable;
        this.sync = sync;
        // A fresh lock per handle, so locking one handle does not block others, even for the same
        // path.
        this.lock = new ReentrantLock();
    }
}
