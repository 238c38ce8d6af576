// Stand-in for the payment SDK, which no registry here serves: the ideal configuration. Nothing is sent
// anywhere, so the environment and client key are not kept.
package H2;

public final class c_2 {
    public static final class a_2 {
        public a_2(w2.e_2 environment, String clientKey) {
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
