/*
 * A data key for InputAttrs that uses DefaultValueKey's no-argument constructor.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.InputAttrs;

public final class InputAttrsDataKey extends DefaultValueKey<InputAttrs> {
}
