/*
 * Keeps a ViewModelFactory on a view as a tag under the resource id R.id.evj, and answers whether
 * a key has a non-null value in RelationViewModelHolder.itemsByKey. The two tag methods act only
 * while GestureControllerSettings.enabled or GestureConfig2.enabled is true, and both use the same
 * key, so a factory stored by setGestureTag is what getGestureTag reads back. Before the key
 * lookup, the holder is filled by passing each of its entries to RelationViewModelHolder.register.
 * That happens only while RelationViewModelHolder.initialized is false and
 * RegistrySwitch.isEnabled() returns true. Shared state lives in those static fields and in the
 * views' tags; the class keeps no mutable state of its own.
 */
package app;

import android.view.View;

import com.ss.android.ugc.aweme.feed.gesture.GestureControllerSettings;

import java.util.LinkedHashMap;

import online.lihon.tiktok.R;

/**
 * Final and made only of static members, so callers never create it. Each method works on its
 * arguments or on static fields of other classes, and the feature flags are read again on every
 * call rather than cached. Changing a flag therefore changes the next call's behaviour with no
 * reset needed here.
 */
public final class RelationButtonBinder {

    /**
     * A public static final int set to a literal is a compile-time constant, so other classes copy
     * the value 0 into their own code when they compile. Changing it only takes effect in callers
     * that are recompiled.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Reads the factory stored on the view under R.id.evj, or returns null without touching the
     * view when both gesture flags are off. Example: with GestureControllerSettings.enabled true,
     * setGestureTag(v, f) followed by getGestureTag(v) returns f. If both flags are later turned
     * off, the same call returns null even though f is still held in v's tags. The view must be
     * non-null whenever either flag is on, because getTag is then called on it directly.
     */
    public static ViewModelFactory getGestureTag(View view) {
        // Either flag is enough. The second operand is read only when the first is false, so with
        // GestureControllerSettings.enabled true the value of GestureConfig2.enabled does not
        // matter here. This is the same condition setGestureTag uses, which keeps reads and writes
        // paired: a tag can only be read back under the conditions in which it could have been
        // written through this class.
        if (GestureControllerSettings.enabled || GestureConfig2.enabled) {
            // View.getTag(int) returns whatever object is stored under that id, or null if nothing
            // is. The cast succeeds for null and for a ViewModelFactory; any other object stored
            // under R.id.evj by other code makes it throw ClassCastException.
            return (ViewModelFactory) view.getTag(R.id.evj);
        }
        // Returned whenever both flags are off, so callers get null both when no factory was
        // stored and when the feature is disabled. They cannot tell the two cases apart from the
        // result.
        return null;
    }

