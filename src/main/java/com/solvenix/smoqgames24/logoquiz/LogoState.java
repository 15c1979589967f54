/*
 * Plain holder of index sets, index lists and answer letters for a logo quiz puzzle; @Keep
 * protects it from shrinking.
 */
package com.solvenix.smoqgames24.logoquiz;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Set;

@Keep
public class LogoState {
    public Set<Integer> blockedIndexes;
    public Set<Integer> hiddenIndexes;
    public List<String> answerLetters;
    public List<Integer> usedIndexes;
}
