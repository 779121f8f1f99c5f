/*
 * Decodes one show rank user by mapping field numbers to members: 1 user id, 2 order as an int, 3
 * score, 4 nickname string, 5 avatar thumbnail as an ImageModel, 6 follow status, and 7 enigma
 * info. Each nested message is read by its own decoder, and any other number is skipped. The
 * response-data decoder calls readFrom once for each list entry, and fillDefaults normalizes a
 * present avatar.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model._ImageModel_ProtoDecoder;
import com.bytedance.android.live.base.model.user._User_EnigmaInfo_ProtoDecoder;

import java.util.List;

public final class _GetShowRankResponse_ShowRankUser_ProtoDecoder
  implements ProtoAdapter2
{
  public static GetShowRankResponse.ShowRankUser readFrom(ProtoReader2 reader)
  {
    GetShowRankResponse.ShowRankUser user = new GetShowRankResponse.ShowRankUser();
    long l = reader.beginMessage();
    for (;;)
    {
      int i = reader.nextTag();
      if (i == -1) {
        break;
      }
      // The cases run from 7 down to 1; their order does not matter, and case 1 needs no break
      // because it is last. Fields 1, 3 and 6 are read with readLong, while field 2 is read with
      // readInt.
      switch (i)
      {
      default: 
        ProtoSkipper.skip(reader);
        break;
      case 7: 
        user.enigmaInfo = _User_EnigmaInfo_ProtoDecoder.readFrom(reader);
        break;
      case 6: 
        user.followStatus = reader.readLong();
        break;
      case 5: 
        user.avatarThumb = _ImageModel_ProtoDecoder.readFrom(reader);
        break;
      case 4: 
        user.nickname = ProtoSkipper.readString(reader);
        break;
      case 3: 
        user.score = reader.readLong();
        break;
      case 2: 
        user.order = reader.readInt();
        break;
      case 1: 
        user.userId = reader.readLong();
      }
    }
    reader.endMessage(l);
    return user;
  }
  
  @Override
  public final void fillDefaults(Object object)
  {
    ImageModel avatarThumb = ((GetShowRankResponse.ShowRankUser)object).avatarThumb;
    if (avatarThumb != null) {
      _ImageModel_ProtoDecoder.normalize(avatarThumb);
    }
  }
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    return readFrom(reader);
  }
}
