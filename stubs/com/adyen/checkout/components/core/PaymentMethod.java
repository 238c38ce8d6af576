// Stand-in for the payment SDK, which no registry here serves: a payment method, Parcelable so that it
// travels in Intents. Besides its type it carries what the stand-in form took in (data).
package com.adyen.checkout.components.core;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentMethod implements Parcelable {
    public static final Creator<PaymentMethod> CREATOR = new Creator<>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in.createStringArray());
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    // type, name, data, brand, issuer, holderName, countryCode, currency, description
    private final String[] values;

    /**
     * Nine values, then the mask of those left at their defaults and a marker, as Kotlin callers
     * pass them. Every default is null, as a masked value is.
     */
    public PaymentMethod(String type, String name, String data, String brand, String issuer, String holderName,
            String countryCode, String currency, String description, int defaults, DefaultConstructorMarker marker) {
        this(new String[]{type, name, data, brand, issuer, holderName, countryCode, currency, description});
    }

    private PaymentMethod(String[] values) {
        this.values = values;
    }

    public String getType() {
        return values[0];
    }

    public void setType(String type) {
        values[0] = type;
    }

    public String getData() {
        return values[2];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringArray(values);
    }
}
