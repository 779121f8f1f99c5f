/*
 * On a long press, turns on the assem's enabled flag and opens its long-press menu for the
 * FrameLayout captured at construction. Every other gesture keeps SimpleOnGestureListener's
 * default handling.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.tako.botpage.cards.answer.top1.Top1TakoAnswerAssem;

/**
 * 长按手势监听器
 * 长按时显示自定义菜单
 */
public final class Top1LongPressListener extends GestureDetector.SimpleOnGestureListener {

    public final Top1TakoAnswerAssem assem;

    public final FrameLayout process;

    /**
     * 长按事件处理
     * 启用文本选中，显示自定义菜单
     */
    @Override
    public final void onLongPress(MotionEvent e) {
        Top1TakoAnswerAssem assem = this.assem;
        // Set before showLongPressMenu runs, so that call already sees the flag as true.
        assem.enabled = true;
        assem.showLongPressMenu(process);
    }

    public Top1LongPressListener(Top1TakoAnswerAssem assem, FrameLayout process) {
        this.assem = assem;
        this.process = process;
    }

}
