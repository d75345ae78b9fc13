package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelWriter;
import safeparcel.ParcelableBase;

/**
 * Writes versionCode as field 1 and name as field 2. VersionedNameCreator reads these ids back and
 * skips any others.
 */
public final class VersionedName
extends ParcelableBase {
    public static final Parcelable.Creator<VersionedName> CREATOR = new VersionedNameCreator();
    public final int versionCode;
    public String name;

    /**
     * Defaults versionCode to 1 and leaves name null.
     */
    public VersionedName() {
        this.versionCode = 1;
    }

    public VersionedName(int n, String string) {
        this.versionCode = n;
        this.name = string;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int n2 = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.finishHeader(parcel, n2);
    }
}
