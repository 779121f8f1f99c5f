/*
 * Immutable set of six open-mode booleans: read, write, create, exclusive create, truncate and
 * append.
 */
package app.ui;

/** 文件打开模式标志 */
public final class ModeFlags {

    public final boolean readable;

    public final boolean writable;

    public final boolean create;

    /**
     * Kept apart from create, so both flags can be set at once.
     */
    public final boolean createExclusive;

    public final boolean truncate;

    public final boolean append;

    public ModeFlags(boolean readable, boolean writable, boolean create, boolean createExclusive,
                     boolean truncate, boolean append) {
        this.readable = readable;
        this.writable = writable;
        this.create = create;
        this.createExclusive = createExclusive;
        this.truncate = truncate;
        this.append = append;
    }
}
