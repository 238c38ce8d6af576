// Stand-in for the payment SDK, which no registry here serves: an action's result, Parcelable so that it
// travels in Intents: the action's paymentData and the details that the action produced.
package com.adyen.checkout.components.core;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionComponentData implements Parcelable {
    public static final Creator<ActionComponentData> CREATOR = new Creator<>() {
        @Override
        public ActionComponentData createFromParcel(Parcel in) {
            try {
                return new ActionComponentData(in.readString(), new JSONObject(in.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public ActionComponentData[] newArray(int size) {
            return new ActionComponentData[size];
        }
    };

    private final String paymentData;
    private final JSONObject details;

    public ActionComponentData(String paymentData, JSONObject details) {
        this.paymentData = paymentData;
        this.details = details;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public JSONObject getDetails() {
        return details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(paymentData);
        out.writeString(details.toString());
    }
}
