/*
 * Immutable result of one bulletin page load, fixed at construction. It holds a status, an empty
 * flag, a paging cursor, the items, page index and size, max and min times and a numeric status
 * code.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;

import java.util.List;

public final class BulletinResultWrapper {
    public final boolean empty;
    public final String cursor;
    public final List<BulletinBaseItem> items;
    public final int pageIndex;
    public final int pageSize;
    public final Long maxTime;
    public final Long minTime;
    public final int statusCode;
    public final ErrorCode3 status;

    /**
     * Shorter form that leaves statusCode at 0. Both forms take the status first, ahead of the
     * empty flag, which is not the order the fields are declared in.
     */
    public BulletinResultWrapper(ErrorCode3 errorCode3, boolean z, String str, List list, int i, int i2, Long l, Long l2) {
        this(errorCode3, z, str, list, i, i2, l, l2, 0);
    }

    public BulletinResultWrapper(ErrorCode3 errorCode3, boolean z, String str, List list, int i, int i2, Long l, Long l2, int i3) {
        this.status = errorCode3;
        this.empty = z;
        this.cursor = str;
        this.items = list;
        this.pageIndex = i;
        this.pageSize = i2;
        this.maxTime = l;
        this.minTime = l2;
        this.statusCode = i3;
    }

}
