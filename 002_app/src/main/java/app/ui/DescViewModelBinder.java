/*
 * Holds a VideoDescVM together with callbacks for key changes, showing the original text and
 * binding an item, plus mutable translation state that decides whether a translation is shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DescViewModelBinder {
    public final VideoDescVM vm;
    public final Function1<StateCopyKey, Unit> onKeyChanged;
    public final Function0<Unit> onShowOriginal;
    public final Function2<Aweme, ItemContext, Unit> onBindAweme;
    public TranslationData translationData;
    public TranslationData cachedTranslationData;
    public TranslationSource translationSource;
    public DescBuilder descBuilder;
    public Iterable<? extends FilterItem<TextExtraWrapper>> textExtras;
    public boolean translationEnabled;

    /**
     * Translation shows only when translationEnabled is set and either TranslationAb.isEnabled()
     * is true or a translation source is present; for example, enabled with a null source and the
     * switch off yields false.
     */
    public final boolean shouldShowTranslation() {
        return this.translationEnabled && (TranslationAb.isEnabled() || this.translationSource != null);
    }

    public DescViewModelBinder(VideoDescVM videoDescVM, Function1 keyChangedCallback, ShowOriginalRefBinding showOriginalCallback, BindAwemeCallback bindAwemeCallback) {
        this.vm = videoDescVM;
        this.onKeyChanged = keyChangedCallback;
        this.onShowOriginal = showOriginalCallback;
        this.onBindAweme = bindAwemeCallback;
    }
}
