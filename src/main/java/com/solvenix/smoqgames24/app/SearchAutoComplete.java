package com.solvenix.smoqgames24.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The search field of the team and player pickers: an autocomplete that offers its suggestions
 * from the first letter typed.
 */
public class SearchAutoComplete extends AppCompatAutoCompleteTextView {

    public SearchAutoComplete(Context context) {
        // Code-created fields take the two-argument path, so the threshold is set there too.
        this(context, null);
    }

    public SearchAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Suggestions appear after one character instead of the default two.
        setThreshold(1);
    }
}
