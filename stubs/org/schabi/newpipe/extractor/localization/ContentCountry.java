// Stand-in for NewPipe Extractor's ContentCountry: the country whose content is asked for, which only real YouTube requests would read.
package org.schabi.newpipe.extractor.localization;

public class ContentCountry {
    public ContentCountry(String countryCode) {
    }
}
