/*
 * Interface constant that exposes the shared PdpGlobalFlags instance to any implementer.
 */
package app.ui;

public interface PdpDependencyHolder {
    PdpGlobalFlags globalFlags = PdpGlobalFlags.INSTANCE;
}
