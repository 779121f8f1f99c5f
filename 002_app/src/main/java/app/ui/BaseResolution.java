/*
 * Empty abstract supertype of the results EcpResolver returns, including ResolvedEmpty.
 */
package app.ui;

public abstract class BaseResolution {}
