/*
 * A shape overlay of the LED editor: its id (what SHAPE_KEY stores and the lock lists name), its
 * position in the list and its tile image.
 */
package beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PaidItem implements Parcelable {
    public int id;
    public int index;
    public int resId;

    public PaidItem(int id, int index, int resId) {
        this.id = id;
        this.index = index;
        this.resId = resId;
    }

    protected PaidItem(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(index);
        dest.writeInt(resId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaidItem> CREATOR = new Creator<PaidItem>() {
        @Override
        public PaidItem createFromParcel(Parcel in) {
            return new PaidItem(in);
        }

        @Override
        public PaidItem[] newArray(int size) {
            return new PaidItem[size];
        }
    };
}
