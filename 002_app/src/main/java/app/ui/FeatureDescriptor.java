/*
 * Describes a named feature: its settings, default settings and session factory.
 */
package app.ui;

public interface FeatureDescriptor {
    String getName();

    TaskFields getSettings();

    TaskFields getDefaultSettings();

    FeatureSession createSession(ContextFieldReader fieldReader);
}
