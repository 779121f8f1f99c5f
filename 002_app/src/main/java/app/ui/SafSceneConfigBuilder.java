/*
 * A mutable set of navigation options; build passes the current values into a new
 * NavigationConfig, so one builder can produce several configs.
 */
package app.ui;

import com.bytedance.scene.Scene;

public final class SafSceneConfigBuilder {
    public SceneFilter<Scene> sceneFilter;
    public boolean transparent;
    public boolean animated;
    public boolean popEnabled;
    public boolean cached;
    public boolean preserved;
    public boolean singleTop;
    public SafResultCallback resultCallback;
    public AnimationHolder animationHolder;
    public PanelType11 launchMode;
    public TransitionParams transitionParams;
    public boolean retained;
    public SafResultInterceptor interceptor;
    public boolean restorable;

    /**
     * Arguments follow NavigationConfig's constructor order, so a new field must be added in both
     * places. Unset fields pass Java defaults, false or null.
     */
    public final NavigationConfig build() {
        return new NavigationConfig(this.sceneFilter, this.transparent, this.animated, this.popEnabled, this.cached, this.preserved, this.singleTop, this.resultCallback, this.animationHolder, this.launchMode, this.transitionParams, this.retained, this.interceptor, this.restorable);
    }
}
