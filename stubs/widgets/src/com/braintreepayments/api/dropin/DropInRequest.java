// Stand-in for Braintree's drop-in payment UI (com.braintreepayments.api:drop-in, DropInRequest;
// not served here): only the members the app calls. Its intent opens DropInActivity, which answers
// unpaid.
package com.braintreepayments.api.dropin;

import android.content.Context;
import android.content.Intent;

public class DropInRequest {

    /** Extra of the intent from getIntent that carries the client token. */
    public static final String EXTRA_CLIENT_TOKEN = "com.braintreepayments.api.dropin.EXTRA_CLIENT_TOKEN";

    private String clientToken;

    public DropInRequest clientToken(String clientToken) {
        this.clientToken = clientToken;
        return this;
    }

    /** The stand-in offers no PayPal anyway. */
    public DropInRequest disablePayPal() {
        return this;
    }

    /** An intent for the payment screen, to be started for a result. */
    public Intent getIntent(Context context) {
        return new Intent(context, DropInActivity.class).putExtra(EXTRA_CLIENT_TOKEN, clientToken);
    }
}
