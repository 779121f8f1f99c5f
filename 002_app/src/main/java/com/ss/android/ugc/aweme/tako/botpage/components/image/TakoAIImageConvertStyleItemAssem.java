/*
 * Renders one style option in the AI image convert-style list: a preview image, a style name and a
 * checkbox. onViewCreated looks up the three views once and styles the checkbox mask from theme
 * attributes. onBind then fills them from a ConvertStyleData on every bind, loading the preview
 * with a theme-colored placeholder and attaching a click listener that carries the bound data. The
 * view model is obtained lazily through AssemVMFactory under a key derived from this assem.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.image;

import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;

import app.lambda.VmProvider;
import app.ui.AssemBindable;
import app.ui.AssemVMFactory;
import app.ui.AttrResolver;
import app.ui.CheckableView2;
import app.ui.ConvertStyleData;
import app.ui.ConvertStyleDefaults;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.ImageLoadCallback14;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.MapUtils2;
import app.ui.NoopComponentMarker;
import app.ui.StyleClickListener;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;

import java.util.List;

import online.lihon.tiktok.R;

public final class TakoAIImageConvertStyleItemAssem extends ReusedUISlotAssem<TakoAIImageConvertStyleItemAssem> implements AssemBindable {
    public static final _02qL<Object>[] $$delegatedProperties;
    public SmartImageView image;
    public CheckableView2 checkBox;
    public TuxTextView styleNameView;
    public final AssemVMLazy vm$delegate;

    static {
        // Property metadata for the delegated vm property, describing its getter signature for the
        // lazy delegate.
        _02qL[] properties = new _02qL[1];
        _02qU vmProperty = new _02qU(TakoAIImageConvertStyleItemAssem.class, "vm",
                "getVm()Lcom/ss/android/ugc/aweme/tako/botpage/components/image/TakoAIImageConvertStyleVM;", 0);
        _02qW.LIZ.getClass();
        properties[0] = vmProperty;
        $$delegatedProperties = properties;
    }

    public TakoAIImageConvertStyleItemAssem() {
        NoopComponentMarker companion = NoopComponentMarker.INSTANCE;
        _02qc kClass = _02qW.LIZ(TakoAIImageConvertStyleVM.class);
        DslBuilder defaultBuilder = DslBuilderHolder.defaultBuilder;
        VmProvider vmProvider = new VmProvider(kClass, 233);
        ConvertStyleDefaults data = ConvertStyleDefaults.INSTANCE;
        // The view model is created lazily on first access rather than in the constructor; 233 and
        // the defaults object are passed through unchanged.
        this.vm$delegate = AssemVMFactory.lazyViewModel(this, AssemVMFactory.defaultKey(this, kClass), companion, defaultBuilder, vmProvider, data, null, true);
    }

    @Override
    public void onAttach() {
    }

    @Override
    public boolean accepts(Object any) {
        // Every item type is accepted, so onBind's cast to ConvertStyleData fails for any other
        // data.
        return true;
    }

    @Override
    public void onBindWithPayloads(ViewHolder2 holder, List payloads) {
        // Payloads are ignored and every partial update performs a full rebind.
        onBind(holder);
    }

    @Override
    public int dr() {
        return R.layout.fqm;
    }

    @Override
    public void unBind() {
    }

    @Override
    public void onEvent(Object any) {
    }

    @Override
    public void onBind(final Object data) {
        // A non-ConvertStyleData value throws ClassCastException here.
        final ConvertStyleData convertStyleData = (ConvertStyleData) data;
        ConvertStyleItem convertStyleItem = convertStyleData.item;
        if (convertStyleItem != null) {
            String imageUrlString = convertStyleItem.picUrl;
            // The preview is requested only when both the item and its picture URL are present.
            if (imageUrlString != null) {
                ImageRequest2 imageRequest = ImageLoader.load(imageUrlString);
                imageRequest.into(image);
                Context context = getContext_2();
                ColorDrawable colorDrawable = null;
                // The placeholder is a solid color taken from a theme attribute; with no context
                // or an unresolved attribute it is null.
                if (context != null) {
                    Integer resolvedColor = AttrResolver.resolveColor(R.attr.a06, context);
                    if (resolvedColor != null) {
                        int color = resolvedColor.intValue();
                        colorDrawable = new ColorDrawable(color);
                    }
                }
                imageRequest.placeholder(colorDrawable);
                imageRequest.callback = new ImageLoadCallback14("image_convert_style_2", MapUtils2.newMap(), image, imageUrlString, 16);
                ViewUtils.submit(imageRequest);
            }
        }
        TextView textView = styleNameView;
        if (textView != null) {
            ConvertStyleItem convertStyleItem2 = convertStyleData.item;
            // A missing item sets null text, which clears any name left over from a previously
            // bound item.
            textView.setText(convertStyleItem2 != null ? convertStyleItem2.imageStyle : null);
        }
        CheckableView2 checkableView2 = checkBox;
        if (checkableView2 != null) {
            checkableView2.setChecked(convertStyleData.checked);
        }
        CheckableView2 checkableView22 = checkBox;
        if (checkableView22 != null) {
            // A new listener is installed on each bind so clicks refer to the data currently
            // bound, not an earlier item.
            ViewUtils.setOnClick(checkableView22, new StyleClickListener(this, convertStyleData));
        }
    }

    @Override
    public void onViewCreated(View container) {
        // These lookups assume the layout from dr(); onBind null-checks the fields so missing
        // views are skipped.
        this.image = (SmartImageView) container.findViewById(R.id.xip);
        this.styleNameView = (TuxTextView) container.findViewById(R.id.xj2);
        this.checkBox = (CheckableView2) container.findViewById(R.id.xim);
        Context context = getContext_2();
        if (context != null) {
            // The mask color is applied only when the context exists and the theme attribute
            // resolves.
            Integer maskColor = AttrResolver.resolveColor(R.attr.a0b, context);
            if (maskColor != null) {
                int color = maskColor.intValue();
                CheckableView2 checkableView2 = checkBox;
                if (checkableView2 != null) {
                    checkableView2.setCheckBoxMaskColor(color);
                }
            }
        }
        CheckableView2 checkableView22 = checkBox;
        if (checkableView22 != null) {
            checkableView22.setInnerMaskVisibility(true);
        }
    }
}
