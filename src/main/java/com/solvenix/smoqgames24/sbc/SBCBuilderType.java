/*
 * Names the three builder kinds an SBC can use.
 */
package com.solvenix.smoqgames24.sbc;

import androidx.annotation.Keep;

@Keep
public enum SBCBuilderType {
    SINGLE,
    PARENT,
    CHILD;
}
