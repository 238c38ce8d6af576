/*
 * Shows one Adyen payment form inside an AdyenComponentView and returns the chosen payment method
 * to the caller. onCreate reads the title, client key, form type, payment methods response and
 * environment from required intent extras. For "card", "bcmc" or "ideal" it then builds a
 * component with its own callback and binds it to the view. When a callback's d() reports a
 * submit, the state is stored in componentState, and returnPaymentMethod reads it and finishes
 * with RESULT_OK. The toolbar close button instead finishes with RESULT_CANCELED.
 */
package com.pelvezo.adyen.ms_package_adyen;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.IntentCompat;

import com.adyen.checkout.components.core.ActionComponentData;
import com.adyen.checkout.components.core.PaymentComponentData;
import com.adyen.checkout.components.core.PaymentMethod;
import com.adyen.checkout.components.core.PaymentMethodsApiResponse;
import com.adyen.checkout.ui.core.AdyenComponentView;

import java.util.List;

import l2.g_2;
import l2.h_2;
import l2.j_2;

import kotlin.NotImplementedError;

import w2.f_2;

public final class MsPackageAdyenPaymentFormActivity extends AppCompatActivity {
    /**
     * Assigned from the layout in onCreate before the switch; each case rechecks it and throws the
     * Kotlin uninitialized-property exception if it is null.
     */
    private AdyenComponentView componentView;

    /**
     * Last state handed to a callback's submit path; it stays null until then, and
     * returnPaymentMethod does nothing while it is null.
     */
    private j_2 componentState;

    public MsPackageAdyenPaymentFormActivity() {
        super(R.layout.activity_payment_form);
    }

    /**
     * Called by the anonymous callbacks in onCreate. It must run before onStateReady, because
     * returnPaymentMethod reads the field this sets.
     */
    public static final void storeState(MsPackageAdyenPaymentFormActivity activity, j_2 state) {
        activity.componentState = state;
    }

    /**
     * Second step of the submit path: it finishes the activity only if the state stored by
     * storeState passes the check in returnPaymentMethod.
     */
    public static final void onStateReady(MsPackageAdyenPaymentFormActivity activity) {
        activity.returnPaymentMethod();
    }

    /**
     * Returns the first method in the response whose type passes the StringsKt.equals comparison with
     * paymentType. When none matches, a NullPointerException naming the type is thrown, so
     * onCreate stops there.
     */
    private final PaymentMethod findPaymentMethod(
            PaymentMethodsApiResponse paymentMethodsApiResponse,
            String paymentType
    ) {
        PaymentMethod paymentMethod = null;
        List<PaymentMethod> paymentMethods = paymentMethodsApiResponse.getPaymentMethods();
        // A response whose method list is null fails here with an exception and never reaches the
        // loop.
        Intrinsics.checkNotNull(paymentMethods);
        // Example: with types ["ideal", "scheme"] and paymentType "scheme", the loop stops at the
        // second entry; "Scheme" would not match, because ignoreCase is false.
        for (PaymentMethod method : paymentMethods) {
            if (StringsKt.equals(method.getType(), paymentType, false)) {
                paymentMethod = method;
                break;
            }
        }

        if (paymentMethod == null) {
            throw new NullPointerException("paymentMethod with type not found \"" + paymentType + "\"");
        } else {
            return paymentMethod;
        }
    }

