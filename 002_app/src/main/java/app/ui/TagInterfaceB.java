/*
 * Empty tagging interface that declares nothing and only marks implementing types.
 */
package app.ui;

public interface TagInterfaceB {
}
