/*
 * Holds one answer option with its id, answer text and score, read-only, with the score zero on a
 * new instance.
 */
package com.quanovo.chejiandan.lf.bean.visit;

public class VisitQuestionDetailsAnswersBean {

    private String id;
    private int score;
    private String answer;

    public String getId() {
        return id;
    }

    public int getScore() {
        return score;
    }

    public String getAnswer() {
        return answer;
    }
}
