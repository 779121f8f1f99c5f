/*
 * Window-insets listener for the bot detail screen. It pads the view by the insets, attaches a
 * max-scroll behavior sized by the summed top and bottom insets, and returns the insets
 * unconsumed. For example, a top of 80 and a bottom of 40 pass 120.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.bot.BotDetailLogicAssem;

public final class BotDetailInsetsListener implements WindowInsetsListener {
    public final BotDetailLogicAssem assem;

    public BotDetailInsetsListener(BotDetailLogicAssem botDetailLogicAssem) {
        this.assem = botDetailLogicAssem;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(519);
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        this.assem.attachMaxScrollBehavior(insets.top + insets.bottom);
        return windowInsetsCompat;
    }
}
