// Stand-in for the payment SDK, which no registry here serves: the error of a cancelled 3DS2 challenge.
package M1;

public final class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
