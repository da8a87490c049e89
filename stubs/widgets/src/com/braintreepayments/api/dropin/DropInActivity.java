// Stand-in for Braintree's drop-in payment screen (com.braintreepayments.api:drop-in; not served
// here). No payment can be made: it finishes at once with RESULT_CANCELED and no data.
package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.os.Bundle;

public class DropInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
