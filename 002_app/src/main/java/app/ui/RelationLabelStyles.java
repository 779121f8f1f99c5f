/*
 * Builds a fixed set of RelationLabelStyle presets once, in the static initializer, for reuse by
 * reference. Each preset pairs a LabelType with five booleans, an optional AvatarUnionConfig and a
 * trailing boolean; NORMAL presets carry a config whose two sizes are 16dp and 1dp rounded to
 * whole pixels and whose TailStyle picks the tail, while DETAIL presets pass no config. Later
 * presets are derived with RelationLabelStyle.copy or AvatarUnionConfig.copy from earlier ones, so
 * the block's order matters: each base must be assigned before its variants read it.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Preset relation label styles. The last int of each constructor or copy call is the
 * default-argument mask of that call.
 */
public final class RelationLabelStyles {
    /**
     * Every field is final and assigned exactly once in the static block; several are built from
     * identical arguments yet are distinct objects.
     */
    public static final RelationLabelStyle NUMBER_TAIL;
    public static final RelationLabelStyle NUMBER_TAIL_ALT_COLORS;
    public static final RelationLabelStyle SEPARATE_TAIL;
    public static final RelationLabelStyle SEPARATE_TAIL_ALT_COLORS;
    public static final RelationLabelStyle PLAIN_NUMBER_TAIL;
    public static final RelationLabelStyle NO_TAIL;
    public static final RelationLabelStyle PLAIN_NUMBER_TAIL_SECONDARY;
    public static final RelationLabelStyle PLAIN_NUMBER_TAIL_TERTIARY;
    public static final RelationLabelStyle NUMBER_TAIL_NO_COLORS;
    public static final RelationLabelStyle SEPARATE_TAIL_SECONDARY;
    public static final RelationLabelStyle NUMBER_TAIL_NO_COLORS_SECONDARY;
    public static final RelationLabelStyle PLAIN_NUMBER_TAIL_HIGHLIGHT_BASE;
    public static final RelationLabelStyle PLAIN_NUMBER_TAIL_HIGHLIGHTED;
    public static final RelationLabelStyle ACCENT_NUMBER_TAIL;
    public static final RelationLabelStyle ACCENT_NUMBER_TAIL_HIGHLIGHTED;
    public static final RelationLabelStyle TAGGED_NUMBER_TAIL;
    public static final RelationLabelStyle TAGGED_NUMBER_TAIL_HIGHLIGHTED;
    public static final RelationLabelStyle TAGGED_NUMBER_TAIL_ALT_COLORS;
    public static final RelationLabelStyle DETAIL_PREFIXED_EXPANDED;
    public static final RelationLabelStyle DETAIL_PREFIXED;
    public static final RelationLabelStyle DETAIL_PREFIXED_TAGGED;
    public static final RelationLabelStyle DETAIL_PREFIXED_EXPANDED_TAGGED;
    public static final RelationLabelStyle DETAIL;
    public static final RelationLabelStyle DETAIL_TAGGED;
    public static final RelationLabelStyle DETAIL_COMPACT;
    public static final RelationLabelStyle NUMBER_TAIL_SEPARATE_DRAW;
    public static final RelationLabelStyle DETAIL_MARKED;
    public static final RelationLabelStyle NUMBER_TAIL_NO_COLORS_TERTIARY;
    public static final RelationLabelStyle DETAIL_TAGGED_MARKED;
    public static final RelationLabelStyle NUMBER_TAIL_AS_SEPARATE;
    public static final RelationLabelStyle NUMBER_TAIL_ALT_COLORS_AS_SEPARATE;
    public static final RelationLabelStyle SEPARATE_TAIL_UNFLAGGED;
    public static final RelationLabelStyle SEPARATE_TAIL_ALT_COLORS_UNFLAGGED;
    public static final RelationLabelStyle PLAIN_NUMBER_TAIL_HIGHLIGHT_BASE_AS_SEPARATE;
    public static final RelationLabelStyle ACCENT_NUMBER_TAIL_AS_SEPARATE;
    public static final RelationLabelStyle TAGGED_NUMBER_TAIL_AS_SEPARATE;
    public static final RelationLabelStyle PLAIN_NUMBER_TAIL_AS_SEPARATE;
    public static final RelationLabelStyle NUMBER_TAIL_SEPARATE_DRAW_AS_SEPARATE;
    public static final RelationLabelStyle SEPARATE_TAIL_SECONDARY_UNFLAGGED;
    public static final RelationLabelStyle TAGGED_NUMBER_TAIL_ALT_COLORS_AS_SEPARATE;
    public static final RelationLabelStyle PLAIN_NUMBER_TAIL_SECONDARY_AS_SEPARATE;
    public static final RelationLabelStyle SEPARATE_TAIL_TIGHT;

