// Stand-in for the payment SDK, which no registry here serves: the payment methods on offer, Parcelable
// so that they travel in Intents.
package com.adyen.checkout.components.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class PaymentMethodsApiResponse implements Parcelable {
    public static final Creator<PaymentMethodsApiResponse> CREATOR = new Creator<>() {
        @Override
        public PaymentMethodsApiResponse createFromParcel(Parcel in) {
            return new PaymentMethodsApiResponse(in.createTypedArrayList(PaymentMethod.CREATOR));
        }

        @Override
        public PaymentMethodsApiResponse[] newArray(int size) {
            return new PaymentMethodsApiResponse[size];
        }
    };

    /**
     * Only the offered methods are kept; the SDK's class also carries stored payment methods,
     * which this stub drops.
     */
    private final List<PaymentMethod> paymentMethods;

    public PaymentMethodsApiResponse(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(paymentMethods);
    }
}
