/*
 * Counter contract that can be reset and read as a nullable Integer.
 */
package app.ui;

public interface CountSource {
    void reset();

    /** 获取计数值 */
    Integer getCount();
}
