/*
 * Holds one doubt with its answer as thirteen immutable strings, set once in the constructor.
 */
package com.appx.core.model;

public class DoubtListDataModel {
    private final String courseId;
    private final String createdAt;
    private final String doubt;
    private final String examId;
    private final String status;
    private final String image;
    private final String answer;
    private final String answerImage;
    private final String answeredBy;
    private final String updatedAt;
    private final String userId;
    private final String userName;
    private final String userImage;

    /**
     * All thirteen parameters are Strings, so arguments given in the wrong order still compile.
     * Callers must follow this order: course and creation time, doubt, exam and status, then
     * image, answer, answer image, who answered and update time, and last the user's id, name and
     * image.
     */
    public DoubtListDataModel(String courseId, String createdAt, String doubt, String examId, String status, String image,
                              String answer, String answerImage, String answeredBy, String updatedAt, String userId,
                              String userName, String userImage) {
        this.courseId = courseId;
        this.createdAt = createdAt;
        this.doubt = doubt;
        this.examId = examId;
        this.status = status;
        this.image = image;
        this.answer = answer;
        this.answerImage = answerImage;
        this.answeredBy = answeredBy;
        this.updatedAt = updatedAt;
        this.userId = userId;
        this.userName = userName;
        this.userImage = userImage;
    }
}
