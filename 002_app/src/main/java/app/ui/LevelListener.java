/*
 * Contract for an object whose integer level can be set and read back.
 */
package app.ui;

public interface LevelListener {
    void setLevel(int level);

    int getLevel();
}
