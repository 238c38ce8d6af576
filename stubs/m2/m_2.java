// Stand-in for the payment SDK, which no registry here serves: an action component.
package m2;

import android.content.Intent;

public interface m_2 {
    /** Handles an Intent that returns to the app, such as a redirect's return URL. */
    void a(Intent intent);
}
