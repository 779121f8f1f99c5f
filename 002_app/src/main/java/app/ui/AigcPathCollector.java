/*
 * Collects the distinct, non-null labels that AigcLabelUtil.resolveLabel maps from a
 * VideoPublishEditModel's media paths, using the AIGC info map held by its tangram persistence
 * model. invoke walks the preview's video segments first and then the image album's images. For
 * segments it resolves the video path and original import path; for images it resolves the source
 * path, original import path and real import path. Every result goes into one insertion-ordered
 * set. With no tangram model, or a null or empty map, the shared empty list is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.tangram.TangramPersistenceModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.ugc.aweme.creation.base.AIGCInfoModel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class AigcPathCollector extends LambdaBase implements Function1 {
   @Override
   public final Object invoke(Object input) {
      // The argument must be a VideoPublishEditModel; any other type throws ClassCastException
      // here.
      VideoPublishEditModel model = (VideoPublishEditModel)input;
      TangramPersistenceModel tangramModel = model.creativeModel.tangramPersistenceModel;
      if (tangramModel == null) {
         return EmptyListHolder.INSTANCE;
      } else {
         Map<String, AIGCInfoModel> aigcInfoModelMap = tangramModel.getAigcInfoModelMap();
         // A null or empty map means nothing can resolve, so both media walks are skipped and the
         // empty list is returned.
         if (aigcInfoModelMap != null && !aigcInfoModelMap.isEmpty()) {
            EditPreviewInfo previewInfo = model.getPreviewInfo();
            List items;
            if (previewInfo != null) {
               items = previewInfo.getVideoList();
            } else {
               items = null;
            }

            // A missing preview or a null video list counts as no segments, so the loop below
            // simply runs zero times.
            if (items == null) {
               items = EmptyListHolder.INSTANCE;
            }

            // LinkedHashSet drops repeats while keeping insertion order: if two segments resolve
            // to the same label, it appears once, at the position of the first.
            HashSet<String> labels = new LinkedHashSet<>();
            Iterator segmentIterator = items.iterator();

            String label;
            while(segmentIterator.hasNext()) {
               EditVideoSegment segment = (EditVideoSegment)segmentIterator.next();
               // Segments pass null as the first argument; only the image loop below supplies a
               // system id.
               label = AigcLabelUtil.resolveLabel(null, segment.getVideoPath(), aigcInfoModelMap);
               if (label != null) {
                  labels.add(label);
               }

               label = segment.getOriginImportPath();
               if (label != null) {
                  String importLabel = AigcLabelUtil.resolveLabel(null, label, aigcInfoModelMap);
                  if (importLabel != null) {
                     labels.add(importLabel);
                  }
               }
            }

            ImageAlbumData imageAlbumData = model.getImageAlbumData();
            if (imageAlbumData != null) {
               items = imageAlbumData.getImageList();
            } else {
               items = null;
            }

            if (items == null) {
               items = EmptyListHolder.INSTANCE;
            }

            Iterator imageIterator = items.iterator();

            while(imageIterator.hasNext()) {
               SingleImageData image = (SingleImageData)imageIterator.next();
               // getSrcImageInfo() is dereferenced without a check, so every image in the album
               // must carry source image info.
               label = AigcLabelUtil.resolveLabel(image.getSystemId(), image.getSrcImageInfo().getPath(), aigcInfoModelMap);
               if (label != null) {
                  labels.add(label);
               }

               ImportVideoInfo originAlbumImageData = image.getOriginAlbumImageData();
               if (originAlbumImageData != null) {
                  label = originAlbumImageData.getOriginImportPath();
               } else {
                  label = null;
               }

               if (label != null) {
                  label = AigcLabelUtil.resolveLabel(null, label, aigcInfoModelMap);
                  if (label != null) {
                     labels.add(label);
                  }
               }

               // The real import path is resolved separately from the original import path, so
               // both can add a label for the same image.
               originAlbumImageData = image.getOriginAlbumImageData();
               if (originAlbumImageData != null) {
                  label = originAlbumImageData.getRealImportPath();
               } else {
                  label = null;
               }

               if (label != null) {
                  label = AigcLabelUtil.resolveLabel(null, label, aigcInfoModelMap);
                  if (label != null) {
                     labels.add(label);
                  }
               }
            }

            return CollectionConverter.toList(labels);
         } else {
            return EmptyListHolder.INSTANCE;
         }
      }
   }

   public AigcPathCollector() {
      super(1);
   }
}
