// Stand-in for the payment SDK, which no registry here serves: the 3DS2 action component. A plain dialog
// stands in for the challenge: Complete gives the details from the action's token, Cancel an e_2 error.
package M1;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.adyen.checkout.components.core.ActionComponentData;
import com.adyen.checkout.components.core.action.Action;

import java.util.Map;

import l2.h_2;
import m2.m_2;

import org.json.JSONObject;

public final class a_2 implements m_2 {
    public static final s2.a_2 f = a_2::new;

    private final l2.a_2 callback;

    private a_2(l2.a_2 callback) {
        this.callback = callback;
    }

    public void k(Action action, Activity activity) {
        String token = action.getToken();
        if (token == null) {
            callback.a(new h_2(new IllegalArgumentException("The threeDS2 action has no token")));
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Authentication")
                .setCancelable(false)
                .setPositiveButton("Complete", (dialog, which) -> callback.c(
                        new ActionComponentData(action.getPaymentData(), new JSONObject(Map.of("threeDSResult", token)))))
                .setNegativeButton("Cancel", (dialog, which) -> callback.a(new h_2(new e_2("The challenge was cancelled"))))
                .show();
    }

    /** A challenge has no return URL to handle. */
    @Override
    public void a(Intent intent) {
    }
}
