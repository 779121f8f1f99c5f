/*
 * One-argument mappers that turn any non-null input into a SelectionSummary. The summary holds
 * whether a host's selection config passes SelectionChecker.check with two stored bounds, plus the
 * current size of a captured list. The two constructors differ only in the host type, and the
 * branch must match it: 0 reads an AlbumNextStepFragment and 1 a MaterialSelectionHost.
 */
package kotlin.jvm.internal;

import app.ui.AlbumNextStepFragment;
import app.ui.LambdaBase;
import app.ui.MaterialSelectionHost;
import app.ui.SelectionChecker;
import app.ui.SelectionSummary;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class MaterialListSizeMapper extends LambdaBase implements Function1 {
    public final int branch;

    public Object items;

    public Object host;

    public int firstBound;

    public int secondBound;

    /**
     * Constructor meant for branch 1, whose path casts host to MaterialSelectionHost.
     */
    public MaterialListSizeMapper(List list, MaterialSelectionHost materialSelectionHost, int i, int i2, int i3) {
        super(1);
        this.branch = i3;
        this.items = list;
        this.host = materialSelectionHost;
        this.firstBound = i;
        this.secondBound = i2;
    }

    public static final Object mapAlbumSelection(MaterialListSizeMapper materialListSizeMapper, Object obj) {
        // The list is read when the mapper is invoked, not when it is constructed, so items added
        // in between are counted.
        int size = ((List) materialListSizeMapper.items).size();
        boolean matches = SelectionChecker.check(((AlbumNextStepFragment) materialListSizeMapper.host).getSelectionConfig(), materialListSizeMapper.firstBound, materialListSizeMapper.secondBound);
        // getClass() throws NullPointerException for a null argument; apart from that, the
        // argument is not used.
        obj.getClass();
        return new SelectionSummary(matches, size);
    }

    public MaterialListSizeMapper(List list, AlbumNextStepFragment albumNextStepFragment, int i, int i2, int i3) {
        super(1);
        this.branch = i3;
        this.items = list;
        this.host = albumNextStepFragment;
        this.firstBound = i;
        this.secondBound = i2;
    }

    public static final Object mapMaterialSelection(MaterialListSizeMapper materialListSizeMapper, Object obj) {
        int size = ((List) materialListSizeMapper.items).size();
        boolean matches = SelectionChecker.check(((MaterialSelectionHost) materialListSizeMapper.host).getSelectionConfig(), materialListSizeMapper.firstBound, materialListSizeMapper.secondBound);
        obj.getClass();
        return new SelectionSummary(matches, size);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                return mapAlbumSelection(this, obj);
            case 1:
                return mapMaterialSelection(this, obj);
            default:
                return null;
        }
    }
}
