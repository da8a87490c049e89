// Stand-in for Braintree's drop-in payment UI (com.braintreepayments.api:drop-in, DropInResult;
// not served here): the result of a payment, carrying the chosen payment method's nonce.
package com.braintreepayments.api.dropin;

import android.os.Parcel;
import android.os.Parcelable;

public class DropInResult implements Parcelable {

    /** Extra of the result intent that carries the DropInResult. */
    public static final String EXTRA_DROP_IN_RESULT = "com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT";

    private final PaymentMethodNonce paymentMethodNonce;

    public DropInResult(String nonce) {
        paymentMethodNonce = new PaymentMethodNonce(nonce);
    }

    public PaymentMethodNonce getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

    /** The one-time token that stands for the chosen payment method. */
    public static class PaymentMethodNonce {

        private final String nonce;

        PaymentMethodNonce(String nonce) {
            this.nonce = nonce;
        }

        public String getNonce() {
            return nonce;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentMethodNonce.getNonce());
    }

    public static final Creator<DropInResult> CREATOR = new Creator<DropInResult>() {
        @Override
        public DropInResult createFromParcel(Parcel in) {
            return new DropInResult(in.readString());
        }

        @Override
        public DropInResult[] newArray(int size) {
            return new DropInResult[size];
        }
    };
}
