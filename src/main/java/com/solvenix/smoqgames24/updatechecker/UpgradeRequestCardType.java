/*
 * Card type as the server sends it, naming image files instead of carrying bytes; the importer
 * turns it into an AdditionalCardType with the same text fields.
 */
package com.solvenix.smoqgames24.updatechecker;

import androidx.annotation.Keep;

@Keep
public class UpgradeRequestCardType {
    public String miniCardFileName;
    public String bigCardFileName;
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
