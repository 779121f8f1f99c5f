/*
 * Decodes the show rank response data, which is a repeated list of rank users, and fills its
 * defaults. readFrom starts from an empty list and appends one user, decoded by the ShowRankUser
 * decoder, for each occurrence of field 1. normalizeShowRankUsers is used both by fillDefaults
 * here and by the outer response decoder. It replaces a null list with an empty one and normalizes
 * the avatar thumbnail of each present user.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model._ImageModel_ProtoDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class _GetShowRankResponse_ResponseData_ProtoDecoder
  implements ProtoAdapter2
{
  public static GetShowRankResponse.ResponseData readFrom(ProtoReader2 reader)
  {
    GetShowRankResponse.ResponseData data = new GetShowRankResponse.ResponseData();
    // The list is created before the loop, so a message with no field 1 returns an empty list and
    // never null. Two occurrences of field 1 give two entries, in wire order.
    data.showRankUsers = new ArrayList();
    long l = reader.beginMessage();
    for (;;)
    {
      int i = reader.nextTag();
      if (i == -1) {
        break;
      }
      if (i != 1) {
        ProtoSkipper.skip(reader);
      } else {
        data.showRankUsers.add(_GetShowRankResponse_ShowRankUser_ProtoDecoder.readFrom(reader));
      }
    }
    reader.endMessage(l);
    return data;
  }
  
  public static void normalizeShowRankUsers(GetShowRankResponse.ResponseData data)
  {
    List<GetShowRankResponse.ShowRankUser> showRankUsers = data.showRankUsers;
    if (showRankUsers == null)
    {
      data.showRankUsers = new ArrayList();
    }
    else if (!showRankUsers.isEmpty())
    {
      Iterator<GetShowRankResponse.ShowRankUser> iterator = data.showRankUsers.iterator();
      while (iterator.hasNext())
      {
        GetShowRankResponse.ShowRankUser user = iterator.next();
        // Null entries and users without an avatar are left untouched instead of failing the pass.
        if (user != null)
        {
          ImageModel avatarThumb = user.avatarThumb;
          if (avatarThumb != null) {
            _ImageModel_ProtoDecoder.normalize(avatarThumb);
          }
        }
      }
    }
  }
  
  @Override
  public final void fillDefaults(Object object)
  {
    normalizeShowRankUsers((GetShowRankResponse.ResponseData)object);
  }
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    return readFrom(reader);
  }
}
