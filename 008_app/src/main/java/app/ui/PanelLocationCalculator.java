/*
 * Measures two views from the location source, logs their rectangles and reports them as a map.
 * The report runs in a coroutine launched on the panel fragment's lifecycle scope, so it is tied
 * to that lifecycle.
 */
package app.ui;

import android.graphics.Rect;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelLocationCalculator extends Lambda
  implements Function0<Unit> {

  public final LocationSource locationSource;
  public final MakeupPanelFragment fragment;

  @Override
  public final Unit invoke() {
    // The rectangle of aiLivePhotoApi is logged as the panel location, and the rectangle of
    // editStickerScene as the pager location.
    Rect previewRect = ViewUtil.getViewRect(locationSource.aiLivePhotoApi);
    Rect pipRect = ViewUtil.getViewRect(locationSource.editStickerScene);

    Logger41.info("MakeupPanelFragment", StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("calculateAndSendLocation panelLocation:").append(previewRect).append(" \n pagerLocation:").append(pipRect)));
    // Key 1 maps to the first rectangle and key 0 maps to the second.
    Map<Integer, ? extends Object> location = MapUtils2.mapOf(
      new Pair<>(
        1,
        previewRect
      ),
      new Pair<>(
        0,
        pipRect
      )
    );
    CoroutineLauncher.launch(
      LifecycleOwnerKt.getLifecycleScope(fragment),
            null,
            null,
      new MakeupPanelLocationReportCoroutine(
             location,
        null
      ),
      3
    );
    return Unit.INSTANCE;
  }

  public PanelLocationCalculator(LocationSource locationSource, MakeupPanelFragment makeupPanelFragment) {
    super(0);
    this.locationSource = locationSource;
    this.fragment = makeupPanelFragment;
  }
}
