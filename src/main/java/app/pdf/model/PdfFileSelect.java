/*
 * Wraps a PdfFile with a selection flag and an optional password, for lists where files are
 * picked. copy gives a new wrapper around the same PdfFile object, so the copy's own selected and
 * password are independent, but changes to the file's mutable fields show through both. Equality
 * and hashing combine the wrapped file's own equals and hashCode with the flag and the password.
 * When parcelled, the wrapped file's fields come first, then the flag as an int, then the password
 * string.
 */
package app.pdf.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PdfFileSelect implements Parcelable {
    public static final Parcelable.Creator<PdfFileSelect> CREATOR = new PdfFileSelectCreator();
    public final PdfFile pdfFile;
    public boolean selected;
    public String password;

    public PdfFileSelect(PdfFile pdfFile, boolean selected, String password) {
        ci.f_2.e("pdfFile", pdfFile);
        this.pdfFile = pdfFile;
        this.selected = selected;
        this.password = password;
    }

    // Kotlin callers read and write the flag as isSelected and copy an item with copy().
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PdfFileSelect copy() {
        return copy(this);
    }

    public static PdfFileSelect copy(PdfFileSelect pdfFileSelect) {
        PdfFile pdfFile = pdfFileSelect.pdfFile;
        boolean isSelected = pdfFileSelect.selected;
        String pass = pdfFileSelect.password;
        pdfFileSelect.getClass();
        ci.f_2.e("pdfFile", pdfFile);
        // The same pdfFile reference is passed on, not a new PdfFile.
        return new PdfFileSelect(pdfFile, isSelected, pass);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfFileSelect)) {
            return false;
        }
        PdfFileSelect pdfFileSelect = (PdfFileSelect) obj;
        if (!ci.f_2.a(this.pdfFile, pdfFileSelect.pdfFile)) {
            return false;
        }
        if (this.selected != pdfFileSelect.selected) {
            return false;
        }
        return ci.f_2.a(this.password, pdfFileSelect.password);
    }

    @Override
    public final int hashCode() {
        int fileHash = this.pdfFile.hashCode() * 31;
        boolean isSelected = this.selected;
        // A null password adds 0 to the hash. A change to any of the wrapped file's mutable fields
        // also changes this hash.
        int selectedHash = (fileHash + (isSelected ? 1 : isSelected ? 1 : 0)) * 31;
        String pass = this.password;
        return selectedHash + (pass == null ? 0 : pass.hashCode());
    }

    @Override
    public final String toString() {
        return "PdfFileSelect(pdfFile=" + this.pdfFile + ", isSelected=" + this.selected + ", password=" + this.password + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ci.f_2.e("out", parcel);
        // Delegating to PdfFile.writeToParcel puts the file's fields first, so PdfFile.CREATOR can
        // read them back before this class reads its own two values.
        this.pdfFile.writeToParcel(parcel, flags);
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeString(this.password);
    }

    public static final class PdfFileSelectCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ci.f_2.e("parcel", parcel);
            // Java evaluates arguments left to right, so the file's fields, then the flag, then
            // the password are read in the order writeToParcel wrote them.
            PdfFileSelect pdfFileSelect = new PdfFileSelect(
                    PdfFile.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString());
            return pdfFileSelect;
        }

        @Override
        public final Object[] newArray(int size) {
            return new PdfFileSelect[size];
        }
    }
}
