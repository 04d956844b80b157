/*
 * Read-only holder for a question's code, questionnaireID, id and title. With no setters and no
 * constructor arguments, each field stays null unless written directly, for example by reflection.
 */
package com.quanovo.chejiandan.lf.bean.visit;

public class VisitQuestionBean {

    private String code;
    private String questionnaireID;
    private String id;
    private String title;

    public String getCode() {
        return code;
    }

    public String getQuestionnaireID() {
        return questionnaireID;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
