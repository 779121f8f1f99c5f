/*
 * Logging contract with four parameterless level methods and a shared UcpLoggerImpl default.
 */
package app.ui;

public interface UcpLogger2 {
    public static final UcpLoggerImpl DEFAULT = UcpLoggerImpl.INSTANCE;

    void d();

    void e();

    void i();

    void w();
}
