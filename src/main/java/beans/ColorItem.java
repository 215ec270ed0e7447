/*
 * A text colour or background choice of the LED editor. Types: 0 a solid colour (resId is a colour
 * resource), 1 a gradient of three colour resources, 2 a preset image (resId is a drawable), 3 a
 * picture from the gallery (uri; the picture itself is kept by ImageCacheUtil).
 */
package beans;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ColorItem implements Parcelable {
    public int type;
    public int index;
    public int resId;
    public int startColor;
    public int centerColor;
    public int endColor;
    public Uri uri;

    public ColorItem(int type, int index, int resId) {
        this.type = type;
        this.index = index;
        this.resId = resId;
    }

    public ColorItem(int type, int index, int startColor, int centerColor, int endColor) {
        this.type = type;
        this.index = index;
        this.startColor = startColor;
        this.centerColor = centerColor;
        this.endColor = endColor;
    }

    public ColorItem(int type, int index, Uri uri) {
        this.type = type;
        this.index = index;
        this.uri = uri;
    }

    /** The swatch or background of a colour item: the solid colour, or the gradient left to right. */
    public Drawable getDrawable(Context context) {
        if (type != 1) {
            return context.getDrawable(resId);
        }
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                context.getColor(startColor), context.getColor(centerColor), context.getColor(endColor)});
    }

    protected ColorItem(Parcel in) {
        type = in.readInt();
        index = in.readInt();
        resId = in.readInt();
        startColor = in.readInt();
        centerColor = in.readInt();
        endColor = in.readInt();
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(index);
        dest.writeInt(resId);
        dest.writeInt(startColor);
        dest.writeInt(centerColor);
        dest.writeInt(endColor);
        dest.writeParcelable(uri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ColorItem> CREATOR = new Creator<ColorItem>() {
        @Override
        public ColorItem createFromParcel(Parcel in) {
            return new ColorItem(in);
        }

        @Override
        public ColorItem[] newArray(int size) {
            return new ColorItem[size];
        }
    };
}
