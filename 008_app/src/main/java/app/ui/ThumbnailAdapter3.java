/*
 * List adapter that shows each thumbnail item's image in a cover view. The image is requested at
 * immediate priority with a load tracker attached, and a second url is prefetched at low priority.
 * Binding runs the superclass bind first, then sets a new controller on the view, then applies the
 * placeholder when one was given.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class ThumbnailAdapter3 extends ImageListAdapter<ThumbnailItem> {
    
        public final Drawable placeholder;

        @Override
        public final void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position) 
        {     
            ImageViewHolder viewHolder = (ImageViewHolder)holder;
            super.bindItem(viewHolder, position);

            // The item is read through ListProtector at the same position passed to the superclass
            // bind.
            ThumbnailItem item = (ThumbnailItem) ListProtector.get(super.items,position);
            String url = item.url;

            PipelineRequestBuilder builder = PipelineRequestBuilder.fromUri(UriProtector.parse(url));

            builder.priority = GestureSink.IMMEDIATE;
            ImageRequest4 request = builder.build();

                
            DraweeControllerBuilder controllerBuilder = DraweeControllerFactory.newControllerBuilder();
            controllerBuilder.imageRequest = request;
                
            // A fresh tracker is made for each bind, so its start time measures this bind's load
            // rather than an earlier one.
            ImageLoadListener thumbnailLoadTracker = new ThumbnailLoadTracker();

            controllerBuilder.controllerListener = thumbnailLoadTracker;
                
     

            ImageController controller = controllerBuilder.build();


            ((CoverImageView)viewHolder.view).setController(controller);
            Drawable dw = this.placeholder;        
            // Without a placeholder, the hierarchy and background are left untouched. A recycled
            // view keeps whatever an earlier binding set.
            if(dw != null)
            { 
                   ((ImageHierarchy)((CoverImageView)viewHolder.view).getHierarchy()).setPlaceholderImage(dw, 1);
                   ((View) viewHolder.view).setBackground(dw);
            }

      
            // The prefetch uses the item's prefetch url, not the displayed url, and runs at low
            // priority.
            ImagePrefetch.prefetch(
                UriProtector.parse(item.prefetchUrl),
                GestureSink.LOW);

        
        }
    

        
        public ThumbnailAdapter3(ListContext context,  OfficialIconListCallback callback, Drawable drawable)  
        {
    
                 super(context,callback,new ItemDiffer<>(),new ItemBinder());
                 // The placeholder may be null, which binding checks before use.
                 placeholder = drawable;
    
        }

}
