package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class VersionedNameCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.readHeader(parcel);
        int n2 = parcel.dataPosition();
        String string = null;
        int n3 = 0;
        while (n2 < n) {
            int n4 = parcel.readInt();
            switch ((char)n4) {
                default: {
                    ParcelReader.skipField(parcel, n4);
                    break;
                }
                case '\u0002': {
                    string = ParcelReader.readString(parcel, n4);
                    break;
                }
                case '\u0001': {
                    n3 = ParcelReader.readInt(parcel, n4);
                }
            }
            n2 = parcel.dataPosition();
        }
        ParcelReader.ensureAtEnd(parcel, n);
        return new VersionedName(n3, string);
    }

    @Override
    public final Object[] newArray(int n) {
        return new VersionedName[n];
    }
}
