// Stand-in for the payment SDK, which no registry here serves: the shared base of the card, bcmc and ideal
// components. Its form is one text field and a Pay button; a submit hands the state to the callback.
package com.adyen.checkout.ui.core;

import android.widget.Button;
import android.widget.EditText;

import com.adyen.checkout.components.core.PaymentComponentData;
import com.adyen.checkout.components.core.PaymentMethod;

import l2.g_2;
import l2.j_2;

public abstract class FormComponent {
    private final PaymentMethod paymentMethod;
    private final g_2 callback;

    protected FormComponent(PaymentMethod paymentMethod, g_2 callback) {
        this.paymentMethod = paymentMethod;
        this.callback = callback;
    }

    /** The component's own state type. */
    protected abstract j_2 state(PaymentComponentData data, boolean valid);

    void attach(AdyenComponentView view) {
        EditText field = new EditText(view.getContext());
        field.setHint(paymentMethod.getType());
        Button submit = new Button(view.getContext());
        submit.setText("Pay");
        submit.setOnClickListener(clicked -> {
            String text = field.getText().toString();
            PaymentMethod entered = new PaymentMethod(paymentMethod.getType(), null, text, null, null, null, null, null, null, 0, null);
            j_2 state = state(new PaymentComponentData(entered), !text.isEmpty());
            callback.e(state);
            callback.d(state);
        });
        view.addView(field);
        view.addView(submit);
    }
}
