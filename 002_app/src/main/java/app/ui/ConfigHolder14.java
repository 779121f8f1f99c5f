/*
 * Holds only a shared singleton instance and declares no other members.
 */
package app.ui;

public final class ConfigHolder14 {
    public static final ConfigHolder14 INSTANCE = new ConfigHolder14();
}
