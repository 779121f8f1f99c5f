/*
 * Mutable settings: a 15,000 ms timeout and three switches on by default, with the remaining
 * fields left at Java defaults.
 */
package app.ui;

import java.util.Set;

public final class ResourcePsiOptions {
    public long timeoutMs = 15_000L;
    public boolean cpuEnabled = true;
    public boolean ioEnabled = true;
    public boolean logEnabled = true;

    public boolean active;
    public long lastTimestamp;
    public boolean flag;
    public Set<String> tags;
}
