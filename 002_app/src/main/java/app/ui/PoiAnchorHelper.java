/*
 * Converts a video's POI information into PoiAnchorData and moves that data in and out of the
 * IPoiService store. buildPoiInfo is the main path: it prefers the video's PoiDataStruct and
 * otherwise uses its POI-typed anchor plus PoiAnchorExtraResolver data. On either path it reads
 * getCachedPoi only for the claimed flag and fires a tracking event. The smaller helpers find the
 * POI anchor, turn type levels and claim flags into strings, store data with savePoi, and copy
 * data with a new collected flag. Cache keys are built from POI_BASIC and the POI id.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.PoiAddressInfo;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra;
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;

import java.util.List;

public final class PoiAnchorHelper {
  public static final PoiAnchorHelper INSTANCE = new PoiAnchorHelper();

  public static AnchorCommonStruct getPoiAnchor(Aweme aweme) {
    if (aweme != null) {
      List<AnchorCommonStruct> anchors = aweme.getAnchors();
      if (anchors != null) {
        for (AnchorCommonStruct anchor : anchors) {
          // Returns the first anchor whose type equals the POI business type. A null aweme, a null
          // list or no match gives null.
          if (anchor.getType() == AnchorBusinessType.POI.getTYPE()) {
            return anchor;
          }
        }
      }
    }
    return null;
  }

  // 从本地缓存读取poi数据
  public static PoiAnchorData getCachedPoi(String poiId) {
    // Reads the POI_BASIC entry for poiId, the same key savePoi writes, and casts it to
    // PoiAnchorData.
    return (PoiAnchorData) ServiceManager.get().getService(IPoiService.class)
        .getPoi(PoiKeyFactory.create(PoiKeyType.POI_BASIC, poiId));
  }

  // 将poi类型转换为具体的字符串
  public static String getPoiTypeName(PoiAnchorData poi) {
    if (poi == null) {
      return null;
    }
    // With no typeLevel, the raw detail type string is returned. Otherwise the level is resolved
    // through PoiTypeCompanion with false as the second argument.
    String typeLevel = poi.getTypeLevel();
    if (typeLevel == null) {
      return poi.getPoiDetailType();
    }
    return PoiTypeCompanion.resolveType(typeLevel, false).getTypeName();
  }

  // 将claim flag 转成具体的字符串
  public static String getClaimedFlag(PoiAnchorData poi) {
    // poi must be non-null here, unlike in getPoiTypeName. true maps to "1", false to "0", and an
    // unknown claim state to null.
    Boolean claimed = poi.isClaimed();
    if (claimed != null) {
      if (claimed) {
        return "1";
      }
      return "0";
    }
    return null;
  }

  // 保存 poi 数据
  public static void savePoi(PoiAnchorData poi) {
    // Null input is ignored. The entry is keyed by the POI's own id, so getCachedPoi with that id
    // reads it back.
    if (poi == null) {
      return;
    }
    ServiceManager.get().getService(IPoiService.class)
        .putPoi(PoiKeyFactory.create(PoiKeyType.POI_BASIC, poi.getPoiId()), poi);
  }

  public static PoiAnchorData copyWithCollected(PoiAnchorData poi, boolean isCollected) {
    // Every field is passed through unchanged except the collected flag, in the order the copy
    // parameters take them.
    return poi.copy(
        poi.aid,
        poi.poiId,
        poi.poiName,
        poi.videoCount,
        poi.cityCode,
        poi.cityName,
        poi.regionCode,
        poi.collectInfo,
        poi.typeLevel,
        poi.address,
        poi.infoSource,
        poi.typeName,
        isCollected,
        poi.claimed,
        poi.location,
        poi.anchorPassThroughInfo,
        poi.poiRequestExtraParams);
  }

  /**
   * Returns null for a null aweme or when the video has neither a POI struct nor a POI anchor.
   */
  public static PoiAnchorData buildPoiInfo(Aweme aweme, String enterMethod, String previousPage) {
    PoiAnchorData poiData = null;
    if (aweme != null) {
      AnchorCommonStruct poiAnchor = getPoiAnchor(aweme);
      PoiDataStruct poiStruct = aweme.getPoiDataStruct();
      boolean isCollected = false;

      // 优先使用 PoiDataStruct
      if (poiStruct != null) {
        // POI 埋点
        PoiEventTracker.trackPoiEvent(enterMethod, poiStruct.poiId, aweme.getAid(), aweme.getPoiDataStruct(),
            previousPage);

        // The struct's own flag decides the collected state. Only when it is null does the extra's
        // server flag apply, and with both null the state stays false.
        Boolean isCollectedNullable = poiStruct.isCollected();
        if (isCollectedNullable == null) {
          PoiAnchorExtra poiExtra = PoiAnchorExtraResolver.resolve(aweme);
          if (poiExtra != null) {
            Boolean serverCollected = poiExtra.isServerCollected();
            if (serverCollected != null) {
              isCollected = serverCollected;
            }
          }
        } else {
          isCollected = isCollectedNullable;
        }

        // The cached entry is used only to carry over its claimed flag.
        PoiAnchorData poiCache = getCachedPoi(poiStruct.poiId);
        String poiName = poiStruct.poiName;
        // The struct's name is used first, with the anchor keyword as fallback; both may be null.
        if (poiName == null) {
          poiName = poiAnchor != null ? poiAnchor.getKeyword() : null;
        }
        String videoCountText = poiStruct.videoCount;
        // The count arrives as text; a null text gives a null count without parsing.
        Long videoCount = videoCountText != null ? LongParser.toLongOrNull(videoCountText) : null;
        PoiAddressInfo addressInfo = poiStruct.addressInfo;
        String cityCode = addressInfo != null ? addressInfo.cityCode : null;
        String cityName = addressInfo != null ? addressInfo.cityName : null;
        String regionCode = addressInfo != null ? addressInfo.regionCode : null;
        String address = addressInfo != null ? addressInfo.address : null;
        String typeName = PoiTypeCompanion.resolveType(poiStruct.typeLevel, false).getTypeName();
        Boolean claimed = poiCache != null ? poiCache.isClaimed() : null;
        // Latitude and longitude are parsed from text only when present, then combined with the
        // geohash into a PoiLocation.
        Double lat = addressInfo != null && addressInfo.lat != null
            ? DoubleParser.toDoubleOrNull(addressInfo.lat) : null;
        Double lng = addressInfo != null && addressInfo.lng != null
            ? DoubleParser.toDoubleOrNull(addressInfo.lng) : null;
        String geohash = addressInfo != null ? addressInfo.geohash : null;
        PoiLocation location = new PoiLocation(lat, lng, geohash);
        // Returning here means the anchor path below never runs when a struct exists.
        return new PoiAnchorData(
            aweme.getAid(),
            poiStruct.poiId,
            poiName,
            videoCount,
            cityCode,
            cityName,
            regionCode,
            poiStruct.collectInfo,
            poiStruct.typeLevel,
            address,
            poiStruct.infoSource,
            typeName,
            isCollected,
            claimed,
            location,
            poiStruct.anchorPassThroughInfo,
            poiStruct.poiRequestExtraParams);
      }

      if (poiAnchor != null) {
        PoiAnchorExtra poiAnchorExtra = PoiAnchorExtraResolver.resolve(aweme);
        // 读取本地缓存的 poi
        PoiAnchorData poiCache = getCachedPoi(poiAnchorExtra != null ? poiAnchorExtra.poiId : null);
        Long videoCount = null;
        String cityCode = null;
        String cityName = null;
        String regionCode = null;
        String collectInfo = null;
        String typeLevel = null;
        String address = null;
        String infoSource = null;
        // Without an extra, these fields and the location stay null and isCollected stays false.
        if (poiAnchorExtra != null) {
          videoCount = poiAnchorExtra.videoCount;
          cityCode = poiAnchorExtra.poiCityCode;
          cityName = poiAnchorExtra.poiCityName;
          regionCode = poiAnchorExtra.poiRegionCode;
          Boolean serverCollected = poiAnchorExtra.isServerCollected();
          if (serverCollected != null) {
            isCollected = serverCollected;
          }
          collectInfo = poiAnchorExtra.collectInfo;
          typeLevel = poiAnchorExtra.typeLevel;
          address = poiAnchorExtra.fallbackAddress;
          infoSource = poiAnchorExtra.poiInfoSource;
        }
        String typeName = PoiTypeCompanion.resolveType(
            poiAnchorExtra != null ? poiAnchorExtra.typeLevel : null, false).getTypeName();
        Boolean claimed = poiCache != null ? poiCache.isClaimed() : null;
        PoiLocation location = poiAnchorExtra != null ? poiAnchorExtra.poiLocation : null;
        // The pass-through info and extra request params exist only on the struct path, so the
        // last two arguments are null here.
        poiData = new PoiAnchorData(
            aweme.getAid(),
            poiAnchorExtra != null ? poiAnchorExtra.poiId : null,
            poiAnchor.getKeyword(),
            videoCount,
            cityCode,
            cityName,
            regionCode,
            collectInfo,
            typeLevel,
            address,
            infoSource,
            typeName,
            isCollected,
            claimed,
            location,
            null,
            null);

        // POI 埋点
        PoiEventTracker.trackPoiEvent(enterMethod, poiData.getPoiId(), aweme.getAid(), aweme.getPoiDataStruct(),
            previousPage);
      }
    }

    return poiData;
  }
}
