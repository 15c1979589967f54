/*
 * Message content made of an image held as raw bytes and a link string.
 */
package com.solvenix.smoqgames24.updatechecker;

import androidx.annotation.Keep;

@Keep
public class AdditionalMessage {
    public byte[] messageImg;
    public String messageLink;
}
