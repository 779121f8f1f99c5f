/*
 * Renders the tip text for each emitted GifsViewState. When the fragment reports the tip as
 * hidden, the tip view is set GONE. Otherwise it is made visible and shows the state's tipMessage.
 * The visibility decision comes from the fragment, not from the emitted state, and a missing
 * binding or view is silently skipped.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment;

import kotlin.Unit;

// 状态文本渲染
public final class StatusTextCollector<T> implements ValueCollector<GifsViewState> {
    public final GifsFragment fragment;
    public final LaunchScope scope;
    @Override
    public final Object emit(GifsViewState event, ResumeCallback<? super Unit> continuation) {
        if (fragment.isTipHidden()) {
            if (fragment.binding != null && fragment.binding.tipText != null) {
                ViewUtils.setVisibility(8, fragment.binding.tipText);
            }
        } else {
            if (fragment.binding != null && fragment.binding.tipText != null) {
                ViewUtils.setVisibility(0, fragment.binding.tipText);
            }
            if (fragment.binding != null && fragment.binding.tipText != null) {
                fragment.binding.tipText.setText(event.tipMessage);
            }
        }
        return Unit.INSTANCE;
    }
    public StatusTextCollector(LaunchScope coroutineScope, GifsFragment gifsFragment) {
        this.fragment = gifsFragment;
        this.scope = coroutineScope;
    }
}
