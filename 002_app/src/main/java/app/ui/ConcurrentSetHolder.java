/*
 * Two process-wide thread-safe sets, one of strings and one of SourceKey values, reachable through
 * static fields.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

public final class ConcurrentSetHolder {
    public static final ConcurrentHashSet<String> keys = new ConcurrentHashSet<>();
    public static final ConcurrentHashSet<SourceKey> sourceKeys = new ConcurrentHashSet<>();
}
