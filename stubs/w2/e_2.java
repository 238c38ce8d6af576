// Stand-in for the payment SDK, which no registry here serves: the environment, a named value that
// travels in Intents. Nothing is sent anywhere, so no server address goes with it.
package w2;

import android.os.Parcel;
import android.os.Parcelable;

public final class e_2 implements Parcelable {
    public static final Creator<e_2> CREATOR = new Creator<>() {
        @Override
        public e_2 createFromParcel(Parcel in) {
            return new e_2(in.readString());
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };

    private final String name;

    public e_2(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
