/*
 * A four-argument callback run when the thumbnail map row binds; it receives the row's view
 * holder, the form item list and a map center. It scans the items by DTO type. If a type 19 item
 * exists and the type 12 item has text, or if no center is given, it shrinks the map container to
 * zero size and hides it. Otherwise it updates the field view's required marker from the type 13
 * item's autofill result, recording the first region's geoNameId when that result asks for a
 * region update. It then swaps the map fragment into its container and registers a MapLoadCallback
 * with the map loader.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.ThumbnailMapViewHolder;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class ThumbnailMapBindAction extends Lambda implements Function4 {
    public final ViewGroup container;
    public final ThumbnailMapViewHolder mapViewHolder;

    public ThumbnailMapBindAction(ViewGroup viewGroup, ThumbnailMapViewHolder thumbnailMapViewHolder) {
        super(4);
        this.container = viewGroup;
        this.mapViewHolder = thumbnailMapViewHolder;
    }

    @Override
    public Object invoke(Object viewHolder, Object list, Object latLng, Object bool) {
        RecyclerView.ViewHolder resetRecyclerViewHolder = (RecyclerView.ViewHolder) viewHolder;
        List vmList = (List) list;
        LatLng center = (LatLng) latLng;
        boolean hasType19Item = false;
        // First pass: stops at the first item whose DTO type is 19; each item needs a non-null dto
        // or this throws.
        Iterator typeIterator = vmList.iterator();
        while (true) {
            if (typeIterator.hasNext()) {
                Integer type = ((InputItemState) typeIterator.next()).dto.type;
                if (type != null && type.intValue() == 19) {
                    hasType19Item = true;
                    break;
                }
            } else {
                break;
            }
        }
        InputItemState valueItem = null;
        // Second pass finds the first type 12 item; the toString of its value decides whether the
        // field has text.
        Iterator valueIterator = vmList.iterator();
        while (true) {
            if (valueIterator.hasNext()) {
                InputItemState item = (InputItemState) valueIterator.next();
                Integer itemType = item.dto.type;
                if (itemType != null && itemType.intValue() == 12) {
                    valueItem = item;
                    break;
                }
            } else {
                break;
            }
        }
        String valueText = valueItem != null && valueItem.value != null ? valueItem.value.toString() : null;
        boolean isValueEmpty = StringUtils.isEmpty(valueText);
        // && binds tighter than ||, so the test is (type 19 present and text non-empty) or center
        // null. A null center hides the map even when no type 19 item exists.
        if (hasType19Item && !isValueEmpty || center == null) {
            // Collapse and hide the map container
            ViewGroup mapContainer = this.container;
            // The layout params are zeroed in place, reapplied, the height is set again, and then
            // the container is hidden; each step is skipped when the container or its params are
            // null.
            ViewGroup.LayoutParams layoutParams = mapContainer != null ? mapContainer.getLayoutParams() : null;
            if (layoutParams != null) {
                layoutParams.width = DimenUtils.toPx(DpConverter.toPx(0));
                layoutParams.height = DimenUtils.toPx(DpConverter.toPx(0));
            }
            ViewGroup paramsContainer = this.container;
            if (paramsContainer != null) {
                ViewUtils.applyLayoutParams(layoutParams, paramsContainer);
            }
            ViewGroup heightContainer = this.container;
            if (heightContainer != null) {
                DensityUtils2.setLayoutHeight(DimenUtils.toPx(DpConverter.toPx(0)), heightContainer);
            }
            ViewGroup hiddenContainer = this.container;
            if (hiddenContainer != null) {
                ViewUtils.setVisibility(8, hiddenContainer);
            }
        } else {
            View view = resetRecyclerViewHolder.itemView;
            // Only a FormFieldView item view gets its marker updated; any other view goes straight
            // to the map setup.
            FormFieldView fieldView = view instanceof FormFieldView ? (FormFieldView) view : null;
            if (fieldView != null) {
                ThumbnailMapViewHolder markerHolder = this.mapViewHolder;
                InputItemState autoFillItem = null;
                // Third pass finds the first type 13 item, whose autofill result drives the
                // marker.
                Iterator autoFillIterator = vmList.iterator();
                while (true) {
                    if (autoFillIterator.hasNext()) {
                        InputItemState item = (InputItemState) autoFillIterator.next();
                        Integer itemType = item.dto.type;
                        if (itemType != null && itemType.intValue() == 13) {
                            autoFillItem = item;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                AutoFillResult autoFillStates = autoFillItem != null ? autoFillItem.autoFillResult : null;
                if (autoFillStates != null) {
                    Integer code = autoFillStates.code;
                    int needUpdate = AddressUpdateStatus.ADDRESS_REGION_NEED_UPDATE.getValue();
                    // Only the region-update code adds an id. The contains check keeps geoNameIds
                    // free of duplicates, and a null region list or no first region adds nothing.
                    if (code != null && code.intValue() == needUpdate) {
                        // Remember the first region's id so it is updated later
                        List<Region> regions = markerHolder.getViewModel().regions;
                        Region region = regions != null ? ListUtils3.firstOrNull(regions) : null;
                        String geoNameId = region != null ? region.geoNameId : null;
                        if (geoNameId != null && !markerHolder.getViewModel().geoNameIds.contains(geoNameId)) {
                            markerHolder.getViewModel().geoNameIds.add(geoNameId);
                        }
                    }
                }
                // Runs even when no type 13 item or autofill result exists, passing null.
                RequiredMarker.apply(true, autoFillStates, fieldView);
            }
            ThumbnailMapViewHolder holder = this.mapViewHolder;
            ViewGroup callbackContainer = this.container;
            AddressEditFragment addressEditFragment = holder.fragment;
            // With no map fragment, or no parent fragment manager, no transaction is made.
            Fragment mapFragment = addressEditFragment.mapFragment;
            if (mapFragment != null) {
                FragmentManager parentFragmentManager = addressEditFragment.getParentManager();
                FragmentTransaction transaction = parentFragmentManager != null ? parentFragmentManager.LJIIJ() : null;
                if (transaction != null) {
                    transaction.replace(R.id.z23, mapFragment, null);
                }
                if (transaction != null) {
                    transaction.commit();
                }
            }
            // The start time is taken before waiting so MapLoadCallback gets the moment loading
            // began.
            long startTime = System.currentTimeMillis();
            MapLoader mapLoader = holder.fragment.mapLoader;
            if (mapLoader != null) {
                // With no map loader the callback is never registered, and the map setup ends
                // here.
                mapLoader.onReady(new MapLoadCallback(holder, center, callbackContainer, startTime));
            }
        }
        return Unit.INSTANCE;
    }
}
