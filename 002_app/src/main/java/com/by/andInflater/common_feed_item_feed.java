/*
 * Builds the view tree of a video feed cell in Java code rather than XML, using a
 * VideoViewCellRootView as the root and adding dozens of children to it in a fixed order. Most
 * children are cheap placeholders: ViewStubs that inflate nothing until asked, empty or GONE
 * FrameLayouts, and zero-sized experiment stubs. Each child goes through the same steps: create
 * it, set its id and attributes, build layout params against the root, call
 * ViewHelper.prepareView, then add it only if it still has no parent. The root's own params come
 * from the caller's parent at the start but are applied only at the end, and the root joins that
 * parent only when attachToRoot is true.
 */
package com.by.andInflater;

import app.ui.ActionItemView;
import app.ui.CellDecorator;
import app.ui.CellMobHelper;
import app.ui.CellProgressHelper;
import ui.ConstraintLayoutParams;
import ui.DecodeFailView;
import app.ui.ExperimentViewStub;
import app.ui.FeedActionView;
import app.ui.GravityFrameLayout;
import ui.LongPressView;
import ui.PauseDarkView;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.experiment.ViewStubOptExperiment;
import com.ss.android.ugc.aweme.experiment.ViewStubOptExperimentV2;
import com.ss.android.ugc.aweme.feed.VideoViewCellRootView;

import binding.TuxAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

/**
 * ViewFactory with no fields, so each createView call builds a fresh, independent tree and one
 * instance can serve any number of cells.
 */
