/*
 * Bound reference on a Top1TakoAnswerAssem that builds the answer content view. It creates a
 * Top1AnswerView for the context and assem, gives it id zeu, applies ViewUtils2 defaults, and then
 * sets FrameLayout params from the rule list.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.tako.botpage.cards.answer.top1.Top1TakoAnswerAssem;

import java.util.List;

import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class Top1ContentViewBuilder extends FunctionReferenceBase implements Function2 {

    @Override
    public final Object invoke(Object context, Object layoutParams) {
        Context ctx = (Context) context;
        List params = (List) layoutParams;
        Top1TakoAnswerAssem assem = (Top1TakoAnswerAssem) receiver;
        // Calling getClass on a null receiver throws NullPointerException here, before any view is
        // created.
        assem.getClass();

        View view = new Top1AnswerView(ctx, assem);
        final int viewId = R.id.zeu;
        view.setId(viewId);

        FrameLayout.LayoutParams lp = TakoViewFactory.createLayoutParams((List<Integer>) params);

        ViewUtils2.applyDefaults(view);

        // Runs after applyDefaults, so the params derived from the rules are the layout params the
        // returned view carries.
        view.setLayoutParams(lp);

        return view;
    }

    public Top1ContentViewBuilder(Object receiver) {
        super(2, receiver, Top1TakoAnswerAssem.class, "getTop1ContentView", "getTop1ContentView(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 0);
    }
}
