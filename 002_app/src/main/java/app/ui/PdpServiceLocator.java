/*
 * Interface constant that exposes the shared PdpDefaultServices instance to any implementer.
 */
package app.ui;

public interface PdpServiceLocator {
    PdpDefaultServices defaultServices = PdpDefaultServices.INSTANCE;
}
