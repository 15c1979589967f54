/*
 * Text view with AppCompatTextView's behaviour, built from layout XML through the
 * context-and-attributes constructor, which then calls init.
 */
package com.solvenix.smoqgames24.ucl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class WCTextView extends AppCompatTextView {
    public WCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }
}
