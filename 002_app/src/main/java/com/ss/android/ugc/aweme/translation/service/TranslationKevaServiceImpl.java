/*
 * Keeps two boolean flags in TranslationKeva.store, the one-click translation switch and a marker
 * that the CEC tooltip was shown, and combines them with CaptionSettings, TranslationLimit and
 * AutoTranslateChecker to answer availability questions. While the one-click key is absent,
 * isTranslationAvailable falls back to CaptionSettings availability, the same value
 * isOneClickTranslationActiveByDefault returns.
 */
package com.ss.android.ugc.aweme.translation.service;

import app.ui.AdCheck;
import app.ui.AutoTranslateChecker;
import app.ui.CaptionExtractor;
import app.ui.CaptionSettings;
import app.ui.TranslationKeva;
import app.ui.TranslationLimit;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Translation settings persistence, backed by a Keva store.
 */
public final class TranslationKevaServiceImpl implements ITranslationKevaService {

  @Override
  public final boolean isOneClickTranslationActiveByDefault() {
    return CaptionSettings.get().isAvailable();
  }

  @Override
  public final boolean isTranslationAvailable() {
    return TranslationKeva.store.getBoolean(
        "key_one_click_translation_active", CaptionSettings.get().isAvailable());
  }

  @Override
  public final boolean hasShownCecTooltip() {
    return TranslationKeva.store.getBoolean(
        "key_has_shown_cec_translation_tooltip", false);
  }

  @Override
  public final void setOneClickTranslationActive(final boolean active) {
    TranslationKeva.store.storeBoolean("key_one_click_translation_active", active);
  }

  @Override
  public final boolean isTranslationEnabledByConfig() {
    return CaptionSettings.get().isEnabledByConfig();
  }

  @Override
  public final void markCecTooltipShown() {
    TranslationKeva.store.storeBoolean("key_has_shown_cec_translation_tooltip", true);
  }

  @Override
  public final void clearOneClickTranslationActive() {
    // Erasing the key, rather than storing false, lets the next isTranslationAvailable read fall
    // back to the CaptionSettings default.
    TranslationKeva.store.erase("key_one_click_translation_active");
  }

  @Override
  public final boolean canTranslateLanguage(final String language) {
    // When the limit is positive or AutoTranslateChecker allows it, the result is false only if
    // translation is not disabled and CaptionSettings rejects the language, with null replaced by
    // an empty string first. If translation is disabled, any language passes. Otherwise, for
    // example with a limit of 0 and the checker refusing, the language is ignored and the default
    // one-click availability is returned.
    int autoTranslate = ((Number) TranslationLimit.limit.getValue()).intValue();
    if (autoTranslate > 0 || AutoTranslateChecker.isAllowed()) {
      if (!CaptionSettings.get().isTranslationDisabled()) {
        String safeLang = language != null ? language : "";
        if (!CaptionSettings.get().isLanguageSupported(safeLang)) {
          return false;
        }
      }
      return true;
    }
    return isOneClickTranslationActiveByDefault();
  }

  @Override
  public final boolean shouldShowAutoTranslate(final Aweme aweme) {
    return AdCheck.isEnabled()
        && CaptionSettings.get().isAvailable()
        && !CaptionExtractor.isBlocked(aweme, null);
  }
}
