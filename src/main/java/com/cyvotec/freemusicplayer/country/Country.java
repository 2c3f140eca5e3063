package com.cyvotec.freemusicplayer.country;

/**
 * A country by its ISO region code and display name.
 */
public class Country {
    private final String code;
    private final String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
