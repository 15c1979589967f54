/*
 * Holds a shared TextValue constant for a single space character.
 */
package app.constants;

import java.io.Serializable;

import app.text.TextValue;

public class TextConstants implements Serializable
{
    public static final TextValue SPACE = new TextValue(" ");
}
