/* Stand-in for the NewPipe extractor's Downloader (see NewPipe.java): the app supplies execute. */
package org.schabi.newpipe.extractor.downloader;

import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;

import java.io.IOException;

public abstract class Downloader {
    /** A HEAD request for the url. */
    public Response head(String url) throws IOException, ReCaptchaException {
        return execute(new Request("HEAD", url, null));
    }

    public abstract Response execute(Request request) throws IOException, ReCaptchaException;
}
