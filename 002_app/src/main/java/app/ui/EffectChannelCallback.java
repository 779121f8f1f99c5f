/*
 * Bridges the effect channel fetch callbacks to a waiting continuation that expects a list of
 * StickerItemBase. onFail resumes it with an _02rE that wraps the reported exception. onSuccess
 * turns each channel effect into a font sticker item and resumes with the whole list. Both paths
 * check isActive and drop their result when the continuation is no longer active.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextFontExtra;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import X._02rB;
import X._02rE;
import X._03d6;
import X._03d8;

public final class EffectChannelCallback
        implements com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener {

    public final _03d6<List<StickerItemBase>> continuation;

    public EffectChannelCallback(_03d8 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        // An inactive continuation is not resumed, so a late failure is dropped without notice.
        if (!this.continuation.isActive()) {
            return;
        }
        Exception exception = null;
        if (exceptionResult != null) {
            exception = exceptionResult.getException();
        }
        if (exception != null) {
            _02rE failure = new _02rE(exception);
            _02rB.constructor_impl(failure);
            this.continuation.resumeWith(failure);
            return;
        }
        // A null result, or one that carries no exception, still resumes the waiter, with a bare
        // Exception in place of the missing cause.
        _02rE failure = new _02rE(new Exception());
        _02rB.constructor_impl(failure);
        this.continuation.resumeWith(failure);
    }

    @Override
    public final void onSuccess(Object data) {
        EffectChannelResponse response = (EffectChannelResponse) data;
        // A null response yields an empty list, so the waiter gets an empty result rather than a
        // failure.
        List<Effect> allCategoryEffects = response == null
                ? new java.util.ArrayList<>()
                : response.getAllCategoryEffects();
        ArrayList result = new java.util.ArrayList();
        Iterator iterator = allCategoryEffects.iterator();
        while (iterator.hasNext()) {
            Effect effect = (Effect) iterator.next();
            // Any throw in this block, including a parse error or the null pointer from a missing
            // extra, skips only this effect.
            try {
                EffectTextFontExtra extra =
                        (EffectTextFontExtra)
                                GsonProvider.get()
                                        .fromJson(effect.getExtra(), EffectTextFontExtra.class);
                // The font path joins the unzip path, the platform separator and the extra's file
                // name. For example, /data/fx plus font.ttf gives /data/fx/font.ttf where the
                // separator is /.
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append(effect.getUnzipPath());
                sb.append(File.separator);
                sb.append(extra.fileName);
                extra.fontPath = StringBuilderUtils.build(sb);
                result.add(new StickerItemBase(effect, extra));
            } catch (Exception ignored) {
                // skip effects without a valid font extra
            }
        }
        if (this.continuation.isActive()) {
            _02rB.constructor_impl(result);
            this.continuation.resumeWith(result);
        }
    }
}
