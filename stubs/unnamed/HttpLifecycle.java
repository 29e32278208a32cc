// Stand-in for the HTTP library's lifecycle part, unused here.
package unnamed;

public class HttpLifecycle<T> {
}
