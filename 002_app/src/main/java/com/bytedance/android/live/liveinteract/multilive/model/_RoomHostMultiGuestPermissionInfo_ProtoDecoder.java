/*
 * Decodes a RoomHostMultiGuestPermissionInfo with a roomPackSuccessFlag at tag 1 and a nested
 * permissionInfo at tag 2, using an if chain in place of a switch.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.List;

public final class _RoomHostMultiGuestPermissionInfo_ProtoDecoder implements ProtoAdapter2 {
  /**
   * This is the static entry point that read delegates to. Code that already holds a reader can
   * call it without an adapter instance.
   */
  public static RoomHostMultiGuestPermissionInfo decode(ProtoReader2 protoReader) {
    RoomHostMultiGuestPermissionInfo roomHostMultiGuestPermissionInfo = new RoomHostMultiGuestPermissionInfo();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return roomHostMultiGuestPermissionInfo;
      } else if (nextTag != 1) {
        if (nextTag != 2) {
          ProtoReadHelper.skipField(protoReader);
        } else {
          roomHostMultiGuestPermissionInfo.permissionInfo = _MultiGuestPermissionInfo_ProtoDecoder.decode(protoReader);
        }
      } else {
        roomHostMultiGuestPermissionInfo.roomPackSuccessFlag = ProtoReadHelper.readScalar(protoReader);
      }
    }
  }

  @Override
  public final void ensure(Object object) {
    RoomHostMultiGuestPermissionInfo roomHostMultiGuestPermissionInfo = (RoomHostMultiGuestPermissionInfo) object;
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    return decode(protoReader);
  }
}
