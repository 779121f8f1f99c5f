/*
 * Converts DeviceStatus messages to and from protobuf bytes with the Wire library, mapping 29
 * numbered fields onto the builder and back. decode walks tags until the reader reports the end of
 * the message. encodedSize predicts the byte count that encode then writes, so both must cover the
 * same tags with the same adapters, or an enclosing message's length prefix would disagree with
 * the bytes. Fields with tags not listed here survive decode and are written back by encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DeviceStatusAdapter extends ProtoAdapter<DeviceStatus> {
  /**
   * Length-delimited is the wire type protobuf uses for embedded messages, so a parent writes this
   * message as a byte length followed by its fields.
   */
  public DeviceStatusAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, DeviceStatus.class);
  }

  @Override
  public DeviceStatus decode(ProtoReader reader) throws IOException {
    DeviceStatusBuilder builder = new DeviceStatusBuilder();
    long token = reader.beginMessage();
    int tag;
    // nextTag returns -1 once this message's bytes are used up. Tags may arrive in any order, and
    // a tag absent from the input leaves that builder field as the builder created it.
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1: builder.brightness = BrightnessInfo.ADAPTER.decode(reader); break;
        case 2: builder.dark_mode = ProtoAdapter.INT32.decode(reader); break;
        case 3: builder.font_scale = ProtoAdapter.DOUBLE.decode(reader); break;
        case 4: builder.camera_status = ProtoAdapter.INT32.decode(reader); break;
        case 5: builder.ohr_predict = OhrPredictInfo.ADAPTER.decode(reader); break;
        case 6: builder.stream_music_volume = ProtoAdapter.DOUBLE.decode(reader); break;
        case 7: builder.battery_pct = ProtoAdapter.DOUBLE.decode(reader); break;
        case 8: builder.is_charge = ProtoAdapter.BOOL.decode(reader); break;
        case 9: builder.data_save_mode = ProtoAdapter.BOOL.decode(reader); break;
        case 10: builder.low_power_mode = ProtoAdapter.BOOL.decode(reader); break;
        case 11: builder.net_connect_type = ProtoAdapter.INT32.decode(reader); break;
        case 12: builder.mem_avail = ProtoAdapter.DOUBLE.decode(reader); break;
        case 13: builder.cpu_usage = ProtoAdapter.DOUBLE.decode(reader); break;
        case 14: builder.gpu_usage = ProtoAdapter.DOUBLE.decode(reader); break;
        case 15: builder.battery_temperature = ProtoAdapter.DOUBLE.decode(reader); break;
        case 16: builder.thermals_state = ProtoAdapter.INT32.decode(reader); break;
        case 17: builder.har_predict = HarPredictInfo.ADAPTER.decode(reader); break;
        case 18: builder.play_time_predict = PlayTimePredictInfo.ADAPTER.decode(reader); break;
        case 19: builder.screen_width = ProtoAdapter.STRING.decode(reader); break;
        case 20: builder.screen_height = ProtoAdapter.STRING.decode(reader); break;
        case 21: builder.screen_dpi = ProtoAdapter.STRING.decode(reader); break;
        case 22: builder.screen_dip = ProtoAdapter.STRING.decode(reader); break;
        case 23: builder.screen_resolution = ProtoAdapter.STRING.decode(reader); break;
        case 24: builder.screen_rating = ProtoAdapter.INT32.decode(reader); break;
        case 25: builder.app_ads_detect_rsp = AppAdsDetectResponse.ADAPTER.decode(reader); break;
        case 26: builder.lite_mode = ProtoAdapter.BOOL.decode(reader); break;
        // Tag 27 is the only repeated field: each occurrence appends one string, so two tag-27
        // entries yield a two-item list in input order.
        case 27: builder.keyboard_languages.add(ProtoAdapter.STRING.decode(reader)); break;
        case 28: builder.net_quality_level = ProtoAdapter.INT32.decode(reader); break;
        case 29: builder.is_rtl = ProtoAdapter.BOOL.decode(reader); break;
        // peekFieldEncoding reads the wire type from the tag, and its raw adapter consumes exactly
        // that field. The raw value is kept on the builder so encode can write it back.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  /**
   * Each encodedSizeWithTag returns 0 for a null field, so only set fields count. For example, a
   * status with only dark_mode = 1 and battery_pct set costs 2 bytes for field 2 (key byte 16 plus
   * one varint byte) and 9 for field 7 (key byte 57 plus eight fixed bytes), 11 in all.
   */
  @Override
  public int encodedSize(DeviceStatus value) {
    // A key is the tag shifted left three bits plus the wire type, so tags 1 to 15 take one key
    // byte and 16 to 29 take two. screen_rating = 3 therefore counts 3 bytes. Repeated strings are
    // sized per element: keyboard_languages ["en", "fr"] counts 2 × (2 key + 1 length + 2
    // characters) = 10.
    int result = BrightnessInfo.ADAPTER.encodedSizeWithTag(1, value.brightness)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, value.dark_mode)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.font_scale)
                + ProtoAdapter.INT32.encodedSizeWithTag(4, value.camera_status)
                + OhrPredictInfo.ADAPTER.encodedSizeWithTag(5, value.ohr_predict)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.stream_music_volume)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.battery_pct)
                + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_charge)
                + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.data_save_mode)
                + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.low_power_mode)
                + ProtoAdapter.INT32.encodedSizeWithTag(11, value.net_connect_type)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(12, value.mem_avail)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(13, value.cpu_usage)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(14, value.gpu_usage)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(15, value.battery_temperature)
                + ProtoAdapter.INT32.encodedSizeWithTag(16, value.thermals_state)
                + HarPredictInfo.ADAPTER.encodedSizeWithTag(17, value.har_predict)
                + PlayTimePredictInfo.ADAPTER.encodedSizeWithTag(18, value.play_time_predict)
                + ProtoAdapter.STRING.encodedSizeWithTag(19, value.screen_width)
                + ProtoAdapter.STRING.encodedSizeWithTag(20, value.screen_height)
                + ProtoAdapter.STRING.encodedSizeWithTag(21, value.screen_dpi)
                + ProtoAdapter.STRING.encodedSizeWithTag(22, value.screen_dip)
                + ProtoAdapter.STRING.encodedSizeWithTag(23, value.screen_resolution)
                + ProtoAdapter.INT32.encodedSizeWithTag(24, value.screen_rating)
                + AppAdsDetectResponse.ADAPTER.encodedSizeWithTag(25, value.app_ads_detect_rsp)
                + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.lite_mode)
                + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(27, value.keyboard_languages)
                + ProtoAdapter.INT32.encodedSizeWithTag(28, value.net_quality_level)
                + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.is_rtl);
    // The kept unknown bytes already include their own keys, so their raw size is added unchanged,
    // matching writeBytes in encode.
    result += value.unknownFields().size();
    return result;
  }

  @Override
  public void encode(ProtoWriter writer, DeviceStatus value) throws IOException {
    BrightnessInfo.ADAPTER.encodeWithTag(writer, 1, value.brightness);
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.dark_mode);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.font_scale);
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.camera_status);
    OhrPredictInfo.ADAPTER.encodeWithTag(writer, 5, value.ohr_predict);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.stream_music_volume);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.battery_pct);
    ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_charge);
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.data_save_mode);
    ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.low_power_mode);
    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.net_connect_type);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.mem_avail);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 13, value.cpu_usage);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.gpu_usage);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 15, value.battery_temperature);
    ProtoAdapter.INT32.encodeWithTag(writer, 16, value.thermals_state);
    HarPredictInfo.ADAPTER.encodeWithTag(writer, 17, value.har_predict);
    PlayTimePredictInfo.ADAPTER.encodeWithTag(writer, 18, value.play_time_predict);
    ProtoAdapter.STRING.encodeWithTag(writer, 19, value.screen_width);
    ProtoAdapter.STRING.encodeWithTag(writer, 20, value.screen_height);
    ProtoAdapter.STRING.encodeWithTag(writer, 21, value.screen_dpi);
    ProtoAdapter.STRING.encodeWithTag(writer, 22, value.screen_dip);
    ProtoAdapter.STRING.encodeWithTag(writer, 23, value.screen_resolution);
    ProtoAdapter.INT32.encodeWithTag(writer, 24, value.screen_rating);
    AppAdsDetectResponse.ADAPTER.encodeWithTag(writer, 25, value.app_ads_detect_rsp);
    ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.lite_mode);
    // Each language is written as its own tag-27 entry in list order, and an empty list writes
    // nothing.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 27, value.keyboard_languages);
    ProtoAdapter.INT32.encodeWithTag(writer, 28, value.net_quality_level);
    ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.is_rtl);
    writer.writeBytes(value.unknownFields());
  }
}
