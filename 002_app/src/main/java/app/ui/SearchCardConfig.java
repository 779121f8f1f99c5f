/*
 * Mutable settings for a search card: item bind and click callbacks, sizes, padding, alpha and
 * flags. The constructor fills a few defaults, and every other field keeps its Java default (null,
 * 0 or false).
 */
package app.ui;

import android.view.View;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchCardConfig implements AddYoursDetailParams {
    public Map<String, ? extends Object> extras;
    public Function2<? super Integer, ? super View, Unit> onItemBind;
    public Function2<? super Integer, ? super View, Unit> onItemClick;
    public Integer title;
    public Integer iconRes;
    public int maxLines;
    public LayoutStrategy itemType;
    public Pair<Integer, Integer> paddingRange;
    public boolean buildFlag;
    public Float editExitApi;
    public Float aiLivePhotoApi;
    public Integer editStickerScene;
    public Integer changeAvatarApi;
    public int apiComponent;
    public Float alpha;

    public boolean darkTextColors;

    /**
     * Final and initialized to null, so this provider is always null.
     */
    public final Function0<? extends ImageListItem> layoutProvider = null;

    public SearchCardConfig() {
        this(null);
    }

    /**
     * The argument is ignored. maxLines is filled from DensityUtils.dpToPx(8) rounded to an int,
     * itemType defaults to BY_ITEM_TYPE and buildFlag to true.
     */
    public SearchCardConfig(Object unused) {
        this.title = null;
        this.iconRes = null;
        this.maxLines = NumberUtils.roundToInt(DensityUtils.dpToPx(8));
        this.itemType = LayoutStrategy.BY_ITEM_TYPE;
        this.paddingRange = null;
        this.buildFlag = true;
        this.onItemBind = null;
        this.onItemClick = null;
    }
}
