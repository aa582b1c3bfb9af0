/*
 * Holds one delivery address: an id, the recipient, a phone number and the address text, with
 * getters only.
 */
package com.obvolia.ifigure.bean;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written out whole with Java serialization.
 */
public class AddressInfo implements Serializable {

    private String id;
    private String deliveryUser;
    private String deliveryPhone;
    private String deliveryAddress;

    public String getId() {
        return id;
    }

    public String getDeliveryUser() {
        return deliveryUser;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }
}
