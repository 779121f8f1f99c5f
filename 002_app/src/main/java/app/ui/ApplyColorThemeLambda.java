/*
 * Swaps the view model's rich text content to a color theme's style list and then restores font
 * families by style name. It reads and changes the content object in place and scales the new
 * sizes by the old total divided by the new total. It then clears the pending style event and map
 * and sets a FontSizeStateBinder state built from the updated content. The argument to invoke is
 * ignored, and nothing happens when the content is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.model.RichTextContent;
import com.bytedance.android.livesdk.model.RichTextStyle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Applies a color theme's styles to the current content, keeping each style's
// font family and rescaling font sizes to the previous total.
public final class ApplyColorThemeLambda extends LambdaBase implements Function1 {
    public final RichTextStyleEditViewModel viewModel;
    public final ColorTheme colorTheme;

    public ApplyColorThemeLambda(RichTextStyleEditViewModel richTextStyleEditViewModel, ColorTheme colorTheme) {
        super(1);
        this.viewModel = richTextStyleEditViewModel;
        this.colorTheme = colorTheme;
    }

    @Override
    public final Object invoke(Object obj) {
        RichTextContent content = this.viewModel.getContentData().richTextContent;
        if (content != null) {
            RichTextStyleEditViewModel richTextStyleEditViewModel = this.viewModel;
            richTextStyleEditViewModel.getClass();
            // Taken before the styles are replaced, because this old total is both the numerator
            // of the scale factor and the target later passed to adjustTotalFontSize.
            int totalFontSize = RichTextStyleEditViewModel.totalFontSize(content);
            List<RichTextStyle> styles = content.styles;
            // The capacity follows the style count, with 10 used when no size is available, and
            // never drops below 16.
            int mapCapacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(styles, 10));
            if (mapCapacity < 16) {
                mapCapacity = 16;
            }
            // Maps each old style's name to its font family; when two styles share a name, the
            // later one's family is kept.
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
            for (RichTextStyle richTextStyle : styles) {
                Pair pair = new Pair(richTextStyle.name, richTextStyle.fontFamily);
                linkedHashMap.put(pair.getFirst(), pair.getSecond());
            }
            ColorTheme colorTheme = this.colorTheme;
            List list = colorTheme.styles;
            ArrayList arrayList2 = new ArrayList();
            // Each theme entry goes through BoardUtils.copyStyle, and entries for which it returns
            // null are left out, so the new list can be shorter than the theme's list.
            for (Object obj4 : list) {
                RichTextStyle copyStyle = BoardUtils.copyStyle((RichTextStyle) obj4);
                if (copyStyle != null) {
                    arrayList2.add(copyStyle);
                }
            }
            ArrayList mutableList = new ArrayList(arrayList2);
            content.styles = mutableList;
            content.colorThemeId = colorTheme.id;
            for (Object obj5 : mutableList) {
                RichTextStyle richTextStyle2 = (RichTextStyle) obj5;
                // A theme style whose name had no old match, or whose old family was null, keeps
                // its own font family.
                String str = (String) linkedHashMap.get(richTextStyle2.name);
                if (str == null) {
                    str = richTextStyle2.fontFamily;
                }
                richTextStyle2.fontFamily = str;
            }
            richTextStyleEditViewModel.getClass();
            // Scale is old total over new total; for example, an old total of 60 and a new total
            // of 40 give 1.5, so a size of 20 becomes 30.
            float totalFontSize2 = (float) totalFontSize / RichTextStyleEditViewModel.totalFontSize(content);
            // Scaling is skipped when the factor is not positive, for example when the old total
            // is 0.
            if (totalFontSize2 > 0.0f) {
                for (RichTextStyle richTextStyle3 : content.styles) {
                    richTextStyle3.fontSize = DimenUtils.roundToInt(richTextStyle3.fontSize * totalFontSize2);
                }
            }
            richTextStyleEditViewModel.getClass();
            // Runs after rounding, which can move the sum away from the old total; two sizes of 15
            // scaled by 1.1 round to 17 each, giving 34 instead of 33.
            RichTextStyleEditViewModel.adjustTotalFontSize(content, totalFontSize);
            // The pending style event and map are reset before the new state is set.
            richTextStyleEditViewModel.pendingStyleEvent = null;
            richTextStyleEditViewModel.pendingStyleMap = MapUtils2.emptyMap();
            RichTextDsl richTextDsl = new RichTextContentBuilder(content).build();
            richTextStyleEditViewModel.setState(new FontSizeStateBinder(richTextDsl));
        }
        return Unit.INSTANCE;
    }
}
