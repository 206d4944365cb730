/*
 * Read-only holder for one doubt: the exam it belongs to, the question text and an integer
 * approval flag.
 */
package com.appx.core.model;

public class DoubtsModel {
    private String examName;
    private int approvalFlag;
    private String question;

    public String getExamName() {
        return examName;
    }

    public int getApprovalFlag() {
        return approvalFlag;
    }

    public String getQuestion() {
        return question;
    }
}
