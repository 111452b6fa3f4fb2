/*
 * Plain holder for one country's entry: a code, a name and an integer point value.
 */
package com.zenmeto.tiktokdownloader.model;

/**
 * A country's points multiplier, from Conf/CountryPoint, stored as JSON in Table_POINT.
 */
public class CountryModel {
    private String countryCode;
    private String countryName;
    private int point;

    /**
     * The empty constructor leaves both strings null and point at 0 until the setters run.
     */
    public CountryModel() {
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getPoint() {
        return this.point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
