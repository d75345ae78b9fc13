/*
 * Describes a PDF document: id, name, size, modification time, path, starred flag, optional recent
 * order, a numeric type, and optional account and browser ids. Instances compare and hash by all
 * ten fields, and can be copied whole or in part through a bitmask. Parcelable support writes the
 * fields in a fixed order, and PdfFileCreator reads them back in that same order, so the two
 * methods must change together. id, name, path, starred and orderRecent are mutable, so an
 * instance's hash follows their current values.
 */
package app.pdf.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.p9_2;

public final class PdfFile implements Parcelable {
    /**
     * Android looks up a public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PdfFile> CREATOR = new PdfFileCreator();
    public long pdfId;
    public String pdfName;
    public final long pdfLength;
    public final long pdfLastModified;
    public String pdfPath;
    public boolean starred;
    public Long orderRecent;
    public final int pdfType;
    public final String account;
    public final String browserId;

    public PdfFile(long pdfId, String name, long length, long lastModified, String path, boolean starred, Long orderRecent, int pdfType, String account, String browserId) {
        ci.f_2.e("path", path);
        this.pdfId = pdfId;
        this.pdfName = name;
        this.pdfLength = length;
        this.pdfLastModified = lastModified;
        this.pdfPath = path;
        this.starred = starred;
        this.orderRecent = orderRecent;
        this.pdfType = pdfType;
        this.account = account;
        this.browserId = browserId;
    }

    /** A copy with every field (Kotlin callers call it as a data class's copy()). */
    public final PdfFile copy() {
        // 1023 is 2^10 - 1, which sets all ten field bits from 1 through 512, so every field is
        // carried over.
        return copy(this, 1023);
    }

    /**
     * Bit n of fields selects field n in declaration order: 1 id, 2 name, 4 length, 8
     * lastModified, 16 path, 32 starred, 64 orderRecent, 128 type, 256 account, 512 browserId. A
     * clear bit gives 0, null or false instead; for example, fields 17 (1 + 16) keeps only id and
     * path.
     */
    public static PdfFile copy(PdfFile pdfFile, int fields) {
        long id = (fields & 1) != 0 ? pdfFile.pdfId : 0L;
        String name = (fields & 2) != 0 ? pdfFile.pdfName : null;
        long length = (fields & 4) != 0 ? pdfFile.pdfLength : 0L;
        long lastModified = (fields & 8) != 0 ? pdfFile.pdfLastModified : 0L;
        String path = (fields & 16) != 0 ? pdfFile.pdfPath : null;
        boolean isStarred = (fields & 32) != 0 ? pdfFile.starred : false;
        Long recent = (fields & 64) != 0 ? pdfFile.orderRecent : null;
        int type = (fields & 128) != 0 ? pdfFile.pdfType : 0;
        String accountName = (fields & 256) != 0 ? pdfFile.account : null;
        String idBrowser = (fields & 512) != 0 ? pdfFile.browserId : null;

        pdfFile.getClass();
        ci.f_2.e("path", path);

        return new PdfFile(id, name, length, lastModified, path, isStarred, recent, type, accountName, idBrowser);
    }

    @Override
    public final int hashCode() {
        long id = this.pdfId;
        String name = this.pdfName;
        // Longs are folded to an int by XORing their high and low halves. A null name,
        // orderRecent, account or browserId adds 0, and each field is followed by a multiply by 31
        // in declaration order.
        int nameHash = ((((int) (id ^ (id >>> 32))) * 31) + (name == null ? 0 : name.hashCode())) * 31;
        long length = this.pdfLength;
        long lastModified = this.pdfLastModified;
        int starredHash = (p9_2.c(this.pdfPath, (((nameHash + ((int) (length ^ (length >>> 32)))) * 31) + ((int) (lastModified ^ (lastModified >>> 32)))) * 31, 31) + (this.starred ? 1 : 0)) * 31;
        Long recent = this.orderRecent;
        int typeHash = (((starredHash + (recent == null ? 0 : recent.hashCode())) * 31) + this.pdfType) * 31;
        String accountName = this.account;
        int accountHash = (typeHash + (accountName == null ? 0 : accountName.hashCode())) * 31;
        String idBrowser = this.browserId;
        return accountHash + (idBrowser != null ? idBrowser.hashCode() : 0);
    }

    public PdfFile(long id, String name, long length, long lastModified, String path) {
        // Convenience form for a plain file: not starred, no recent order, type 0, and no account
        // or browser id.
        this(id, name, length, lastModified, path, false, null, 0, null, null);
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfFile)) {
            return false;
        }
        PdfFile pdfFile = (PdfFile) obj;
        if (this.pdfId != pdfFile.pdfId) {
            return false;
        }
        if (!ci.f_2.a(this.pdfName, pdfFile.pdfName)) {
            return false;
        }
        if (this.pdfLength != pdfFile.pdfLength) {
            return false;
        }
        if (this.pdfLastModified != pdfFile.pdfLastModified) {
            return false;
        }
        if (!ci.f_2.a(this.pdfPath, pdfFile.pdfPath)) {
            return false;
        }
        if (this.starred != pdfFile.starred) {
            return false;
        }
        if (!ci.f_2.a(this.orderRecent, pdfFile.orderRecent)) {
            return false;
        }
        if (this.pdfType != pdfFile.pdfType) {
            return false;
        }
        if (!ci.f_2.a(this.account, pdfFile.account)) {
            return false;
        }
        if (!ci.f_2.a(this.browserId, pdfFile.browserId)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The labels isStarred, type and idBrowser differ from the field names starred, pdfType
        // and browserId.
        return "PdfFile(id=" + this.pdfId + ", name=" + this.pdfName + ", length=" + this.pdfLength + ", lastModified=" + this.pdfLastModified + ", path=" + this.pdfPath + ", isStarred=" + this.starred + ", orderRecent=" + this.orderRecent + ", type=" + this.pdfType + ", account=" + this.account + ", idBrowser=" + this.browserId + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ci.f_2.e("out", parcel);
        parcel.writeLong(this.pdfId);
        parcel.writeString(this.pdfName);
        parcel.writeLong(this.pdfLength);
        parcel.writeLong(this.pdfLastModified);
        parcel.writeString(this.pdfPath);
        parcel.writeInt(this.starred ? 1 : 0);
        Long recent = this.orderRecent;
        // writeLong takes a primitive, so a 0 or 1 presence flag goes first and the long is
        // written only when the flag is 1. createFromParcel reads the flag first to know whether a
        // long follows.
        if (recent == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(recent.longValue());
        }
        parcel.writeInt(this.pdfType);
        parcel.writeString(this.account);
        parcel.writeString(this.browserId);
    }

    public static final class PdfFileCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            ci.f_2.e("parcel", parcel);
            // Reads must follow the write order in writeToParcel exactly; a missed or extra read
            // shifts every later value.
            long id = parcel.readLong();
            String name = parcel.readString();
            long length = parcel.readLong();
            long lastModified = parcel.readLong();
            String path = parcel.readString();
            boolean isStarred = parcel.readInt() != 0;
            Long recent = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            int type = parcel.readInt();
            String accountName = parcel.readString();
            String idBrowser = parcel.readString();

            PdfFile pdfFile = new PdfFile(id, name, length, lastModified, path, isStarred, recent, type, accountName, idBrowser);
            return pdfFile;
        }

        @Override
        public final Object[] newArray(int size) {
            // Called by the framework when it needs a typed array of PdfFile.
            return new PdfFile[size];
        }
    }
}
