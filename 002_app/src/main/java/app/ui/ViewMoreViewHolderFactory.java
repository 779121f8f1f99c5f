/*
 * Adapter delegate that inflates layout e2j without attaching it to the parent and wraps the view
 * in a ViewMoreViewHolder. The constructor takes a PageIndexProvider but stores it as a plain
 * Function0, so every holder shares that provider and reads the sheet's current index when its
 * action runs.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ViewMoreViewHolderFactory extends BaseDelegate {
   public final DataChannel dataChannel;
   public final Function0<Integer> positionProvider;

   public ViewMoreViewHolderFactory(DataChannel dataChannel, PageIndexProvider positionProvider) {
      this.dataChannel = dataChannel;
      this.positionProvider = positionProvider;
   }

   @Override
   public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      View view = ViewUtils.inflate(inflater, R.layout.e2j, parent, false);
      return new ViewMoreViewHolder(view, this.dataChannel, this.positionProvider);
   }
}
