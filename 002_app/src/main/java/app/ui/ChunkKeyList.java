package app.ui;

import java.util.ArrayList;
import java.util.List;

/** Snapshot of a chunk: total slot count and the keys present at those slots. */
public final class ChunkKeyList {
    public int count;
    public List<String> keys;

    /**
     * Also yields 256 empty-string slots.
     */
    public ChunkKeyList() {
        this(0);
    }

    /** Always creates 256 empty slots; the argument is not used. */
    public ChunkKeyList(int size) {
        ArrayList<String> list = new ArrayList<>(256);
        int i = 0;
        do {
            list.add("");
        } while (++i < 256);
        count = 256;
        keys = list;
    }

    /**
     * keys is kept by reference, and count is not checked against its size.
     */
    public ChunkKeyList(int count, List<String> keys) {
        this.count = count;
        this.keys = keys;
    }
}
