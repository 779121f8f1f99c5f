/*
 * Binds a PaymentCertification to an inflated row: the title goes into the certification text
 * view, the tag layout at R.id.ih8 goes through ViewUtils.clearTags, and each icon with a usable
 * URL starts one image load. Each load's IconLoadCallback receives the parent's context, the icon,
 * the title's text size and this holder, so what finally appears in the row depends on that
 * callback.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder;

import app.ui.IconLoadCallback;
import helpers.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.ListUtils3;
import app.ui.TagLayout2;
import helpers.ViewUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CertificationIcon;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentCertification;
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder;

import java.util.List;

import online.lihon.tiktok.R;

public final class CertificationViewHolder extends ECJediViewHolder {
    /**
     * The parent ViewGroup given at construction, not the row itself; its context is the one
     * handed to every image load and callback.
     */
    public final ViewGroup container;

    public CertificationViewHolder(ViewGroup viewGroup) {
        super(ViewUtils.inflate(ViewUtils.from(viewGroup.getContext()), R.layout.arf, viewGroup, false));
        this.container = viewGroup;
    }

    @Override // com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
    public final void onBind(Object obj) {
        PaymentCertification paymentCertification = (PaymentCertification) obj;
        String str = paymentCertification.title;
        // A null title leaves whatever text the view already holds, which may come from an earlier
        // bind of this reused holder.
        if (str != null) {
            ((TextView) this.itemView.findViewById(R.id.tvCertification)).setText(str);
        }
        // Read after the title is set; getTextSize reports pixels, and this one value is passed
        // unchanged to every icon callback of this bind.
        float textSize = ((TextView) this.itemView.findViewById(R.id.tvCertification)).getTextSize();
        Context context = this.container.getContext();
        // Runs before any load of this bind starts, so whatever it does to the tag layout comes
        // ahead of this bind's callbacks.
        ViewUtils.clearTags((TagLayout2) this.itemView.findViewById(R.id.ih8));
        List<CertificationIcon> list = paymentCertification.icons;
        if (list != null) {
            for (CertificationIcon certificationIcon : list) {
                List<String> list2 = certificationIcon.urlList;
                if (list2 != null) {
                    // Only the URL picked by ListUtils3.firstNonEmpty is loaded; a null pick skips
                    // the icon and starts no load for it.
                    String str2 = ListUtils3.firstNonEmpty(list2);
                    if (str2 != null) {
                        ImageRequest2 load = ImageLoader.load(str2);
                        load.withContext(context);
                        load.setCallback(new IconLoadCallback(context, certificationIcon, textSize, this));
                    }
                }
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }
}
