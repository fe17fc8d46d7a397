/*
 * Parcelable settings for NormalPromptDialogFragment: four texts and a cancel flag, set through
 * chained setters that return this. The no-argument constructor makes the dialog cancellable by
 * default, so callers that want a forced choice call setCancelable(false), as both loading-screen
 * prompts do.
 */
package com.ixrotix.panda.market.delivery.ui.other.prompt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

public class NormalPromptViewParams extends BaseViewParams {

    public String promptTitle;
    public String promptContent;
    public String negativeBtnText;
    public String positiveBtnText;
    public boolean cancelable;

    public NormalPromptViewParams() {
        setCancelable(true);
    }

    /**
     * Reads the four strings and the flag in the order writeToParcel writes them; any nonzero byte
     * reads as true.
     */
    public NormalPromptViewParams(Parcel in) {
        promptTitle = in.readString();
        promptContent = in.readString();
        negativeBtnText = in.readString();
        positiveBtnText = in.readString();
        cancelable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(promptTitle);
        dest.writeString(promptContent);
        dest.writeString(negativeBtnText);
        dest.writeString(positiveBtnText);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (cancelable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds params from a Parcel, e.g. when they are passed inside a Bundle.
     */
    public static final Parcelable.Creator<NormalPromptViewParams> CREATOR =
            new Parcelable.Creator<NormalPromptViewParams>() {
                @Override
                public NormalPromptViewParams createFromParcel(Parcel in) {
                    return new NormalPromptViewParams(in);
                }

                @Override
                public NormalPromptViewParams[] newArray(int size) {
                    return new NormalPromptViewParams[size];
                }
            };

    public String getNegativeBtnText() {
        return negativeBtnText;
    }

    public String getPositiveBtnText() {
        return positiveBtnText;
    }

    public String getPromptContent() {
        return promptContent;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * set if is cancelable
     *
     * @param cancelable if is cancelable
     * @return view params
     */
    public NormalPromptViewParams setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public NormalPromptViewParams setNegativeBtnText(String negativeBtnText) {
        this.negativeBtnText = negativeBtnText;
        return this;
    }

    public NormalPromptViewParams setPositiveBtnText(String positiveBtnText) {
        this.positiveBtnText = positiveBtnText;
        return this;
    }

    public NormalPromptViewParams setPromptContent(String promptContent) {
        this.promptContent = promptContent;
        return this;
    }

    public NormalPromptViewParams setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
        return this;
    }

}
