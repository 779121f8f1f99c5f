/*
 * Serializes CaptionStyle to and from protobuf bytes with the Wire library, mapping field numbers
 * 1 to 5 and 7 to 22 onto caption, instruction-text and control-visibility fields. decode fills a
 * fresh CaptionStyle tag by tag until the reader reports the message end. encodedSize and encode
 * walk the same fields in the same ascending tag order, and the reported size must equal the bytes
 * written, so a new field needs the same tag and adapter in all three methods. Field number 6 is
 * mapped in none of them.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CaptionStyleAdapter extends ProtoAdapter<CaptionStyle> {
   public CaptionStyleAdapter() {
      // LENGTH_DELIMITED is the encoding used when a CaptionStyle is nested in another message;
      // the class argument ties this adapter to CaptionStyle.
      super(FieldEncoding.LENGTH_DELIMITED, CaptionStyle.class);
   }

   @Override
   public final CaptionStyle decode(ProtoReader reader) {
      CaptionStyle message = new CaptionStyle();
      // The token from beginMessage must be handed back to endMessage after the last field, which
      // closes this message's bounds in the stream.
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // nextTag returns -1 once no fields remain; fields never seen keep whatever the
         // CaptionStyle constructor gave them.
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         // Each field number selects one scalar or nested adapter; a scalar tag seen twice is
         // overwritten, so the last occurrence wins.
         switch(tag) {
         case 1:
            message.bg_color = (String)ProtoAdapter.STRING.decode(reader);
            break;
         case 2:
            message.bg_corner_radius = (Float)ProtoAdapter.FLOAT.decode(reader);
            break;
         case 3:
            message.text_label_alignment = (Integer)ProtoAdapter.INT32.decode(reader);
            break;
         case 4:
            // Tag 4 is repeated: each occurrence appends one int, so three tag-4 entries give a
            // three-element list in arrival order. The list must already exist on a new
            // CaptionStyle.
            message.text_label_insets.add((Integer)ProtoAdapter.INT32.decode(reader));
            break;
         case 5:
            message.caption_text_size = (Integer)ProtoAdapter.INT32.decode(reader);
            break;
         case 6:
         default:
            // Tag 6 and any unrecognised tag are read with the adapter for their wire encoding and
            // the value is dropped, which keeps the reader aligned on the next tag. They are not
            // stored in unknownFields, so encode does not write them back.
            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            break;
         case 7:
            message.caption_text_color = (String)ProtoAdapter.STRING.decode(reader);
            break;
         case 8:
            message.caption_text_stroke_width = (Float)ProtoAdapter.FLOAT.decode(reader);
            break;
         case 9:
            message.caption_text_stroke_color = (String)ProtoAdapter.STRING.decode(reader);
            break;
         case 10:
            message.should_show_caption_icon = (Boolean)ProtoAdapter.BOOL.decode(reader);
            break;
         case 11:
            message.should_show_instruction_text = (Boolean)ProtoAdapter.BOOL.decode(reader);
            break;
         case 12:
            message.instruction_text_size = (Integer)ProtoAdapter.INT32.decode(reader);
            break;
         case 13:
            message.instruction_text_color = (String)ProtoAdapter.STRING.decode(reader);
            break;
         case 14:
            message.instruction_text_stroke_width = (Float)ProtoAdapter.FLOAT.decode(reader);
            break;
         case 15:
            message.instruction_text_stroke_color = (String)ProtoAdapter.STRING.decode(reader);
            break;
         case 16:
            message.expansion_direction = (Integer)ProtoAdapter.INT32.decode(reader);
            break;
         case 17:
            // Tag 17 is a nested message, decoded by TextLabelInsetInfo's own adapter from its
            // length-delimited bytes.
            message.text_label_inset_info = (TextLabelInsetInfo)TextLabelInsetInfo.ADAPTER.decode(reader);
            break;
         case 18:
            message.should_show_control_when_collapsed = (Boolean)ProtoAdapter.BOOL.decode(reader);
            break;
         case 19:
            message.should_show_control_when_expanded = (Boolean)ProtoAdapter.BOOL.decode(reader);
            break;
         case 20:
            message.should_show_caption_on = (Boolean)ProtoAdapter.BOOL.decode(reader);
            break;
         case 21:
            message.should_show_caption_off = (Boolean)ProtoAdapter.BOOL.decode(reader);
            break;
         case 22:
            // Last label in the switch, so control leaves it without a break and the loop
            // continues.
            message.tooltip_hide_enabled = (Boolean)ProtoAdapter.BOOL.decode(reader);
         }
      }
   }

   @Override
   public final int encodedSize(CaptionStyle value) {
      // Sums the tagged size of each field, where a null field adds nothing, plus the raw
      // unknown-field bytes; the terms mirror encode one for one.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.bg_color) + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.bg_corner_radius) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.text_label_alignment) + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(4, value.text_label_insets) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.caption_text_size) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.caption_text_color) + ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.caption_text_stroke_width) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.caption_text_stroke_color) + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.should_show_caption_icon) + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.should_show_instruction_text) + ProtoAdapter.INT32.encodedSizeWithTag(12, value.instruction_text_size) + ProtoAdapter.STRING.encodedSizeWithTag(13, value.instruction_text_color) + ProtoAdapter.FLOAT.encodedSizeWithTag(14, value.instruction_text_stroke_width) + ProtoAdapter.STRING.encodedSizeWithTag(15, value.instruction_text_stroke_color) + ProtoAdapter.INT32.encodedSizeWithTag(16, value.expansion_direction) + TextLabelInsetInfo.ADAPTER.encodedSizeWithTag(17, value.text_label_inset_info) + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.should_show_control_when_collapsed) + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.should_show_control_when_expanded) + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.should_show_caption_on) + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.should_show_caption_off) + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.tooltip_hide_enabled) + value.unknownFields().size();
   }

   @Override
   public final void encode(ProtoWriter writer, CaptionStyle value) {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bg_color);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.bg_corner_radius);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.text_label_alignment);
      // Insets are written as one tag-4 entry per element, matching how decode appends them one at
      // a time.
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 4, value.text_label_insets);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.caption_text_size);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.caption_text_color);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.caption_text_stroke_width);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.caption_text_stroke_color);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.should_show_caption_icon);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.should_show_instruction_text);
      ProtoAdapter.INT32.encodeWithTag(writer, 12, value.instruction_text_size);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.instruction_text_color);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 14, value.instruction_text_stroke_width);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.instruction_text_stroke_color);
      ProtoAdapter.INT32.encodeWithTag(writer, 16, value.expansion_direction);
      TextLabelInsetInfo.ADAPTER.encodeWithTag(writer, 17, value.text_label_inset_info);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.should_show_control_when_collapsed);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.should_show_control_when_expanded);
      ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.should_show_caption_on);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.should_show_caption_off);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.tooltip_hide_enabled);
      // Unknown-field bytes go last, after all known fields, just as encodedSize counts them.
      writer.writeBytes(value.unknownFields());
   }
}
