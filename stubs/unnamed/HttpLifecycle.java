// Stand-in for the HTTP library's lifecycle part; these calls need nothing of it.
package unnamed;

public class HttpLifecycle<T> {
}
