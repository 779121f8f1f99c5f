/*
 * Wraps an Asset in a MixAsset only when AutoCutHelper reports it auto-cut; other assets map to
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

public final class AssetTemplateMapper implements ItemTransformer {
  @Override
  public final Object transform(Object asset) {
    Asset a = (Asset) asset;
    return AutoCutHelper.isAssetAutoCut(a) ? new MixAsset(a, false, 0, 0) : null;
  }
}
