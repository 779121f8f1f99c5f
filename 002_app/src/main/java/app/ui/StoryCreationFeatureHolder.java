/*
 * Keeps a lazily resolved StoryCreationFeature. The static block records one property reference
 * named inst, creates the shared instance, then wraps _02qW.LIZ(StoryCreationFeature.class) in a
 * LazyValue5 stored in instDelegate, the same arrangement AwemeOpenHelper2 uses for its feature.
 */
package app.ui;

import X._02qL;
import X._02qU;
import X._02qW;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.creation.StoryCreationFeature;

public final class StoryCreationFeatureHolder {
    public static final _02qL<Object>[] properties;
    public static final StoryCreationFeatureHolder instance;
    public static final LazyValue5<StoryCreationFeature> instDelegate;

    static {
        _02qL[] delegatedProperties = new _02qL[1];
        delegatedProperties[0] = new _02qU(StoryCreationFeatureHolder.class, "inst",
                "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/story/creation/StoryCreationFeature;", 0);
        properties = delegatedProperties;
        instance = new StoryCreationFeatureHolder();
        instDelegate = new LazyValue5<>(_02qW.LIZ(StoryCreationFeature.class));
    }
}
