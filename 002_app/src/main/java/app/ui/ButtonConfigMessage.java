/*
 * Wire protobuf message describing a button: its text, background colour, schema URL, an arrow
 * flag and two second-count timings, all encoded and decoded by ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ButtonConfigMessage extends Message<ButtonConfigMessage, ButtonConfigBuilder> {
    public String button_text;
    public String learn_more_bg_color;
    public String schema_url;
    /**
     * Boxed types let an unset field stay null rather than zero.
     */
    public Integer show_button_color_seconds;
    public Boolean show_button_right_arrow;
    public Integer show_button_seconds;
    public static final ProtoAdapter<ButtonConfigMessage> ADAPTER = new ButtonConfigAdapter();

    @Override // com.squareup.wire.Message
    public ButtonConfigBuilder newBuilder() {
        return null;
    }

    public ButtonConfigMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
