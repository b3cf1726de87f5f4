package com.example.lejiaxueche.app.data.bean;

import java.util.List;

/**
 * Where each field goes on the contract image: x and y pairs, and for the date the x of the year,
 * month and day followed by their common y.
 */
public class ContractPositinBean {
    private List<Integer> name;
    private List<Integer> idcard;
    private List<Integer> contact;
    private List<Integer> date;
    private List<Integer> signature;

    public List<Integer> getName() {
        return name;
    }

    public List<Integer> getIdcard() {
        return idcard;
    }

    public List<Integer> getContact() {
        return contact;
    }

    public List<Integer> getDate() {
        return date;
    }

    public List<Integer> getSignature() {
        return signature;
    }
}
