/*
 * Marker type that adds no members to the parse tree node interface.
 */
package app.ui;

public interface ParseTreeMarker extends ParseTreeNode2 {}
