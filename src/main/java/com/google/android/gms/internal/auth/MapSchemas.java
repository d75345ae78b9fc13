/*
 * Exposes two map-merging schemas: a full one loaded by reflection, and a lite MapMerger that
 * always exists.
 */
package com.google.android.gms.internal.auth;

public final class MapSchemas {
    public static final MapMerger FULL_MAP_SCHEMA;
    public static final MapMerger LITE_MAP_SCHEMA;

    static {
        MapMerger mapMerger;
        try {
            mapMerger = (MapMerger)Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        }
        catch (Exception exception) {
            // Any failure to find, construct or cast the full class leaves FULL_MAP_SCHEMA null.
            mapMerger = null;
        }
        FULL_MAP_SCHEMA = mapMerger;
        LITE_MAP_SCHEMA = new MapMerger();
    }
}
