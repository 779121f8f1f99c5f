/*
 * Renders one video row in an add-location list: a rounded cover image, a mm:ss length badge, a
 * title, a date line, and a status or action area chosen from the item's flags. Views are looked
 * up once in onViewCreated and cached in fields, and the list framework then calls dh or onBind
 * for each item. Every later step null-checks its cached view, so a layout without one of these
 * ids just skips that part. The view model is built lazily through AssemVMLazy and is read only
 * through getVm.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation;

import X._02qL;
import X._02qU;
import X._02qW;

import app.ui.AddLocationVideoItem;
import app.ui.AssemBindable;
import app.ui.AssemVMFactory;
import app.ui.AssemVMScope;
import app.ui.CircleOptions;
import app.ui.DensityUtil;
import app.ui.ImageDisplayOptions;
import app.ui.ImageRequest2;
import app.ui.ImageRequestBuilder2;
import app.ui.KClassRef;
import app.ui.NoopComponentMarker;
import app.ui.StringUtils4;
import app.ui.TabScrollHelper;
import app.ui.UrlModelConverter;
import app.ui.VMArgProvider;
import app.ui.VMArgs;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;
import app.ui.ViewVisibility2;

import Y.AObjectS90S0100000_25_I1;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bddatefmt.BDDateFormat;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import online.lihon.tiktok.R;

import app.listeners.AxS503S0200000_25_I1;

public final class AddLocationVideoCellAssem extends ReusedUISlotAssem<AddLocationVideoCellAssem> implements AssemBindable {
    /**
     * Holds the negation of the last bound item's added flag; it decides which of the two
     * non-pending layouts onBind applies.
     */
    public boolean showAlternate = true;
    public SmartImageView videoImage;
    public TuxTextView videoLengthView;
    public TuxTextView titleView;
    public TuxTextView dateView;
    public TuxTextView statusView;
    public TuxTextView actionView;
    public TuxIconView actionIcon;
    public ConstraintLayout containerLayout;
    
    // Property metadata for the "vm" delegate
    public static final _02qL<Object>[] cardState;
    
    /**
     * Lazily builds the AddLocationVideoViewModel on first getValue, so getVm must not run before
     * the constructor has finished.
     */
    public final AssemVMLazy vmLazy;
    
    static {
        _02qL[] properties = new _02qL[1];
        properties[0] = new _02qU(AddLocationVideoCellAssem.class, "vm",
                "getVm()Lcom/ss/android/ugc/aweme/poi/content/poicampaign/addlocation/AddLocationVideoViewModel;", 0);
        cardState = properties;
    }
    
    /**
     * Wires vmLazy to AddLocationVideoViewModel with the default argument provider and scope,
     * using this assem both as the host and, through ownerOf, to find the owner.
     */
    public AddLocationVideoCellAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassRef vmClass = _02qW.LIZ(AddLocationVideoViewModel.class);
        VMArgProvider argProvider = VMArgs.DEFAULT;
        AObjectS90S0100000_25_I1 keyFactory = new AObjectS90S0100000_25_I1(vmClass, 86);
        AssemVMScope scope = AssemVMScope.DEFAULT;
        vmLazy = AssemVMFactory.create(this, AssemVMFactory.ownerOf(this, vmClass), marker, argProvider, keyFactory, scope, null, true);
    }
    
    /**
     * Resolves the view model through vmLazy on every call; the cast holds because the lazy was
     * created for AddLocationVideoViewModel.
     */
    public final AddLocationVideoViewModel getVm() {
        AssemVMLazy lazy = this.vmLazy;
        _02qL<Object>[] properties = cardState;
        return (AddLocationVideoViewModel) lazy.getValue();
    }
    
    @Override
    public final int dr() {
        return R.layout.e3l;
    }
    
    @Override
    public final void onViewCreated(View contentView) {
        // Caches each child view here so onBind does not repeat findViewById for every item it
        // binds.
        this.containerLayout = (ConstraintLayout) contentView.findViewById(R.id.ysq);
        this.videoImage = (SmartImageView) contentView.findViewById(R.id.video_image);
        this.videoLengthView = (TuxTextView) contentView.findViewById(R.id.video_length);
        this.titleView = (TuxTextView) contentView.findViewById(R.id.title);
        this.dateView = (TuxTextView) contentView.findViewById(R.id.frp);
        this.statusView = (TuxTextView) contentView.findViewById(R.id.l_1);
        this.actionView = (TuxTextView) contentView.findViewById(R.id.afz);
        this.actionIcon = (TuxIconView) contentView.findViewById(R.id.ag0);
        TuxTextView textView = this.videoLengthView;
        if (textView != null) {
            textView.setTuxFont(71);
        }
        
        textView = this.titleView;
        if (textView != null) {
            textView.setTuxFont(102);
        }
        
        textView = this.statusView;
        if (textView != null) {
            textView.setTuxFont(62);
        }
        
        textView = this.dateView;
        if (textView != null) {
            textView.setTuxFont(71);
        }
        
        textView = this.actionView;
        if (textView != null) {
            textView.setTuxFont(72);
        }
        
    }
    
    @Override
    public final boolean bb(Object payload) {
        return true;
    }
    
    @Override
    public final void dh(ViewHolder2 holder, List payloads) {
        this.onBind(holder);
    }
    
    @Override
    public final void onBind(Object data) {
        AddLocationVideoItem item = (AddLocationVideoItem) data;
        // The cover URL is converted to the loader's model, given this assem's context, targeted
        // at videoImage, and given an 8dp corner radius before submit starts the load.
        ImageRequest2 request = new ImageRequestBuilder2("add_poi_campaign", "video_img", null)
                .load(UrlModelConverter.convert(item.aweme.getVideo().getCover()));
        Context context = this.getContext_2();
        request.config.setContext(context);
        request.into(this.videoImage);
        ImageDisplayOptions options = new ImageDisplayOptions();
        options.cornerRadius = DensityUtil.dp2px(8.0F, this.getContext_2());
        CircleOptions circle = new CircleOptions(options);
        request.config.shape = circle;
        request.submit();
        // The duration is in milliseconds; zero or negative shows "00:00" and skips the maths.
        long durationMs = item.aweme.getVideo().getDuration();
        String finalTime;
        if (durationMs <= 0L) {
            finalTime = "00:00";
        } else {
            // Example: 125000 ms gives 125 s, which is 2 minutes and 5 seconds and shows as
            // "02:05"; minutes are not capped at 59, so 3725000 ms shows "62:05".
            long totalSecond = durationMs / 1000;
            long divisor = 60;
            long minutes = totalSecond / divisor;
            long seconds = totalSecond % divisor;
            finalTime = ViewUtils.format(Locale.getDefault(), "%02d:%02d",
                    Arrays.copyOf(new Object[]{minutes, seconds}, 2));
        }
        
        TextView lengthText = this.videoLengthView;
        if (lengthText != null) {
            lengthText.setText(finalTime);
            lengthText.setTextColor(TabScrollHelper.parseColor("#FFFFFFFF"));
        }
        
        TuxTextView titleText = this.titleView;
        if (titleText != null) {
            String desc = item.aweme.getDesc();
            String nameOrDesc = desc;
            // Fall back to a default title when the description is empty
            if (!StringUtils4.isNotEmpty(desc) || nameOrDesc == null) {
                nameOrDesc = titleText.getContext().getString(2131823229);
            }
            
            titleText.setText(nameOrDesc);
            titleText.setTextColor(TabScrollHelper.parseColor("#FF6C0000"));
        }
        
        TextView dateText = this.dateView;
        if (dateText != null) {
            // createTime is taken as seconds and multiplied by 1000 to give the milliseconds the
            // formatter expects, then formatted with the "LL" pattern in the default locale.
            long createTime = item.aweme.getCreateTime();
            dateText.setText(new BDDateFormat("LL").LIZIZ(createTime * 1000L, Locale.getDefault()));
            dateText.setTextColor(TabScrollHelper.parseColor("#FF6C0000"));
        }
        
        SmartImageView imageView = this.videoImage;
        if (imageView != null) {
            // The cover image and the whole container get the same listener class with the same
            // item, told apart only by the last argument, 0 or 1.
            ViewUtils.bindClickListener(new AxS503S0200000_25_I1(this, item, 0), imageView);
        }
        
        ConstraintLayout clayout = this.containerLayout;
        if (clayout != null) {
            ViewUtils.bindClickListener(new AxS503S0200000_25_I1(this, item, 1), clayout);
        }
        
        // The three branches are exclusive, and pending wins over added: a pending item shows only
        // the pending status, whatever its added flag.
        this.showAlternate = !item.added;
        if (item.pending) {
            TextView statusText = this.statusView;
            if (statusText != null) {
                statusText.setTextColor(TabScrollHelper.parseColor("#FF6C0000"));
                statusText.setText(2131823207);
            }
        } else if (this.showAlternate) {
            TextView statusText = this.statusView;
            if (statusText != null) {
                statusText.setText(2131823208);
                statusText.setTextColor(TabScrollHelper.parseColor("#FF6C0000"));
            }
            
            TextView actionText = this.actionView;
            if (actionText != null) {
                actionText.setText(2131823220);
                actionText.setTextColor(TabScrollHelper.parseColor("#FFE72B20"));
            }
            
            TuxIconView icon = this.actionIcon;
            if (icon != null) {
                icon.setTintColor(TabScrollHelper.parseColor("#FFE72B20"));
            }
        } else {
            TextView actionText = this.actionView;
            if (actionText != null) {
                actionText.setTextColor(TabScrollHelper.parseColor("#FF6C0000"));
                actionText.setText(2131823211);
            }
            
            TuxTextView statusText = this.statusView;
            if (statusText != null) {
                ViewVisibility2.hide(statusText);
            }
            
            TuxIconView icon = this.actionIcon;
            if (icon != null) {
                ViewVisibility2.hide(icon);
            }
        }
        
    }
    
    @Override
    public final void unBind() {
    }
    
    @Override
    public final void Qh() {
    }
    
    @Override
    public final void Yc(Object payload) {
    }
}
