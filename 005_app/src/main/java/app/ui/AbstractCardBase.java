/*
 * Declares an empty abstract base class that AbstractCardModel keeps a reference to.
 */
package app.ui;

public abstract class AbstractCardBase {}
