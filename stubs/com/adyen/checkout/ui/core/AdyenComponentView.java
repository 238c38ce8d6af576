// Stand-in for the payment SDK, which no registry here serves: the view that shows a payment component's form.
package com.adyen.checkout.ui.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

public final class AdyenComponentView extends LinearLayout {
    public AdyenComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Attaches the component, replacing any form shown before. */
    public void e(FormComponent component, LifecycleOwner lifecycleOwner) {
        removeAllViews();
        component.attach(this);
    }
}
