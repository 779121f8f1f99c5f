/*
 * Refreshes the music tab's name label from the current effect. With an effect, it clears the
 * label's focus, sets the text to the effect's music name and hands a FocusRequestRunnable to
 * HandlerHook.viewPost with the label. Without an effect, it sets a fixed string taken from the
 * holder fragment's activity, or null text when that chain is missing. create copies the tab into
 * a new instance, invoke runs the body at once with Unit, and each step checks the label for null.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.tux.input.TuxTextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.tab.tooltab.AMEMusicTab$showMusicNameIfNeeded$1", f = "AMEMusicTab.kt", l = {}, m = "invokeSuspend")
public final class ShowMusicNameContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The tab whose nameView is read again at each step instead of being cached once.
    public final MusicTab tab;

    public ShowMusicNameContinuation(MusicTab musicTab, Continuation<? super ShowMusicNameContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.tab = musicTab;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation2 = (Continuation) new ShowMusicNameContinuation(this.tab, (Continuation<? super ShowMusicNameContinuation>) continuation);
        return continuation2;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ShowMusicNameContinuation) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMEMusicTab@d8c.showMusicNameIfNeeded$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CKEffectEditorContext.INSTANCE.getClass();
        HslEditRecord currentEffect = CKEffectEditorContext.getCurrentEffect();
        if (currentEffect != null) {
            TextView textView = this.tab.nameView;
            if (textView != null) {
                // Focus is cleared before the text changes; focus is not requested directly here
                // but through the posted runnable below.
                textView.clearFocus();
            }
            TextView textView2 = this.tab.nameView;
            if (textView2 != null) {
                // The music name comes from the same effect that was checked above, so the text
                // matches the effect found at the start of this run.
                textView2.setText(FeatureUtils.getMusicName(currentEffect));
            }
            TuxTextView tuxTextView = this.tab.nameView;
            if (tuxTextView != null) {
                HandlerHook.viewPost(tuxTextView, new FocusRequestRunnable(this.tab));
            }
        } else {
            TextView textView3 = this.tab.nameView;
            if (textView3 != null) {
                MusicTab tab3 = this.tab;
                TabFragmentHolder tabFragmentHolder = tab3.holder;
                Fragment fragment;
                Context context;
                String name;
                // If the holder, fragment or activity is null, the text is null, which empties the
                // label instead of keeping the previous name.
                if (tabFragmentHolder != null && (fragment = tabFragmentHolder.fragment) != null && (context = fragment.getActivity()) != null) {
                    name = context.getString(2131821192);
                } else {
                    name = null;
                }
                textView3.setText(name);
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("AMEMusicTab@d8c.showMusicNameIfNeeded$1");
        return unit2;
    }
}
