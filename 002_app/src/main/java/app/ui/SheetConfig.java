/*
 * Mutable holder of settings for a sheet entry: icon, text, click action, style, CTA display type,
 * inner list items, listener, follow state and a per-key alpha map.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetConfig {
  public Integer iconRes;
  public SheetStyle style;
  public String text;
  public Function0<Unit> onClick;
  public CtaDisplayType ctaDisplayType;
  public List<SheetItem> innerRecycleViewItems;
  public SheetListener listener;
  public final Map<Integer, Float> mutableAlphaList;

  public boolean isFollowState;
  public int followingType;
  public SheetConfig(Object unused) {
    super();
    this.innerRecycleViewItems = null;
    this.iconRes = null;
    this.text = null;
    this.onClick = null;
    this.isFollowState = false;
    this.listener = null;
    // Style and display type both start at SHEET, which has no case number in EnumSwitchMaps.
    // followingType starts at -1.
    this.style = SheetStyle.SHEET;
    this.ctaDisplayType = CtaDisplayType.SHEET;
    // The alpha map is final and created once, so callers change its entries rather than replace
    // it. It keeps insertion order.
    mutableAlphaList = new LinkedHashMap<>();
    this.followingType = -1;
  }
  public SheetConfig() {
    // The argument is ignored, so both constructors give the same defaults.
    this((Object)null);
  }
}
