/*
 * Immutable configuration entry holding a name, source, hash, version, a nullable Boolean active
 * flag and a long timestamp.
 */
package app.ui;

public final class ConfigRecord {
    public final long timestamp;
    public final String source;
    public final String hash;
    public final Boolean active;
    public final String name;
    public final String version;

    /**
     * The parameter order differs from the field order: timestamp and active come first, then
     * name, source, hash and version.
     */
    public ConfigRecord(long timestamp, Boolean active, String name, String source, String hash, String version) {
        this.name = name;
        this.source = source;
        this.active = active;
        this.hash = hash;
        this.version = version;
        this.timestamp = timestamp;
    }
}
