/*
 * Card type after import, holding both card images as raw bytes plus its name, code, colors and a
 * dynamic flag; it is saved per pack version.
 */
package com.solvenix.smoqgames24.updatechecker;

import androidx.annotation.Keep;

@Keep
public class AdditionalCardType {
    public byte[] miniCard;
    public byte[] bigCard;
    public boolean dynamic;

    public String name;
    public String code;
    public String nameColor;
    public String bannerColor;
    public String textColorBanner;
    public String overallAndPositionColor;
    public String sbPositionColor;
    public String propertiesColor;

}
