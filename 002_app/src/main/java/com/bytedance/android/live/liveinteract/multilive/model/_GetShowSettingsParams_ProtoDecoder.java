/*
 * Decodes the parameters of a show settings request, which have no known fields. Every field that
 * arrives is skipped, and an empty GetShowSettingsParams is returned.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _GetShowSettingsParams_ProtoDecoder
  implements ProtoAdapter2
{
  @Override
  public final void fillDefaults(Object object) {}
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    GetShowSettingsParams params = new GetShowSettingsParams();
    long l = reader.beginMessage();
    // Skipping a field still consumes it, so the reader reaches the message boundary before
    // endMessage.
    while (reader.nextTag() != -1) {
      ProtoSkipper.skip(reader);
    }
    reader.endMessage(l);
    return params;
  }
}