    /**
     * Uses the layout's toolbar as the action bar, so its home button, drawn with the system close
     * icon, leads to onSupportNavigateUp.
     */
    private final void setupToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "findViewById(...)");
        toolbar.setTitle(title);

        // getSupportActionBar returns this toolbar only after this call, so the order of these two
        // steps matters.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);

            supportActionBar.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel);
        }
    }

    /**
     * Sends the payment method from the state's data back under ADYEN_PAYMENT_METHOD, the same key
     * that held the whole payment methods response on the way in.
     */
    private final void returnPaymentMethod() {
        j_2 state = this.componentState;
        // Nothing happens when no state was stored or its a() returns false, so the activity stays
        // open.
        if (state != null && state.a()) {
            PaymentComponentData data = state.getData();

            Intent intent = new Intent();
            intent.putExtra("ADYEN_PAYMENT_METHOD", data.getPaymentMethod());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id must exist in the layout passed to the constructor; if it is missing, the check
        // below throws.
        this.componentView = findViewById(R.id.adyen_component_view);
        Intrinsics.checkNotNullExpressionValue(this.componentView, "findViewById(...)");

        // Each extra read below is required: a missing one makes the Kotlin null check throw, and
        // onCreate ends before any component is built.
        String paymentFormTitle = getIntent().getStringExtra("ADYEN_PAYMENT_FORM_TITLE");
        Intrinsics.checkNotNull(paymentFormTitle);
        setupToolbar(paymentFormTitle);

        String clientKey = getIntent().getStringExtra("ADYEN_CLIENT_KEY");
        Intrinsics.checkNotNull(clientKey);

        String adyenPaymentFormType = getIntent().getStringExtra("ADYEN_PAYMENT_FORM_TYPE");
        Intrinsics.checkNotNull(adyenPaymentFormType);

        PaymentMethodsApiResponse paymentMethodsApiResponse = IntentCompat.getParcelableExtra(getIntent(), "ADYEN_PAYMENT_METHOD", PaymentMethodsApiResponse.class);
        Intrinsics.checkNotNull(paymentMethodsApiResponse);

        w2.e_2 environment = IntentCompat.getParcelableExtra(getIntent(), "ADYEN_ENVIRONMENT", w2.e_2.class);
        Intrinsics.checkNotNull(environment);

        // Any other form type matches no case, so no component is bound and no result is set until
        // the user closes the form.
        switch (adyenPaymentFormType) {
            case "card": {
                // The card form looks up the response entry of type scheme, not card; if there is
                // none, findPaymentMethod throws.
                PaymentMethod cardPaymentMethod = findPaymentMethod(paymentMethodsApiResponse, "scheme");

                c2.e_2 cardConfiguration = new c2.e_2.a_2(environment, clientKey).l(false).k(true).a();

                // The callback's d() starts the submit path through handleSubmit, and e() passes
                // state changes to g_2.a_2.b.
                g_2 cardCallback = new g_2() {
                    @Override
                    public void a(h_2 componentError) {
                        Intrinsics.checkNotNullParameter(componentError, "componentError");
                        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
                    }

                    @Override
                    public void b(String paymentData, f_2 paymentComponentState) {
                        g_2.a_2.a(this, paymentData, paymentComponentState);
                    }

                    @Override
                    public void c(ActionComponentData actionComponentData) {
                        Intrinsics.checkNotNullParameter(actionComponentData, "actionComponentData");
                        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
                    }

                    @Override
                    public void d(j_2 state) {
                        handleSubmit((c2.d_2) state);
                    }

                    @Override
                    public void e(j_2 state) {
                        handleStateChanged((c2.d_2) state);
                    }

                    public void handleStateChanged(c2.d_2 state) {
                        g_2.a_2.b(this, state);
                    }

                    public void handleSubmit(c2.d_2 state) {
                        Intrinsics.checkNotNullParameter(state, "state");
                        MsPackageAdyenPaymentFormActivity.storeState(MsPackageAdyenPaymentFormActivity.this, state);
                        MsPackageAdyenPaymentFormActivity.onStateReady(MsPackageAdyenPaymentFormActivity.this);
                    }
                };


                // The activity, method, configuration and callback are passed in, and the result
                // is cast to the card component type that the view binds below.
                c2.c_2 cardComponent = (c2.c_2) s2.b_2.a_2.b(c2.c_2.h, this, cardPaymentMethod, cardConfiguration, cardCallback, null, null, 48, null);

                AdyenComponentView adyenComponentView = this.componentView;
                if (adyenComponentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adyenComponentView");
                }
                adyenComponentView.e(cardComponent, this);

                break;
            }
            case "bcmc": {
                Z1.b_2 bcmcConfiguration = new Z1.b_2.a_2(environment, clientKey).k(false).a();
                // Unlike card and ideal, bcmc is not looked up in the response: a PaymentMethod is
                // built here with only its type set, so this case runs even when the response has
                // no bcmc entry.
                PaymentMethod bcmcPaymentMethod = new PaymentMethod(null, null, null, null, null, null, null, null, null, 511, null);
                bcmcPaymentMethod.setType("bcmc");

                // Same submit path as the card callback: d() stores the state and then returns it
                // through returnPaymentMethod.
                g_2 bcmcCallback = new g_2() {
                    @Override
                    public void a(h_2 componentError) {
                        Intrinsics.checkNotNullParameter(componentError, "componentError");
                    }

                    @Override
                    public void b(String paymentData, f_2 paymentComponentState) {
                        g_2.a_2.a(this, paymentData, paymentComponentState);
                    }

                    @Override
                    public void c(ActionComponentData actionComponentData) {
                        Intrinsics.checkNotNullParameter(actionComponentData, "actionComponentData");
                    }

                    @Override
                    public void d(j_2 state) {
                        handleSubmit((c2.d_2) state);
                    }

                    @Override
                    public void e(j_2 state) {
                        handleStateChanged((c2.d_2) state);
                    }

                    public void handleStateChanged(c2.d_2 state) {
                        g_2.a_2.b(this, state);
                    }

                    public void handleSubmit(c2.d_2 state) {
                        Intrinsics.checkNotNullParameter(state, "state");
                        MsPackageAdyenPaymentFormActivity.storeState(MsPackageAdyenPaymentFormActivity.this, state);
                        MsPackageAdyenPaymentFormActivity.onStateReady(MsPackageAdyenPaymentFormActivity.this);
                    }
                };

                Z1.a_2 bcmcComponent = (Z1.a_2) s2.b_2.a_2.b(Z1.a_2.l, this, bcmcPaymentMethod, bcmcConfiguration, bcmcCallback, null, null, 48, null);

                AdyenComponentView adyenComponentView = this.componentView;
                if (adyenComponentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adyenComponentView");
                }
                adyenComponentView.e(bcmcComponent, this);

                break;
            }
            case "ideal": {
                // The ideal entry must exist in the response, or findPaymentMethod throws before
                // the component is built.
                PaymentMethod idealPaymentMethod = findPaymentMethod(paymentMethodsApiResponse, "ideal");

                H2.c_2 idealConfiguration = new H2.c_2.a_2(environment, clientKey).a();

                g_2 idealCallback = new g_2() {
                    @Override
                    public void a(h_2 componentError) {
                        Intrinsics.checkNotNullParameter(componentError, "componentError");
                    }

                    @Override
                    public void b(String paymentData, f_2 paymentComponentState) {
                        g_2.a_2.a(this, paymentData, paymentComponentState);
                    }

                    @Override
                    public void c(ActionComponentData actionComponentData) {
                        Intrinsics.checkNotNullParameter(actionComponentData, "actionComponentData");
                    }

                    @Override
                    public void d(j_2 state) {
                        handleSubmit((H2.b_2) state);
                    }

                    @Override
                    public void e(j_2 state) {
                        handleStateChanged((H2.b_2) state);
                    }

                    public void handleStateChanged(H2.b_2 state) {
                        g_2.a_2.b(this, state);
                    }

                    public void handleSubmit(H2.b_2 state) {
                        Intrinsics.checkNotNullParameter(state, "state");
                        MsPackageAdyenPaymentFormActivity.storeState(MsPackageAdyenPaymentFormActivity.this, state);
                        MsPackageAdyenPaymentFormActivity.onStateReady(MsPackageAdyenPaymentFormActivity.this);
                    }
                };

                H2.a_2 idealComponent = (H2.a_2) s2.b_2.a_2.b(H2.a_2.h, this, idealPaymentMethod, idealConfiguration, idealCallback, null, null, 48, null);

                AdyenComponentView adyenComponentView = this.componentView;
                if (adyenComponentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adyenComponentView");
                }
                adyenComponentView.e(idealComponent, this);

                break;
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The close icon set in setupToolbar leads here. The empty intent carries no payment
        // method, so the caller gets RESULT_CANCELED with no extras.
        setResult(RESULT_CANCELED, new Intent());
        finish();

        return false;
    }
}