    /**
     * Returns true only when itemsByKey maps eventType to a non-null value. A key that is absent
     * and a key mapped to null both give false. On the first call made while the switch is on and
     * initialized is false, it also runs the full registration block before looking up. That call
     * can be much slower than later ones and pays for every entry the block reads.
     */
    public static boolean hasPending(String eventType) {
        // After initialized becomes true, this test is the only extra work on each call:
        // RegistrySwitch.isEnabled() is no longer consulted and control goes straight to the
        // lookup. While initialized is false and the switch is off, no entries are registered and
        // the flag stays false. Each such call returns the result for whatever itemsByKey already
        // holds, and checks the switch again next time.
        if (!RelationViewModelHolder.initialized) {
            // Registers every entry once, on the first lookup after the switch is on
            if (RegistrySwitch.isEnabled() && !RelationViewModelHolder.initialized) {
                // The flag is set before any register call, not after the last one. A call to
                // hasPending made from inside one of the calls below therefore skips this block
                // instead of starting it over. It also means that if any entry's getter or
                // register throws, the flag is already true. Later calls then skip the block and
                // see only the entries registered before the failure.
                RelationViewModelHolder.initialized = true;
                // The calls run in the order listed, each argument fully evaluated and passed
                // before the next line starts. The lookup at the end of the method reads
                // itemsByKey only after the last call has returned. Moving a line changes only the
                // order in which register receives entries; what register does when it receives
                // them is decided by register itself.
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry001.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry002.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry003.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry004.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry005.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry006.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry007.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry008.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry009.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry010.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry011.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry012.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry013.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry014.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry015.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry016.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry017.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry018.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry019.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry020.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry021.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry022.getValue());
                // Each getValue() call here runs in the calling thread during this first lookup.
                // Whatever work a holder does to produce its value is paid for at that moment, not
                // when RelationViewModelHolder is first loaded.
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry023.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry024.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry025.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry026.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry027.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry028.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry029.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry030.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry031.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry032.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry033.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry034.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry035.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry036.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry037.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry038.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry039.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry040.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry041.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry042.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry043.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry044.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry045.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry046.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry047.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry048.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry049.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry050.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry051.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry052.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry053.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry054.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry055.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry056.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry057.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry058.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry059.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry060.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry061.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry062.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry063.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry064.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry065.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry066.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry067.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry068.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry069.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry070.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry071.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry072.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry073.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry074.getValue());
                // Unlike its neighbours, this entry comes from a getter method rather than from
                // getValue() on a holder field. Whatever the method computes runs at this point in
                // the sequence, after entries 001 to 074 have been passed to register.
                RelationViewModelHolder.register(RelationViewModelHolder.getEntry075());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry076.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry077.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry078.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry079.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry080.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry081.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry082.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry083.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry084.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry085.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry086.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry087.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry088.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry089.getValue());
                // Another getter call in the middle of the holder reads. An exception thrown by
                // any argument expression in this block stops the remaining lines from running,
                // because nothing here catches it.
                RelationViewModelHolder.register(RelationViewModelHolder.getEntry090());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry091.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry092.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry093.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry094.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry095.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry096.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry097.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry098.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry099.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry100.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry101.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry102.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry103.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry104.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry105.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry106.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry107.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry108.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry109.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry110.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry111.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry112.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry113.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry114.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry115.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry116.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry117.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry118.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry119.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry120.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry121.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry122.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry123.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry124.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry125.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry126.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry127.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry128.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry129.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry130.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry131.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry132.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry133.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry134.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry135.getValue());
                // Each entry is read inside the register call's argument list. An entry that
                // evaluates to null is still passed to register; how a null argument is handled is
                // up to register.
                RelationViewModelHolder.register(RelationViewModelHolder.getEntry136());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry137.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry138.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry139.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry140.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry141.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry142.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry143.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry144.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry145.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry146.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry147.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry148.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry149.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry150.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry151.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry152.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry153.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry154.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry155.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry156.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry157.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry158.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry159.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry160.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry161.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry162.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry163.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry164.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry165.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry166.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry167.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry168.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry169.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry170.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry171.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry172.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry173.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry174.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry175.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry176.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry177.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry178.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry179.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry180.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry181.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry182.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry183.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry184.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry185.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry186.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry187.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry188.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry189.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry190.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry191.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry192.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry193.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry194.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry195.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry196.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry197.getValue());
                // A plain static field, read as it stands at this moment. RelationViewModelHolder
                // has already been loaded and initialized by the flag read at the start of the
                // method, so its static initializers have run before this read.
                RelationViewModelHolder.register(RelationViewModelHolder.entry198);
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry199.getValue());
                // A getter call sits between two holder reads here. If getter calls are swapped
                // with field reads in this block, the entries are still evaluated one line at a
                // time, in source order.
                RelationViewModelHolder.register(RelationViewModelHolder.getEntry200());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry201.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry202.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry203.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry204.getValue());
                // Direct field reads such as this one and the next pass the field's current value.
                // If other code assigns these fields before the first lookup, the assigned value
                // is what gets registered, not the one set when the class was initialized.
                RelationViewModelHolder.register(RelationViewModelHolder.entry205);
                RelationViewModelHolder.register(RelationViewModelHolder.entry206);
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry207.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry208.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry209.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry210.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry211.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry212.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry213.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry214.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry215.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry216.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry217.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry218.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry219.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry220.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry221.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry222.getValue());
                // Adding an entry means adding a line inside this block. In a process where the
                // block has already run, the new line takes effect only if initialized is false
                // again when hasPending is next called.
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry223.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry224.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry225.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry226.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry227.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry228.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry229.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry230.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry231.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry232.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry233.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry234.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry235.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry236.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry237.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry238.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry239.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry240.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry241.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry242.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry243.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry244.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry245.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry246.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry247.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry248.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry249.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry250.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry251.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry252.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry253.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry254.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry255.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry256.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry257.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry258.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry259.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry260.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry261.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry262.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry263.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry264.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry265.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry266.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry267.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry268.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry269.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry270.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry271.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry272.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry273.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry274.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry275.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry276.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry277.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry278.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry279.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry280.getValue());
                // Three consecutive direct field reads. Since nothing is lazily evaluated for
                // them, their cost here is just the read itself, unlike the getValue() calls
                // around them.
                RelationViewModelHolder.register(RelationViewModelHolder.entry281);
                RelationViewModelHolder.register(RelationViewModelHolder.entry282);
                RelationViewModelHolder.register(RelationViewModelHolder.entry283);
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry284.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry285.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry286.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry287.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry288.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry289.getValue());
                // A getter method supplies this entry, as it does for entries 075, 090, 136 and
                // 200. Its result is passed straight to register without being stored anywhere in
                // this class.
                RelationViewModelHolder.register(RelationViewModelHolder.getEntry290());
                RelationViewModelHolder.register(RelationViewModelHolder.entry282);
                RelationViewModelHolder.register(RelationViewModelHolder.entry292);
                RelationViewModelHolder.register(RelationViewModelHolder.entry293);
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry294.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry295.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry296.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry297.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry298.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry299.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry300.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry301.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry302.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry303.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry304.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry305.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry306.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry307.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry308.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry309.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry310.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry311.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry312.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry313.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry314.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry315.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry316.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry317.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry318.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry319.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry320.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry321.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry322.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry323.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry324.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry325.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry326.getValue());
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry327.getValue());
                // Last of the 328 register calls in the block. Once it returns, the block does not
                // run again while initialized stays true, and all later calls go straight to the
                // lookup below.
                RelationViewModelHolder.register(RelationViewModelHolder.lazyEntry328.getValue());
            }
        }
        // itemsByKey is cast to the raw LinkedHashMap type, so it must hold a LinkedHashMap, or a
        // subclass, at run time, or the cast throws ClassCastException. LinkedHashMap accepts a
        // null key, so eventType may be null. The result is true only if a non-null value is
        // stored under null. Example: if itemsByKey maps "x" to an object and "y" to null,
        // hasPending("x") is true, while hasPending("y") and hasPending("z") are both false.
        return ((LinkedHashMap) RelationViewModelHolder.itemsByKey).get(eventType) != null;
    }

    /**
     * Stores the factory on the view under R.id.evj when either gesture flag is on and the view is
     * non-null; otherwise it does nothing and reports nothing. Passing a null factory while a flag
     * is on replaces any stored tag with null. After that, getGestureTag returns null for this
     * view.
     */
    public static void setGestureTag(View view, ViewModelFactory factory) {
        // The flags are checked before the view, and && stops at the first false operand. With
        // both flags off, the view is not looked at at all. With a flag on, a null view is skipped
        // silently instead of causing a NullPointerException.
        if ((GestureControllerSettings.enabled || GestureConfig2.enabled) && view != null) {
            // Uses the same id that getGestureTag reads, so the two methods stay paired. Another
            // View.setTag(int, Object) call under R.id.evj elsewhere overwrites this value. If
            // that call stores something other than a ViewModelFactory, the cast in getGestureTag
            // will throw.
            view.setTag(R.id.evj, factory);
        }
    }
}
