/*
 * Keeps a process-wide map from channel key to IChannelApi and uses it to build ShareChannel
 * objects. Class initialisation fills the map from the IChannelApi services in ProtocolRegistry.
 * refreshChannelInfos then adds one ShareChannelService per configured ShareChannelInfo, replacing
 * any service with the same key. getChannel repeats that refresh whenever the stored infos are
 * null or empty before it looks up the key. applyChannel looks the key up in the map as it stands.
 */
package app.ui;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.channel.share.model.IChannelApi;
import com.ss.android.ugc.aweme.channel.share.model.ShareChannelService;
import com.ss.android.ugc.aweme.share.base.model.ShareChannelInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChannelRegistry {
   public static final ChannelRegistry instance;
   public static final Map<String, IChannelApi> channelApis;
   public static List<ShareChannelInfo> channelInfos;

   static {
      ChannelRegistry registry = new ChannelRegistry();
      instance = registry;
      channelApis = new LinkedHashMap<>();
      channelInfos = new ArrayList<>();

      // A null result is treated as an empty list, so initialisation still goes on to
      // refreshChannelInfos.
      List services = ProtocolRegistry.getServices(GScope.DEFAULT, IChannelApi.class, false);
      Iterable apis = (Iterable)(services == null ? new ArrayList() : services);
      Iterator apiIterator = apis.iterator();

      while(apiIterator.hasNext()) {
         IChannelApi api = (IChannelApi)apiIterator.next();
         // Later services with the same key replace earlier ones, since put overwrites.
         channelApis.put(api.getChannelKey(), api);
      }

      refreshChannelInfos();
   }

   public static void refreshChannelInfos() {
      List<ShareChannelInfo> infos = ShareConfigHolder.channelConfig.getChannelInfos();
      channelInfos = infos;
      if (infos != null && !infos.isEmpty()) {
         List<ShareChannelInfo> current = channelInfos;
         if (current == null) return;
         Collection previous = new ArrayList(CollectionUtils.sizeOrDefault(current, 10));
         Iterator<ShareChannelInfo> infoIterator = current.iterator();

         while(infoIterator.hasNext()) {
            ShareChannelInfo channelInfo = infoIterator.next();
            // Config entries win over service entries. For example, a service and an info both
            // keyed "x" leave a ShareChannelService under "x".
            previous.add(channelApis.put(channelInfo.channelKey, new ShareChannelService(channelInfo)));
         }

      }
   }

   public static ShareChannel getChannel(String channelKey, ChannelApiArgs apiArgs) {
      List<ShareChannelInfo> infos = channelInfos;
      if (infos == null || infos.isEmpty()) {
         refreshChannelInfos();
      }

      IChannelApi api = channelApis.get(channelKey);
      ShareChannel channel;
      if (api != null) {
         channel = api.getChannel(apiArgs);
      } else {
         channel = null;
      }

      return channel;
   }

   /**
    * Returns true only after a non-null channel has been added to config. An unknown key or a null
    * channel leaves config unchanged.
    */
   public static boolean applyChannel(String channelKey, ChannelApiArgs apiArgs, SharePanelConfig2 config) {
      IChannelApi api = channelApis.get(channelKey);
      if (api != null) {
            ShareChannel channel = api.getChannel(apiArgs);
            if (channel != null) {
               config.addChannel(channel);
               return true;
            }
         }

      return false;
   }
}
