/*
 * Wire protobuf message for an action button. It holds display strings such as text, link and
 * colours, and integer codes for type, action and jump. It also holds a disable flag, nested
 * pop-up, toast, bubble, tooltip and icon messages, and two string-to-string maps. A nested
 * add_to_cart_button of the same type lets one button carry another. Encoding and decoding go
 * through the shared ADAPTER, and every field is public and can be changed after construction.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.Map;

import okio.ByteString;

public final class ActionButton6 extends Message<ActionButton6, ActionButtonBuilder> {
    /**
     * Single adapter instance shared by every ActionButton6; it is handed to the Message
     * superclass, so each instance encodes with it.
     */
    public static final ProtoAdapter<ActionButton6> ADAPTER = new ActionButtonAdapter(); 
    public Map<String, String> da_info;
    public Map<String, String> extra;

    public String color;
    public String dark_color;
    public String disable_hover;
    public String text;
    public String link;
    public String name;
    public String copy_content;
    public String out_desc;

    public ActionButton6 add_to_cart_button;
    public ImageModel5 suffix_icon;
    public ImageModel5 icon;

    public TooltipInfo tooltip;
    public PreActionInfo pre_action; 
    public PopUpInfo pop_up;

    public BubbleInfo bubble;
    public ToastInfo2 toast;

    public Boolean disable;

    public Integer type;
    public Integer action;
    
    public Integer jump_type;
    public Integer sheet_type;
    public Integer exit_page_event;

    /**
     * Convenience constructor that forwards every argument and supplies ByteString.EMPTY, so the
     * message carries no unrecognised field bytes.
     */
    public ActionButton6(String out_desc, Integer type, String text, String link, String name, PopUpInfo pop_up, ImageModel5 icon, BubbleInfo bubble, 
                      Boolean disable, Integer action, ToastInfo2 toast, String copy_content, Integer jump_type, Integer sheet_type, 
                      Integer exit_page_event, String disable_hover, TooltipInfo tooltip, PreActionInfo pre_action, 
                      ActionButton6 add_to_cart_button, ImageModel5 suffix_icon, String color, String dark_color, 
                      Map<String, String> extra, Map<String, String> da_info) {
        this(out_desc, type, text, link, name, pop_up, icon, bubble, disable, action, toast, copy_content, jump_type,
                sheet_type, exit_page_event, disable_hover, tooltip, pre_action, add_to_cart_button, suffix_icon, color,
                dark_color, extra, da_info, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes of tags this class does not declare; Wire keeps them on the
     * message so that re-encoding preserves them.
     */
    public ActionButton6(String out_desc, Integer type, String text, String link, String name, PopUpInfo pop_up, ImageModel5 icon, BubbleInfo bubble, 
                      Boolean disable, Integer action, ToastInfo2 toast, String copy_content, Integer jump_type, Integer sheet_type, 
                      Integer exit_page_event, String disable_hover, TooltipInfo tooltip, PreActionInfo pre_action, 
                      ActionButton6 add_to_cart_button, ImageModel5 suffix_icon, String color, String dark_color, 
                      Map<String, String> extra, Map<String, String> da_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.out_desc = out_desc;
        this.type = type;
        this.text = text;
        this.link = link;
        this.name = name;
        this.pop_up = pop_up;
        this.icon = icon;
        this.bubble = bubble;
        this.disable = disable;
        this.action = action;
        this.toast = toast;
        this.copy_content = copy_content;
        this.jump_type = jump_type;
        this.sheet_type = sheet_type;
        this.exit_page_event = exit_page_event;
        this.disable_hover = disable_hover;
        this.tooltip = tooltip;
        this.pre_action = pre_action;
        this.add_to_cart_button = add_to_cart_button;
        this.suffix_icon = suffix_icon;
        this.color = color;
        this.dark_color = dark_color;

        // Only the two maps pass through EmptyListUtil.orEmpty, tagged with their field names; the
        // object fields are stored exactly as given, nulls included.
        this.extra = EmptyListUtil.orEmpty("extra", extra);
        this.da_info = EmptyListUtil.orEmpty("da_info", da_info);
    }

    /**
     * The no-argument form sets none of the fields, so each stays null, including the two maps
     * that the other constructors route through orEmpty.
     */
    public ActionButton6() {}
    
    @Override
    public ActionButtonBuilder newBuilder() {
        return null;
    }
}
