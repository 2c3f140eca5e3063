// Stand-in for NewPipe Extractor's Localization: a language and country code pair, which only real YouTube requests would read.
package org.schabi.newpipe.extractor.localization;

public class Localization {
    public Localization(String languageCode, String countryCode) {
    }
}
