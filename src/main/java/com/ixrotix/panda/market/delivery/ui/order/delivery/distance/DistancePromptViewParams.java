/*
 * Carries one whole-number distance to the distance prompt, which shows it in bold, and moves it
 * through a Parcel.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.distance;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

public class DistancePromptViewParams extends BaseViewParams {

    public int distance;

    public DistancePromptViewParams() {
    }

    /**
     * The int is put into the prompt text unchanged, so no unit conversion happens anywhere on
     * this path.
     */
    public DistancePromptViewParams(Parcel in) {
        distance = in.readInt();
    }

    /**
     * Used when the caller already knows the distance; the no-argument constructor leaves it at 0.
     */
    public DistancePromptViewParams(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(distance);
    }

    public static final Parcelable.Creator<DistancePromptViewParams> CREATOR = new Parcelable.Creator<DistancePromptViewParams>() {
        @Override
        public DistancePromptViewParams createFromParcel(Parcel in) {
            return new DistancePromptViewParams(in);
        }

        @Override
        public DistancePromptViewParams[] newArray(int size) {
            return new DistancePromptViewParams[size];
        }
    };
}
