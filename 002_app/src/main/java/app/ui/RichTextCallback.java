/*
 * Page state callback for a rich text container card that hands its work to the holder's item view
 * instead of running it in place.
 */
package app.ui;

import Y.ARunnableS85S0200000_34_I1;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.richtextcontainer.SeaPdpRichTextContainerBffVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.IPageStateContextCallback;

public final class RichTextCallback implements IPageStateContextCallback {
    public final SeaPdpRichTextContainerBffVH holder;

    public RichTextCallback(SeaPdpRichTextContainerBffVH seaPdpRichTextContainerBffVH) {
        this.holder = seaPdpRichTextContainerBffVH;
    }

    public final void invoke(Object obj, Object obj2) {
        SeaPdpRichTextContainerBffVH seaPdpRichTextContainerBffVH = this.holder;
        // Only the holder and the second argument reach the runnable given to HandlerHook.viewPost
        // with the item view; the first argument is not used.
        HandlerHook.viewPost(seaPdpRichTextContainerBffVH.itemView, new ARunnableS85S0200000_34_I1(seaPdpRichTextContainerBffVH, obj2, 9));
    }
}
