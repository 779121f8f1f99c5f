/*
 * Marker for avatar data; extending Serializable lets rows that hold it be serialized.
 */
package app.ui;

import java.io.Serializable;

public interface ChatListAvatar extends Serializable {
}
