/*
 * Pairs one ExperienceCardObject with its list of ExperienceCardProjectObject entries. Both are
 * returned as held, without copying.
 */
package com.quanovo.chejiandan.bean.marketing;

import java.util.ArrayList;

public class ExperienceCardDetailObject {

    private ExperienceCardObject card;
    private ArrayList<ExperienceCardProjectObject> cardItems;

    public ExperienceCardObject getCard() {
        return card;
    }

    public ArrayList<ExperienceCardProjectObject> getCardItems() {
        return cardItems;
    }

}
