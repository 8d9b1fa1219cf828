package com.lanlaria.lanlaria_sdk.models.output;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of the output models that the shared ModelParcelCreator leaves out; kind 0 is
 * Purpose, read in its writeToParcel order.
 */
@SuppressWarnings("rawtypes")
public final class OutputModelCreator implements Parcelable.Creator {

    private final int kind;

    public OutputModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind != 0) throw new IllegalArgumentException("kind " + kind);
        Purpose purpose = new Purpose();
        purpose.code = in.readString();
        purpose.refUri = in.readString();
        purpose.text = in.readString();
        purpose.category = in.readParcelable(Category.class.getClassLoader());
        return purpose;
    }

    @Override
    public Object[] newArray(int size) {
        return new Purpose[size];
    }
}
