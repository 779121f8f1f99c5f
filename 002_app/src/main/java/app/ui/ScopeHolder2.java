/*
 * Holds only a shared singleton instance and declares no other members.
 */
package app.ui;

public final class ScopeHolder2 {
    public static final ScopeHolder2 INSTANCE = new ScopeHolder2();
}
