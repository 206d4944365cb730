/*
 * Quiz question with its solution. The correct option comes from the correct_option key and is
 * kept as a String, not a number.
 */
package com.appx.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizQuestionsModel {
    private String question;
    private String solution;
    @SerializedName("correct_option")
    private String correctOption;

    public String getQuestion() {
        return question;
    }

    public String getSolution() {
        return solution;
    }

    public String getCorrectOption() {
        return correctOption;
    }
}
