package com.obvolia.ifigure.bean;

/**
 * Bank lookup of a card number (app/getUserBank): the issuing bank, the card type and
 * whether the number is a valid card.
 */
public class BankData {

    private String bank;
    private String cardType;
    private boolean validated;

    public String getBank() {
        return bank;
    }

    public String getCardType() {
        return cardType;
    }

    public boolean getValidated() {
        return validated;
    }
}
