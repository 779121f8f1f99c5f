/*
 * Serializable row type, identified by the string from getTag.
 */
package app.ui;

import java.io.Serializable;

/**
 * 类型tag
 */
public interface ChatListType<T> extends Serializable {
    String getTag();
}
