/*
 * Factory that captures a repository, ids, a title, extras, a scene, a badge, an optional count
 * and a tag list. It passes exactly these nine values to WaterfallRecommendationViewModel when
 * that class or one of its supertypes is requested. The constructor also takes a defaultsMask in
 * the Kotlin default-argument style and swaps in defaults for masked parameters before storing
 * anything.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.components.waterfall.WaterfallRecommendationViewModel;

import java.util.List;
import java.util.Map;

public final class WaterfallRecommendationViewModelFactory implements ViewModelProvider.Factory {
    public final RecommendRepository source;
    public final String requestId;
    public final String channelId;
    public final String title;
    public final Map<String, String> extras;
    public final SourceScene placement;
    public final String badge;
    public final Integer maxCount;
    public final List<String> tags;

    public WaterfallRecommendationViewModelFactory(RecommendRepository recommendRepository, String requestId, String channelId, String title, Map<String, String> map, SourceScene sourceScene, String badge, Integer unusedNumber, String unusedFirst, String unusedSecond, String unusedThird, String unusedFourth, String unusedFifth, Integer maxCountValue, List<String> list, int defaultsMask) {
        // Each set bit of defaultsMask marks a parameter left at its default value
        map = (defaultsMask & 0x10) != 0 ? MapUtils2.emptyMap() : map;
        // Bit 0x20 replaces the scene with SourceScene.OTHER; for example, mask 0x30 gives both an
        // empty map and OTHER.
        sourceScene = (defaultsMask & 0x20) != 0 ? SourceScene.OTHER : sourceScene;
        badge = (defaultsMask & 0x40) != 0 ? null : badge;
        // Bits 0x2000 and 0x4000 null out maxCount and tags; bits not tested here, such as 0x1,
        // leave their parameters as passed.
        Integer count = (defaultsMask & 0x2000) != 0 ? null : maxCountValue;
        List<String> list2 = (defaultsMask & 0x4000) != 0 ? null : list;
        this.source = recommendRepository;
        this.requestId = requestId;
        this.channelId = channelId;
        this.title = title;
        // extras keeps the caller's map reference, or MapUtils2.emptyMap() when bit 0x10 was set.
        this.extras = map;
        this.placement = sourceScene;
        this.badge = badge;
        this.maxCount = count;
        this.tags = list2;
    }

    @Override
    public final ViewModel create(AssemClass assemClass, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromAssemClass(this, assemClass, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromClass(this, cls, creationExtras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // A request for WaterfallRecommendationViewModel or any supertype gets a new model, and
        // any other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(WaterfallRecommendationViewModel.class)) {
            // The stored values go in field order, and maxCount, tags and badge may be null here.
            return (T) new WaterfallRecommendationViewModel(this.source, this.requestId, this.channelId, this.title, this.extras, this.placement, this.badge, this.maxCount, this.tags);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
