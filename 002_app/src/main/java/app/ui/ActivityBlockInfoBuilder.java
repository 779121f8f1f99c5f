/*
 * Builder for ActivityBlockInfo; build returns a new instance with every field null, since this
 * builder stores no field values.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ActivityBlockInfoBuilder extends Message.Builder<ActivityBlockInfo, ActivityBlockInfoBuilder> {
  public ActivityBlockInfoBuilder() {
  }

  @Override
  public ActivityBlockInfo build() {
    return new ActivityBlockInfo();
  }
}
