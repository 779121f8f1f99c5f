/*
 * Turns a color configuration into gradient color and stop arrays. It returns null unless the
 * config is a shader with a non-empty color list. It resolves each entry through AttrResolver and
 * drops colors that resolve to 0. The remaining colors are paired with the configured positions,
 * or with evenly spaced ones when none are configured.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.story.setting.ui.color.ColorConfig;
import com.ss.android.ugc.aweme.story.setting.ui.color.ShaderParam;

import java.util.ArrayList;
import java.util.List;

public final class ShaderBuilder {
    public static final ShaderGradient buildShader(ColorConfig colorConfig, Context context) {
        List<Float> positionList;
        float[] positions;
        ShaderParam shaderParam = colorConfig.shaderParam;
        List<Integer> colorList = shaderParam != null ? shaderParam.colorList : null;
        // This check comes after the color list is read, so a non-shader config returns null
        // whatever colors it lists.
        if (!colorConfig.isShader) {
            return null;
        }
        if (!(colorList == null || colorList.isEmpty())) {
            ArrayList resolvedColors = new ArrayList(CollectionUtils.collectionSizeOrDefault(colorList, 10));
            for (Object color : colorList) {
                resolvedColors.add(Integer.valueOf(resolveColor(context, Integer.valueOf(((Number) color).intValue()))));
            }
            // An entry that fails to resolve becomes 0 in resolveColor and is filtered out here,
            // so the result can hold fewer colors than the config lists.
            ArrayList validColors = new ArrayList();
            for (Object color : resolvedColors) {
                if (((Number) color).intValue() != 0) {
                    validColors.add(color);
                }
            }
            int[] colors = ListUtils3.toIntArray(validColors);
            ShaderParam positionParam = colorConfig.shaderParam;
            if (positionParam == null || (positionList = positionParam.positionList) == null || positionList.isEmpty()) {
                positions = new float[colors.length];
                // Even spacing example: with three colors the step is 1/(3-1) = 0.5, and the
                // positions become 0, 0.5 and 1.
                float step = 1.0f / (colors.length - 1.0f);
                int count = colors.length;
                for (int i = 0; i < count; i++) {
                    positions[i] = ((float) i) * step;
                }
            } else {
                positions = ListUtils3.toFloatArray(positionList);
            }
            return new ShaderGradient(positions, colors);
        }
        return null;
    }

    /**
     * Returns 0 when colorRes is null or AttrResolver yields null, and buildShader treats 0 as a
     * color to drop.
     */
    public static final int resolveColor(Context context, Integer colorRes) {
        Integer color;
        return (colorRes == null || (color = AttrResolver.resolveColor(colorRes, context)) == null) ? 0 : color.intValue();
    }
}
