package com.tordanex.tamilrecipes.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One quiz question: its text, its choices, the choice selected (null until answered) and the
 * quiz it belongs to (details' second value is the quiz's title).
 */
public class HintState implements Parcelable {
    private TextResource hint;
    private List<ChoiceDisplay> choices;
    private ChoiceDisplay selectedChoice;
    private NamePair details;

    public HintState(TextResource hint, List<ChoiceDisplay> choices, NamePair details) {
        this.hint = hint;
        this.choices = choices;
        this.details = details;
    }

    public TextResource getHint() {
        return hint;
    }

    public List<ChoiceDisplay> getChoices() {
        return choices;
    }

    public ChoiceDisplay getSelectedChoice() {
        return selectedChoice;
    }

    public void setSelectedChoice(ChoiceDisplay selectedChoice) {
        this.selectedChoice = selectedChoice;
    }

    public Status getStatus() {
        return new Status(selectedChoice != null && selectedChoice.isCorrect());
    }

    public NamePair getDetails() {
        return details;
    }

    /** Whether the question was answered correctly. */
    public static class Status {
        private final boolean valid;

        Status(boolean valid) {
            this.valid = valid;
        }

        public boolean isValid() {
            return valid;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The selected choice is written as its position among the choices (or as itself when it is
     * none of them, like the empty choice of a time-out), so it stays one of them when read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hint.getText());
        dest.writeTypedList(choices);
        int selectedIndex = choices.indexOf(selectedChoice);
        dest.writeInt(selectedIndex);
        if (selectedIndex < 0) {
            dest.writeParcelable(selectedChoice, flags);
        }
        dest.writeString(details.getFirst());
        dest.writeString(details.getSecond());
    }

    protected HintState(Parcel in) {
        hint = new TextResource(in.readString());
        choices = new ArrayList<>();
        in.readTypedList(choices, ChoiceDisplay.CREATOR);
        int selectedIndex = in.readInt();
        if (selectedIndex >= 0) {
            selectedChoice = choices.get(selectedIndex);
        } else {
            selectedChoice = in.readParcelable(ChoiceDisplay.class.getClassLoader());
        }
        details = new NamePair();
        details.setFirst(in.readString());
        details.setSecond(in.readString());
    }

    public static final Creator<HintState> CREATOR = new Creator<HintState>() {
        @Override
        public HintState createFromParcel(Parcel source) {
            return new HintState(source);
        }

        @Override
        public HintState[] newArray(int size) {
            return new HintState[size];
        }
    };
}
