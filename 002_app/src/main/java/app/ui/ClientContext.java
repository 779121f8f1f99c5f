/*
 * Empty interface; ClientContextImpl implements it and PathwayTrace keeps one as its context.
 */
package app.ui;

public interface ClientContext {
}
