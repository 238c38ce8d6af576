// Stand-in for the payment SDK, which no registry here serves: the callback type of a permission request.
package w2;

public interface f_2 {
}
