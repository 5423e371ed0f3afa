/*
 * Mutable holder pairing a display country name with a language value and an optional icon
 * resource id, with a getter and setter for each.
 */
package com.welvavik.pressure.bp.settings;

public class LanguageOption {

    private Integer countryIcon;


    private String countryName;

    private String language;

    /**
     * With this constructor countryIcon stays null, because the field is a boxed Integer, so any
     * caller of getCountryIcon must handle null.
     */
    public LanguageOption(String countryName, String language) {
        this.countryName = countryName;
        this.language = language;
    }

    public Integer getCountryIcon() {
        return countryIcon;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryIcon(Integer countryIcon) {
        this.countryIcon = countryIcon;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public LanguageOption(Integer countryIcon, String countryName, String language) {
        this.countryIcon = countryIcon;
        this.countryName = countryName;
        this.language = language;
    }
}
