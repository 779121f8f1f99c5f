/*
 * Builds a one-row horizontal bar in code instead of from XML. The bar holds a single-line message
 * followed by an action label, both TuxTextViews. inflate creates the root LinearLayout under a
 * theme overlay, then builds each child, calls ViewHelper.onInflated on it and adds it. Last, it
 * finishes the root and attaches it to viewGroup only when a parent is given and attachToViewGroup
 * is true. Colors come from theme attributes read through the overlaid context, so the style
 * layered over the caller's theme decides them.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import attrbinder.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class story_video_dislike_undo_toast implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup viewGroup, boolean attachToViewGroup) {
        context.getResources();
        // Every resource and attribute lookup below goes through this wrapper, so values resolve
        // against style z6 layered over the caller's theme rather than against the caller's theme
        // alone.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context,R.style.z6);
        Resources res1=themedContext.getResources();_1:{
            LinearLayout linearLayout2 = new LinearLayout(themedContext);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            int[] attrs = new int[]{R.attr.a23};
            // getColor(0, 0) falls back to 0, a fully transparent color, when the theme does not
            // define a23. recycle must follow the read, and the array must not be touched after
            // it.
            TypedArray typedArray = themedContext.getTheme().obtainStyledAttributes(attrs);
            linearLayout2.setBackgroundColor(typedArray.getColor(0, 0));
            typedArray.recycle();
            // getDimension returns pixels as a float and the cast drops the fraction, e.g. 10.5px
            // becomes 10px. Each setPadding call below replaces one side and reads the other three
            // back, so after all four calls the bar has u1 padding on every side.
            int padding = (int)res1.getDimension(R.dimen.u1);
            linearLayout2.setPadding(padding,linearLayout2.getPaddingTop(),linearLayout2.getPaddingRight(),linearLayout2.getPaddingBottom());
            int padding1 = (int)res1.getDimension(R.dimen.u1);
            linearLayout2.setPadding(linearLayout2.getPaddingLeft(),padding1,linearLayout2.getPaddingRight(),linearLayout2.getPaddingBottom());
            int padding2 = (int)res1.getDimension(R.dimen.u1);
            linearLayout2.setPadding(linearLayout2.getPaddingLeft(),linearLayout2.getPaddingTop(),padding2,linearLayout2.getPaddingBottom());
            int padding3 = (int)res1.getDimension(R.dimen.u1);
            linearLayout2.setPadding(linearLayout2.getPaddingLeft(),linearLayout2.getPaddingTop(),linearLayout2.getPaddingRight(),padding3);
            linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
            // -1 is MATCH_PARENT for both width and height. The params are applied to the root
            // only near the end, after its children are in place.
            ViewGroup.MarginLayoutParams linearLayout_Params = ViewHelper.createLayoutParams(-1,-1,viewGroup);

            // The message view gets its own wrapper built on themedContext, so a2a and the display
            // metrics below resolve through the same z6 overlay.
            ContextThemeWrapper messageContext = new ContextThemeWrapper(themedContext,R.style.z6);
            Resources res2=messageContext.getResources();_2:{
                TuxTextView tuxTextView3 = new TuxTextView(messageContext);
                tuxTextView3.setId(R.id.zbr);
                tuxTextView3.setText("You will not see this again");
                // Together with setMaxLines(1), a message too long for the row is cut to one line
                // that ends in an ellipsis.
                tuxTextView3.setEllipsize(TextUtils.TruncateAt.END);
                int[] attrs1 = new int[]{R.attr.a2a};
                TypedArray typedArray1 = messageContext.getTheme().obtainStyledAttributes(attrs1);
                tuxTextView3.setTextColor(typedArray1.getColor(0, 0));
                typedArray1.recycle();
                tuxTextView3.setMaxLines(1);
                float paddingStartDp = 4.0f;
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 4dp is scaled by screen density and
                // then truncated, e.g. 4dp at density 2.625 is 10.5px and becomes 10px. Only the
                // left and right padding are set here; top and bottom keep whatever the view
                // already had.
                int padding4 = (int)TypedValue.applyDimension(1, paddingStartDp, res2.getDisplayMetrics());
                tuxTextView3.setPadding(padding4,tuxTextView3.getPaddingTop(),tuxTextView3.getPaddingRight(),tuxTextView3.getPaddingBottom());
                float paddingEndDp = 4.0f;
                int padding5 = (int)TypedValue.applyDimension(1, paddingEndDp, res2.getDisplayMetrics());
                tuxTextView3.setPadding(tuxTextView3.getPaddingLeft(),tuxTextView3.getPaddingTop(),padding5,tuxTextView3.getPaddingBottom());
                
                LinearLayout.LayoutParams tuxTextView3_Params;
                Class<LinearLayout.LayoutParams> classOfLinearLayoutParams=LinearLayout.LayoutParams.class;
                tuxTextView3_Params=new LinearLayout.LayoutParams(-2, -2);
                // Weight 1 makes this view absorb the row's leftover width, positive or negative,
                // after the other child is measured. The action label therefore keeps its natural
                // size, and a long message is the one cut short.
                if(classOfLinearLayoutParams.isInstance(tuxTextView3_Params))
                    tuxTextView3_Params.weight=1;
                ;

                FontAttrBinder fontAttrBinder = new FontAttrBinder();
                fontAttrBinder.applyAttribute("android:textFontWeight", new AttrValue.StringValue("500"), tuxTextView3);
                fontAttrBinder.applyAttribute("app:tux_font", new AttrValue.StringValue("H4_Regular"), tuxTextView3);
                // onInflated runs before the view is added. The parent check then skips addView
                // for a view that already has a parent, which addView would reject with
                // IllegalStateException.
                ViewHelper.onInflated(tuxTextView3);
                if(tuxTextView3.getParent()==null)
                    linearLayout2.addView(tuxTextView3,tuxTextView3_Params);
            }
            ContextThemeWrapper actionContext = new ContextThemeWrapper(themedContext,R.style.z6);
            Resources res3=actionContext.getResources();_3:{
                TuxTextView tuxTextView = new TuxTextView(actionContext);
                int id = R.id.zbh;
                tuxTextView.setId(id);
                // setText(int) treats the value as a string resource id and resolves it through
                // actionContext's resources, so the label follows the current configuration.
                int str_res_id = 2131838019;
                tuxTextView.setText(str_res_id);
                // Only the left padding is set, from dimension ux truncated to whole pixels, which
                // separates the label from the message before it.
                float paddingStart = (float)res3.getDimension(R.dimen.ux);
                int padding9 = (int)paddingStart;
                tuxTextView.setPadding(padding9,tuxTextView.getPaddingTop(),tuxTextView.getPaddingRight(),tuxTextView.getPaddingBottom());
                int[] attrs2 = new int[]{R.attr.a2g};
                TypedArray typedArray2 = actionContext.getTheme().obtainStyledAttributes(attrs2);
                tuxTextView.setTextColor(typedArray2.getColor(0, 0));
                typedArray2.recycle();
                

                LinearLayout.LayoutParams tuxTextView_Params;
                // Wrap-content with no weight keeps the label at its natural width and leaves the
                // message to take the rest.
                tuxTextView_Params=new LinearLayout.LayoutParams(-2, -2);
                ;

                FontAttrBinder fontAttrBinder1 = new FontAttrBinder();
                fontAttrBinder1.applyAttribute("app:tux_font", new AttrValue.StringValue("H4_Regular"), tuxTextView);
                ViewHelper.onInflated(tuxTextView);
                if(tuxTextView.getParent()==null)
                    linearLayout2.addView(tuxTextView,tuxTextView_Params);
            }
            // The root's own onInflated call comes after both children are added, matching the
            // child-first order used for each view.
            ViewHelper.onInflated(linearLayout2);
            ViewUtils.applyLayoutParams(linearLayout2,(ViewGroup.MarginLayoutParams)linearLayout_Params);
            // Both conditions must hold to attach. With a null viewGroup or a false flag, the
            // caller gets a detached root and must add it itself.
            if(viewGroup!=null)if(attachToViewGroup)
                viewGroup.addView(linearLayout2);
            return linearLayout2;
        }
    }
}
