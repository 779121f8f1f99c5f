/*
 * Serializable key type; DefaultChatListKey is one singleton implementation.
 */
package app.ui;

import java.io.Serializable;

public interface ChatListKey extends Serializable {
    // 标识接口
}
