// Stand-in for NewPipe Extractor's Localization: a language and country code pair.
package org.schabi.newpipe.extractor.localization;

public class Localization {
    private final String languageCode;
    private final String countryCode;

    public Localization(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
