/*
 * Decodes the parameters of a show rank request into GetShowRankParams. Field 1 is read as the
 * room id, 2 as the channel id and 3 as the show id, all as longs, and any other field number is
 * skipped.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _GetShowRankParams_ProtoDecoder
  implements ProtoAdapter2
{
  @Override
  public final void fillDefaults(Object object) {}
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    GetShowRankParams params = new GetShowRankParams();
    long l = reader.beginMessage();
    for (;;)
    {
      int i = reader.nextTag();
      if (i == -1) {
        break;
      }
      // A field repeated on the wire is overwritten, so the last value read wins. Absent fields
      // are not assigned here.
      if (i != 1)
      {
        if (i != 2)
        {
          if (i != 3) {
            ProtoSkipper.skip(reader);
          } else {
            params.showId = reader.readLong();
          }
        }
        else {
          params.channelId = reader.readLong();
        }
      }
      else {
        params.roomId = reader.readLong();
      }
    }
    reader.endMessage(l);
    return params;
  }
}
