// Stand-in for NewPipe Extractor's ExtractionException: the asked-for item cannot be extracted.
package org.schabi.newpipe.extractor.exceptions;

public class ExtractionException extends Exception {
    public ExtractionException(String message) {
        super(message);
    }
}
