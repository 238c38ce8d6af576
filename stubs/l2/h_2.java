// Stand-in for the payment SDK, which no registry here serves: a component's error.
package l2;

public final class h_2 {
    private final Exception exception;

    public h_2(Exception exception) {
        this.exception = exception;
    }

    /** The error message. */
    public String a() {
        return exception.getMessage();
    }

    /** The exception behind the error. */
    public Exception b() {
        return exception;
    }
}
