package com.android.download;

import java.nio.charset.StandardCharsets;

/**
 * Holds the app's hidden strings. This build applies no key: each hidden string reads as its bytes
 * taken as UTF-8 (every hidden string in the app is empty or unreadable here).
 */
public final class StringFog {

    private StringFog() {
    }

    /**
     * key is ignored. Bytes that are not valid UTF-8 become replacement characters.
     */
    public static String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
