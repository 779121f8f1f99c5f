/*
 * Decodes the parameters of a show content request into GetShowContentParams. Field 1 is the room
 * id, 2 the channel id and 3 the show id, each read as a long, and any other field number is
 * skipped. fillDefaults does nothing.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _GetShowContentParams_ProtoDecoder
  implements ProtoAdapter2
{
  @Override
  public final void fillDefaults(Object object) {}
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    GetShowContentParams params = new GetShowContentParams();
    // The token from beginMessage goes back to endMessage after the -1 end tag, so that the reader
    // leaves this message.
    long l = reader.beginMessage();
    for (;;)
    {
      int i = reader.nextTag();
      if (i == -1) {
        break;
      }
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
