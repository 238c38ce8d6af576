/*
 * Empty abstract base class with no members beyond the default constructor.
 */
package atd.aa;

public abstract class BaseStatusMarker {
}
