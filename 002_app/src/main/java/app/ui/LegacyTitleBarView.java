/*
 * Drives a LegacyTitleBar through the BackHandler2 title-bar calls. createView builds the bar and
 * keeps it in rootView, every setter looks up a child view by id and changes it, and release drops
 * the reference. Each setter checks rootView and the child first, so calls before createView,
 * after release, or for a missing id are silently ignored.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import titlebar.BackHandler2;

import online.lihon.tiktok.R;

public class LegacyTitleBarView implements BackHandler2
{
    /**
     * Set only by createView and cleared by release; null means no bar is attached.
     */
    public LegacyTitleBar rootView;

    @Override
    public final View createView(Context context)
    {
        // Keeps the new bar so later setters can reach its children; calling again replaces the
        // previous bar.
        return rootView = new LegacyTitleBar(context);
    }

    /**
     * The back image, id lxb, is shown or set to GONE, which frees its space rather than leaving a
     * gap.
     */
    @Override
    public final void setBackVisible(boolean visible)
    {
        if(rootView != null)
        {
            View backView = rootView.findViewById(R.id.lxb);
            if(backView != null)
                ViewUtils.setImageVisibility(visible ? View.VISIBLE : View.GONE, (ImageView)backView);
        }
    }

    /**
     * TYPE_NONE hides the menu label (8 is View.GONE); the other three listed types show it (0 is
     * View.VISIBLE) with a fixed English word, so TYPE_SHARE shows Share. Any other type changes
     * nothing, and type must be non-null because switching on a null enum throws.
     */
    @Override
    public final void setMenuType(MenuItemType type)
    {
        TextView menuTextView = null;
        if(rootView != null)
        {
            View v = rootView.findViewById(R.id.cz1);
            if(v != null)
                menuTextView = (TextView)v;
        }
        switch(type)
        {
        case TYPE_NONE:
            if(menuTextView != null)
                ViewUtils.setTextVisibility(8, menuTextView);
            break;
        case TYPE_REPORT:
            if(menuTextView != null)
            {
                ViewUtils.setTextVisibility(0, menuTextView);
                menuTextView.setText("Report");
            }
            break;
        case TYPE_COLLECT:
            if(menuTextView != null)
            {
                ViewUtils.setTextVisibility(0, menuTextView);
                menuTextView.setText("Collect");
            }
            break;
        case TYPE_SHARE:
            if(menuTextView != null)
            {
                ViewUtils.setTextVisibility(0, menuTextView);
                menuTextView.setText("Share");
            }
            break;
        default:
            break;
        }
    }

    /**
     * Keeps only the plain text, so spans such as colours or links are lost; title must be
     * non-null because toString is called on it.
     */
    @Override
    public final void setSpannableSubTitle(SpannableString title)
    {
        setSubTitle(title.toString());
    }

    @Override
    public final void setBarBackgroundColor(int color)
    {
        if(rootView != null)
        {
            View fragment = rootView.findViewById(R.id.zaa);
            if(fragment != null)
                fragment.setBackgroundColor(color);
        }
    }

    @Override
    public final void setCloseAllVisible(boolean visible)
    {
        if(rootView == null)
            return;
        View closeView = rootView.findViewById(R.id.m05);
        if(closeView != null)
            ViewUtils.setImageVisibility(visible ? View.VISIBLE : View.GONE, (ImageView)closeView);
    }

    @Override
    public final void setOptionEnabled(boolean visible){}

    @Override
    public final void setTitleColor(int color)
    {
        if(rootView != null)
        {
            View tv = rootView.findViewById(R.id.tv_title);
            if(tv != null)
                ((TextView)tv).setTextColor(color);
        }
    }

    /**
     * After release every setter becomes a no-op until createView runs again.
     */
    @Override
    public final void release()
    {
        rootView = null;
    }

    @Override
    public void setBackClickListener(View.OnClickListener listener)
    {
        if(rootView != null)
        {
            View backView = rootView.findViewById(R.id.lxb);
            if(backView != null)
                ViewUtils.setClickListener((ImageView)backView, listener);
        }
    }

    @Override
    public final void setCloseAllClickListener(View.OnClickListener listener)
    {
        if(rootView != null)
        {
            View closeView = rootView.findViewById(R.id.m05);
            if(closeView != null)
                ViewUtils.setClickListener((ImageView)closeView, listener);
        }
    }

    /**
     * Setting a subtitle also makes its view visible, so a hidden subtitle reappears on any call,
     * even with an empty string.
     */
    @Override
    public final void setSubTitle(String subTitle)
    {
        if(rootView != null)
        {
            TextView tv = (TextView)rootView.findViewById(R.id.tv_sub_title);
            if(tv != null)
            {
                tv.setText(subTitle);
                ViewUtils.setTextVisibility(0, tv);
            }
        }
    }

    /**
     * As with the subtitle, setting the title forces its view visible.
     */
    @Override
    public final void setTitle(String title)
    {
        if(rootView != null)
        {
            TextView tv = (TextView)rootView.findViewById(R.id.tv_title);
            if(tv != null)
            {
                tv.setText(title);
                ViewUtils.setTextVisibility(0, tv);
            }
        }
    }
}
