/*
 * Produces a new BioSignatureState holding a finished translation: the translated text with a
 * suffix appended, the result's source language, the extra infos and the language given at
 * construction. The captured values are fixed when the object is built and applied to whatever
 * state invoke receives, so one instance can be reused on successive states.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.SignatureExtraInfo;
import com.ss.android.ugc.aweme.translation.model.TranslationResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Function to update translation signature
public final class TranslationSignatureUpdater extends Lambda implements Function1<BioSignatureState, BioSignatureState> {
    public final TranslationResult translationResult;
    public final String suffix;
    public final List<SignatureExtraInfo> extraInfos;
    public final String sourceLang;

    public TranslationSignatureUpdater(TranslationResult translationResult, String suffix, List<SignatureExtraInfo> extraInfos, String sourceLang) {
        super(1);
        this.translationResult = translationResult;
        this.suffix = suffix;
        this.extraInfos = extraInfos;
        this.sourceLang = sourceLang;
    }

    @Override
    public BioSignatureState invoke(BioSignatureState state) {
        // Builds translatedContent followed by suffix, so for example "Hola" and " (ES)" give
        // "Hola (ES)".
        String translatedContent = StringBuilderUtils.release(StringBuilderUtils.obtain().append(this.translationResult.translatedContent).append(this.suffix));
        // The returned copy is marked TRANSLATED with false as the flag argument; the result's
        // srcLang and the constructor's sourceLang fill two separate language slots.
        return BioSignatureState.copyWithDefaults(state, null, null, this.extraInfos, this.translationResult.srcLang, translatedContent, this.sourceLang, BioTranslationState.TRANSLATED, false, 131);
    }
}
