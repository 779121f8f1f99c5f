/*
 * Plain mutable holder for one read-status entry. Every field starts at its Java default except
 * resolution.
 */
package app.ui;

public class ReadStatusRecord {
    public String targetId;

    public String conversationId;

    public long readTime;

    public String clientId;

    public String text;

    public long createTime;

    public ResolutionParams resolution;

    public ReadSource source;

    public int version;

    public ReadStatusRecord() {
        // resolution starts as ResolutionParams.Undefine rather than null.
        resolution = ResolutionParams.Undefine;
    }
}
