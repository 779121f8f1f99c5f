/*
 * Mutable record of four timestamps plus a data type that starts as NETWORK_REAL.
 */
package app.ui;

public final class CacheEntry14 {
    public long createdAt;
    public long updatedAt;
    public long accessedAt;
    public long expiresAt;

    public DataTypeKey type = DataTypeKey.NETWORK_REAL;
}
