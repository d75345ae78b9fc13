/*
 * Carries a name with an integer version code across a Parcel in safe-parcel format: field 1 holds
 * the version and field 2 the name, and VersionedNameCreator reads them back, skipping unknown
 * field ids.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class VersionedName
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedName> CREATOR = new VersionedNameCreator();
    public final int versionCode;
    public String name;

    /**
     * The no-arg form sets version code 1 and leaves name null.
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
        // The header position returned here is needed by finishObjectHeader to fill in the
        // object's length once the fields are written.
        int n2 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // false means a null name is left out of the parcel, so reading it back yields null.
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.finishObjectHeader(parcel, n2);
    }
}
