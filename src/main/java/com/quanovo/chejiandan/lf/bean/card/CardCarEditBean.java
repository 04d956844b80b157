package com.quanovo.chejiandan.lf.bean.card;

/**
 * One car of a card, sent in the cardCarList of the car-state update.
 */
public class CardCarEditBean {

    private String carId;
    private String customerId;

    public CardCarEditBean(String carId, String customerId) {
        this.carId = carId;
        this.customerId = customerId;
    }
}
