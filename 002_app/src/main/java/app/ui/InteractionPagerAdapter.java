/*
 * ViewPager2 adapter where position 0 becomes a live chat fragment and every other position a
 * performance fragment. Both get the adapter's data channel and arguments copied from extras. The
 * page count is the size of items, whose contents createFragment never reads.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioLiveChatFragment;
import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioPerformanceFragment;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.ui.BaseFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;

public final class InteractionPagerAdapter extends FragmentStateAdapter {
   public ArrayList<StringPair2> items = new ArrayList<>();
   public DataChannel dataChannel;
   public Bundle extras;

   public InteractionPagerAdapter(HostActivity fa) {
      super(fa);
   }

   @Override
   public Fragment createFragment(int position) {
      BaseFragment fragment;
      if (position == 0) {
         // dataChannel and extras are read when each page is created, so they must be set before
         // the pager asks for fragments. A null channel leaves the chat fragment with no room.
         DataChannel channel = this.dataChannel;
         LiveStudioLiveChatFragment chatFragment = new LiveStudioLiveChatFragment();
         fragment = chatFragment;
         chatFragment.dataChannel = channel;
         chatFragment.room = channel != null ? (Room) channel.get(RoomChannel.class) : null;
      } else {
         DataChannel channel = this.dataChannel;
         LiveStudioPerformanceFragment performanceFragment = new LiveStudioPerformanceFragment();
         fragment = performanceFragment;
         performanceFragment.dataChannel = channel;
      }

      // Each page gets its own new Bundle, so pages never share one arguments object. With no
      // extras the Bundle stays empty.
      Bundle arguments = new Bundle();
      Bundle extras = this.extras;
      if (extras != null) {
         ViewUtils.copyBundle(arguments, extras);
      }

      fragment.setArguments(arguments);
      return fragment;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
