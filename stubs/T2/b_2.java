// Stand-in for the payment SDK, which no registry here serves: the redirect configuration. Nothing is sent
// anywhere, so the environment and client key are not kept.
package T2;

public final class b_2 {
    public static final class a_2 {
        public a_2(w2.e_2 environment, String clientKey) {
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
