/*
 * Implements UcpLogger2 with four logging methods that all do nothing.
 */
package app.ui;

public final class LoggerServiceImpl implements UcpLogger2 {

    @Override
    public final void d() { }
    @Override
    public final void e() { }
    @Override
    public final void i() { }
    @Override
    public final void w() { }
}
