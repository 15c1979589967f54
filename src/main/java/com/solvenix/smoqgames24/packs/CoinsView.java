/*
 * A compound view that inflates the coins layout into itself and forwards text and colour changes
 * to the value TextView inside it.
 */
package com.solvenix.smoqgames24.packs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.smoqgames.belvelin24.R;

public final class CoinsView extends ConstraintLayout {

    private TextView valueView;

    public CoinsView(Context context, AttributeSet st) {
        super(context, st);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.coins, this);

        // This is looked up once after inflation. Both setters dereference it, so the coins layout
        // needs a TextView with id value, or they fail with a null reference.
        valueView = (TextView) findViewById(R.id.value);
    }

    public void setTextColor(int textColor) {
        valueView.setTextColor(textColor);
    }

    public void setValue(String valueString) {
        valueView.setText(valueString);
    }

}
