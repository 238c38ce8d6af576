/*
 * Drives the payment form and action activities end to end under Robolectric and prints each
 * result instead of asserting on it. Its static helpers build the launch Intents, fill in and
 * submit the form, and press dialog buttons; PaymentFormActivityTest and PerformActionActivityTest
 * reuse them. run() walks the card, bcmc and ideal forms, a threeDS2 challenge and a redirect
 * whose return URL arrives through newIntent.
 */
package com.pelvezo.adyen.ms_package_adyen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.adyen.checkout.components.core.ActionComponentData;
import com.adyen.checkout.components.core.PaymentMethod;
import com.adyen.checkout.components.core.PaymentMethodsApiResponse;
import com.adyen.checkout.components.core.action.Action;
import com.adyen.checkout.ui.core.AdyenComponentView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn -B test -Dtest=Example): plays the caller's part under
 * Robolectric. It sends each activity the Intent that a caller sends, types into the stand-in form
 * and presses its buttons, or delivers the redirect's return URL, and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    static PaymentMethod method(String type) {
        // Only the type is set, because the form looks up its method by type, as
        // aResponseWithoutTheMethodStopsTheForm shows.
        PaymentMethod method = new PaymentMethod(null, null, null, null, null, null, null, null, null, 511, null);
        method.setType(type);
        return method;
    }

    static Intent formIntent(String formType, PaymentMethod... methods) {
        // The method list must contain the type the form asks for; otherwise the activity's create
        // throws.
        return new Intent().putExtra("ADYEN_PAYMENT_FORM_TITLE", "Pay")
                .putExtra("ADYEN_CLIENT_KEY", "test_key")
                .putExtra("ADYEN_PAYMENT_FORM_TYPE", formType)
                .putExtra("ADYEN_PAYMENT_METHOD", new PaymentMethodsApiResponse(List.of(methods)))
                .putExtra("ADYEN_ENVIRONMENT", new w2.e_2("test"));
    }

    /** Opens the form on a response offering scheme and ideal, types the input and presses Pay. */
    static Activity submit(String formType, String input) {
        // setup() runs create, start and resume, so the form view exists before findViewById is
        // called.
        Activity activity = Robolectric.buildActivity(MsPackageAdyenPaymentFormActivity.class,
                formIntent(formType, method("scheme"), method("ideal"))).setup().get();
        AdyenComponentView form = activity.findViewById(R.id.adyen_component_view);
        ((EditText) form.getChildAt(0)).setText(input);
        // The form is expected to hold the input field at child 0 and the submit button at child
        // 1.
        form.getChildAt(1).performClick();
        return activity;
    }

    static ActivityController<MsPackageAdyenPerformActionActivity> startAction(Action action) {
        Intent intent = new Intent().putExtra("ADYEN_CLIENT_KEY", "test_key")
                .putExtra("ADYEN_ENVIRONMENT", new w2.e_2("test"))
                .putExtra("ADYEN_ACTION", action);
        // Because setup() starts the action at once, the threeDS2 dialog or the browser Intent
        // already exists when this returns.
        return Robolectric.buildActivity(MsPackageAdyenPerformActionActivity.class, intent).setup();
    }

    /** Presses a button of the stand-in's 3DS2 challenge dialog. */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper runs any work the click posted before the caller reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String job, Activity activity) {
        Intent result = shadowOf(activity).getResultIntent();
        // Either extra may be absent, and the null checks below then leave it out of the printed
        // line.
        PaymentMethod method = result.getParcelableExtra("ADYEN_PAYMENT_METHOD", PaymentMethod.class);
        ActionComponentData data = result.getParcelableExtra("ADYEN_ACTION_COMPONENT_DATA", ActionComponentData.class);
        System.out.println(job + ": result code " + shadowOf(activity).getResultCode()
                + (method == null ? "" : ", ADYEN_PAYMENT_METHOD " + method.getType() + " \"" + method.getData() + "\"")
                + (data == null ? "" : ", ADYEN_ACTION_COMPONENT_DATA " + data.getPaymentData() + " " + data.getDetails())
                + (result.hasExtra("ERROR_MESSAGE") ? ", ERROR_MESSAGE " + result.getStringExtra("ERROR_MESSAGE") : ""));
    }

    @Test
    public void run() {
        for (String formType : new String[]{"card", "bcmc", "ideal"}) {
            print("payment form " + formType, submit(formType, "entered for " + formType));
        }

        // The Action arguments are type, payment data, redirect URL and token, as the assertions
        // in PerformActionActivityTest bear out.
        Activity threeDS2 = startAction(new Action("threeDS2", "paymentData-1", null, "token-1")).get();
        press(AlertDialog.BUTTON_POSITIVE);
        print("action threeDS2", threeDS2);

        ActivityController<MsPackageAdyenPerformActionActivity> redirect =
                startAction(new Action("redirect", "paymentData-2", "https://checkout.example/pay", null));
        // getNextStartedActivity returns the browser Intent that the redirect launched, and its
        // data is the redirect URL.
        System.out.println("action redirect opened " + shadowOf(redirect.get()).getNextStartedActivity().getData());
        // The redirectResult query value is what comes back in the returned details.
        redirect.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("com.pelvezo.adyen.ms_package_adyen://adyencheckout?redirectResult=abc")));
        print("action redirect", redirect.get());
    }
}
