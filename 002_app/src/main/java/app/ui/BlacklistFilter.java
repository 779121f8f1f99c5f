/*
 * Drops assets whose normalized album is in the configured album blacklist, or whose owner package
 * matches an entry of the package blacklist. Both lists are read from the filter context. Album
 * entries go through the same normalizeAlbum call as asset albums, so both sides are compared in
 * one form. A log line then records the before and after counts.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.text.b0;

public final class BlacklistFilter implements FilterStage {
  @Override
  public Object filter(List<AutoPickAsset> assets, FilterContext context, Continuation<? super List<AutoPickAsset>> continuation) {
    List albumBlackList =
        (List) context.getConfigOrDefault(EmptyList.INSTANCE, "scanAlbumBlackList");
    // Null or blank blacklist entries are left out here, so a list holding only blank names counts
    // as empty.
    ArrayList blackList = new ArrayList();
    for (Object album : albumBlackList) {
      String normalized = AssetMapper.normalizeAlbum((String) album);
      if (normalized != null) {
        blackList.add(normalized);
      }
    }
    Set blacklistSet = ListUtils.toSet(blackList);
    List packageBlackList =
        (List) context.getConfigOrDefault(EmptyList.INSTANCE, "editingAppPackagesBlackList");
    // When both lists are empty, the input list itself is returned and nothing is logged.
    if (blacklistSet.isEmpty() && packageBlackList.isEmpty()) {
      return assets;
    }
    ArrayList result = new ArrayList();

    assetLoop:
    for (AutoPickAsset item : assets) {
      if (!blacklistSet.isEmpty()) {
        String albumNormalized = AssetMapper.normalizeAlbum(item.albumType);
        if (albumNormalized != null && blacklistSet.contains(albumNormalized)) {
          continue;
        }
      }

      if (!packageBlackList.isEmpty()) {
        String packageName = item.mediaModel.ownerPackageName;
        // An asset without an owner package is never dropped by the package rule.
        if (packageName != null) {
          for (Object blockedPackage : packageBlackList) {
            if (b0.LJJIJIIJI(packageName, (String) blockedPackage, true)) {
              // One matching blocked package is enough: the labeled continue skips the remaining
              // packages and the add below.
              continue assetLoop;
            }
          }
        }
      }

      result.add(item);
    }

    LogUtils.log(
        EditorAgentLogger.INSTANCE,
        "AutoPick-BlacklistFilter",
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("Filter: ")
                .append(assets.size())
                .append(" -> ")
                .append(result.size())
                .append(" (filtered ")
                .append(assets.size() - result.size())
                .append(')')));
    return result;
  }

  @Override
  public String getName() {
    return "BlacklistFilter";
  }

  @Override
  public boolean isSuspending() {
    return true;
  }
}
