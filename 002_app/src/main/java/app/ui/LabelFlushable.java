/*
 * Contract in two steps: markDirty records pending label work and flush carries it out.
 */
package app.ui;

public interface LabelFlushable {
    void flush();

    void markDirty();
}
