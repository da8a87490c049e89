// Stand-in for com.toptoche.searchablespinner's SearchableSpinner (not served by any registry):
// a dialog-mode Spinner whose setTitle becomes the prompt of its choice dialog.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        this(context, null);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
    }

    /** Sets the title shown at the top of the choice dialog. */
    public void setTitle(String title) {
        setPrompt(title);
    }
}
