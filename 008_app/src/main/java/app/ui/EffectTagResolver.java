/*
 * Picks a tag string from an effect's category id: ids 7, 8 and 9 map to fixed tags, and any other
 * id falls back to FeatureUtils.getDefaultTag.
 */
package app.ui;

public final class EffectTagResolver {

    public static String resolveTag(AdjustEffectHandle effect) {
        int effectType = FeatureUtils.getCategoryId(effect);

        switch (effectType) {
            case 7:
                return "effecttoolfilterprefab";
            case 8:
                return "effecttoolmakeupstyle";
            case 9:
                return "effecttoolprefabeffect";
            default:
                return FeatureUtils.getDefaultTag(effect);
        }
    }
}
