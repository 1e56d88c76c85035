/* Stand-in for the NewPipe extractor's Localization (see NewPipe.java): a language code. */
package org.schabi.newpipe.extractor.localization;

import java.io.Serializable;

public class Localization implements Serializable {
    private final String code;

    public Localization(String code) {
        this.code = code;
    }

    /** The localization for a code such as "en-GB". */
    public static Localization fromLocalizationCode(String code) {
        return new Localization(code);
    }

    public String getLocalizationCode() {
        return code;
    }
}
