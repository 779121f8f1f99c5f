/*
 * Title bar built from the ei8 layout with Tux icon and text views: createView inflates it and
 * keeps rootView, setters find children by id and skip silently when the bar or child is missing,
 * and release clears the reference. The background and title colour calls ignore their argument.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import titlebar.BaseTitleBar;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class TuxTitleBarView extends BaseTitleBar
{
    public View rootView;

    @Override
    public final View createView(Context context)
    {
        // Each call inflates a fresh bar and replaces the kept rootView.
        return rootView = ViewUtils.inflate(R.layout.ei8, ViewUtils.createParent(context), null);
    }

    /**
     * Back is a TuxIconView, so visibility goes through the icon helper; 0 is View.VISIBLE and 8
     * is View.GONE.
     */
    @Override
    public final void setBackVisible(boolean visible)
    {
        if(rootView == null)
            return;
        View backView = rootView.findViewById(R.id.lxb);
        if(backView != null)
            ViewUtils.setIconVisibility((TuxIconView)backView, visible ? 0 : 8);
    }

    /**
     * TYPE_NONE hides the label; the Report, Collect and Share types show it with that English
     * word; other types do nothing. A null type throws on the switch.
     */
    @Override
    public final void setMenuType(MenuItemType type)
    {
        TuxTextView menuTextView = null;
        if(rootView != null)
        {
            View v = rootView.findViewById(R.id.cz1);
            if(v == null)
                menuTextView = null;
            else
                menuTextView = (TuxTextView)v;
        }
        switch(type)
        {
        case TYPE_NONE:
            if(menuTextView != null)
                ViewUtils.setTuxTextVisibility(menuTextView, 8);
            break;
        case TYPE_REPORT:
            if(menuTextView != null)
            {
                ViewUtils.setTuxTextVisibility(menuTextView, 0);
                menuTextView.setText("Report");
            }
            break;
        case TYPE_COLLECT:
            if(menuTextView != null)
            {
                ViewUtils.setTuxTextVisibility(menuTextView, 0);
                menuTextView.setText("Collect");
            }
            break;
        case TYPE_SHARE:
            if(menuTextView != null)
            {
                ViewUtils.setTuxTextVisibility(menuTextView, 0);
                menuTextView.setText("Share");
            }
            break;
        default:
            break;
        }
    }

    @Override
    public final void setBarBackgroundColor(int color){}

    /**
     * Unlike the back icon, the close-all view is cast to a plain ImageView.
     */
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
    public final void setTitleColor(int color){}

    /**
     * Later setters then do nothing until createView runs again.
     */
    @Override
    public final void release()
    {
        rootView = null;
    }

    /**
     * Uses the icon click helper because the back view is a TuxIconView; a missing view just drops
     * the listener.
     */
    @Override
    public final void setBackClickListener(View.OnClickListener listener)
    {
        if(rootView != null)
        {
            View backView = rootView.findViewById(R.id.lxb);
            if(backView != null)
                ViewUtils.setIconClickListener((TuxIconView)backView, listener);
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
     * Setting text also forces the subtitle visible, even for an empty string.
     */
    @Override
    public final void setSubTitle(String subTitle)
    {
        if(rootView != null)
        {
            TuxTextView tv = (TuxTextView)rootView.findViewById(R.id.tv_sub_title);
            if(tv != null)
            {
                tv.setText(subTitle);
                ViewUtils.setTuxTextVisibility(tv, 0);
            }
        }
    }

    /**
     * As with the subtitle, setting the title makes it visible.
     */
    @Override
    public final void setTitle(String title)
    {
        if(rootView != null)
        {
            TuxTextView tv = (TuxTextView)rootView.findViewById(R.id.tv_title);
            if(tv != null)
            {
                tv.setText(title);
                ViewUtils.setTuxTextVisibility(tv, 0);
            }
        }
    }
}
