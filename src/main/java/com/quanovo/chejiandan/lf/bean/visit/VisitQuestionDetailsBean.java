/*
 * Holds one question with its type, id, text, remarks, an answer string and a list of answer
 * options. Type, IssueID, VisitIssueAnswer and Remarks have both accessors, Issue and Answers can
 * only be read, and AnswerValue, Title and Score can only be written. The int fields default to
 * zero and the rest to null.
 */
package com.quanovo.chejiandan.lf.bean.visit;

import java.util.ArrayList;

public class VisitQuestionDetailsBean {

    private int Type;
    private String IssueID;
    private String VisitIssueAnswer;
    private String Remarks;
    private String Issue;
    private ArrayList<VisitQuestionDetailsAnswersBean> Answers;
    private String AnswerValue;
    private String Title;
    private int Score;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getIssueID() {
        return IssueID;
    }

    public void setIssueID(String IssueID) {
        this.IssueID = IssueID;
    }

    public String getVisitIssueAnswer() {
        return VisitIssueAnswer;
    }

    public void setVisitIssueAnswer(String VisitIssueAnswer) {
        this.VisitIssueAnswer = VisitIssueAnswer;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getIssue() {
        return Issue;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes to it show up in this bean.
     */
    public ArrayList<VisitQuestionDetailsAnswersBean> getAnswers() {
        return Answers;
    }

    public void setAnswerValue(String AnswerValue) {
        this.AnswerValue = AnswerValue;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }
}
