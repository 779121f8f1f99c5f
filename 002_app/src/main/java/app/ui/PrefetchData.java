/*
 * Immutable pair of a prefetch type and URL, printed as PrefetchData(type=..., url=...). The
 * no-argument constructor sets both to empty strings, not null.
 */
package app.ui;

public final class PrefetchData {

    public final String type;
    public final String url;

    public PrefetchData() {
        this("", "");
    }

    public PrefetchData(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("PrefetchData(type=");
        sb.append(this.type);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
