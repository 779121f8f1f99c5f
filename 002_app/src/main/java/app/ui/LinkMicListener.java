/*
 * Link-mic component contract that adds release and service-class injection.
 */
package app.ui;

public interface LinkMicListener extends LinkMicComponent {
    void release();

    void setServiceClass(ServiceClassProvider serviceClassProvider);
}
