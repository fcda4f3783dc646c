package com.tordanex.tamilrecipes.model;

import com.tordanex.tamilrecipes.font.QuizUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the quiz questions from R.raw.quiz_tk. Its first line is the quiz's title; after it come
 * the questions, separated by blank lines, each a line of question text followed by one line per
 * choice, the correct choice marked by a leading '*'.
 */
public class SettingsHolder {

    /** A new list of unanswered questions on each call. */
    public List<HintState> getQuestions() {
        List<HintState> questions = new ArrayList<>();
        String[] lines = QuizUtils.loadQuizText().split("\r?\n");
        NamePair details = new NamePair();
        details.setSecond(lines[0].trim());
        String question = null;
        List<ChoiceDisplay> choices = new ArrayList<>();
        for (int i = 1; i <= lines.length; i++) {
            String line = i < lines.length ? lines[i].trim() : "";
            if (line.isEmpty()) {
                if (question != null) {
                    questions.add(new HintState(new TextResource(question), choices, details));
                }
                question = null;
                choices = new ArrayList<>();
            } else if (question == null) {
                question = line;
            } else if (line.startsWith("*")) {
                choices.add(new ChoiceDisplay(line.substring(1).trim(), true));
            } else {
                choices.add(new ChoiceDisplay(line, false));
            }
        }
        return questions;
    }
}
