/*
 * Converts an avatar count into pixel spacing of 14 dp per avatar plus a start offset taken from
 * the avatar tag dimensions.
 */
package app.ui;

public final class AvatarSpacingCalc {
    public static int computeSpacing(int avatarCount) {
        TagDimens tagDimens = TagDimensProvider.getDimens(TagLocation.AVATAR);
        // -1 means unset and gives 2 dp; e.g. 3 avatars, unset: 3*14+2 = 44 dp.
        int defaultStart = tagDimens.paddingStart != -1 ? tagDimens.paddingStart - 2 : 2;
        int totalDp = (avatarCount * 14) + defaultStart;
        return DensityUtils.dpToPx(DimensionUtils.toDp(totalDp));
    }
}
