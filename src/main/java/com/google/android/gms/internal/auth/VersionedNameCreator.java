package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionedNameCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        int n2 = parcel.dataPosition();
        String string = null;
        int n3 = 0;
        while (n2 < n) {
            int n4 = parcel.readInt();
            switch ((char)n4) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, n4);
                    break;
                }
                case '\u0002': {
                    string = SafeParcelReader.createString(parcel, n4);
                    break;
                }
                case '\u0001': {
                    n3 = SafeParcelReader.readInt(parcel, n4);
                }
            }
            n2 = parcel.dataPosition();
        }
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new VersionedName(n3, string);
    }

    @Override
    public final Object[] newArray(int n) {
        return new VersionedName[n];
    }
}
