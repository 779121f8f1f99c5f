/*
 * Rescales the font sizes of the view model's rich text content by the ratio of a target size to a
 * base size. On the first call, while fontSizeMap is null, it records each content style's size by
 * name and computes the base size. It also collects the sizes of the styles in the DSL state into
 * defaultFontSizes. Each call then scales from those recorded sizes rather than the current ones,
 * so repeated calls do not compound. The scaled defaults go into view model state through
 * FontSizeMapUpdater. The argument is ignored and Unit is returned.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.model.RichTextContent;
import com.bytedance.android.livesdk.model.RichTextStyle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RichTextFontScaler extends Lambda2 implements Function1 {
    public final RichTextStyleEditViewModel model;
    /**
     * Target size; the scale factor is scaledSize divided by the recorded base font size.
     */
    public final int scaledSize;

    public RichTextFontScaler(RichTextStyleEditViewModel richTextStyleEditViewModel, int i) {
        super(1);
        this.model = richTextStyleEditViewModel;
        this.scaledSize = i;
    }

    @Override
    public final Object invoke(Object obj) {
        RichTextContent richTextContent = this.model.getContentData().richTextContent;
        // With no rich text content, nothing is recorded or scaled.
        if (richTextContent != null) {
            RichTextStyleEditViewModel richTextStyleEditViewModel = this.model;
            // A null fontSizeMap marks the first run. Once the map is set, this method does not
            // rebuild the snapshot, so later changes to the content's styles are not taken as new
            // originals.
            if (richTextStyleEditViewModel.fontSizeMap == null) {
                List<RichTextStyle> list = richTextContent.styles;
                int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(list, 10));
                // Capacity is raised to at least 16 when mapCapacity gives less.
                Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (RichTextStyle richTextStyle : list) {
                    Pair pair = new Pair(richTextStyle.name, richTextStyle.fontSize);
                    // If two styles share a name, the later style's size replaces the earlier one.
                    // The LinkedHashMap keeps the styles' order.
                    linkedHashMap.put(pair.getFirst(), pair.getSecond());
                }
                richTextStyleEditViewModel.fontSizeMap = linkedHashMap;
                RichTextStyleEditViewModel richTextStyleEditViewModel2 = this.model;
                richTextStyleEditViewModel2.baseFontSize = RichTextStyleEditViewModel.computeBaseFontSize(richTextContent);
                RichTextStyleEditViewModel richTextStyleEditViewModel3 = this.model;
                RichTextDsl richTextDsl = ((RichTextState) richTextStyleEditViewModel3.getState()).dslState.value;
                Map defaultFontSizes;
                if (richTextDsl != null) {
                    // Collect the font size of every style used in the rich text structure
                    HashMap styleFontSizes = new HashMap();
                    defaultFontSizes = styleFontSizes;
                    RichTextStyle dslStyle = richTextDsl.style;
                    if (dslStyle != null) {
                        styleFontSizes.put(dslStyle.name, dslStyle.fontSize);
                    }
                    for (RichTextBlock block : richTextDsl.blocks) {
                        RichTextStyle blockStyle = block.style;
                        // Block and entry styles go into the same map, so a later style with a
                        // repeated name overwrites the earlier size. Null entry styles are
                        // skipped.
                        styleFontSizes.put(blockStyle.name, blockStyle.fontSize);
                        for (RichTextEntry entry : block.entries) {
                            RichTextStyle entryStyle = entry.style;
                            if (entryStyle != null) {
                                styleFontSizes.put(entryStyle.name, entryStyle.fontSize);
                            }
                        }
                    }
                } else {
                    // With no DSL state, defaultFontSizes is empty, and the map later passed to
                    // FontSizeMapUpdater is empty as well.
                    defaultFontSizes = MapUtils2.emptyMap();
                }
                richTextStyleEditViewModel3.defaultFontSizes = defaultFontSizes;
            }
            RichTextStyleEditViewModel richTextStyleEditViewModel4 = this.model;
            Map<String, Integer> map = richTextStyleEditViewModel4.fontSizeMap;
            if (map != null) {
                Integer num = richTextStyleEditViewModel4.baseFontSize;
                // A base size of zero or below skips all scaling, so no division by zero can
                // happen.
                if (num.intValue() > 0) {
                    float intValue = ((float) this.scaledSize) / ((float) num.intValue());
                    // A factor of zero or below, that is scaledSize of 0 or less, leaves every
                    // size untouched. For example, base 20 and scaledSize 30 give a factor of 1.5,
                    // so a style recorded at 14 becomes 21 and one at 12 becomes 18.
                    if (!(intValue <= 0.0f)) {
                        for (RichTextStyle richTextStyle : richTextContent.styles) {
                            String str = richTextStyle.name;
                            Integer num2 = (Integer) map.get(str);
                            // A style whose name is not in fontSizeMap is scaled from its current
                            // size, so its size does compound over repeated calls.
                            richTextStyle.fontSize = DensityUtils.roundToInt(((float) (num2 != null ? num2.intValue() : richTextStyle.fontSize)) * intValue);
                        }
                        Map<String, Integer> map2 = this.model.defaultFontSizes;
                        Map linkedHashMap2 = new LinkedHashMap(MapUtils.mapCapacity(map2.size()));
                        for (Object next : map2.entrySet()) {
                            // Each default size is multiplied by the same factor into a new map,
                            // so defaultFontSizes stays the unscaled baseline for later calls.
                            linkedHashMap2.put(((Map.Entry) next).getKey(), DensityUtils.roundToInt(((float) ((Number) ((Map.Entry) next).getValue()).intValue()) * intValue));
                        }
                        // The new map reaches the state only through FontSizeMapUpdater, which
                        // setState runs.
                        this.model.setState(new FontSizeMapUpdater(linkedHashMap2));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
