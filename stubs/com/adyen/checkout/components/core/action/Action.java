// Stand-in for the payment SDK, which no registry here serves: an action to run after a payment,
// Parcelable so that it travels in Intents: its type, paymentData, and the redirect URL or 3DS2 token.
package com.adyen.checkout.components.core.action;

import android.os.Parcel;
import android.os.Parcelable;

public final class Action implements Parcelable {
    public static final Creator<Action> CREATOR = new Creator<>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    private final String type;
    private final String paymentData;
    private final String url;
    private final String token;

    public Action(String type, String paymentData, String url, String token) {
        this.type = type;
        this.paymentData = paymentData;
        this.url = url;
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type);
        out.writeString(paymentData);
        out.writeString(url);
        out.writeString(token);
    }
}