public class common_feed_item_feed implements ViewFactory {
    /**
     * Follows the LayoutInflater contract: parent supplies the root's layout params even when
     * attachToRoot is false, and the return value is always the new root, never the parent.
     */
    @Override
    public final View createView(Context context,ViewGroup parent,boolean attachToRoot){
        // Used only for getDisplayMetrics in the dp conversions below. The first argument 1 to
        // applyDimension is TypedValue.COMPLEX_UNIT_DIP, so each call turns dp into pixels for the
        // current screen density.
        Resources res = context.getResources();
        VideoViewCellRootView video_view_cell_root_view = new VideoViewCellRootView(context);
        video_view_cell_root_view.setId(R.id.view_rootview);
        // Reads one theme attribute into a TypedArray, so index 0 below refers to that single
        // attribute. getColor(0,0) falls back to 0, fully transparent, when the theme doesn't
        // define it.
        TypedArray root_background_array = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ed});
        video_view_cell_root_view.setBackgroundColor(root_background_array.getColor(0,0));
        // Recycle only after the color has been read, because reading from a recycled TypedArray
        // throws. The same attribute is read again later for the red envelope view.
        root_background_array.recycle();
        // Built against the caller's parent rather than the root, and held until the end so all
        // children are attached before the root gets its params. -1 is MATCH_PARENT for both width
        // and height.
        ViewGroup.MarginLayoutParams root_layout_params = ViewHelper.createLayoutParams(-1,-1,parent);
        // ViewStub placeholder: it costs one empty, zero-size view now, and its layout resource is
        // inflated in its place only when inflate is called or it is made visible.
        ViewStub ad_elements_player_control_image_view_stub = new ViewStub(context);
        ad_elements_player_control_image_view_stub.setId(R.id.r5l);
        ad_elements_player_control_image_view_stub.setLayoutResource(R.layout.baw);
        // Child params are built against the root, so their concrete class depends on what the
        // root's layout-params type is. -1,-1 makes the stub fill the root; ViewStub passes its
        // own params on to the inflated view.
        ViewGroup.MarginLayoutParams layout_params5 = ViewHelper.createLayoutParams(-1,-1,video_view_cell_root_view);
        // -1 is View.NO_ID, so after inflation the content keeps the id from its own layout
        // instead of taking one from the stub.
        ad_elements_player_control_image_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(ad_elements_player_control_image_view_stub);
        // addView throws IllegalStateException for a child that already has a parent, so this
        // guard skips the add if prepareView or anything else has already attached the view. Every
        // child below uses the same guard.
        if(ad_elements_player_control_image_view_stub.getParent() == null){
            // Insertion order sets the child index, and a ViewGroup draws children in index order
            // by default, so later siblings draw on top of this one unless the root changes the
            // drawing order.
            video_view_cell_root_view.addView(ad_elements_player_control_image_view_stub,layout_params5);
        }
        // Same stub pattern: a layout resource, NO_ID as the inflated id, and full-size params.
        // Because it is added second, its content would sit above the first stub's content.
        ViewStub alert_tip_container_view_stub = new ViewStub(context);
        alert_tip_container_view_stub.setId(R.id.y69);
        alert_tip_container_view_stub.setLayoutResource(R.layout.bc1);
        ViewGroup.MarginLayoutParams params6 = ViewHelper.createLayoutParams(-1,-1,video_view_cell_root_view);
        alert_tip_container_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(alert_tip_container_view_stub);
        if(alert_tip_container_view_stub.getParent() == null){
            video_view_cell_root_view.addView(alert_tip_container_view_stub,params6);
        }
        // Full-size view added early, so with default draw order every later sibling covers it.
        LongPressView long_press_layout = new LongPressView(context,null);
        long_press_layout.setId(R.id.long_press_layout);
        // The description comes from a numeric resource id rather than an R constant. It is read
        // once at build time, so it won't follow a later configuration change unless something
        // sets it again.
        long_press_layout.setContentDescription(context.getResources().getString(2131823356));
        ViewGroup.MarginLayoutParams params62 = ViewHelper.createLayoutParams(-1,-1,video_view_cell_root_view);
        ViewHelper.prepareView(long_press_layout);
        if(long_press_layout.getParent() == null){
            video_view_cell_root_view.addView(long_press_layout,params62);
        }
        DecodeFailView player_view_hardware_decode_fail =new DecodeFailView(context,null);
        player_view_hardware_decode_fail.setId(R.id.btv);
        // 8 is the value of View.GONE: the view takes no space and is not drawn until something
        // makes it visible. Every setVisibility(8, ...) and applyVisibility(8, ...) call below
        // passes the same value.
        ViewUtils.setVisibility(8,player_view_hardware_decode_fail);
        ViewGroup.MarginLayoutParams data_player_view = ViewHelper.createLayoutParams(-1,-1,video_view_cell_root_view);
        ViewHelper.prepareView(player_view_hardware_decode_fail);
        if(player_view_hardware_decode_fail.getParent() == null){
            video_view_cell_root_view.addView(player_view_hardware_decode_fail,data_player_view);
        }
        // Another full-size child that starts GONE, so it adds a node to the tree but nothing to
        // drawing until it is shown.
        CellMobHelper player_view_pager = new CellMobHelper(context,null);
        player_view_pager.setId(R.id.player_view_pager);
        ViewUtils.setVisibility(8,player_view_pager);
        ViewGroup.MarginLayoutParams data_player_view2 = ViewHelper.createLayoutParams(-1,-1,video_view_cell_root_view);
        ViewHelper.prepareView(player_view_pager);
        if(player_view_pager.getParent() == null){
            video_view_cell_root_view.addView(player_view_pager,data_player_view2);
        }
        // Like the two stubs above, this one has a layout resource set, so it can be inflated as
        // it stands. Stubs later on that get only an id need setLayoutResource first.
        ViewStub ad_elements_operation_layout_result_view_stub = new ViewStub(context);
        ad_elements_operation_layout_result_view_stub.setId(R.id.btm);
        ad_elements_operation_layout_result_view_stub.setLayoutResource(R.layout.b_j);
        ViewGroup.MarginLayoutParams layout_params6 = ViewHelper.createLayoutParams(-1,-1,video_view_cell_root_view);
        ad_elements_operation_layout_result_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(ad_elements_operation_layout_result_view_stub);
        if(ad_elements_operation_layout_result_view_stub.getParent() == null){
            video_view_cell_root_view.addView(ad_elements_operation_layout_result_view_stub,layout_params6);
        }
        // Inflated detached, with attachToRoot false, and then renamed, so
        // findViewById(R.id.video_container_area) on the root finds it whatever id its layout gave
        // it.
        View video_container_area =  ViewInflater.inflate(context,R.layout.bcf,video_view_cell_root_view,false,R.layout.b8x);
        video_container_area.setId(R.id.video_container_area);
        // addView without params keeps the params the inflated view already has, or uses the
        // root's generateDefaultLayoutParams when it has none.
        if(video_container_area.getParent() == null){
            video_view_cell_root_view.addView(video_container_area);
        }
        // Plain View used only for its drawable background. It is a strip along the top of the
        // cell, drawn over the video container because it is added after it.
        View gradual_top = new View(context);
        gradual_top.setId(R.id.gradual_top);
        gradual_top.setBackgroundResource(R.drawable.bbb);
        // Height is 108dp converted to pixels and truncated by the int cast. At density 2.75, for
        // example, 108 × 2.75 gives 297px. Width stays MATCH_PARENT.
        ViewGroup.MarginLayoutParams gradual_top_params = ViewHelper.createLayoutParams(-1,(int)TypedValue.applyDimension(1,108.0f,res.getDisplayMetrics()),video_view_cell_root_view);
        // Only some LayoutParams classes have a gravity field, so each isInstance check sets it
        // only if createLayoutParams returned that class. If it returned none of them, the gravity
        // is quietly lost. 48 is Gravity.TOP.
        Class<LinearLayout.LayoutParams> layoutParamsClass = LinearLayout.LayoutParams.class;
        if (layoutParamsClass.isInstance(gradual_top_params)) {
            ((LinearLayout.LayoutParams) gradual_top_params).gravity = 48;
        }
        if (FrameLayout.LayoutParams.class.isInstance(gradual_top_params)) {
            ((FrameLayout.LayoutParams) gradual_top_params).gravity = 48;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(gradual_top_params)) {
            ((GravityFrameLayout.LayoutParams) gradual_top_params).gravity = 48;
        }
        
        ViewHelper.prepareView(gradual_top);
        if (gradual_top.getParent() == null) {
            video_view_cell_root_view.addView(gradual_top, gradual_top_params);
        }
        // Full-width bar 78dp tall, for example 214px at density 2.75 (214.5 truncated). It starts
        // GONE.
        ActionItemView action_item = new ActionItemView(context);
        action_item.setId(R.id.jlc);
        ViewUtils.applyVisibility(8, action_item);
        ViewGroup.MarginLayoutParams params8 = ViewHelper.createLayoutParams(-1,(int) TypedValue.applyDimension(1, 78.0f, res.getDisplayMetrics()), video_view_cell_root_view);
        new TuxAttrBinder();
        // Attributes are bound by name and value, as app: attributes in XML would be. The shade
        // color is given as a numeric string with type attr, and the opacity runs from 0.18 at the
        // start to 0 at the end.
        TuxAttrBinder.bindAttr("app:tux_shadeColor", new AttrValue.ResourceValue("2131099767", "attr"), action_item);
        TuxAttrBinder.bindAttr("app:tux_beginShadeOpacity", new AttrValue.StringValue("0.18"), action_item);
        TuxAttrBinder.bindAttr("app:tux_endShadeOpacity", new AttrValue.StringValue("0"), action_item);
        // Shader and style are passed as strings; TuxAttrBinder reads them, since nothing in this
        // method does.
        TuxAttrBinder.bindAttr("app:tux_shader", new AttrValue.StringValue("ease_in_out"), action_item);
        TuxAttrBinder.bindAttr("app:tux_style", new AttrValue.StringValue("vertical"), action_item);
        ViewHelper.prepareView(action_item);
        if (action_item.getParent() == null) {
            video_view_cell_root_view.addView(action_item, params8);
        }
        // Stub with its own layout resource, full size, added after the action bar.
        ViewStub ad_elements_operation_layout_stub = new ViewStub(context);
        ad_elements_operation_layout_stub.setId(R.id.btw);
        ad_elements_operation_layout_stub.setLayoutResource(R.layout.b_h);
        ViewGroup.MarginLayoutParams layout_params = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        ad_elements_operation_layout_stub.setInflatedId(-1);
        ViewHelper.prepareView(ad_elements_operation_layout_stub);
        if (ad_elements_operation_layout_stub.getParent() == null) {
            video_view_cell_root_view.addView(ad_elements_operation_layout_stub, layout_params);
        }
        // Full-size child with no other setup; only its id and its place in the child order are
        // fixed here.
        CellDecorator video_cell_scale_view = new CellDecorator(context, null);
        video_cell_scale_view.setId(R.id.pgz);
        ViewGroup.MarginLayoutParams params3 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        ViewHelper.prepareView(video_cell_scale_view);
        if (video_cell_scale_view.getParent() == null) {
            video_view_cell_root_view.addView(video_cell_scale_view, params3);
        }
        // Empty container for content that goes in at runtime. It starts visible, but being empty
        // it draws nothing of its own.
        FrameLayout video_background_fg_container_view = new FrameLayout(context);
        video_background_fg_container_view.setId(R.id.rdm);
        // Width MATCH_PARENT, height -2 (WRAP_CONTENT), so its height follows whatever is put into
        // it.
        ViewGroup.MarginLayoutParams params4 = ViewHelper.createLayoutParams(-1, -2, video_view_cell_root_view);
        Class<ViewGroup.MarginLayoutParams> layoutParamsClass4 = ViewGroup.MarginLayoutParams.class;
        // The declared type is already MarginLayoutParams, so this check passes whenever the
        // params are not null. The 78dp top margin is the same as the action bar's height above.
        if (layoutParamsClass4.isInstance(params4)) {
            params4.topMargin = (int) TypedValue.applyDimension(1, 78.0f, res.getDisplayMetrics());
        }
        // 1 is Gravity.CENTER_HORIZONTAL. It takes effect only where the params class has a
        // gravity field, as in the top gradient.
        if (LinearLayout.LayoutParams.class.isInstance(params4)) {
            ((LinearLayout.LayoutParams) params4).gravity = 1;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params4)) {
            ((FrameLayout.LayoutParams) params4).gravity = 1;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params4)) {
            ((GravityFrameLayout.LayoutParams) params4).gravity = 1;
        }
        
        ViewHelper.prepareView(video_background_fg_container_view);
        if (video_background_fg_container_view.getParent() == null) {
            video_view_cell_root_view.addView(video_background_fg_container_view, params4);
        }
        // Same steps as the video container: inflated detached, renamed to
        // video_sticker_container_area, then added with its own or the root's default params.
        View video_sticker_container_inflate_result = ViewInflater.inflate(context,R.layout.bci,video_view_cell_root_view, false,R.layout.b8x);
        video_sticker_container_inflate_result.setId(R.id.video_sticker_container_area);
        if(video_sticker_container_inflate_result.getParent() == null){
            video_view_cell_root_view.addView(video_sticker_container_inflate_result);
        }
        // This stub and the next get no layout resource. ViewStub.inflate throws
        // IllegalArgumentException until one is set, so whatever inflates them must call
        // setLayoutResource first.
        ViewStub ad_elements_layout_result_view_stub = new ViewStub(context);
        ad_elements_layout_result_view_stub.setId(R.id.aal);
        ViewGroup.MarginLayoutParams layout_params22 = ViewHelper.createLayoutParams(-1,-1,video_view_cell_root_view);
        ad_elements_layout_result_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(ad_elements_layout_result_view_stub);
        if(ad_elements_layout_result_view_stub.getParent() == null){
            video_view_cell_root_view.addView(ad_elements_layout_result_view_stub,layout_params22);
        }
        ViewStub layout_stub = new ViewStub(context);
        layout_stub.setId(R.id.ofn);
        ViewGroup.MarginLayoutParams layoutparam = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        layout_stub.setInflatedId(-1);
        ViewHelper.prepareView(layout_stub);
        if (layout_stub.getParent() == null) {
            video_view_cell_root_view.addView(layout_stub, layoutparam);
        }
        // Full-size action view added between two groups of stubs, so it covers everything added
        // before it and lies under everything after it.
        FeedActionView feed_action_view = new FeedActionView(context);
        feed_action_view.setId(R.id.i8_);
        ViewGroup.MarginLayoutParams params9 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        ViewHelper.prepareView(feed_action_view);
        if (feed_action_view.getParent() == null) {
            video_view_cell_root_view.addView(feed_action_view, params9);
        }
        // -2,-2 is WRAP_CONTENT both ways, unlike the full-size stubs around it. ViewStub hands
        // these params to the inflated view, so that content will size to fit itself.
        ViewStub ad_elements_interact_layout_view_stub = new ViewStub(context);
        ad_elements_interact_layout_view_stub.setId(R.id.iaf);
        ViewGroup.MarginLayoutParams layout_params10 = ViewHelper.createLayoutParams(-2, -2, video_view_cell_root_view);
        ad_elements_interact_layout_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(ad_elements_interact_layout_view_stub);
        if (ad_elements_interact_layout_view_stub.getParent() == null) {
            video_view_cell_root_view.addView(ad_elements_interact_layout_view_stub, layout_params10);
        }
        // Progress helper filling the cell but GONE, so it takes no part in layout until shown.
        CellProgressHelper video_cell_progress = new CellProgressHelper(context);
        video_cell_progress.setId(R.id.jl_);
        ViewUtils.setVisibility(8, video_cell_progress);
        ViewGroup.MarginLayoutParams params11 = ViewHelper.createLayoutParams(-1,-1, video_view_cell_root_view);
        ViewHelper.prepareView(video_cell_progress);
        if (video_cell_progress.getParent() == null) {
            video_view_cell_root_view.addView(video_cell_progress, params11);
        }
        // Visible, empty, full-size container, so content placed into it later can cover the whole
        // cell.
        FrameLayout video_watch_count_container = new FrameLayout(context);
        video_watch_count_container.setId(R.id.dpz);
        ViewGroup.MarginLayoutParams params2 = ViewHelper.createLayoutParams(-1,-1, video_view_cell_root_view);
        ViewHelper.prepareView(video_watch_count_container);
        if (video_watch_count_container.getParent() == null) {
            video_view_cell_root_view.addView(video_watch_count_container, params2);
        }
        // Stub with a layout resource, added just before the bottom gradient so the gradient draws
        // over its inflated content.
        ViewStub ad_elements_layout_stub = new ViewStub(context);
        ad_elements_layout_stub.setId(R.id.acc);
        ad_elements_layout_stub.setLayoutResource(R.layout.b_b);
        ViewGroup.MarginLayoutParams layout_params7 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        ad_elements_layout_stub.setInflatedId(-1);
        ViewHelper.prepareView(ad_elements_layout_stub);
        if (ad_elements_layout_stub.getParent() == null) {
            video_view_cell_root_view.addView(ad_elements_layout_stub, layout_params7);
        }
        View gradual_bottom = new View(context);
        gradual_bottom.setId(R.id.gradual_bottom);
        gradual_bottom.setBackgroundResource(R.drawable.bba);
        Class<LinearLayout.LayoutParams> layoutParamsClassbottom = LinearLayout.LayoutParams.class;
        // 90dp strip, for example 247px at density 2.75 (247.5 truncated). 80 is Gravity.BOTTOM,
        // set through the same class checks as the top gradient.
        ViewGroup.MarginLayoutParams gradual_bottom_params = ViewHelper.createLayoutParams(-1, (int) TypedValue.applyDimension(1, 90.0f, res.getDisplayMetrics()), video_view_cell_root_view);
        if (layoutParamsClassbottom.isInstance(gradual_bottom_params)) {
            ((LinearLayout.LayoutParams) gradual_bottom_params).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(gradual_bottom_params)) {
            ((FrameLayout.LayoutParams) gradual_bottom_params).gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(gradual_bottom_params)) {
            ((GravityFrameLayout.LayoutParams) gradual_bottom_params).gravity = 80;
        }
        ViewHelper.prepareView(gradual_bottom);
        if (gradual_bottom.getParent() == null) {
            video_view_cell_root_view.addView(gradual_bottom, gradual_bottom_params);
        }
        // Renamed to a numeric id literal rather than an R constant, so a lookup must use that
        // same number to find it.
        View like_layout_view_inflate_result = ViewInflater.inflate(context,R.layout.b8r,video_view_cell_root_view, false,R.layout.b8x);
        like_layout_view_inflate_result.setId(2131402560);
        if(like_layout_view_inflate_result.getParent() == null){
            video_view_cell_root_view.addView(like_layout_view_inflate_result);
        }
        // First of several empty FrameLayouts that start GONE. ViewGroup drawing skips children
        // that are not VISIBLE, so each one costs little until shown.
        FrameLayout video_speed_view = new FrameLayout(context);
        video_speed_view.setId(R.id.io_);
        ViewUtils.setVisibility(8,video_speed_view);
        ViewGroup.MarginLayoutParams LinearLayoutparams = ViewHelper.createLayoutParams(-1,-1,video_view_cell_root_view);
        ViewHelper.prepareView(video_speed_view);
        if(video_speed_view.getParent() == null){
            video_view_cell_root_view.addView(video_speed_view,LinearLayoutparams);
        }
        // Unlike its neighbours, this holder starts visible, but as an empty FrameLayout it draws
        // nothing.
        FrameLayout exclamation_point_indicator = new FrameLayout(context);
        exclamation_point_indicator.setId(R.id.rdn);
        ViewGroup.MarginLayoutParams exclamation_point_indicator_params = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        ViewHelper.prepareView(exclamation_point_indicator);
        if (exclamation_point_indicator.getParent() == null) {
            video_view_cell_root_view.addView(exclamation_point_indicator, exclamation_point_indicator_params);
        }
        FrameLayout recommend_circle_view_stub = new FrameLayout(context);
        recommend_circle_view_stub.setId(R.id.ilu);
        ViewUtils.setVisibility(8,recommend_circle_view_stub);
        ViewGroup.MarginLayoutParams recommend_circle_view_stub_params = ViewHelper.createLayoutParams(-1,-1,video_view_cell_root_view);
        ViewHelper.prepareView(recommend_circle_view_stub);
        if(recommend_circle_view_stub.getParent() == null){
            video_view_cell_root_view.addView(recommend_circle_view_stub,recommend_circle_view_stub_params);
        }
        FrameLayout headLayout_view = new FrameLayout(context);
        headLayout_view.setId(R.id.ip_);
        ViewUtils.setVisibility(8,headLayout_view);
        ViewGroup.MarginLayoutParams headLayout_params = ViewHelper.createLayoutParams(-1,-1, video_view_cell_root_view);
        ViewHelper.prepareView(headLayout_view);
        if(headLayout_view.getParent() == null){
            video_view_cell_root_view.addView(headLayout_view,headLayout_params);
        }
        // Visible, full-size, empty holder, so whatever is later added to it can span the whole
        // cell.
        FrameLayout video_view_cell_danmuku = new FrameLayout(context);
        video_view_cell_danmuku.setId(R.id.aad);
        ViewGroup.MarginLayoutParams video_view_cell_danmuku_params = ViewHelper.createLayoutParams(-1,-1, video_view_cell_root_view);
        ViewHelper.prepareView(video_view_cell_danmuku);
        if(video_view_cell_danmuku.getParent() == null){
            video_view_cell_root_view.addView(video_view_cell_danmuku,video_view_cell_danmuku_params);
        }
        // Unlike the plain stubs, this one gets an inflated id, R.id.p2_, and an experiment
        // implementation object. Its own id is a numeric literal.
        ExperimentViewStub mask_experiment_view_stub = new ExperimentViewStub(context);
        mask_experiment_view_stub.setId(2131402366);
        mask_experiment_view_stub.setInflatedId(R.id.p2_);
        mask_experiment_view_stub.setLayoutResource(R.layout.b9p);
        mask_experiment_view_stub.setExperimentImplementation(new ViewStubOptExperiment());
        // 0dp converts to 0px at any density, so the stub is added with zero width and height.
        ViewGroup.MarginLayoutParams mask_experiment_view_stub_params = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1,0f,res.getDisplayMetrics()),(int) TypedValue.applyDimension(1,0f,res.getDisplayMetrics()),video_view_cell_root_view);
        ViewHelper.prepareView(mask_experiment_view_stub);
        if (mask_experiment_view_stub.getParent() == null) {
            video_view_cell_root_view.addView(mask_experiment_view_stub, mask_experiment_view_stub_params);
        }
        FrameLayout item_title_view = new FrameLayout(context);
        item_title_view.setId(R.id.eqh);
        ViewUtils.setVisibility(8,item_title_view);
        // Fixed 272 by 139 dp, for example 748 by 382px at density 2.75 (382.25 truncated). It
        // starts GONE.
        ViewGroup.MarginLayoutParams linearLayoutparams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1,272.0f,res.getDisplayMetrics()),(int) TypedValue.applyDimension(1,139.0f,res.getDisplayMetrics()),video_view_cell_root_view);
        Class<LinearLayout.LayoutParams> LinearLayoutparams2 = LinearLayout.LayoutParams.class;
        // 8388691 is Gravity.START | Gravity.BOTTOM (8388611 + 80), which puts the view in the
        // bottom-start corner and mirrors it in right-to-left layouts.
        if (LinearLayoutparams2.isInstance(linearLayoutparams)) {
            ((LinearLayout.LayoutParams) linearLayoutparams).gravity = 8388691;
        }
        if (FrameLayout.LayoutParams.class.isInstance(linearLayoutparams)) {
            ((FrameLayout.LayoutParams) linearLayoutparams).gravity = 8388691;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(linearLayoutparams)) {
            ((GravityFrameLayout.LayoutParams) linearLayoutparams).gravity = 8388691;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(linearLayoutparams)) {
            // The 40dp bottom margin lifts the box off the bottom edge. The class check passes
            // whenever the params are not null, as with the top margin earlier.
            linearLayoutparams.bottomMargin = (int) TypedValue.applyDimension(1, 40f, res.getDisplayMetrics());
        }
        ViewHelper.prepareView(item_title_view);
        if (item_title_view.getParent() == null) {
            video_view_cell_root_view.addView(item_title_view, linearLayoutparams);
        }
        // Two stubs with only an id and NO_ID as the inflated id, so a layout must be assigned
        // before they can be inflated.
        ViewStub interact_container_ll_subtitle_stub = new ViewStub(context);
        interact_container_ll_subtitle_stub.setId(R.id.i8i);
        ViewGroup.MarginLayoutParams layout_params11 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        interact_container_ll_subtitle_stub.setInflatedId(-1);
        ViewHelper.prepareView(interact_container_ll_subtitle_stub);
        if (interact_container_ll_subtitle_stub.getParent() == null) {
            video_view_cell_root_view.addView(interact_container_ll_subtitle_stub, layout_params11);
        }
        ViewStub core_function_view_stub = new ViewStub(context);
        core_function_view_stub.setId(R.id.dxn);
        ViewGroup.MarginLayoutParams layout_params12 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        core_function_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(core_function_view_stub);
        if (core_function_view_stub.getParent() == null) {
            video_view_cell_root_view.addView(core_function_view_stub, layout_params12);
        }
        // This container gets both of its children before it is attached. They use
        // FrameLayout.LayoutParams directly because their parent is known to be a FrameLayout, so
        // no class checks are needed.
        FrameLayout aweme_info_mask_container = new FrameLayout(context);
        aweme_info_mask_container.setId(R.id.aa3);
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -1,video_view_cell_root_view);
        // Zero-sized experiment stub inside the container, with inflated id R.id.i8d and the same
        // experiment class as the earlier mask stub.
        ExperimentViewStub mask_experiment_view_stub2 = new ExperimentViewStub(context);
        mask_experiment_view_stub2.setId(2131402348);
        mask_experiment_view_stub2.setInflatedId(R.id.i8d);
        mask_experiment_view_stub2.setLayoutResource(R.layout.b8y);
        mask_experiment_view_stub2.setExperimentImplementation(new ViewStubOptExperiment());
        FrameLayout.LayoutParams linearLayoutParams3 = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(1, 0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 0f, res.getDisplayMetrics()));
        ViewHelper.prepareView(mask_experiment_view_stub2);
        if (mask_experiment_view_stub2.getParent() == null) {
            aweme_info_mask_container.addView(mask_experiment_view_stub2, linearLayoutParams3);
        }
        // Full-size stub with no layout resource. As the container's second child, it draws above
        // the experiment stub.
        ViewStub ad_elements_mask_view_stub = new ViewStub(context);
        ad_elements_mask_view_stub.setId(R.id.view_stub_ad_mask);
        FrameLayout.LayoutParams linearLayoutParams5 = new FrameLayout.LayoutParams(-1, -1);
        ad_elements_mask_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(ad_elements_mask_view_stub);
        if (ad_elements_mask_view_stub.getParent() == null) {
            aweme_info_mask_container.addView(ad_elements_mask_view_stub, linearLayoutParams5);
        }
        // The container is prepared and added only after both children are in place, so
        // prepareView sees its full subtree.
        ViewHelper.prepareView(aweme_info_mask_container);
        if (aweme_info_mask_container.getParent() == null) {
            video_view_cell_root_view.addView(aweme_info_mask_container, layoutParams);
        }
        // Hidden, full-size, empty holder placed after the mask container, so once shown it draws
        // over the mask.
        FrameLayout daily_recommend_tab_bundle_shoot_bubble_view = new FrameLayout(context);
        daily_recommend_tab_bundle_shoot_bubble_view.setId(R.id.i79);
        ViewUtils.setVisibility(8, daily_recommend_tab_bundle_shoot_bubble_view);
        ViewGroup.MarginLayoutParams linearLayoutparams6 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);

        ViewHelper.prepareView(daily_recommend_tab_bundle_shoot_bubble_view);
        if (daily_recommend_tab_bundle_shoot_bubble_view.getParent() == null) {
            video_view_cell_root_view.addView(daily_recommend_tab_bundle_shoot_bubble_view, linearLayoutparams6);
        }
        // androidx.constraintlayout.widget.ConstraintLayout
        ConstraintLayout view_stub_bind_tv_schedule_view_stub = new androidx.constraintlayout.widget.ConstraintLayout(context);
        // ConstraintLayout holding a single image. Width fills the root and height is
        // WRAP_CONTENT, so its height comes from the 52dp image.
        view_stub_bind_tv_schedule_view_stub.setId(R.id.i5u);
        ViewGroup.MarginLayoutParams tv_schedule_view_stub_params = ViewHelper.createLayoutParams(-1, -2, video_view_cell_root_view);

        AppCompatImageView ad_elements_mask_view_stub22 = new AppCompatImageView(context);
        ad_elements_mask_view_stub22.setId(R.id.i5v);
        // 14dp padding on every side of a 52dp square leaves a 24dp area for the drawable. No
        // image is set here.
        ad_elements_mask_view_stub22.setPadding((int) TypedValue.applyDimension(1, 14f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 14f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 14f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 14f, res.getDisplayMetrics()));
        // Square 52dp params, for example 143px at density 2.75.
        ConstraintLayoutParams linearLayoutParams52 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 52f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 52f, res.getDisplayMetrics()));
        if (ConstraintLayoutParams.class.isInstance(linearLayoutParams52)) {
            // 0 is the value ConstraintLayout uses for PARENT_ID. Pinning both top and bottom to
            // the parent centres the image vertically, and with only the end side pinned it sits
            // at the trailing edge.
            linearLayoutParams52.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(linearLayoutParams52)) {
            linearLayoutParams52.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(linearLayoutParams52)) {
            linearLayoutParams52.topToTop = 0;
        }
        ViewHelper.prepareView(ad_elements_mask_view_stub22);
        if (ad_elements_mask_view_stub22.getParent() == null) {
            view_stub_bind_tv_schedule_view_stub.addView(ad_elements_mask_view_stub22, linearLayoutParams52);
        }
        // Added to the root only after its image child, the same order as the mask container.
        ViewHelper.prepareView(view_stub_bind_tv_schedule_view_stub);
        if (view_stub_bind_tv_schedule_view_stub.getParent() == null) {
            video_view_cell_root_view.addView(view_stub_bind_tv_schedule_view_stub, tv_schedule_view_stub_params);
        }
        ViewStub medium_topic_view_stub = new ViewStub(context);
        medium_topic_view_stub.setId(R.id.iah);
        ViewGroup.MarginLayoutParams layout_params8 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        medium_topic_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(medium_topic_view_stub);
        if (medium_topic_view_stub.getParent() == null) {
            video_view_cell_root_view.addView(medium_topic_view_stub, layout_params8);
        }
        // Stub with a layout resource. product_icon_stub below uses the same layout resource under
        // a different id.
        ViewStub poi_rec_tag_layout_view_stub = new ViewStub(context);
        poi_rec_tag_layout_view_stub.setId(R.id.iz7);
        poi_rec_tag_layout_view_stub.setLayoutResource(R.layout.b_m);
        ViewGroup.MarginLayoutParams layout_params32 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        poi_rec_tag_layout_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(poi_rec_tag_layout_view_stub);
        if (poi_rec_tag_layout_view_stub.getParent() == null) {
            video_view_cell_root_view.addView(poi_rec_tag_layout_view_stub, layout_params32);
        }
        // Same plain stub steps: a layout resource, NO_ID as the inflated id, full size.
        ViewStub sync_lynx_tip_view_stub = new ViewStub(context);
        sync_lynx_tip_view_stub.setId(R.id.ok4);
        sync_lynx_tip_view_stub.setLayoutResource(R.layout.bam);
        ViewGroup.MarginLayoutParams layout_params92 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        sync_lynx_tip_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(sync_lynx_tip_view_stub);
        if (sync_lynx_tip_view_stub.getParent() == null) {
            video_view_cell_root_view.addView(sync_lynx_tip_view_stub, layout_params92);
        }
        
        // Zero-sized experiment stub like the mask stubs, but with ViewStubOptExperimentV2 as its
        // experiment object. Its inflated id is R.id.tv_schedule_video_watermark.
        ExperimentViewStub tv_schedule_video_watermark_view_stub = new ExperimentViewStub(context);
        tv_schedule_video_watermark_view_stub.setId(2131402396);
        tv_schedule_video_watermark_view_stub.setInflatedId(R.id.tv_schedule_video_watermark);
        tv_schedule_video_watermark_view_stub.setLayoutResource(R.layout.bcu);
        tv_schedule_video_watermark_view_stub.setExperimentImplementation(new ViewStubOptExperimentV2());
        ViewGroup.MarginLayoutParams linearLayoutParams2 = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 0f, res.getDisplayMetrics()), video_view_cell_root_view);
        ViewHelper.prepareView(tv_schedule_video_watermark_view_stub);
        if (tv_schedule_video_watermark_view_stub.getParent() == null) {
            video_view_cell_root_view.addView(tv_schedule_video_watermark_view_stub, linearLayoutParams2);
        }
        // ImageView
        AppCompatImageView video_landing_view = new AppCompatImageView(context);
        // Image that starts both fully transparent and GONE, so showing it needs a visibility
        // change and a non-zero alpha, for example a fade-in.
        video_landing_view.setId(R.id.rgf);
        ViewUtils.setAlpha(video_landing_view, 0.0f);
        video_landing_view.setImageResource(R.drawable.cj0);
        ViewUtils.applyVisibility(8, video_landing_view);
        // Wrap-content params. 17 is Gravity.CENTER, set only if the params class has a gravity
        // field.
        ViewGroup.MarginLayoutParams linearLayoutParams6 = ViewHelper.createLayoutParams(-2, -2, video_view_cell_root_view);
        Class<LinearLayout.LayoutParams> layoutParamsClass2 = LinearLayout.LayoutParams.class;
        if (layoutParamsClass2.isInstance(linearLayoutParams6)) {
            ((LinearLayout.LayoutParams) linearLayoutParams6).gravity = 17;
        }
        if (FrameLayout.LayoutParams.class.isInstance(linearLayoutParams6)) {
            ((FrameLayout.LayoutParams) linearLayoutParams6).gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(linearLayoutParams6)) {
            ((GravityFrameLayout.LayoutParams) linearLayoutParams6).gravity = 17;
        }
        
        ViewHelper.prepareView(video_landing_view);
        if (video_landing_view.getParent() == null) {
            video_view_cell_root_view.addView(video_landing_view, linearLayoutParams6);
        }
        // The third constructor argument, 6, is passed through as it stands. The view is a hidden
        // 64dp square centred with gravity 17, for example 176px at density 2.75.
        PauseDarkView video_pause_dark_view = new PauseDarkView(context,null,6);
        video_pause_dark_view.setId(R.id.e26);
        ViewUtils.setVisibility(8,video_pause_dark_view);
        Class<LinearLayout.LayoutParams> LinearlayoutParams7 = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams layoutParams55 = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 64f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 64f, res.getDisplayMetrics()), video_view_cell_root_view);
        if (LinearlayoutParams7.isInstance(layoutParams55)) {
            ((LinearLayout.LayoutParams) layoutParams55).gravity = 17;
        }
        if (FrameLayout.LayoutParams.class.isInstance(layoutParams55)) {
            ((FrameLayout.LayoutParams) layoutParams55).gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams55)) {
            ((GravityFrameLayout.LayoutParams) layoutParams55).gravity = 17;
        }
        ViewHelper.prepareView(video_pause_dark_view);
        if(video_pause_dark_view.getParent() == null){
            video_view_cell_root_view.addView(video_pause_dark_view,layoutParams55); 
        }
        // Start of a run of full-size plain stubs. Those given a layout resource can be inflated
        // as they stand; the others need one assigned first.
        ViewStub ad_elements_card_layout_result_view_stub = new ViewStub(context);
        ad_elements_card_layout_result_view_stub.setId(R.id.a0y);
        ad_elements_card_layout_result_view_stub.setLayoutResource(R.layout.b5q);
        ViewGroup.MarginLayoutParams layout_params42 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        ad_elements_card_layout_result_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(ad_elements_card_layout_result_view_stub);
        if(ad_elements_card_layout_result_view_stub.getParent() == null){
            video_view_cell_root_view.addView(ad_elements_card_layout_result_view_stub,layout_params42);
        }
        // Stub with no layout resource, so it cannot be inflated until one is set.
        ViewStub count_down_view_stub = new ViewStub(context);
        count_down_view_stub.setId(R.id.eqc);
        ViewGroup.MarginLayoutParams layout_params13 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        count_down_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(count_down_view_stub);
        if(count_down_view_stub.getParent() == null){
            video_view_cell_root_view.addView(count_down_view_stub,layout_params13);
        }
        ViewStub holiday_view_stub = new ViewStub(context);
        holiday_view_stub.setId(R.id.ep3);
        ViewGroup.MarginLayoutParams layout_params14 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        holiday_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(holiday_view_stub);
        if(holiday_view_stub.getParent() == null){
            video_view_cell_root_view.addView(holiday_view_stub,layout_params14);
        }
        // Stub with its own layout resource and NO_ID as the inflated id, so the inflated content
        // keeps its layout's id.
        ViewStub light_view_stub = new ViewStub(context);
        light_view_stub.setId(R.id.jm5);
        light_view_stub.setLayoutResource(R.layout.b_l);
        ViewGroup.MarginLayoutParams layout_params2 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        light_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(light_view_stub);
        if(light_view_stub.getParent() == null){
            video_view_cell_root_view.addView(light_view_stub,layout_params2);
        }
        ViewStub graph_info_stub = new ViewStub(context);
        graph_info_stub.setId(R.id.xwi);
        graph_info_stub.setLayoutResource(R.layout.b_k);
        ViewGroup.MarginLayoutParams layout_params9 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        graph_info_stub.setInflatedId(-1);
        ViewHelper.prepareView(graph_info_stub);
        if(graph_info_stub.getParent() == null){
            video_view_cell_root_view.addView(graph_info_stub,layout_params9);
        }
        // Full-size stub added late, so its inflated content would cover most earlier children.
        ViewStub bottom_mask_view_stub = new ViewStub(context);
        bottom_mask_view_stub.setId(R.id.ljt);
        bottom_mask_view_stub.setLayoutResource(R.layout.b8s);
        ViewGroup.MarginLayoutParams layout_params15 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        bottom_mask_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(bottom_mask_view_stub);
        if(bottom_mask_view_stub.getParent() == null){
            video_view_cell_root_view.addView(bottom_mask_view_stub,layout_params15);
        }
        ViewStub product_info_stub = new ViewStub(context);
        product_info_stub.setId(R.id.u3r);
        product_info_stub.setLayoutResource(R.layout.g4p);
        ViewGroup.MarginLayoutParams layout_params16 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        product_info_stub.setInflatedId(-1);
        ViewHelper.prepareView(product_info_stub);
        if(product_info_stub.getParent() == null){
            video_view_cell_root_view.addView(product_info_stub,layout_params16);
        }
        ViewStub anchorV3_stub = new ViewStub(context);
        anchorV3_stub.setId(R.id.l8k);
        anchorV3_stub.setLayoutResource(R.layout.g4d);
        ViewGroup.MarginLayoutParams layout_params17 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        anchorV3_stub.setInflatedId(-1);
        ViewHelper.prepareView(anchorV3_stub);
        if(anchorV3_stub.getParent() == null){
            video_view_cell_root_view.addView(anchorV3_stub,layout_params17);
        }

        // Shares layout resource g4p with product_info_stub above, but a different stub id keeps
        // the two apart.
        ViewStub product_icon_stub = new ViewStub(context);
        product_icon_stub.setId(R.id.vmm);
        product_icon_stub.setLayoutResource(R.layout.g4p);
        ViewGroup.MarginLayoutParams layout_params3 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        product_icon_stub.setInflatedId(-1);
        ViewHelper.prepareView(product_icon_stub);
        if(product_icon_stub.getParent() == null){
            video_view_cell_root_view.addView(product_icon_stub,layout_params3);
        }
        ViewStub spSecStub = new ViewStub(context);
        spSecStub.setId(R.id.dsf);
        spSecStub.setLayoutResource(R.layout.fzx);
        ViewGroup.MarginLayoutParams layout_params4 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        spSecStub.setInflatedId(-1);
        ViewHelper.prepareView(spSecStub);
        if(spSecStub.getParent() == null){
            video_view_cell_root_view.addView(spSecStub,layout_params4);
        }
        // Two stubs with only an id and no layout resource, both full size.
        ViewStub relative_card_stub = new ViewStub(context);
        relative_card_stub.setId(R.id.u5x);
        ViewGroup.MarginLayoutParams layout_params82 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        relative_card_stub.setInflatedId(-1);
        ViewHelper.prepareView(relative_card_stub);
        if(relative_card_stub.getParent() == null){
            video_view_cell_root_view.addView(relative_card_stub,layout_params82);
        }
        ViewStub command_info_view_stub = new ViewStub(context);
        command_info_view_stub.setId(R.id.bc2);
        ViewGroup.MarginLayoutParams layout_params18 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        command_info_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(command_info_view_stub);
        if(command_info_view_stub.getParent() == null){
            video_view_cell_root_view.addView(command_info_view_stub,layout_params18);
        }
        // Uses the same theme color as the root background. With alpha 0 and a height of 0dp it
        // draws nothing until both are changed.
        View background_red_envelope_view = new View(context);
        background_red_envelope_view.setId(R.id.wem);
        ViewUtils.setAlpha(background_red_envelope_view, 0.0f);
        TypedArray red_envelope_background_array = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ed});
        background_red_envelope_view.setBackgroundColor(red_envelope_background_array.getColor(0,0));
        red_envelope_background_array.recycle();
        ViewGroup.MarginLayoutParams background_red_envelope_view_params2 = ViewHelper.createLayoutParams(-1, (int) TypedValue.applyDimension(1, 0f, res.getDisplayMetrics()), video_view_cell_root_view);
        ViewHelper.prepareView(background_red_envelope_view);
        if (background_red_envelope_view.getParent() == null) {
            video_view_cell_root_view.addView(background_red_envelope_view, background_red_envelope_view_params2);
        }
        // Visible, full-size, empty containers added near the end, so anything placed in them
        // draws over almost every earlier child.
        FrameLayout ad_elements_hot_swap_paywall_view = new FrameLayout(context);
        ad_elements_hot_swap_paywall_view.setId(R.id.video_hot_swap_paywall_view);
        ViewGroup.MarginLayoutParams video_hot_swap_paywall_view_params = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        ViewHelper.prepareView(ad_elements_hot_swap_paywall_view);
        if (ad_elements_hot_swap_paywall_view.getParent() == null) {
            video_view_cell_root_view.addView(ad_elements_hot_swap_paywall_view, video_hot_swap_paywall_view_params);
        }
        FrameLayout ad_elements_hot_swap_overlay_view = new FrameLayout(context);
        ad_elements_hot_swap_overlay_view.setId(R.id.video_hot_swap_overlay_view);
        ViewGroup.MarginLayoutParams video_hot_swap_overlay_view_params = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        ViewHelper.prepareView(ad_elements_hot_swap_overlay_view);
        if (ad_elements_hot_swap_overlay_view.getParent() == null) {
            video_view_cell_root_view.addView(ad_elements_hot_swap_overlay_view, video_hot_swap_overlay_view_params);
        }
        // Stub with a numeric id literal and its own layout resource.
        ViewStub last_pass_view_stub = new ViewStub(context);
        last_pass_view_stub.setId(2131402385);
        last_pass_view_stub.setLayoutResource(R.layout.bbp);
        ViewGroup.MarginLayoutParams layout_params62 = ViewHelper.createLayoutParams(-1, -1, video_view_cell_root_view);
        last_pass_view_stub.setInflatedId(-1);
        ViewHelper.prepareView(last_pass_view_stub);
        if(last_pass_view_stub.getParent() == null){
            video_view_cell_root_view.addView(last_pass_view_stub, layout_params62);
        }
        // gone
        View gd1 = new View(context);
        // GONE strip 126dp tall with a drawable background. 48 is Gravity.TOP, set through the
        // same class checks as the top gradient.
        gd1.setId(R.id.gd1);
        ViewUtils.setVisibility(8, gd1);
        gd1.setBackgroundResource(R.drawable.bci);
        Class<LinearLayout.LayoutParams> layoutParamsClassgd1 = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-1, (int) TypedValue.applyDimension(1, 126f, res.getDisplayMetrics()), video_view_cell_root_view);
        if (layoutParamsClassgd1.isInstance(params)) {
            ((LinearLayout.LayoutParams) params).gravity = 48;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params)) {
            ((FrameLayout.LayoutParams) params).gravity = 48;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params)) {
            ((GravityFrameLayout.LayoutParams) params).gravity = 48;
        }
        ViewHelper.prepareView(gd1);
        if (gd1.getParent() == null) {
            video_view_cell_root_view.addView(gd1, params);
        }
        // Called on the root only after every child is attached, so whatever prepareView does to
        // the root happens with the full tree in place.
        ViewHelper.prepareView(video_view_cell_root_view);
        // Applies the params built from the caller's parent at the start. Doing this before
        // attaching means parent.addView below uses them, and a caller who attaches the root later
        // keeps them too.
        ViewUtils.applyRootParams(video_view_cell_root_view,root_layout_params);
        // attach to the parent only when asked to
        if (parent != null && attachToRoot) {
            // When parent is null or attachToRoot is false, the root comes back detached and the
            // caller must add it.
            parent.addView(video_view_cell_root_view);
        }
        // Always the root cell view, never the parent, whether or not it was attached.
        return video_view_cell_root_view;
    }
}
