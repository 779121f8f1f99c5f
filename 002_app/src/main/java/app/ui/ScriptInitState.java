/*
 * Getter and setter pairs for integer init status and init prerequisites.
 */
package app.ui;

public interface ScriptInitState {
    int getInitPrerequisites();

    int getInitStatus();

    void setInitPrerequisites(final int p0);

    void setInitStatus(final int p0);
}
