/*
 * Hands a chosen GIF effect to the composer that hosts this fragment, as a coroutine body.
 * invokeSuspend runs only when the effect has a local path and the fragment's parent is a
 * ComposerHost2. It then builds a search item from the effect's title, id and sticker URL plus the
 * text in the fragment's input field, and passes it to onGifSelected. Missing text values become
 * empty strings, so the host never gets null text. invoke and create capture the effect and
 * fragment into a fresh instance before the body runs.
 */
package app.ui;

import android.text.Editable;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment;
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment$addGifSticker$1", f = "GifsFragment.kt", l = {}, m = "invokeSuspend")
public final class AddGifStickerTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Source of the path, title, id and sticker URL sent to the host.
    public final ProviderEffect $effect;
    public final GifsFragment this$0;

    public AddGifStickerTask(ProviderEffect providerEffect, GifsFragment gifsFragment, Continuation<? super AddGifStickerTask> continuation) {
        super(2, (Continuation) continuation);
        this.$effect = providerEffect;
        this.this$0 = gifsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance through create and runs its body at once with Unit as the resume
        // value; the scope is not kept.
        return ((AddGifStickerTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AddGifStickerTask(this.$effect, this.this$0, (Continuation<? super AddGifStickerTask>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        // Each begin is matched by the end call just before the single return, so the trace span
        // covers every branch.
        TraceLogger.begin("GifsFragment@3c5.addGifSticker$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the resume value holds a failure, before any field is read.
        ResultUtils.throwOnFailure(obj);
        String localPath = this.$effect.getPath();
        // With no local path nothing is sent to the host, but the method still returns Unit.
        if (localPath != null) {
            GifsFragment this$0 = this.this$0;
            ProviderEffect effect = this.$effect;
            Fragment parentFragment = this$0.getParentFragment();
            // instanceof is false for a null parent, so the null check below always passes once
            // this branch is entered.
            if (parentFragment instanceof ComposerHost2) {
                ComposerHost2 composerHost = (ComposerHost2) parentFragment;
                if (composerHost != null) {
                    String title = effect.getTitle();
                    String str2 = title == null ? "" : title;
                    String id = effect.getId();
                    ProviderEffect.StickerBean sticker_info = effect.getSticker_info();
                    // The URL falls back to an empty string if either the sticker info or its URL
                    // is null.
                    String str3 = (sticker_info == null || (str = sticker_info.getUrl()) == null) ? "" : str;
                    EditorHolder2 editorHolder = this$0.avatarView;
                    String str4 = "";
                    // Each link from the avatar view to its EditText may be null; any null link
                    // leaves the text empty.
                    if (editorHolder != null) {
                        EditTextHolder editText = editorHolder.inputView;
                        if (editText != null) {
                            EditText editText2 = editText.getEditText();
                            if (editText2 != null) {
                                Editable editable = EditTextUtils.getText(editText2, new EncodedText("dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1UvgwGwYwVn7+IBzUzvTPaBfVhXvu0p3Q8I3Ddoyc+7Yspo2dF1yIwFJLsesNUAi7Tf6M6eX4uYrfJq0PNwdBqzwULACl5BH6l9OQls5+7pWSllGWaZDwQ3o2Pmrk", null));
                                // A null Editable, or a null string from it, keeps the empty
                                // default.
                                if (editable != null) {
                                    String that = editable.toString();
                                    if (that != null) {
                                        str4 = that;
                                    }
                                }
                            }
                        }
                    }
                    // Arguments are title, local path, id, sticker URL and input text, in that
                    // order.
                    composerHost.onGifSelected(new GiphySearchItem(str2, localPath, id, str3, str4));
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GifsFragment@3c5.addGifSticker$1");
        return unit;
    }
}
