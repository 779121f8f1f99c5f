/*
 * RecyclerView adapter that lists survey questions. Each row shows its question's content in a
 * font picked by the highlighted flag, and its item view gets a SurveyClickListener built from
 * this adapter and the holder. onCreateViewHolder inflates the row and tags it with the enclosing
 * fragment and the parent's hash. It also detaches the view from any parent it already has, when a
 * setting allows.
 */
package app.ui;

import Y.SurveyClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.survey.model.SurveySecondQuestion;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import online.lihon.tiktok.R;

public final class SurveyQuestionAdapter extends RecyclerAdapter {
  public final List<SurveySecondQuestion> questions;

  public final OnQuestionClickListener clickListener;

  public SurveyQuestionAdapter(List<SurveySecondQuestion> list
      , SurveyQuestionPanel onQuestionClickListener, boolean isNoFilledPaged
  ) {
    this.questions = list;
    this.clickListener = onQuestionClickListener;
    this.highlighted = isNoFilledPaged;
  }

  public final boolean highlighted;

  @Override
  public int getItemCount() { return questions.size(); }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
    SurveyQuestionViewHolder viewHolderCast0 = (SurveyQuestionViewHolder) viewHolder;

    SurveySecondQuestion question = ListProtector.get(questions, i2);
    boolean highlight = highlighted;
    // The holder is given its question before the click listener is attached, so the listener's
    // holder refers to the current row.
    viewHolderCast0.question = question;

    // The same lazily created content view serves both as a TextView for the text and as a
    // TuxTextView for the font.
    TextView textView = (TextView) viewHolderCast0.contentLazy.getValue();
    textView.setText(question.content);
    TuxTextView tuxTextView = (TuxTextView) viewHolderCast0.contentLazy.getValue();
    tuxTextView.setTuxFont(highlight ? 52 : 102);

    View itemView = viewHolderCast0.itemView;

    SurveyClickListener surveyClickListener
        = new SurveyClickListener(this, viewHolderCast0, 8);
    ViewUtils.bindClickListener(surveyClickListener, itemView);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
    View view = ViewUtils.inflate(
        LayoutInflaterHelper.wrap(ViewUtils.getLayoutInflater(viewGroup.getContext())),
        R.layout.h8v, viewGroup, false);
    RecyclerView.ViewHolder viewHolder = new SurveyQuestionViewHolder(view);
    // A failed fragment lookup is swallowed, so the row is still created, just without that tag.
    try {
      if (viewHolder.itemView != null) {
        View itemView = viewHolder.itemView;
        Object fragment = FragmentFinder.findFragment(viewGroup);
        itemView.setTag(R.id.ex3, fragment);
      }
    } catch (Throwable ex) {
      // ignore
    }
    viewHolder.itemView.setTag(R.id.zp5, viewGroup.hashCode());
    try {
      if (viewHolder.itemView.getParent() != null) {
        // This starts true, so if reading the setting throws, the log and the detach still happen.
        boolean catchEnabled = true;
        try {
          catchEnabled = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
        } catch (Exception ignored) {
        }
        if (catchEnabled) {
          String str = "onCreateViewHolder getParent() != null crash hook, holder "
              + SurveyQuestionViewHolder.class.getName()
              + " parent " + viewGroup.getClass().getName()
              + " viewType " + i2;
          Logger5.log(str);
          // A view that still has a parent cannot be added to the RecyclerView. It is removed
          // here, but only when the setting is on.
          ViewGroup p = (ViewGroup) viewHolder.itemView.getParent();
          if (p != null) {
            ViewUtils.removeView(viewHolder.itemView, p);
          }
        }
      }
    } catch (Exception e) {
      // A failure in this check goes to both reporters, and the holder is still returned.
      CrashReporter3.report(e);
      ErrorReporter.report(e);
    }
    // Records the class name of the holder just created in CrashContext.
    CrashContext.holderClassName = SurveyQuestionViewHolder.class.getName();
    return viewHolder;
  }
}
