// Stand-in for the payment SDK, which no registry here serves: the redirect action component. It opens
// the action's URL in a browser; the return URL's query parameters are the details.
package T2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.adyen.checkout.components.core.ActionComponentData;
import com.adyen.checkout.components.core.action.Action;

import java.util.HashMap;
import java.util.Map;

import l2.h_2;
import m2.m_2;

import org.json.JSONObject;

public final class a_2 implements m_2 {
    public static final s2.a_2 f = a_2::new;

    private final l2.a_2 callback;
    private String paymentData;

    private a_2(l2.a_2 callback) {
        this.callback = callback;
    }

    public void k(Action action, Activity activity) {
        paymentData = action.getPaymentData();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.getUrl())));
    }

    @Override
    public void a(Intent intent) {
        Uri returnUrl = intent.getData();
        Map<String, String> details = new HashMap<>();
        for (String name : returnUrl.getQueryParameterNames()) {
            details.put(name, returnUrl.getQueryParameter(name));
        }
        if (details.isEmpty()) {
            callback.a(new h_2(new IllegalStateException("The return URL carries no details: " + returnUrl)));
        } else {
            callback.c(new ActionComponentData(paymentData, new JSONObject(details)));
        }
    }
}
