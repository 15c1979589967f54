/*
 * Three states a node can take; @Keep stops code shrinkers from removing or renaming it.
 */
package com.solvenix.smoqgames24.ixrilio;

import androidx.annotation.Keep;

@Keep
public enum NodeState {
    FINISHED, ACTIVE, INACTIVE

}
