package com.appx.core.model;

public class DoubtsModel {
    private String examName;
    private int approvalFlag;

    public String getExamName() {
        return examName;
    }

    public int getApprovalFlag() {
        return approvalFlag;
    }
}
