/*
 * Adapter delegate that creates step item holders. Each call inflates layout e2g without attaching
 * it to the parent, since RecyclerView attaches holder views itself, and wraps the view in a
 * PlaybookItemHolder. Every holder it creates shares this factory's data channel and view model
 * instances.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class StepsViewHolderFactory extends BaseDelegate {
   public final DataChannel dataChannel;
   public final PlaybookAnchorViewModel model;

   public StepsViewHolderFactory(DataChannel dataChannel, PlaybookAnchorViewModel model) {
      this.dataChannel = dataChannel;
      this.model = model;
   }

   @Override
   public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      View view = ViewUtils.inflate(inflater, R.layout.e2g, parent, false);
      return new PlaybookItemHolder(view, this.dataChannel, this.model);
   }
}
