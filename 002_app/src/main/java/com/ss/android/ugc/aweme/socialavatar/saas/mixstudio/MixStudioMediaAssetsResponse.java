/*
 * Serializable set of media asset strings, such as Lottie files and placeholders, mapped from JSON
 * keys.
 */
package com.ss.android.ugc.aweme.socialavatar.saas.mixstudio;

import app.ui.JsonField;

import java.io.Serializable;

public final class MixStudioMediaAssetsResponse implements Serializable {
    @JsonField("generation_background_lottie")
    public final String generationBackgroundLottie;
    @JsonField("modal_placeholder_dark")
    public final String modalPlaceholderDark;
    @JsonField("modal_placeholder_light")
    public final String modalPlaceholderLight;
    /**
     * The field name differs from its JSON key: socialAvatarIdPlaceholder is filled from
     * social_avatar_placeholder, so the key must stay as it is when the field is renamed.
     */
    @JsonField("social_avatar_placeholder")
    public final String socialAvatarIdPlaceholder;
    @JsonField("id_generation_border_lottie")
    public final String idGenerationBorderLottie;
    /**
     * Again the names differ: iconFlipNoSACardUri is read from dm_input_icon_flip_placeholder, and
     * iconFlipAddCard below from dm_input_icon_flip_add_card.
     */
    @JsonField("dm_input_icon_flip_placeholder")
    public final String iconFlipNoSACardUri;
    @JsonField("dm_input_icon_flip_add_card")
    public final String iconFlipAddCard;
    @JsonField("sa_panel_sticker_generating_lottie")
    public final String saPanelStickerGeneratingLottie;
    /**
     * Most placeholders come in dark and light pairs, and each key carries its suffix, so every
     * theme needs its own field.
     */
    @JsonField("use_friends_id_create_yours_placeholder_dark")
    public final String useFriendsIdCreateYoursPlaceholderDark;
    @JsonField("use_friends_id_create_yours_placeholder_light")
    public final String useFriendsIdCreateYoursPlaceholderLight;
    @JsonField("use_friends_id_empty_preview_placeholder_dark")
    public final String useFriendsIdEmptyPreviewPlaceholderDark;
    @JsonField("use_friends_id_empty_preview_placeholder_light")
    public final String useFriendsIdEmptyPreviewPlaceholderLight;

    /**
     * Sets all twelve fields to null, so every asset is absent until it is parsed or passed in.
     */
    public MixStudioMediaAssetsResponse() {
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The twelve String parameters follow the field order, so a swapped pair compiles but loads
     * the wrong asset.
     */
    public MixStudioMediaAssetsResponse(String generationBackgroundLottie, String modalPlaceholderDark, String modalPlaceholderLight, String socialAvatarIdPlaceholder, String idGenerationBorderLottie, String iconFlipNoSACardUri, String iconFlipAddCard, String saPanelStickerGeneratingLottie, String useFriendsIdCreateYoursPlaceholderDark, String useFriendsIdCreateYoursPlaceholderLight, String useFriendsIdEmptyPreviewPlaceholderDark, String useFriendsIdEmptyPreviewPlaceholderLight) {
        this.generationBackgroundLottie = generationBackgroundLottie;
        this.modalPlaceholderDark = modalPlaceholderDark;
        this.modalPlaceholderLight = modalPlaceholderLight;
        this.socialAvatarIdPlaceholder = socialAvatarIdPlaceholder;
        this.idGenerationBorderLottie = idGenerationBorderLottie;
        this.iconFlipNoSACardUri = iconFlipNoSACardUri;
        this.iconFlipAddCard = iconFlipAddCard;
        this.saPanelStickerGeneratingLottie = saPanelStickerGeneratingLottie;
        this.useFriendsIdCreateYoursPlaceholderDark = useFriendsIdCreateYoursPlaceholderDark;
        this.useFriendsIdCreateYoursPlaceholderLight = useFriendsIdCreateYoursPlaceholderLight;
        this.useFriendsIdEmptyPreviewPlaceholderDark = useFriendsIdEmptyPreviewPlaceholderDark;
        this.useFriendsIdEmptyPreviewPlaceholderLight = useFriendsIdEmptyPreviewPlaceholderLight;
    }
}
