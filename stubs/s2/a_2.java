// Stand-in for the payment SDK, which no registry here serves: an action component provider.
package s2;

import androidx.activity.ComponentActivity;

import m2.m_2;

public interface a_2 {
    m_2 a(l2.a_2 callback);

    final class a_3 {
        /**
         * Creates the provider's component. The object after the callback, the mask and the marker
         * stand for arguments left at their defaults.
         */
        public static m_2 b(a_2 provider, ComponentActivity activity, Object configuration, l2.a_2 callback,
                Object key, int defaults, Object marker) {
            return provider.a(callback);
        }
    }
}
