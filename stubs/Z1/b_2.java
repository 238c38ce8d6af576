// Stand-in for the payment SDK, which no registry here serves: the bcmc configuration. Nothing is sent
// anywhere, so the environment and client key are not kept, and the
// options shape nothing in the stand-in form.
package Z1;

public final class b_2 {
    public static final class a_2 {
        public a_2(w2.e_2 environment, String clientKey) {
        }

        public a_2 k(boolean value) {
            return this;
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
