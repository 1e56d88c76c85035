/* Stand-in for the NewPipe extractor's ReCaptchaException (see NewPipe.java): the site asks for a captcha. */
package org.schabi.newpipe.extractor.exceptions;

public class ReCaptchaException extends ExtractionException {
    public ReCaptchaException(String message, String url) {
        // The url is appended to the message; NewPipe keeps it apart, behind getUrl.
        super(message + " " + url);
    }
}