    static {
        LabelType normal = LabelType.NORMAL;
        new RelationLabelStyle(normal, true, true, false, false, false, AvatarUnionConfigs.DEFAULT, false, 3808);
        // avatarSize and borderWidth are boxed Integers passed to DimensionUtils.dp and rounded
        // with DensityUtils.roundToInt once per config built; every config here uses these same
        // two values.
        Integer avatarSize = 16;
        Integer borderWidth = 1;
        TailStyle numberTail = TailStyle.NUMBER_TAIL;
        // NUMBER_TAIL is the base of NUMBER_TAIL_ALT_COLORS and NUMBER_TAIL_AS_SEPARATE, so it
        // must be assigned before both; its config uses 3 and 0.7F with the bw and a2c attributes
        // and TailStyle.NUMBER_TAIL.
        NUMBER_TAIL = new RelationLabelStyle(normal, true, false, false, true, true,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, R.attr.bw,
                R.attr.a2c, null, numberTail, true, false, false, null, 245816), false, 3616);
        // The new config differs from NUMBER_TAIL's only in its two attributes, ee and es; the
        // copy's remaining arguments are false, 0 and null.
        NUMBER_TAIL_ALT_COLORS = RelationLabelStyle.copy(NUMBER_TAIL,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, R.attr.ee,
                R.attr.es, null, numberTail, true, false, false, null, 245816), false, 0, null, 3839);
        TailStyle separateTail = TailStyle.NUMBER_TAIL_SEPARATE;
        // separateConfig uses NUMBER_TAIL_SEPARATE with 4 and 0.9F instead of 3 and 0.7F, passes 0
        // where other configs pass an attribute, and carries its own mask 246328.
        AvatarUnionConfig separateConfig = new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 4, 0.9F, 1.0F, 0, R.attr.uy, null,
                separateTail, true, false, false, null, 246328);
        // SEPARATE_TAIL is the first preset whose trailing boolean is true, paired with mask 3104.
        SEPARATE_TAIL = new RelationLabelStyle(normal, true, false, false, true, true, separateConfig, true, 3104);
        // The config matches separateConfig except that the es attribute replaces uy.
        SEPARATE_TAIL_ALT_COLORS = RelationLabelStyle.copy(SEPARATE_TAIL,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 4, 0.9F, 1.0F, 0, R.attr.es, null,
                separateTail, true, false, false, null, 246328), false, 0, null, 3839);
        // PLAIN_NUMBER_TAIL clears the fourth and fifth booleans that NUMBER_TAIL sets;
        // PLAIN_NUMBER_TAIL_SECONDARY, PLAIN_NUMBER_TAIL_TERTIARY and
        // PLAIN_NUMBER_TAIL_HIGHLIGHT_BASE below repeat exactly these arguments.
        PLAIN_NUMBER_TAIL = new RelationLabelStyle(normal, true, false, false, false, false,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, R.attr.bw,
                R.attr.a2c, null, numberTail, true, false, false, null, 245816), false, 3808);
        TailStyle noTail = TailStyle.NO_TAIL;
        // NO_TAIL keeps the fourth boolean, clears the fifth, and puts TailStyle.NO_TAIL into an
        // otherwise NUMBER_TAIL-like config, with style mask 3744.
        NO_TAIL = new RelationLabelStyle(normal, true, false, false, true, false,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, R.attr.bw,
                R.attr.a2c, null, noTail, true, false, false, null, 245816), false, 3744);
        // Same arguments as PLAIN_NUMBER_TAIL in its own object;
        // PLAIN_NUMBER_TAIL_SECONDARY_AS_SEPARATE derives from it.
        PLAIN_NUMBER_TAIL_SECONDARY = new RelationLabelStyle(normal, true, false, false, false, false,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, R.attr.bw,
                R.attr.a2c, null, numberTail, true, false, false, null, 245816), false, 3808);
        new RelationLabelStyle(normal, true, false, false, false, false,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, R.attr.bw,
                R.attr.a2c, null, noTail, true, false, false, null, 245816), false, 3808);
        // Again the PLAIN_NUMBER_TAIL arguments, in a distinct object.
        PLAIN_NUMBER_TAIL_TERTIARY = new RelationLabelStyle(normal, true, false, false, false, false,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, R.attr.bw,
                R.attr.a2c, null, numberTail, true, false, false, null, 245816), false, 3808);
        // NUMBER_TAIL_NO_COLORS passes 0 for both attributes, with config mask 247352 instead of
        // 245816; its SECONDARY and TERTIARY variants below repeat these arguments exactly.
        NUMBER_TAIL_NO_COLORS = new RelationLabelStyle(normal, true, false, false, false, false,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, 0, 0, null,
                numberTail, true, false, false, null, 247352), false, 3808);
        // Same arguments as separateConfig but a second instance, so SEPARATE_TAIL_SECONDARY
        // shares no config object with SEPARATE_TAIL.
        AvatarUnionConfig secondarySeparateConfig = new AvatarUnionConfig(
                DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 4, 0.9F, 1.0F, 0, R.attr.uy, null,
                separateTail, true, false, false, null, 246328);
        SEPARATE_TAIL_SECONDARY = new RelationLabelStyle(normal, true, false, false, true, true,
                secondarySeparateConfig, true, 3104);
        NUMBER_TAIL_NO_COLORS_SECONDARY = new RelationLabelStyle(normal, true, false, false, false, false,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, 0, 0, null,
                numberTail, true, false, false, null, 247352), false, 3808);
        // Arguments match PLAIN_NUMBER_TAIL; this preset is the base of
        // PLAIN_NUMBER_TAIL_HIGHLIGHTED and PLAIN_NUMBER_TAIL_HIGHLIGHT_BASE_AS_SEPARATE.
        PLAIN_NUMBER_TAIL_HIGHLIGHT_BASE = new RelationLabelStyle(normal, true, false, false, false, false,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, R.attr.bw,
                R.attr.a2c, null, numberTail, true, false, false, null, 245816), false, 3808);
        // cornerRadius is 4, converted and rounded like the sizes above, and passed with the zr
        // attribute to each of the three highlighted copies.
        Integer cornerRadius = 4;
        // Highlighted copies pass a null config, true, the zr attribute and the rounded 4dp value,
        // with copy mask 511.
        PLAIN_NUMBER_TAIL_HIGHLIGHTED = RelationLabelStyle.copy(PLAIN_NUMBER_TAIL_HIGHLIGHT_BASE, null, true,
                R.attr.zr, DensityUtils.roundToInt(DimensionUtils.dp(cornerRadius)), 511);
        // ACCENT_NUMBER_TAIL is PLAIN_NUMBER_TAIL with the v1 and a00 attributes in its config.
        ACCENT_NUMBER_TAIL = new RelationLabelStyle(normal, true, false, false, false, false,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, R.attr.v1,
                R.attr.a00, null, numberTail, true, false, false, null, 245816), false, 3808);
        ACCENT_NUMBER_TAIL_HIGHLIGHTED = RelationLabelStyle.copy(ACCENT_NUMBER_TAIL, null, true, R.attr.zr,
                DensityUtils.roundToInt(DimensionUtils.dp(cornerRadius)), 511);
        // TAGGED_NUMBER_TAIL sets the fourth boolean and uses mask 3744 like NO_TAIL, but its
        // config keeps TailStyle.NUMBER_TAIL.
        TAGGED_NUMBER_TAIL = new RelationLabelStyle(normal, true, false, false, true, false,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, R.attr.bw,
                R.attr.a2c, null, numberTail, true, false, false, null, 245816), false, 3744);
        TAGGED_NUMBER_TAIL_HIGHLIGHTED = RelationLabelStyle.copy(TAGGED_NUMBER_TAIL, null, true, R.attr.zr,
                DensityUtils.roundToInt(DimensionUtils.dp(cornerRadius)), 511);
        // Same flags and mask as TAGGED_NUMBER_TAIL with zy and a03 as attributes, built as a new
        // object rather than a copy.
        TAGGED_NUMBER_TAIL_ALT_COLORS = new RelationLabelStyle(normal, true, false, false, true, false,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, R.attr.zy,
                R.attr.a03, null, numberTail, true, false, false, null, 245816), false, 3744);
        // Every DETAIL preset passes false first, a null config and a false trailing boolean; a
        // set second boolean shows in the name as PREFIXED, the third as EXPANDED, the fourth as
        // TAGGED and the fifth as MARKED.
        LabelType detail = LabelType.DETAIL;
        DETAIL_PREFIXED_EXPANDED = new RelationLabelStyle(detail, false, true, true, false, false, null, false, 3808);
        DETAIL_PREFIXED = new RelationLabelStyle(detail, false, true, false, false, false, null, false, 3808);
        // Among DETAIL presets, those with the fourth boolean set use mask 3744 and those with the
        // fifth set use 3636.
        DETAIL_PREFIXED_TAGGED = new RelationLabelStyle(detail, false, true, false, true, false, null, false, 3744);
        DETAIL_PREFIXED_EXPANDED_TAGGED = new RelationLabelStyle(detail, false, true, true, true, false, null, false,
                3744);
        DETAIL = new RelationLabelStyle(detail, false, false, false, false, false, null, false, 3808);
        DETAIL_TAGGED = new RelationLabelStyle(detail, false, false, false, true, false, null, false, 3744);
        // DETAIL_COMPACT has the same flags as DETAIL and differs only in mask, 3828 against 3808.
        DETAIL_COMPACT = new RelationLabelStyle(detail, false, false, false, false, false, null, false, 3828);
        // separateDrawConfig holds TailStyle.NUMBER_TAIL, not NUMBER_TAIL_SEPARATE, and its
        // arguments match NUMBER_TAIL's config.
        AvatarUnionConfig separateDrawConfig = new AvatarUnionConfig(
                DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, R.attr.bw,
                R.attr.a2c, null, numberTail, true, false, false, null, 245816);
        // Differs from NUMBER_TAIL only in the trailing true and mask 3104, the values
        // SEPARATE_TAIL uses.
        NUMBER_TAIL_SEPARATE_DRAW = new RelationLabelStyle(normal, true, false, false, true, true,
                separateDrawConfig, true, 3104);
        DETAIL_MARKED = new RelationLabelStyle(detail, false, false, false, false, true, null, false, 3636);
        // A third instance with the NUMBER_TAIL_NO_COLORS arguments.
        NUMBER_TAIL_NO_COLORS_TERTIARY = new RelationLabelStyle(normal, true, false, false, false, false,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 3, 0.7F, 1.0F, 0, 0, null,
                numberTail, true, false, false, null, 247352), false, 3808);
        DETAIL_TAGGED_MARKED = new RelationLabelStyle(detail, false, false, false, true, true, null, false, 3636);
        // Each AS_SEPARATE preset reads its base's avatarConfig; a base without one yields null
        // instead of calling AvatarUnionConfig.copy, which otherwise receives
        // NUMBER_TAIL_SEPARATE.
        AvatarUnionConfig numberTailConfig = NUMBER_TAIL.avatarConfig;
        // NUMBER_TAIL_AS_SEPARATE and NUMBER_TAIL_ALT_COLORS_AS_SEPARATE pass 4 and mask 257983 to
        // the config copy and mask 3327 to the style copy.
        NUMBER_TAIL_AS_SEPARATE = RelationLabelStyle.copy(NUMBER_TAIL, numberTailConfig != null
                ? AvatarUnionConfig.copy(numberTailConfig, 0, 4, separateTail, null, 257983) : null, false, 0, null, 3327);
        AvatarUnionConfig altColorsConfig = NUMBER_TAIL_ALT_COLORS.avatarConfig;
        NUMBER_TAIL_ALT_COLORS_AS_SEPARATE = RelationLabelStyle.copy(NUMBER_TAIL_ALT_COLORS, altColorsConfig != null
                ? AvatarUnionConfig.copy(altColorsConfig, 0, 4, separateTail, null, 257983) : null, false, 0, null, 3327);
        // UNFLAGGED copies pass a null config with false, 0 and null, and copy mask 3583.
        SEPARATE_TAIL_UNFLAGGED = RelationLabelStyle.copy(SEPARATE_TAIL, null, false, 0, null, 3583);
        SEPARATE_TAIL_ALT_COLORS_UNFLAGGED = RelationLabelStyle.copy(SEPARATE_TAIL_ALT_COLORS, null, false, 0, null,
                3583);
        AvatarUnionConfig highlightBaseConfig = PLAIN_NUMBER_TAIL_HIGHLIGHT_BASE.avatarConfig;
        // This and the next copies pass 0 and mask 258047 to AvatarUnionConfig.copy, unlike the 4
        // and 257983 used for NUMBER_TAIL_AS_SEPARATE, and mask 3839 to the style copy.
        PLAIN_NUMBER_TAIL_HIGHLIGHT_BASE_AS_SEPARATE = RelationLabelStyle.copy(PLAIN_NUMBER_TAIL_HIGHLIGHT_BASE,
                highlightBaseConfig != null
                ? AvatarUnionConfig.copy(highlightBaseConfig, 0, 0, separateTail, null, 258047) : null, false, 0, null,
                3839);
        AvatarUnionConfig accentConfig = ACCENT_NUMBER_TAIL.avatarConfig;
        ACCENT_NUMBER_TAIL_AS_SEPARATE = RelationLabelStyle.copy(ACCENT_NUMBER_TAIL, accentConfig != null
                ? AvatarUnionConfig.copy(accentConfig, 0, 0, separateTail, null, 258047) : null, false, 0, null, 3839);
        AvatarUnionConfig taggedConfig = TAGGED_NUMBER_TAIL.avatarConfig;
        TAGGED_NUMBER_TAIL_AS_SEPARATE = RelationLabelStyle.copy(TAGGED_NUMBER_TAIL, taggedConfig != null
                ? AvatarUnionConfig.copy(taggedConfig, 0, 0, separateTail, null, 258047) : null, false, 0, null, 3839);
        AvatarUnionConfig plainConfig = PLAIN_NUMBER_TAIL.avatarConfig;
        PLAIN_NUMBER_TAIL_AS_SEPARATE = RelationLabelStyle.copy(PLAIN_NUMBER_TAIL, plainConfig != null
                ? AvatarUnionConfig.copy(plainConfig, 0, 0, separateTail, null, 258047) : null, false, 0, null, 3839);
        AvatarUnionConfig separateDrawStyleConfig = NUMBER_TAIL_SEPARATE_DRAW.avatarConfig;
        // Uses the 0 and 258047 config copy of the lines above but the style mask 3327 of
        // NUMBER_TAIL_AS_SEPARATE.
        NUMBER_TAIL_SEPARATE_DRAW_AS_SEPARATE = RelationLabelStyle.copy(NUMBER_TAIL_SEPARATE_DRAW,
                separateDrawStyleConfig != null
                ? AvatarUnionConfig.copy(separateDrawStyleConfig, 0, 0, separateTail, null, 258047) : null, false, 0,
                null, 3327);
        // Same null-config copy as SEPARATE_TAIL_UNFLAGGED, applied to SEPARATE_TAIL_SECONDARY.
        SEPARATE_TAIL_SECONDARY_UNFLAGGED = RelationLabelStyle.copy(SEPARATE_TAIL_SECONDARY, null, false, 0, null,
                3583);
        AvatarUnionConfig taggedAltColorsConfig = TAGGED_NUMBER_TAIL_ALT_COLORS.avatarConfig;
        TAGGED_NUMBER_TAIL_ALT_COLORS_AS_SEPARATE = RelationLabelStyle.copy(TAGGED_NUMBER_TAIL_ALT_COLORS,
                taggedAltColorsConfig != null
                ? AvatarUnionConfig.copy(taggedAltColorsConfig, 0, 0, separateTail, null, 258047) : null, false, 0,
                null, 3839);
        AvatarUnionConfig plainSecondaryConfig = PLAIN_NUMBER_TAIL_SECONDARY.avatarConfig;
        // Pairs the 4 and 257983 config copy of NUMBER_TAIL_AS_SEPARATE with the 3839 style mask.
        PLAIN_NUMBER_TAIL_SECONDARY_AS_SEPARATE = RelationLabelStyle.copy(PLAIN_NUMBER_TAIL_SECONDARY,
                plainSecondaryConfig != null
                ? AvatarUnionConfig.copy(plainSecondaryConfig, 0, 4, separateTail, null, 257983) : null, false, 0,
                null, 3839);
        // Built directly: NUMBER_TAIL_SEPARATE with 4 but 0.7F, the bw and a2d attributes and
        // config mask 245816, plus NUMBER_TAIL's style flags and mask 3616.
        SEPARATE_TAIL_TIGHT = new RelationLabelStyle(normal, true, false, false, true, true,
                new AvatarUnionConfig(DensityUtils.roundToInt(DimensionUtils.dp(avatarSize)),
                DensityUtils.roundToInt(DimensionUtils.dp(borderWidth)), null, 0, 4, 0.7F, 1.0F, R.attr.bw,
                R.attr.a2d, null, separateTail, true, false, false, null, 245816), false, 3616);
    }
}
