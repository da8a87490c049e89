// Stand-in for Braintree's drop-in payment screen (com.braintreepayments.api:drop-in; not served
// here). No payment can be made: it finishes at once with RESULT_CANCELED and no data.
package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DropInActivity extends Activity {

    /**
     * Test hook, never set by the app: when not null the screen finishes with RESULT_OK and this
     * data (e.g. carrying a DropInResult under DropInResult.EXTRA_DROP_IN_RESULT) instead.
     */
    public static Intent paidResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (paidResult != null) {
            setResult(RESULT_OK, paidResult);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
