/*
 * Holds the texts and settings of one activity block as a Wire message with public, mutable fields
 * that the adapter's decode fills from the wire.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ActivityBlockInfo extends Message<ActivityBlockInfo, ActivityBlockInfoBuilder> {
  public static final ProtoAdapter<ActivityBlockInfo> ADAPTER = new ActivityBlockInfoAdapter();

  public String add_items_button_text;

  public String block_description_text;

  public String block_notice_text;

  public String block_title_text;

  public String close_panel_button_text;

  public String schema;

  public Integer strategy;

  public String unqualified_activity_amount_to_threshold;

  /**
   * Passes the shared adapter and no unknown bytes to the base message, so every field starts out
   * null.
   */
  public ActivityBlockInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public ActivityBlockInfoBuilder newBuilder() {
    return null;
  }
}
