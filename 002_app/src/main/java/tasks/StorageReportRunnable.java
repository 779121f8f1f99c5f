/*
 * Runs one of two deferred tasks that share an untyped owner and a long position, with taskId
 * choosing the task in run(). Task 0 reports freed storage to the live service, reading the byte
 * count from a LongRef owner and passing position as an int. Task 1 takes position as the current
 * playback time. It finds the timeline item of a NewCutPlayerActivity's media list whose time span
 * contains that moment, then rebinds only the rows whose highlight changed. When the user is not
 * touching or scrolling the list, it also scrolls the list to the highlighted row.
 */
package tasks;

import app.ui.ExceptionFilter;
import app.ui.ListUtils;
import app.ui.ListUtils3;
import app.ui.LongRef;
import app.ui.MediaTimelineAdapter;
import app.ui.RecyclerAdapter;
import app.ui.TraceLogger;
import app.ui.ViewUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.cut_ui.MediaItem;
import com.ss.android.ugc.cut_ui_impl.newplayer.NewCutPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import online.lihon.tiktok.R;

import app.ui.ActivityHost;

// Shared runnable: taskId selects which action run() performs.
public class StorageReportRunnable implements Runnable{
    public final int taskId;
    public Object owner;
    /**
     * Task 0 truncates this to an int; task 1 compares it with each item's targetStartTime, so it
     * must be in the same time units.
     */
    public long position;
    public StorageReportRunnable(Object owner,long position,int taskId){
        this.taskId=taskId;
        this.owner=owner;
        this.position=position;
    }
    @Override
    public final void run(){
        switch (taskId){
            case 0:
                ActiveClearLiveStorage_onCleanActive_2(this);
                break;
            case 1:
                NewCutPlayerActivity_onPlayerProgress_1L(this);
                break;
        }
    }
    public static final void ActiveClearLiveStorage_onCleanActive_2(StorageReportRunnable runnable){
        TraceLogger.beginSection("ActiveClearLiveStorage@e066.onCleanActive$2");
        try {
            ((StorageReportRunnable) runnable).reportStorageUsage();
        }catch(Throwable error){
            if(!ExceptionFilter.isIgnorable(error))
                throw error;
        }
        TraceLogger.endSection("ActiveClearLiveStorage@e066.onCleanActive$2");
    }
    public static final void NewCutPlayerActivity_onPlayerProgress_1L(StorageReportRunnable runnable){
        ActivityHost activity=(NewCutPlayerActivity) ((StorageReportRunnable) runnable).owner;
        long timestamp=((StorageReportRunnable) runnable).position;
        String pageName=NewCutPlayerActivity._pnsPageId;
        TraceLogger.beginSection("NewCutPlayerActivity@18cb.onPlayerProgress$1L");
        // Ends up holding the highest highlighted index when one exists, and is used as the scroll
        // target.
        int mediaSize=0;
        RecyclerView recyclerView=(RecyclerView)activity.findViewById(R.id.video_list_view);
        RecyclerAdapter adapter=recyclerView.getAdapter();
        // With no adapter nothing is recomputed and only the trace section is closed.
        if(adapter!=null){
            MediaTimelineAdapter mediaAdapter=(MediaTimelineAdapter) adapter;
            // Copied before the clear below, so the old highlights can be compared with the new
            // ones afterwards.
            HashSet<Integer> previousHighlights=new HashSet<>(mediaAdapter.highlightedPositions);
            mediaAdapter.highlightedPositions.clear();
            Iterator<MediaItem> iterator=((ArrayList<MediaItem>)mediaAdapter.mediaItems).iterator();
            long remainingTime=timestamp;
            int itemIndex=0;
            // Walks the items in list order and stops at the first item whose span contains the
            // time, so at most one index is highlighted; this relies on items being ordered by
            // targetStartTime.
            while(iterator.hasNext()){
                MediaItem mediaItem=iterator.next();
                int nextIndex=itemIndex+1;
                // Guards the index counter against wrapping past Integer.MAX_VALUE.
                if(itemIndex<0){
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                // The last item spans its own duration; every other item spans up to the next
                // item's start. Example: starts 0, 3000 and 5000, last duration 2000, time 4200:
                // item 0 covers 0 to 3000 (no), item 1 covers 3000 to 5000 (yes), so index 1 is
                // highlighted.
                long duration=mediaItem.duration;
                if(nextIndex<((ArrayList<MediaItem>)mediaAdapter.mediaItems).size()){
                    MediaItem nextItem=ListProtector.get(mediaAdapter.mediaItems,nextIndex);
                    duration=nextItem.targetStartTime-mediaItem.targetStartTime;
                }
                long currentTimestamp=mediaItem.targetStartTime;
                // A time that falls before this item's start (before the first item, or in a gap)
                // ends the search with nothing highlighted.
                if(remainingTime<currentTimestamp)
                    break;
                if(remainingTime<currentTimestamp+duration){
                    mediaAdapter.highlightedPositions.add(Integer.valueOf(itemIndex));
                    break;
                }
                itemIndex=nextIndex;
            }
            // These lines build the symmetric difference of the old and new highlights. Example:
            // old {1} and new {2} give {1, 2}, and an unchanged highlight gives an empty set.
            Set<Integer> diffHighlights=ListUtils3.toMutableSet(previousHighlights);
            diffHighlights.removeAll(mediaAdapter.highlightedPositions);
            Set<Integer> changedHighlights=ListUtils3.toMutableSet(mediaAdapter.highlightedPositions);
            changedHighlights.removeAll(previousHighlights);
            diffHighlights.addAll(changedHighlights);
            // With no change there is no rebind and no scroll.
            if(!diffHighlights.isEmpty()){
                Integer firstIndex=(Integer) ListUtils3.minOrNull(diffHighlights);
                int startIndex=(firstIndex!=null?((int)firstIndex):0);
                Integer lastIndex=(Integer) ListUtils3.maxOrNull(diffHighlights);
                int endIndex=(lastIndex!=null?((int)lastIndex):(((ArrayList<MediaItem>)mediaAdapter.mediaItems).size()-1));
                // The notified range runs from the lowest to the highest changed index. Example:
                // changes {1, 4} give start 1 and count 4, so rows 2 and 3 are rebound as well.
                int rangeSize=(endIndex-startIndex)+1;
                // Payload 0 is passed with the range change so that the adapter can do a partial
                // bind instead of a full rebind.
                Integer payload=Integer.valueOf(0);
                mediaAdapter.notifyItemRangeChanged(startIndex,rangeSize,payload);
                Set<Integer> currentHighlights=mediaAdapter.highlightedPositions;
                if(currentHighlights!=null){
                    Integer scrollTarget=(Integer) ListUtils3.maxOrNull(currentHighlights);
                    if(scrollTarget!=null){
                        mediaSize=((int)scrollTarget);
                        // Scrolls only while the list is not pressed and its scroll state is
                        // neither 1 (dragging) nor 2 (settling), so user scrolling is not
                        // overridden.
                        if(!recyclerView.isPressed()&&recyclerView.getScrollState()!=1&&recyclerView.getScrollState()!=2){
                            // Clamped to the adapter's item count.
                            int scrollPosition=Math.min(mediaAdapter.getItemCount(),mediaSize);
                            recyclerView.smoothScrollToPosition(scrollPosition);
                        }
                    }
                }
            }
        }
        TraceLogger.endSection("NewCutPlayerActivity@18cb.onPlayerProgress$1L");
    }
    /**
     * Converts the LongRef byte count to megabytes with two decimals, e.g. 5242880 becomes "5.00",
     * and reports it together with position truncated to an int.
     */
    public final void reportStorageUsage(){
        ILiveOuterService service=(ILiveOuterService) ServiceManager.get().getService(ILiveOuterService.class);
        float sizeMB=((LongRef) this.owner).element;
        int sizeToKeep=(int) this.position;
        Object[] args=new Object[1];
        args[0]=Float.valueOf((sizeMB/1024.0f)/1024.0f);
        String sizeString=ViewUtils.format("%.2f",Arrays.copyOf(args,1));
        service.reportStorageCleaned(sizeToKeep,sizeString);
    }
    @Override
    public String toString(){
        return taskId+"_"+super.toString();
    }
}
