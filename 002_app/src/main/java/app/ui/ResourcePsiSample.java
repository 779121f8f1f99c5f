/*
 * Seven counters for one reading; each starts at -1, which marks a value that was not filled.
 */
package app.ui;

public final class ResourcePsiSample {
    public long wallNs = -1L;
    public long cpuNs = -1L;
    public long ioNs = -1L;
    public long ioWaitNs = -1L;
    public long userNs = -1L;
    public long sysNs = -1L;
    public long faultCount = -1L;
}
