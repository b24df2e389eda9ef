/*
 * Holds the six text fields of one call bundle, set once in the constructor and read back through
 * getters. The class has no setters, so each instance is fixed once built. Nothing is parsed or
 * checked, and null arguments are stored as given.
 */
package com.solbevan.zng.packages.Call;

/**
 * One call bundle of the Call grid; every value is display text.
 */
public class CallDataProvider {
    private String title;
    private String detail;
    private String price;
    private String volume;
    private String validity;
    private String code;

    public CallDataProvider(String title, String detail, String price, String volume,
                            String validity, String code) {
        this.title = title;
        this.detail = detail;
        this.price = price;
        this.volume = volume;
        this.validity = validity;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getPrice() {
        return price;
    }

    public String getVolume() {
        return volume;
    }

    public String getValidity() {
        return validity;
    }

    public String getCode() {
        return code;
    }
}
