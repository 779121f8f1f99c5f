/*
 * Read-only view of a capsule's style data, adding message data, position, action text, icon info,
 * enabled state, display type and style config to its actions and style.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig;

/**
 * An interface for capsule style data.
 */
public interface CapsuleStyleData extends HasActions, HasStyle {
    MessageDataItem getMessageData();
    int getPosition();
    CharSequence getActionText();
    CapsuleFilter2 getIconInfo();
    boolean isEnabled();
    int getDisplayType();
    LiveCapsuleStyleItemConfig getConfig();
}
