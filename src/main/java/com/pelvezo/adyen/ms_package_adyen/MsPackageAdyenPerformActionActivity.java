/*
 * Runs one Adyen action passed in the ADYEN_ACTION extra and reports its outcome as the activity
 * result. onCreate builds a component for threeDS2 or redirect actions, stores it in
 * actionComponent and hands it the action; any other type finishes at once with code 500 and an
 * ERROR_MESSAGE. A callback's c() returns ActionComponentData with RESULT_OK, while its a()
 * returns an error message. For other actions, return intents arrive through onNewIntent, which
 * sets returnedFromRedirect, and onRestart schedules cancelIfNotReturned to cancel when no such
 * intent came back.
 */
package com.pelvezo.adyen.ms_package_adyen;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.IntentCompat;

import com.adyen.checkout.components.core.ActionComponentData;
import com.adyen.checkout.components.core.action.Action;

import l2.h_2;

import m2.m_2;

import w2.f_2;

public final class MsPackageAdyenPerformActionActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the required extra and read again in onRestart to decide whether to
     * schedule the cancel check.
     */
    private Action action;
    /**
     * Set only for threeDS2 and redirect actions; handleNewIntent throws if a matching return
     * intent arrives while this is unset.
     */
    private m_2 actionComponent;
    /**
     * Set by handleNewIntent and read by cancelIfNotReturned. It is never reset, so after one
     * return, later restarts do not cancel.
     */
    private boolean returnedFromRedirect;

    private final void handleNewIntent(Intent intent) {
        Log.d("AdyenPerformAction", "onNewIntent: intent=" + intent);

        Uri data = intent.getData();
        String adyenReturnUrl = getApplicationContext().getPackageName() + "://adyencheckout";

        if (data != null) {
            String uri = data.toString();
            Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");

            if (StringsKt.startsWith(uri, adyenReturnUrl, false)) {
                // Set before the component sees the intent, so the delayed check from onRestart
                // will not cancel this activity.
                returnedFromRedirect = true;

                m_2 component = actionComponent;
                if (component == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actionComponent");
                }

                component.a(intent);
            }
        }
    }

    /**
     * Runs 200 ms after onRestart for actions other than threeDS2: coming back without a matching
     * return intent ends the activity with RESULT_CANCELED.
     */
    private static final void cancelIfNotReturned(MsPackageAdyenPerformActionActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.d("AdyenPerformAction", "onRestart: postDelayed onRestart action");

        if (!activity.returnedFromRedirect) {
            Log.d("AdyenPerformAction", "onRestart: cancel intent");
            activity.setResult(RESULT_CANCELED, new Intent());
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("AdyenPerformAction", "onCreate: intent=" + getIntent());

        String clientKey = getIntent().getStringExtra("ADYEN_CLIENT_KEY");
        Intrinsics.checkNotNull(clientKey);

        w2.e_2 environment = IntentCompat.getParcelableExtra(getIntent(), "ADYEN_ENVIRONMENT", w2.e_2.class);
        Intrinsics.checkNotNull(environment);

        // A missing action extra throws here, before any component is built or any result is set.
        Action adyenAction = IntentCompat.getParcelableExtra(getIntent(), "ADYEN_ACTION", Action.class);
        Intrinsics.checkNotNull(adyenAction);
        this.action = adyenAction;

        if (adyenAction == null) {
            Intrinsics.throwUninitializedPropertyAccessException("action");
        }
        String type = adyenAction.getType();

        // Types are compared exactly, so only threeDS2 and redirect get a component.
        if (Intrinsics.areEqual(type, "threeDS2")) {
            M1.b_2 threeDS2Configuration = new M1.b_2.a_2(environment, clientKey).a();

            l2.a_2 threeDS2Callback = new l2.a_2() {
                @Override
                public void a(h_2 componentError) {
                    Intrinsics.checkNotNullParameter(componentError, "componentError");

                    Log.d("AdyenPerformAction", "observerErrors " + componentError.a());

                    Intent intent = new Intent();
                    intent.putExtra("ERROR_MESSAGE", componentError.a());

                    // Errors default to code 500. Only an error whose b() has exactly the class
                    // M1.e_2 maps to RESULT_CANCELED; because the check uses class equality,
                    // subclasses do not count.
                    int resultCode = 500;
                    if (componentError.b().getClass() == M1.e_2.class) {
                        resultCode = RESULT_CANCELED;
                    }

                    MsPackageAdyenPerformActionActivity.this.setResult(resultCode, intent);
                    MsPackageAdyenPerformActionActivity.this.finish();
                }

                @Override
                public void b(String paymentData, f_2 paymentComponentState) {
                    l2.a_2.a_3.a(this, paymentData, paymentComponentState);
                }

                @Override
                public void c(ActionComponentData actionComponentData) {
                    Intrinsics.checkNotNullParameter(actionComponentData, "actionComponentData");

                    Intent intent = new Intent();
                    intent.putExtra("ADYEN_ACTION_COMPONENT_DATA", actionComponentData);

                    MsPackageAdyenPerformActionActivity.this.setResult(RESULT_OK, intent);
                    MsPackageAdyenPerformActionActivity.this.finish();
                }
            };

            // Stored in actionComponent before k() gets the action, so handleNewIntent can reach
            // it when a return intent arrives.
            M1.a_2 threeDS2Component = (M1.a_2) s2.a_2.a_3.b(M1.a_2.f, this, threeDS2Configuration, threeDS2Callback, null, 8, null);
            actionComponent = threeDS2Component;

            Action action = this.action;
            if (action == null) {
                Intrinsics.throwUninitializedPropertyAccessException("action");
            }
            threeDS2Component.k(action, this);
        } else if (Intrinsics.areEqual(type, "redirect")) {
            T2.b_2 redirectConfiguration = new T2.b_2.a_2(environment, clientKey).a();

            l2.a_2 redirectCallback = new l2.a_2() {
                @Override
                public void a(h_2 componentError) {
                    Intrinsics.checkNotNullParameter(componentError, "componentError");

                    Log.d("AdyenPerformAction", "observerErrors " + componentError.a());

                    Intent intent = new Intent();
                    intent.putExtra("ERROR_MESSAGE", componentError.a());

                    // Redirect errors have no cancel case: each one ends with code 500.
                    MsPackageAdyenPerformActionActivity.this.setResult(500, intent);
                    MsPackageAdyenPerformActionActivity.this.finish();
                }

                @Override
                public void b(String paymentData, f_2 paymentComponentState) {
                    l2.a_2.a_3.a(this, paymentData, paymentComponentState);
                }

                @Override
                public void c(ActionComponentData actionComponentData) {
                    Intrinsics.checkNotNullParameter(actionComponentData, "actionComponentData");

                    Intent intent = new Intent();
                    intent.putExtra("ADYEN_ACTION_COMPONENT_DATA", actionComponentData);

                    MsPackageAdyenPerformActionActivity.this.setResult(RESULT_OK, intent);
                    MsPackageAdyenPerformActionActivity.this.finish();
                }
            };

            T2.a_2 redirectComponent = (T2.a_2) s2.a_2.a_3.b(T2.a_2.f, this, redirectConfiguration, redirectCallback, null, 8, null);
            actionComponent = redirectComponent;

            Action action = this.action;
            if (action == null) {
                Intrinsics.throwUninitializedPropertyAccessException("action");
            }
            redirectComponent.k(action, this);
        } else {
            Intent intent = new Intent();

            Action action = this.action;
            if (action == null) {
                Intrinsics.throwUninitializedPropertyAccessException("action");
            }
            // Example: an action of type await ends with the message "Action type 'await' isn't
            // supported" and code 500.
            intent.putExtra("ERROR_MESSAGE", "Action type '" + action.getType() + "' isn't supported");

            setResult(500, intent);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);

        handleNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Intent intent = getIntent();
        Bundle extras = getIntent().getExtras();
        Log.d("AdyenPerformAction", "onRestart: intent=" + intent + " + extras " + extras);

        Action action = this.action;
        if (action == null) {
            Intrinsics.throwUninitializedPropertyAccessException("action");
        }

        // threeDS2 actions are skipped, so coming back to the activity never schedules a cancel
        // for them.
        if (!Intrinsics.areEqual(action.getType(), "threeDS2")) {
            // The delay gives a return intent delivered through onNewIntent time to set
            // returnedFromRedirect before the check runs.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                cancelIfNotReturned(this);
            }, 200L);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        Bundle extras = getIntent().getExtras();
        Log.d("AdyenPerformAction", "onResume: intent=" + intent + " + extras " + extras);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The empty intent carries no extras, so the caller sees a plain RESULT_CANCELED, as with
        // cancelIfNotReturned.
        setResult(RESULT_CANCELED, new Intent());
        finish();

        return false;
    }
}
