/*
 * Pairs an answer option with the indexes of the correct options.
 */
package com.appx.core.model;

import java.util.List;

public class PrinoVexOptionModel {
    private final Object option;
    private final List<Long> answers;

    public PrinoVexOptionModel(Object option, List<Long> answers) {
        this.option = option;
        this.answers = answers;
    }

    public String getText() {
        return String.valueOf(option);
    }

    public boolean isCorrect(int index) {
        // The cast to long matters because the list holds Long values, so a boxed Integer would
        // never match; null answers give false.
        return answers != null && answers.contains((long) index);
    }
}
