/*
 * Fills an OverlayBinding for the live photo tag. It copies the tag id, name and count from the
 * assem's fragment holder, creates a TagContainerView with the FCP background at radius 4, and
 * adds it to the y71 container inside the stored view. It then sets the trigger class and the tag
 * params. AuthorInfoRelationSetup builds it with the same assem and view it holds.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.tag.FeedCreativeLivePhotoTagTrigger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class LivePhotoTagInitializer extends LambdaBase implements Function1 {
   public final VideoAuthorInfoRelationAssem assem;
   public final View view;

   @Override
   public final Object invoke(Object bindingObj) {
      OverlayBinding binding = (OverlayBinding)bindingObj;
      // The fragment holder is read again before each field; whenever it is null, the id, name and
      // count all stay null.
      FragmentHolder holder = this.assem.getHierarchyData().fragmentHolder;
      TagContainerView tagView = null;
      binding.tagId = holder != null ? holder.tagId : null;
      holder = this.assem.getHierarchyData().fragmentHolder;
      binding.tagName = holder != null ? holder.tagName : null;
      holder = this.assem.getHierarchyData().fragmentHolder;
      binding.tagCount = holder != null ? Integer.valueOf(holder.tagCount) : null;
      Context context = this.assem.getContext();
      // Without a context no tag view is created or attached, and binding.tagView is set to null.
      if (context != null) {
         View root = this.view;
         tagView = new TagContainerView(context, null);
         BackgroundDrawables.applyFcpBackground(4, tagView);
         ((ViewGroup)root.findViewById(R.id.y71)).addView(tagView);
      }

      binding.tagView = tagView;
      binding.triggerClass = ClassRefs.of(FeedCreativeLivePhotoTagTrigger.class);
      binding.tagParams = MapUtils.mapOf(new Pair<>("category", "genre_tag"));
      return Unit.INSTANCE;
   }

   public LivePhotoTagInitializer(VideoAuthorInfoRelationAssem assem, View view) {
      super(1);
      this.assem = assem;
      this.view = view;
   }
}
