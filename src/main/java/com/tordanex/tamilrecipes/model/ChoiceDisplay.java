/*
 * A parcelable answer option holding its text and whether it is the correct choice. HintState
 * parcels lists of these through CREATOR.
 */
package com.tordanex.tamilrecipes.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer option of a question. The no-argument form stands for "no answer": no text, not
 * correct.
 */
public class ChoiceDisplay implements Parcelable {
    private String text;
    private boolean correct;

    public ChoiceDisplay() {
    }

    public ChoiceDisplay(String text, boolean correct) {
        this.text = text;
        this.correct = correct;
    }

    public String getText() {
        return text;
    }

    public boolean isCorrect() {
        return correct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        // A boolean is stored as one byte, 1 or 0; reading treats any nonzero byte as true.
        dest.writeByte((byte) (correct ? 1 : 0));
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, text then flag; changing one order
     * breaks the other.
     */
    protected ChoiceDisplay(Parcel in) {
        text = in.readString();
        correct = in.readByte() != (byte) 0;
    }

    public static final Creator<ChoiceDisplay> CREATOR = new Creator<ChoiceDisplay>() {
        @Override
        public ChoiceDisplay createFromParcel(Parcel source) {
            return new ChoiceDisplay(source);
        }

        @Override
        public ChoiceDisplay[] newArray(int size) {
            return new ChoiceDisplay[size];
        }
    };
}
